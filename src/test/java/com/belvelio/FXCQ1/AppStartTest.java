/*
 * Checks how the app starts on the channel SDK under Robolectric. It covers the launcher opening
 * the splash and the splash opening MainActivity, and which game URL the page loads. It also
 * covers init waiting for runtime permissions, and the back key's exit dialog, both on the channel
 * SDK and on the in-house SDK when MR_SDK_API names it. Page.freshApp() runs before every test,
 * and flags set through StandIn or AppMeta decide which server answers or SDK each test gets.
 */
package com.belvelio.FXCQ1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import com.callaren.common.activity.SplashScreenActivity;
import com.callaren.sdk.utils.ResourceUtil;
import com.calribex.control.XmwMatrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.TimeUnit;

import testsupport.AppMeta;
import testsupport.Await;
import testsupport.Page;
import testsupport.RecordingWebView;
import testsupport.StandIn;

/** The app's start on the channel SDK, as shipped: launcher, splash, game page, init, back key. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Page.freshApp();
    }

    @Test
    public void launcherShowsTheSplashThenStartsTheGameEachTime() {
        // The manifest's application class must be MyApplication, or the app-level setup it does
        // would not run.
        assertTrue(app instanceof MyApplication);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The start is run twice to show the splash opens the game on every launch, not only the
        // first.
        for (int start = 0; start < 2; start++) {
            ActivityController<SplashScreenActivity> splash =
                    Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
            // Nothing is started at once; idling the main looper for 3 seconds lets the splash's
            // delayed start run.
            assertNull(shadowOf(app).getNextStartedActivity());
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent main = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertTrue(splash.get().isFinishing());
            // The splash is torn down before the next round, so two splash activities are never
            // alive together.
            splash.pause().stop().destroy();
        }
    }

    @Test
    public void pageLoadsTheServersGameUrlElseTheLocalOne() {
        Page page = Page.launch();
        Await.until(() -> shadowOf(page.view).getLastLoadedUrl() != null);
        // When the server has the resource, the page loads the server's game URL as it is.
        assertEquals("https://res.gamehost.example/game/1001/index.html", shadowOf(page.view).getLastLoadedUrl());

        // With res_missing set, the page falls back to the local form, which is the same URL plus
        // channel=xmw&from=local.
        StandIn.setFlag("res_missing", "1");
        Page local = Page.launch();
        Await.until(() -> shadowOf(local.view).getLastLoadedUrl() != null);
        assertEquals("https://res.gamehost.example/game/1001/index.html?channel=xmw&from=local",
                shadowOf(local.view).getLastLoadedUrl());
    }

    @Test
    public void initWaitsForThePermissionsAndTheSdkThenRepliesSuccess() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        // Both permissions start denied, so init must hold back its reply and must not touch the
        // channel SDK yet.
        shadowOf(app).denyPermissions(permissions);
        Page page = Page.launch();
        page.mrsdk.init("");
        ShadowLooper.idleMainLooper();
        assertTrue(page.sent("initSdk", "android"));
        // Until the permissions are answered, there is no initResult and no initxmw call.
        assertNull(page.reply("initResult"));
        assertFalse(XmwMatrix.getInstance().calls.contains("initxmw"));

        // the user allows what the system dialog asks
        ShadowActivity.IntentForResult request = shadowOf(page.activity).getNextStartedActivityForResult();
        shadowOf(app).grantPermissions(permissions);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {0, 0});
        shadowOf(page.activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        ShadowLooper.idleMainLooper();

        assertTrue(XmwMatrix.getInstance().calls.contains("initxmw"));
        // The reply is compared as the exact JSON string, so a changed key order or an extra field
        // in data fails the test.
        assertEquals("{\"result\":\"success\",\"data\":{}}", page.reply("initResult").toString());
        // After init succeeds, an activate request follows; it is awaited because it arrives
        // asynchronously.
        Await.until(() -> StandIn.count("api3.sdkhost.example", "activate") == 1);
    }

    @Test
    public void backKeyShowsTheChannelExitDialogAndCancelKeepsTheGame() {
        Page page = Page.launch();
        // onKeyDown returning true shows the back key is consumed and does not close the activity
        // directly.
        assertTrue(page.activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());

        // "退出" answers 0, on which XiongMaowSdk calls System.exit(0): not clicked in a test
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // After the negative button and a looper idle, the dialog is gone, the activity is not
        // finishing, and ShadowProcess records no kill.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(page.activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void onTheInHouseSdkConfirmingTheExitDialogEndsTheGame() {
        // The MR_SDK_API meta-data names the SDK class to load, so this launch uses the in-house
        // MrGameSdk instead of the channel SDK.
        AppMeta.set("MR_SDK_API", "com.callaren.common.impl.mrgame.MrGameSdk");
        Page page = Page.launch();
        page.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Under Robolectric, ShadowProcess records the kill instead of ending the JVM, so it can
        // be asserted after the submit tap.
        dialog.findViewById(ResourceUtil.getIdIdentifier(app, "mr_alert_dialog_submit")).performClick();
        assertTrue(page.activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
