/*
 * Tests AliH5PayTask on a PayActivity. payOnAliH5 places an H5 order with the server and reports
 * through ControlCenter's results list. Without the Alipay package installed, or when the server
 * refuses the order, it shows an alert dialog; otherwise it starts H5Activity with the order's
 * page URL. checkH5AliPayResult asks the server for the order's state and records a purchase event
 * in GameReportHelper and GismSDK alongside the result. setUp clears the server state, these
 * shared lists and the orientation static, then builds the activity.
 */
package com.elteza.sdk.inner.utils.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.bytedance.applog.GameReportHelper;
import com.elteza.sdk.inner.base.BaseInfo;
import com.elteza.sdk.inner.platform.ControlCenter;
import com.elteza.sdk.inner.ui.Activity.H5Activity;
import com.elteza.sdk.inner.ui.Activity.PayActivity;
import com.elteza.sdk.inner.ui.uiState;
import com.gism.sdk.GismSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import testsupport.Await;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AliH5PayTaskTest {
    /**
     * The list belongs to the ControlCenter singleton and outlives each test, so setUp clears it.
     */
    private final List<String> results = ControlCenter.getInstance().results;
    private PayActivity activity;

    @Before
    public void setUp() {
        StandIn.reset();
        results.clear();
        GameReportHelper.events.clear();
        GismSDK.events.clear();
        uiState.screenOrientation = 0;
        activity = Robolectric.buildActivity(PayActivity.class).setup().get();
    }

    /** Asks the server for an H5 order; without the Alipay app installed. */
    private String order() {
        // Waits for the reported result, then reads the order id that BaseInfo kept from the
        // server's order.
        new AliH5PayTask(activity).payOnAliH5("alipay");
        Await.until(() -> !results.isEmpty());
        return ControlCenter.getInstance().getBaseInfo().payParam.getOrderId();
    }

    @Test
    public void payOnAliH5OpensThePayPageOnlyWithAlipayInstalled() {
        String orderId = order();
        // Without the Alipay package, an order is still placed, but the call reports -3 and shows
        // the dialog.
        assertEquals("onResult -3 请安装支付宝进行支付", results.get(0));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // No activity is started when the package is missing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers the package with the shadow package manager, so the task finds Alipay
        // installed.
        shadowOf(activity.getPackageManager()).installPackage(alipay);
        new AliH5PayTask(activity).payOnAliH5("alipay");
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        BaseInfo info = ControlCenter.getInstance().getBaseInfo();
        // Each call places a new order, so the id differs from the first one.
        assertNotEquals(orderId, info.payParam.getOrderId());
        // The page URL carries the new order's id as order_id.
        assertEquals("https://api3.gamepay.example/h5pay/page?order_id=" + info.payParam.getOrderId(), info.H5Url);
        // The results were not cleared, so the success path added no result of its own.
        assertEquals(1, results.size());

        // an order the server refuses is reported, with the dialog
        results.clear();
        ShadowAlertDialog.reset();
        // An empty pay type is an order the server refuses.
        new AliH5PayTask(activity).payOnAliH5("");
        Await.until(() -> !results.isEmpty());
        assertEquals("onResult -3 支付宝下单失败", results.get(0));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void checkH5AliPayResultReportsUnpaidThenPaid() {
        String orderId = order();
        results.clear();

        // Before the order is marked paid, the check reports failure along with a pay_fail event.
        new AliH5PayTask(activity).checkH5AliPayResult(orderId, "元宝", "6");
        Await.until(() -> !results.isEmpty());
        assertEquals("onResult -3 支付宝支付失败", results.get(0));
        assertEquals(List.of("purchase pay_fail 元宝 元宝 1 alipay RMB false 6"), GameReportHelper.events);
        assertEquals(List.of("pay success=false amount=6.0 channel=alipay"), GismSDK.events);

        results.clear();
        GameReportHelper.events.clear();
        GismSDK.events.clear();
        StandIn.markPaid(orderId);
        // After markPaid, the same check reports onPayResult with the order id and a success
        // event.
        new AliH5PayTask(activity).checkH5AliPayResult(orderId, "元宝", "6");
        Await.until(() -> !results.isEmpty());
        assertEquals(List.of("onPayResult " + orderId), results);
        assertEquals(List.of("purchase pay_success 元宝 元宝 1 alipay RMB true 6"), GameReportHelper.events);
        assertEquals(List.of("pay success=true amount=6.0 channel=alipay"), GismSDK.events);

        // a price with decimals reports the same whole yuan
        results.clear();
        GameReportHelper.events.clear();
        // "6.00" still reports 6 in the purchase event.
        new AliH5PayTask(activity).checkH5AliPayResult(orderId, "元宝", "6.00");
        Await.until(() -> !results.isEmpty());
        assertEquals(List.of("onPayResult " + orderId), results);
        assertEquals(List.of("purchase pay_success 元宝 元宝 1 alipay RMB true 6"), GameReportHelper.events);
    }
}
