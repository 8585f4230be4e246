/*
 * Covers guest login, token login and role reporting. The callback writes its result into the
 * fields loggedIn and error, which each wait polls until either one is set. setUp clears the
 * static preferences field and StandIn, and builds an activity for the handlers.
 */
package com.callaren.sdk.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.request.RoleInfoRequest;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.model.stub.NoOpModel;
import com.callaren.sdk.present.role.RoleInfoPresent;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Await;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginHandlersTest {
    private Activity activity;
    private ResponseLoginData loggedIn;
    private MrError error;
    private final MrCallback<ResponseLoginData> callback = new MrCallback<ResponseLoginData>() {
        @Override
        public void onSuccess(ResponseLoginData data) {
            loggedIn = data;
        }

        @Override
        public void onFail(MrError e) {
            error = e;
        }
    };

    @Before
    public void setUp() {
        SharedPreferenceUtil.preferences = null;
        StandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void guestLogin() {
        // loggedIn is cleared before each login so that the wait ends only on the new reply.
        loggedIn = null;
        GuestLoginHandler.login(activity, callback);
        Await.until(() -> loggedIn != null || error != null);
        assertNull(error);
    }

    @Test
    public void guestLoginSavesTheUserAndItsToken() {
        guestLogin();

        // Guest login must persist both the uid and the token it received.
        assertEquals(loggedIn.getUid(), SharedPreferenceUtil.getUserId(activity));
        assertEquals(loggedIn.getLoginToken(), MrLoginTokenUtil.getToken(activity));
    }

    @Test
    public void savedTokenLogsInAndAStaleOneFails() {
        guestLogin();
        String uid = loggedIn.getUid();
        String firstToken = MrLoginTokenUtil.getToken(activity);

        loggedIn = null;
        // Uses the token that guest login saved.
        TokenLoginHandler.login(activity, callback);
        Await.until(() -> loggedIn != null || error != null);
        assertEquals(uid, loggedIn.getUid());

        // that login issued a new token: the first one is stale now
        MrLoginTokenUtil.saveOrUpdateToken(activity, firstToken);
        loggedIn = null;
        TokenLoginHandler.login(activity, callback);
        Await.until(() -> loggedIn != null || error != null);
        assertNull(loggedIn);
        // A stale token gives no success and fails with code 112.
        assertEquals(112, error.getCode());
    }

    @Test
    public void roleReportReachesTheServerWithTheRoleFields() throws Exception {
        guestLogin();
        MrRoleEntity role = new MrRoleEntity();
        role.setType("login");
        role.setRoleid("r1");
        role.setRoleName("剑客");
        role.setRoleLevel("12");
        role.setServerId("s3");
        role.setServerName("三区");

        // The role entity never sets a uid, so the uid checked below must come from the logged-in
        // user.
        new NoOpModel(new RoleInfoPresent(), new RoleInfoRequest(activity, role)).executeTask();
        Await.until(() -> StandIn.count("api.gamesdk.example", "roleInfo") == 1);

        JSONObject params = null;
        // Scans all recorded requests and keeps the last roleInfo entry. The wait above ensures
        // there is exactly one.
        for (int i = 0; i < StandIn.requests().length(); i++) {
            JSONObject request = StandIn.requests().getJSONObject(i);
            if ("roleInfo".equals(request.optString("ac"))) {
                params = request.getJSONObject("params");
            }
        }
        assertEquals("login", params.getString("type"));
        assertEquals(loggedIn.getUid(), params.getString("uid"));
        assertEquals("r1", params.getString("roleid"));
        assertEquals("剑客", params.getString("rolename"));
        assertEquals("12", params.getString("rolelevel"));
        assertEquals("s3", params.getString("serverid"));
        // Only the presence of servername is checked, so its encoded value is not fixed by this
        // test.
        assertFalse(params.isNull("servername"));
    }
}
