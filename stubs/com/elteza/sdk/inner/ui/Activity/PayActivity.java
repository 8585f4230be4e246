/*
 * Stand-in for the outside pay SDK's pay screen (com.elteza.sdk.inner.ui.Activity.PayActivity):
 * an empty screen with the landscape and portrait pay views AliH5PayTask asks for, whose
 * affirmPayDiaLog shows a plain confirm dialog.
 */
package com.elteza.sdk.inner.ui.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class PayActivity extends Activity {
    private final PayView mainLand = new PayView();
    private final PayView portrait = new PayView();

    public PayView getMainLand() {
        return mainLand;
    }

    public PayView getPortrait() {
        return portrait;
    }

    /** Set while an Alipay H5 payment is open. */
    public void setAliH5PayFlag(boolean aliH5PayFlag) {
        Log.i("PayActivity(stand-in)", "setAliH5PayFlag " + aliH5PayFlag);
    }

    public class PayView {
        public void affirmPayDiaLog() {
            new AlertDialog.Builder(PayActivity.this)
                    .setTitle("确认支付")
                    .setMessage("支付未完成")
                    .setPositiveButton("确定", null)
                    .show();
        }
    }
}
