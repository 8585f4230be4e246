package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.belvelio.FXCQ1.AppJavascriptInterface;
import com.bytedance.applog.GameReportHelper;
import com.belvelio.FXCQ1.MainActivity;
import com.callaren.qianhai.YYWAdSdk;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.DialogManager;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.calribex.control.XmwMatrix;
import com.qq.gdt.action.GDTAction;
import com.reyun.tracking.sdk.Tracking;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game page as a test plays it: MainActivity launched, the mrsdk bridge object the page calls,
 * and the replies the app sends back as CommonMrSdk.xxx('json'). Needs @Config(shadows =
 * RecordingWebView.class).
 */
public final class Page {
    public final MainActivity activity;
    public final AppJavascriptInterface mrsdk;
    public final android.webkit.WebView view;

    public Page(MainActivity activity) {
        this.activity = activity;
        // The layout holds an X5 WebView. Its inner android WebView carries the bridge and is what
        // RecordingWebView records.
        com.tencent.smtt.sdk.WebView x5 = activity.findViewById(ResourceUtil.getIdIdentifier(activity, "webview"));
        view = (android.webkit.WebView) x5.getView();
        // The object the page's JavaScript calls as mrsdk.
        mrsdk = (AppJavascriptInterface) shadowOf(view).getJavascriptInterface("mrsdk");
    }

    public static Page launch() {
        // The script list is static. It is cleared so replies from an earlier page are not read as
        // this page's.
        RecordingWebView.scripts.clear();
        return new Page(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /**
     * A fresh install for each test: server state, the channel SDK, the ad SDKs' records, statics
     * the app keeps across tests, and the permissions the game asks for granted.
     */
    public static void freshApp() {
        StandIn.reset();
        SharedPreferenceUtil.preferences = null;
        XmwMatrix.reset();
        GDTAction.events.clear();
        Tracking.events.clear();
        YYWAdSdk.events.clear();
        GameReportHelper.events.clear();
        // This flag is static, so a value left by an earlier test is set back.
        ReflectionHelpers.setStaticField(MainActivity.class, "isBelvelioInitSuccess", false);
        ReflectionHelpers.setStaticField(DialogManager.class, "SINGLETON", null);
        DataCacheHandler.setLogoutListener(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Whether CommonMrSdk.fn was called with the given raw argument. */
    public boolean sent(String fn, String argument) {
        // An exact match against the raw, still-escaped argument.
        return RecordingWebView.scripts.contains("javascript:CommonMrSdk." + fn + "('" + argument + "')");
    }

    /** The argument of the latest CommonMrSdk.fn call, parsed; null if there was none. */
    public JSONObject reply(String fn) {
        String head = "javascript:CommonMrSdk." + fn + "('";
        JSONObject last = null;
        for (String script : RecordingWebView.scripts) {
            if (script.startsWith(head)) {
                // Cuts off the head and the closing "')". For example,
                // javascript:CommonMrSdk.f('{"a":1}') leaves {"a":1}.
                String arg = script.substring(head.length(), script.length() - 2);
                try {
                    // Undoes the argument's escaping: \' becomes ' and \\ becomes \.
                    last = new JSONObject(arg.replace("\\'", "'").replace("\\\\", "\\"));
                } catch (Exception e) {
                    throw new AssertionError(script, e);
                }
            }
        }
        // Keeps the last match, because later calls overwrite earlier ones.
        return last;
    }

    /** Waits for a CommonMrSdk.fn call, then forgets the calls to fn so the next wait sees a new one. */
    public JSONObject awaitReply(String fn) {
        Await.until(() -> reply(fn) != null);
        JSONObject reply = reply(fn);
        // Removes every call to fn, not only the one returned.
        RecordingWebView.scripts.removeIf(script -> script.startsWith("javascript:CommonMrSdk." + fn + "('"));
        return reply;
    }

    /** Signs in through the page and returns the login reply's data. */
    public JSONObject login() {
        mrsdk.loginWithUI("");
        JSONObject reply = awaitReply("loginWithUIResult");
        // The page replies even when login fails, so the result is checked here.
        if (!"success".equals(reply.optString("result"))) {
            throw new AssertionError("login failed: " + reply);
        }
        return reply.optJSONObject("data");
    }
}
