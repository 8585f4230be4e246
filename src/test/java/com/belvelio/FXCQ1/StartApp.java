package com.belvelio.FXCQ1;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.callaren.common.activity.SplashScreenActivity;
import com.callaren.sdk.dialog.MrGameBroadcastDialog;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.SdCardFileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import testsupport.Await;
import testsupport.Page;
import testsupport.RecordingWebView;

/**
 * The app's start (README): run with -Dtest=StartApp and the stand-in server up. The launcher
 * opens the splash, the splash the game; the page then calls init and loginWithUI, as a page does.
 * Prints the app's log and every script it sends the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class StartApp {
    private int printed;

    private void say(String what) {
        System.out.println(">>> " + what);
    }

    private void printScripts() {
        // printed counts the scripts already shown, so each call prints only the new ones.
        while (printed < RecordingWebView.scripts.size()) {
            say("to the page: " + RecordingWebView.scripts.get(printed++));
        }
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // the SDK's own debug switch: its log is on while this file holds its tag
        SdCardFileUtil.writeSdCardFile(app, "mr_sdk_cn.debug", "mr_sdk_cn");
        // The logger is set up after the debug file is written, so the file is already in place
        // when it starts.
        MrLogger.init(app);
        // The permissions are granted up front, so init does not wait on the system dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        say("the user allowed storage and phone permissions");

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        say("launcher: " + launcher.getComponent().getClassName());
        Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
        // Three seconds of main-looper time lets the splash start the game activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent main = shadowOf(app).getNextStartedActivity();
        say("splash started " + main.getComponent().getClassName());

        // The list is cleared, so only the scripts sent to this game page are printed.
        RecordingWebView.scripts.clear();
        // MainActivity is built from the intent the splash started, as it is on a real start.
        Page page = new Page(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        Await.until(() -> shadowOf(page.view).getLastLoadedUrl() != null);
        say("game page loaded: " + shadowOf(page.view).getLastLoadedUrl());

        say("page calls mrsdk.init");
        page.mrsdk.init("");
        // Each bridge call waits for its reply before the scripts it caused are printed.
        Await.until(() -> page.reply("initResult") != null);
        printScripts();
        say("page calls mrsdk.loginWithUI");
        page.mrsdk.loginWithUI("");
        Await.until(() -> page.reply("loginWithUIResult") != null);
        printScripts();
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof MrGameBroadcastDialog);
        say("the notice after login is showing");
        say("the game is up");
    }
}
