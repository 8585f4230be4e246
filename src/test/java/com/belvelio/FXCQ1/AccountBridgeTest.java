/*
 * Drives the channel SDK's account flows from the game page's mrsdk bridge under Robolectric, with
 * RecordingWebView as the web view's shadow. Each test launches a Page, calls bridge methods on
 * page.mrsdk, and then checks three things: the replies the page received, the per-host and
 * per-action request counts from StandIn, and the calls XmwMatrix recorded. The tests cover login
 * and a cancelled login, a channel user change seen as a logout, a forced update that downloads
 * and installs instead of logging in, and the notice after login with its "don't show again"
 * request.
 */
package com.belvelio.FXCQ1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrGameBroadcastDialog;
import com.callaren.sdk.dialog.MrUpdateAPKDialog;
import com.callaren.sdk.service.DownloadService;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.calribex.control.XmwMatrix;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import testsupport.Await;
import testsupport.Page;
import testsupport.RecordingWebView;
import testsupport.StandIn;

/** Sign-in and its follow-ups on the channel SDK, played through the page's mrsdk bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class AccountBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each test begins from the app state that Page.freshApp() sets
        // up rather than from what the previous test left behind.
        Page.freshApp();
    }

    private int id(String name) {
        // The SDK's views are looked up by resource name at runtime, so the tests resolve ids the
        // same way.
        return ResourceUtil.getIdIdentifier(app, name);
    }

    @Test
    public void loginRepliesUidTimeAndSignAndACancelRepliesFail() throws Exception {
        Page page = Page.launch();
        JSONObject data = page.login();
        assertFalse(data.optString("mUid").isEmpty());
        assertFalse(data.optString("mTime").isEmpty());
        assertFalse(data.optString("mVsign").isEmpty());
        // A single login must send exactly one checkLogin, one login and one isForceUpdate request
        // to those hosts; a repeated request would change a count from 1.
        assertEquals(1, StandIn.count("api3.gamepay.example", "checkLogin"));
        assertEquals(1, StandIn.count("api3.sdkhost.example", "login"));
        assertEquals(1, StandIn.count("api.gamesdk.example", "isForceUpdate"));

        // With the cancel flag on, the next loginWithUI must reply "fail", with the cancel message
        // under data.msg instead of a user.
        XmwMatrix.getInstance().setLoginCancelled(true);
        page.mrsdk.loginWithUI("");
        JSONObject cancelled = page.awaitReply("loginWithUIResult");
        assertEquals("fail", cancelled.optString("result"));
        assertEquals("用户取消登录", cancelled.getJSONObject("data").optString("msg"));

        // a client id written as a number in the manifest is stored as one, and still sent
        XmwMatrix.getInstance().setLoginCancelled(false);
        // putInt swaps the CLIENTID meta-data for an integer. No assertion follows the second
        // page.login(), so the check is simply that this call completes as it did with the default
        // value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("CLIENTID", 1001);
        page.login();
    }

    @Test
    public void aChannelUserChangeReachesThePageAsALogoutAndLogoutReplies() {
        Page page = Page.launch();
        page.login();
        // Both listeners are registered before changeUser(), so a switch reply could have arrived
        // if the code sent one.
        page.mrsdk.registerLogout("");
        page.mrsdk.registerSwitchAccount("");
        XmwMatrix.getInstance().changeUser();
        assertEquals("success", page.awaitReply("registerLogoutResult").optString("result"));
        // the channel SDK reports a user change as a logout only: no switch result follows
        assertNull(page.reply("registerSwitchAccResult"));

        page.mrsdk.logOut("");
        assertEquals("success", page.awaitReply("logOutResult").optString("result"));
        // The page's logOut is forwarded to the channel SDK, which records it as logoutXMW.
        assertTrue(XmwMatrix.getInstance().calls.contains("logoutXMW"));
    }

    @Test
    public void aForcedUpdateShowsItsDialogInsteadOfTheLoginAndDownloadsAndInstalls() {
        // force_update makes the server demand an update; apk_missing makes the first APK download
        // fail.
        StandIn.setFlag("force_update", "1");
        StandIn.setFlag("apk_missing", "1");
        // Robolectric does not bind services by itself, so the test registers the started
        // service's binder as the answer to bindService for that component.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), service.onBind(new Intent()));
        Page page = Page.launch();
        page.mrsdk.loginWithUI("");
        // The update dialog appears in place of the login, so the test waits for that dialog class
        // instead of a login reply.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof MrUpdateAPKDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(id("update_notification_tv"));
        assertTrue(content.getText().toString().contains("大小："));

        // A quick double tap: the second comes before the download service has bound.
        dialog.findViewById(id("update_downOrpause_tv")).performClick();
        dialog.findViewById(id("update_downOrpause_tv")).performClick();
        // the download fails while the file is missing; a tap then downloads it
        TextView button = dialog.findViewById(id("update_downOrpause_tv"));
        // "继续下载" is the text the button shows after the failed download. The test waits for it
        // before clearing apk_missing, so that the next tap downloads a real file.
        Await.until(() -> "继续下载".equals(button.getText().toString()));
        StandIn.setFlag("apk_missing", "0");
        button.performClick();
        // Installing is an activity start, so the test waits until one is queued and then inspects
        // it.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI from the app's own FileProvider authority, not
        // as a file path.
        assertEquals("com.belvelio.FXCQ1.fileprovider", install.getData().getAuthority());
        assertEquals(100, ((ProgressBar) dialog.findViewById(id("update_rxprogressbar"))).getProgress());
        // The file the install points to is FXCQ1.apk in the app's external Downloads directory; a
        // length above zero shows the second download actually wrote data.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "FXCQ1.apk");
        assertTrue(apk.length() > 0);
        // While the forced update blocks, loginWithUI never gets a reply.
        assertNull(page.reply("loginWithUIResult"));
    }

    @Test
    public void theNoticeAfterLoginShowsAndDontShowAgainSendsTheHideRequest() throws Exception {
        Page page = Page.launch();
        page.login();
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof MrGameBroadcastDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());

        // Ticking "is_show_next_time" before confirming is what makes the dismissal send a
        // hideNotice request.
        notice.findViewById(id("is_show_next_time")).performClick();
        notice.findViewById(id("mr_broadcast_confirm")).performClick();
        assertFalse(notice.isShowing());
        Await.until(() -> StandIn.count("api.gamesdk.example", "hideNotice") == 1);
        JSONArray requests = StandIn.requests();
        JSONObject hide = null;
        // The loop keeps the last hideNotice request it finds; the count of 1 awaited above means
        // there is only one.
        for (int i = 0; i < requests.length(); i++) {
            if ("hideNotice".equals(requests.getJSONObject(i).optString("ac"))) {
                hide = requests.getJSONObject(i).getJSONObject("params");
            }
        }
        // The hide request carries the stored user id and the notice id "n1".
        assertEquals(SharedPreferenceUtil.getUserId(app), hide.optString("uid"));
        assertEquals("n1", hide.optString("id"));
    }
}
