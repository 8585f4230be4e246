/*
 * Shows a full-screen notice whose HTML content is rendered in a WebView. It has a confirm button
 * that closes it and a checkbox for not showing that notice again.
 */
package com.callaren.sdk.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import com.callaren.sdk.entity.request.RequestHideNoticeData;
import com.callaren.sdk.model.stub.NoOpModel;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;

public class MrGameBroadcastDialog extends MrBaseDialog {
    public MrGameBroadcastDialog(final Context context, String content, final String noticeId) {
        // Uses the platform's translucent full-screen theme without a title bar, not an SDK style
        // resource.
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setContentView(ResourceUtil.getLayoutIdentifier(context, "mr_broadcast_dialog")); // 设置布局
        WebView broadcastWebView = findViewById(ResourceUtil.getIdIdentifier(context, "mr_broadcast_dialog_webview"));
        // The content is raw HTML, taken as is, so '#' and '%' in it stay text.
        broadcastWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        final CheckBox checkBox = findViewById(ResourceUtil.getIdIdentifier(context, "is_show_next_time"));
        Button confirmButton = findViewById(ResourceUtil.getIdIdentifier(context, "mr_broadcast_confirm"));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the box is checked, a hide request carrying the stored user id and this
                // notice id is built and executed before closing. When unchecked, nothing is sent.
                // The dialog is dismissed in both cases.
                if (checkBox.isChecked()) {
                    //下次不再显示 调用接口
                    String userId = SharedPreferenceUtil.getUserId(context);
                    RequestHideNoticeData requestHideNoticeData = new RequestHideNoticeData(context,userId,noticeId);
                    NoOpModel requestTask = new NoOpModel(null,requestHideNoticeData);
                    requestTask.executeTask();
                }
                MrGameBroadcastDialog.this.dismiss();
            }
        });
    }

}
