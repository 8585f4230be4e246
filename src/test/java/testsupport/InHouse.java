package testsupport;

import android.app.Application;

import com.callaren.sdk.entity.request.RequestRegisterData;
import com.callaren.sdk.handler.MrPayOrderStatusHandler;
import com.callaren.sdk.present.login2.MrLoginPresent;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.windowmanager.FloatingWindowManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The page on the in-house SDK (MrGameSdk named), signed in by a player who has logged in before. */
public final class InHouse {
    public static final String ROLE = "{\"roleid\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"12\","
            + "\"serverId\":\"s1\",\"serverName\":\"一区\"}";

    private InHouse() {
    }

    /** A fresh app on the in-house SDK, no notice; the SDK's statics of the pay and float parts cleared. */
    public static void freshApp() {
        Page.freshApp();
        // The SDK class is chosen through meta-data, and AppMeta restarts the SDK so the choice
        // takes effect.
        AppMeta.set("MR_SDK_API", "com.callaren.common.impl.mrgame.MrGameSdk");
        // notice=0 keeps a notice dialog from opening and becoming the latest dialog.
        StandIn.setFlag("notice", "0");
        // These statics outlive a test. Left set, they would still point at an earlier test's
        // activity and float views.
        ReflectionHelpers.setStaticField(MrPayOrderStatusHandler.class, "SINGLETON", null);
        ReflectionHelpers.setStaticField(FloatingWindowManager.class, "mAct", null);
        ReflectionHelpers.setStaticField(FloatingWindowManager.class, "mSmallView", null);
        ReflectionHelpers.setStaticField(FloatingWindowManager.class, "mBigView", null);
    }

    /** Registers an account and logs it in once, which leaves its login token; returns its uid. */
    public static String player(String username, String password) {
        Application app = RuntimeEnvironment.getApplication();
        // Registration is a direct request. The login that follows runs in the background, hence
        // the wait for the token.
        HttpRequestUtil.doRequest(new RequestRegisterData(app, username, password));
        new MrLoginPresent(app).login(username, password);
        Await.until(() -> !MrLoginTokenUtil.getToken(app).isEmpty());
        return SharedPreferenceUtil.getUserId(app);
    }

    /** The page launched and signed in with the saved token. */
    public static Page launch() {
        Page page = Page.launch();
        // Launch alone does not sign in. Callers expect a signed-in page.
        page.login();
        return page;
    }

    /** The pay request as the page sends it. */
    public static String pay(String uid) {
        return "{\"productid\":\"p6\",\"uid\":\"" + uid + "\",\"roleid\":\"r1\",\"rolename\":\"hero\","
                + "\"rolelevel\":\"12\",\"serverid\":\"s1\",\"serverName\":\"一区\",\"gamecno\":\"g1\","
                + "\"channel\":\"mr\",\"extradata\":\"x\"}";
    }
}
