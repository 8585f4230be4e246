/*
 * Drives the in-house SDK through pay, the anti-addiction checks and real name under Robolectric,
 * with each test starting from InHouse.freshApp. A test creates a player, launches a page and
 * calls the mrsdk bridge. It then finds the resulting dialog among the shadowed shown dialogs and
 * clicks its views, which are looked up by resource name. StandIn request counts and flags check
 * and set server-side state, such as an order being paid or a uid being a minor. The clock test
 * builds MrClockService from the intent that the launch recorded, because Robolectric only records
 * started services and does not run them.
 */
package com.callaren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrAntiAddictionDialog;
import com.callaren.sdk.dialog.MrPayWebViewDialog;
import com.callaren.sdk.entity.request.RealnameAuthRequest;
import com.callaren.sdk.service.MrClockService;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.ResourceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Await;
import testsupport.InHouse;
import testsupport.Page;
import testsupport.RecordingWebView;
import testsupport.StandIn;

/** Pay, the anti-addiction checks before it and on the clock, and real name, on the in-house SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class PayAndAntiAddictionTest {
    /**
     * Used both to resolve view ids by name and to read the service intents recorded by the shadow
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        InHouse.freshApp();
    }

    /**
     * The generic return lets callers assign to WebView, Button or EditText without a cast.
     */
    private <T extends View> T view(Dialog dialog, String name) {
        return dialog.findViewById(ResourceUtil.getIdIdentifier(app, name));
    }

    /** The shown dialog of that type, once there is one. */
    private Dialog awaitDialog(Class<? extends Dialog> type) {
        // A one-element array lets the lambda store the match, because captured locals must be
        // effectively final.
        Dialog[] found = new Dialog[1];
        Await.until(() -> {
            // Every poll rescans all shown dialogs. If more than one match is still showing, the
            // last one in the list wins.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void payPlacesAnOrderFailsWhileUnpaidAndSucceedsOnceMarkedPaid() {
        String uid = InHouse.player("player01", "abc123");
        Page page = InHouse.launch();
        page.mrsdk.pay(InHouse.pay(uid));
        Dialog pay = awaitDialog(MrPayWebViewDialog.class);
        WebView web = view(pay, "mr_webview");
        // The pay page URL loads asynchronously. The test waits until one is recorded before
        // reading its cno query parameter, which is the order number marked paid below.
        Await.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        String cno = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("cno");

        // Closing the page before payment gives a fail reply first. Marking that cno paid then
        // gives a second reply of success.
        view(pay, "mr_webview_back").performClick();
        assertEquals("fail", page.awaitReply("payResult").optString("result"));
        StandIn.markPaid(cno);
        assertEquals("success", page.awaitReply("payResult").optString("result"));
        assertEquals("商品p6", ((TextView) view(pay, "mr_webview_title")).getText().toString());

        // a pay entity with a notify url but no product is refused before any request
        page.mrsdk.pay("{\"uid\":\"" + uid + "\",\"notifyurl\":\"https://game.example/notify\"}");
        // Draining the main looper lets the second pay run. The getChargeState count stays at the
        // single request from the first pay, so this entity was refused without any request.
        ShadowLooper.idleMainLooper();
        assertEquals(1, StandIn.count("api.gamesdk.example", "getChargeState"));
    }

    @Test
    public void aMinorGetsTheAntiAddictionDialogInsteadOfPayAndCanSwitchAccount() {
        String uid = InHouse.player("player01", "abc123");
        // Submits real-name data for this uid with the saved login token before launch. The test
        // expects this record to make the pay check show the anti-addiction dialog.
        HttpRequestUtil.doRequest(new RealnameAuthRequest(app, "小明", "11010120150101001X", uid,
                MrLoginTokenUtil.getToken(app)));
        Page page = InHouse.launch();
        // A logout listener is registered first so that the switch-account click below produces a
        // registerLogoutResult reply.
        page.mrsdk.registerLogout("");
        page.mrsdk.pay(InHouse.pay(uid));
        Dialog anti = awaitDialog(MrAntiAddictionDialog.class);
        assertEquals("根据国家规定，未成年人不能充值", ((TextView) view(anti, "mr_anti_msg_tv")).getText().toString());
        // The dialog replaces the order entirely: no placeOrder request is made.
        assertEquals(0, StandIn.count("api.gamesdk.example", "placeOrder"));

        view(anti, "mr_anti_switch_acc_btn").performClick();
        assertFalse(anti.isShowing());
        assertEquals("success", page.awaitReply("registerLogoutResult").optString("result"));
    }

    @Test
    public void realNameFromTheDialogChecksTheFieldsThenSubmitsAndCloses() {
        String uid = InHouse.player("player01", "abc123");
        // Setting the minor flag for this uid before launch brings up the dialog without any
        // real-name request.
        StandIn.setFlag("minor", uid);
        Page page = InHouse.launch();
        page.mrsdk.pay(InHouse.pay(uid));
        Dialog anti = awaitDialog(MrAntiAddictionDialog.class);
        Button confirm = view(anti, "mr_anti_confirm_btn");
        assertEquals("我要认证", confirm.getText().toString());
        // The confirm button reveals the second layout, which holds the name and ID fields.
        confirm.performClick();
        assertEquals(View.VISIBLE, view(anti, "mr_anti_layout02").getVisibility());

        TextView error = view(anti, "mr_authentication_error_tv");
        EditText name = view(anti, "mr_real_name_et");
        EditText idNumber = view(anti, "mr_identity_card_num_et");
        Button ok = view(anti, "mr_real_name_ok_btn");
        // Fields are checked in order: an empty name is reported first, then an empty ID. Each
        // error is written to the error text and the dialog stays open.
        ok.performClick();
        assertEquals("请输入您的姓名", error.getText().toString());
        name.setText("张三");
        ok.performClick();
        assertEquals("请输入您的身份证号码", error.getText().toString());
        // A short ID passes both empty checks. Its format error appears only after a wait, and the
        // dialog stays showing.
        idNumber.setText("1101011990");
        ok.performClick();
        Await.until(() -> "身份证号格式错误".equals(error.getText().toString()));
        assertTrue(anti.isShowing());

        // A full-length ID is accepted: the dialog closes and a toast confirms.
        idNumber.setText("11010119900307001X");
        ok.performClick();
        Await.until(() -> !anti.isShowing());
        assertEquals("实名成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterLoginTheClockPollsTheAntiAddictionStateAndLogoutStopsIt() {
        // Both flags are set before launch so that the login and the first poll see them.
        StandIn.setFlag("clock", "1");
        String uid = InHouse.player("player01", "abc123");
        StandIn.setFlag("minor", uid);
        Page page = InHouse.launch();
        // The launch only records the start intent. The service is built from it here so that the
        // test controls its create, start and destroy.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MrClockService.class.getName(), started.getComponent().getClassName());
        ServiceController<MrClockService> clock = Robolectric.buildService(MrClockService.class, started)
                .create().startCommand(0, 1);
        // the first answer after a login is not shown; the next one is
        Dialog anti = awaitDialog(MrAntiAddictionDialog.class);
        // The clock's dialog asks for real name rather than refusing pay. Because the first answer
        // is hidden, at least two polls must have been made by the time it shows.
        assertEquals("根据国家规定，请先完成实名认证", ((TextView) view(anti, "mr_anti_msg_tv")).getText().toString());
        assertTrue(StandIn.count("api.gamesdk.example", "getRealNameAntiState") >= 2);

        page.mrsdk.logOut("");
        page.awaitReply("logOutResult");
        // Logout must stop the service. destroy then ends the instance that the test built itself.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(MrClockService.class.getName(), stopped.getComponent().getClassName());
        clock.destroy();
    }
}
