/*
 * A general two-button alert whose layout, style, views and drawables are all looked up by name
 * through ResourceUtil. The constructor inflates the layout, wires both buttons to this dialog's
 * own onClick, and leaves the dialog non-cancelable. onClick picks the cancel or confirm listener
 * by comparing the clicked view's id with the two ids stored at setup. The setters only change
 * texts, listeners and visibility after construction.
 */
package com.callaren.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.callaren.sdk.utils.ResourceUtil;

/**
 * SDK通用提示框
 *
 */
public class MrAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * Button resource ids, resolved once in initView and compared against the clicked view's id in
     * onClick.
     */
    private int cancelId;
    private int confirmId;

    /**
     * The callback gets the dialog itself. Once a listener is set, dismissing is left to it.
     */
    public interface OnClickListener{
        void onClick(MrAlertDialog dialog);
    }

    private OnClickListener cancelListener;
    private OnClickListener confirmListener;

    private Context mContext;
    private TextView titleTv,contentTv,cancelTv,confirmTv;
    private View lineView;

    public MrAlertDialog(Context context) {
        super(context, ResourceUtil.getStyleIdentifer(context,"mr_alert_dialog_style"));
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        setContentView(ResourceUtil.getLayoutIdentifier(context,"mr_alert_dialog"));

        cancelId = ResourceUtil.getIdIdentifier(context,"mr_alert_dialog_cancel");
        confirmId = ResourceUtil.getIdIdentifier(context,"mr_alert_dialog_submit");

        titleTv = findViewById(ResourceUtil.getIdIdentifier(context,"mr_alert_dialog_title"));
        contentTv = findViewById(ResourceUtil.getIdIdentifier(context,"mr_alert_dialog_content"));
        cancelTv = findViewById(cancelId);
        confirmTv = findViewById(confirmId);
        lineView = findViewById(ResourceUtil.getIdIdentifier(context,"mr_alert_dialog_line"));

        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);

        // Back key and outside touch both start off. Callers opt in through cancelable and
        // canceledOnTouchOutside.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * 设置可否点击返回键取消
     * @param cancelable
     */
    public void cancelable(boolean cancelable){
        setCancelable(cancelable);
    }

    /**
     * 设置点击区域以外可否取消
     * @param canceledOnTouchOutside
     */
    public void canceledOnTouchOutside(boolean canceledOnTouchOutside){
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * 是否隐藏取消按钮
     * @param isHide
     */
    public void isHideCancelButton(boolean isHide){
        // Hiding removes the cancel button and the separator with GONE and gives confirm the
        // single-button background. Showing restores both and the two-button background.
        if (isHide){
            cancelTv.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            confirmTv.setBackgroundResource(ResourceUtil.getDrawableIdentifer(mContext,"mr_alert_dialog_confirm2_bk"));
        } else {
            cancelTv.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            confirmTv.setBackgroundResource(ResourceUtil.getDrawableIdentifer(mContext,"mr_alert_dialog_confirm_bk"));
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // With no listener the click just dismisses. With a listener set, the dialog stays open
        // unless the listener dismisses it. Clicks on any other view are ignored.
        if (viewId == cancelId){
            if (cancelListener!=null){
                cancelListener.onClick(this);
            } else {
                MrAlertDialog.this.dismiss();
            }
        } else if (viewId == confirmId) {
            if (confirmListener!=null){
                confirmListener.onClick(this);
            } else {
                MrAlertDialog.this.dismiss();
            }
        }
    }

    
    public void setCancelButton(String cancel,OnClickListener onClickListener){
        // Null or empty text returns early, keeping the old label and the old listener, so a
        // listener cannot be set without a label.
        if (TextUtils.isEmpty(cancel)) return;

        cancelTv.setText(cancel);
        this.cancelListener = onClickListener;
    }

    
    public void setConfirmButton(String confirm,OnClickListener onClickListener){
        if (TextUtils.isEmpty(confirm)) return;

        confirmTv.setText(confirm);
        this.confirmListener = onClickListener;
    }

    
    /**
     * Null or empty content or title is ignored and the layout's own text stays.
     */
    public void setContent(String content){
        if (TextUtils.isEmpty(content)) return;

        contentTv.setText(content);
        
    }

    
    public void setTitle(String title){
        if (TextUtils.isEmpty(title)) return;

        titleTv.setText(title);
        
    }
}
