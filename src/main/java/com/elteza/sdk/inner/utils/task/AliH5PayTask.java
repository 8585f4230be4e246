/*
 * Starts an Alipay H5 payment for a PayActivity and later checks its outcome, each through a
 * TaskUtils job whose background step calls PayService and whose post step reads the
 * HttpResultData. payOnAliH5 fetches an order, stores its pay URL and order id on the shared
 * BaseInfo, and opens H5Activity only when the Alipay app is installed, then sets the activity's
 * H5 pay flag. checkH5AliPayResult queries the order, sends purchase events to the report helper
 * and GismSDK, and clears that flag. Failures report code -3 to ControlCenter, and failures while
 * ordering also show the confirm-pay dialog for the current orientation.
 */
package com.elteza.sdk.inner.utils.task;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bytedance.applog.GameReportHelper;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;
import com.elteza.sdk.inner.base.BaseInfo;
import com.elteza.sdk.inner.net.HttpResultData;
import com.elteza.sdk.inner.platform.ControlCenter;
import com.elteza.sdk.inner.platform.ControlUI;
import com.elteza.sdk.inner.service.PayService;
import com.elteza.sdk.inner.ui.Activity.H5Activity;
import com.elteza.sdk.inner.ui.Activity.PayActivity;
import com.elteza.sdk.inner.ui.uiState;

import java.util.List;

public class AliH5PayTask {

    public AliH5PayTask(PayActivity mPayActivity) {
        this.mPayActivity = mPayActivity;
    }

    /**
     * Captured once from the ControlCenter singleton when the task is built; field initializers
     * run before the constructor body, so it is set before any method runs.
     */
    public BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
    /**
     * Set only after a successful order response, and read right away in the same callback.
     */
    private boolean hasAli = false;

    private PayActivity mPayActivity;

    /**
     * paychannel goes only to the order request; a null result in OnPostTask reports -3 without
     * showing the dialog.
     */
    public void payOnAliH5(final String paychannel) {
        new TaskUtils(new TaskCallback() {
            @Override
            public void onPreTask() {
            }

            @Override
            public HttpResultData onBackGroudTask() {
                Log.e("payOnAliH5","onBackGroudTask = "+paychannel);
                return new PayService().getH5AliOrder(paychannel);

            }

            @Override
            public void OnUpdateProgress(int progress) {

            }

            @Override
            public void OnPostTask(HttpResultData data) {
                if (data == null) {

                    ControlCenter.getInstance().onResult(-3, "支付宝订单返回为空");
                    return;
                }
                try {
                    // Only code 1 counts as a placed order; any other code shows the dialog and
                    // reports -3, and an exception anywhere in this block falls to the catch
                    // below.
                    if (data.state.getInteger("code").intValue() == 1) {

                        // The install check runs before the URL is read, but its result is used
                        // only after the URL and order id are stored, so both are kept even when
                        // Alipay is missing.
                        hasAli = checkAli();

                        String url = data.data.getString("pay_url");
                        String order_id = data.data.getString("order_id");
                        Log.e("H5Alipay","url = "+url+",order_id = "+order_id);
                        // The Intent below carries no extras; the pay URL is left on BaseInfo
                        // instead.
                        baseInfo.H5Url = url;

                        ControlCenter.getInstance().getBaseInfo().payParam.setOrderId(order_id);

                        if(!hasAli){

                            showAffirmPayDialog();
                            ControlCenter.getInstance().onResult(-3, "请安装支付宝进行支付");
                            return;
                        }

                        Intent intent = new Intent(mPayActivity, H5Activity.class);
                        mPayActivity.startActivity(intent);
                        // Set only after startActivity; checkH5AliPayResult sets it back to false
                        // once it has a parsed answer or an error.
                        mPayActivity.setAliH5PayFlag(true);

                    } else {

                        showAffirmPayDialog();
                        ControlCenter.getInstance().onResult(-3, "支付宝下单失败");
                    }

                } catch (Throwable t){

                    t.printStackTrace();

                    showAffirmPayDialog();
                    ControlCenter.getInstance().onResult(-3, "启动支付宝支付出错");

                }
            }
        }).execute();
    }

    /**
     * Orientation 0 uses the view from getMainLand, any other value the one from getPortrait; if
     * the chosen view is null no dialog appears and the caller still reports its result.
     */
    private void showAffirmPayDialog() {
        if(uiState.screenOrientation == 0){

            if(mPayActivity.getMainLand() != null){
                mPayActivity.getMainLand().affirmPayDiaLog();
            }
        }else{

            if(mPayActivity.getPortrait() != null){
                mPayActivity.getPortrait().affirmPayDiaLog();
            }
        }
    }

    /**
     * price is a decimal string, parsed to a float for the Gism amount and cast to int for the
     * purchase report; the order is looked up through PayService.checkWXPayResult.
     */
    public void checkH5AliPayResult(final String order_id,final String goodsName,final String price) {
        new TaskUtils(new TaskCallback() {
            @Override
            public void onPreTask() {
            }

            @Override
            public HttpResultData onBackGroudTask() {
                return new PayService().checkWXPayResult(order_id);

            }

            @Override
            public void OnUpdateProgress(int progress) {

            }

            @Override
            public void OnPostTask(HttpResultData data) {

                // Returns before any purchase event is sent and before the H5 pay flag is cleared.
                if (data == null) {
                    ControlCenter.getInstance().onResult(-3, "支付宝订单返回为空");
                    return;
                }

                try {
                    if (data.state.getInteger("code").intValue() == 1) {

                        // The report takes whole yuan: "6" and "6.00" both report 6.
                        GameReportHelper.onEventPurchase("pay_success",goodsName, goodsName, 1, "alipay", "RMB", true, (int) Float.parseFloat(price));

                        // The Gism event has its own try, so a failure there is only logged and
                        // the pay result and VIP loading below still run.
                        try{
                            float amount = Float.parseFloat(price);
                            GismSDK.onEvent(GismEventBuilder.onPayEvent()  //支付活动
                                    .isPaySuccess(true)  //支付是否成功
                                    .payAmount(amount)       //支付金额
                                    .payChannelName("alipay")  //支付方式

                                    .build());
                        }catch (Exception e)

                        {
                            e.printStackTrace();
                        }
                        // Only code 1 reaches onPayResult, which gets the order id alone, not the
                        // price or goods name.
                        ControlCenter.getInstance().onPayResult(order_id);

                        // drShow null or "0" skips the VIP loading; "1" or any other non-null
                        // value runs it.
                        if(baseInfo.drShow != null && !baseInfo.drShow.equals("0")){

                            ControlUI.getInstance().doLoadingVip();
                        }

                    }else{
                        // The int cast truncates: a price of "6.99" reports 6 here, while the Gism
                        // event below gets 6.99.
                        GameReportHelper.onEventPurchase("pay_fail",goodsName, goodsName, 1, "alipay", "RMB", false, (int) Float.parseFloat(price));

                        try{
                            float amount = Float.parseFloat(price);
                            GismSDK.onEvent(GismEventBuilder.onPayEvent()  //支付活动
                                    .isPaySuccess(false)  //支付是否成功
                                    .payAmount(amount)       //支付金额
                                    .payChannelName("alipay")  //支付方式

                                    .build());
                        }catch (Exception e)

                        {
                            e.printStackTrace();
                        }

                        ControlCenter.getInstance().onResult(-3, "支付宝支付失败");
                    }

                    // Runs after both the success and failure branches; the catch below clears it
                    // too.
                    mPayActivity.setAliH5PayFlag(false);
                } catch (Throwable t){

                    t.printStackTrace();

                    // An exception anywhere above, even after onPayResult, is treated as a failed
                    // purchase and sends the fail events.
                    GameReportHelper.onEventPurchase("pay_fail",goodsName, goodsName, 1, "alipay", "RMB", false, (int) Float.parseFloat(price));

                    try{
                        float amount = Float.parseFloat(price);
                        GismSDK.onEvent(GismEventBuilder.onPayEvent()  //支付活动
                                .isPaySuccess(false)  //支付是否成功
                                .payAmount(amount)       //支付金额
                                .payChannelName("alipay")  //支付方式

                                .build());
                    }catch (Exception e)

                    {
                        e.printStackTrace();
                    }

                    ControlCenter.getInstance().onResult(-3, "查询支付宝支付结果出错");
                    mPayActivity.setAliH5PayFlag(false);

                }
            }
        }).execute();
    }

    /**
     * Scans every installed package for the Alipay package name and stops at the first match; a
     * null list or no match returns false.
     */
    private boolean checkAli() {
        PackageManager manager = mPayActivity.getPackageManager();
        List<PackageInfo> apps = manager.getInstalledPackages(0);
        if (null != apps) {
            for (int j = 0; j < apps.size(); j++) {
                PackageInfo info = apps.get(j);
                if (info.packageName.equals("com.eg.android.AlipayGphone")) {
                    return true;
                }
            }

        }
        return false;

    }
}
