/*
 * Requests external storage and phone-state permissions through a non-cancelable dialog fragment.
 * handlePermission must be called first. It stores the context and callback, reports success at
 * once when both permissions are already held, and otherwise shows the fragment. The fragment's
 * buttons either exit the game or open the permission settings. onResume reports success once the
 * user comes back with both permissions granted.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.utils.MrAppUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.permissions.XXPermissions;

/**
 * 显示一个弹窗接收必要权限
 *
 */
public class MrPermissionDialog extends DialogFragment {
    private MrCallback<Void> mrCallback;
    /**
     * Set only on the path that shows the fragment, so onResume reports success only for a request
     * that went through the dialog.
     */
    private boolean isShowed;
    private Context context;

    /**
     * 检测必要权限(外部存储和设备信息)
     *
     * @return 有无
     */
    private boolean checkMrNecessaryPermissions() {
        return XXPermissions.isHasPermission(context,"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_PHONE_STATE");
    }

    public void handlePermission(Context context, MrCallback<Void> mrCallback) {
        this.context = context;
        this.mrCallback = mrCallback;
        if (checkMrNecessaryPermissions()) {
            this.mrCallback.onSuccess(null);
        } else {
            isShowed = true;
            // The context must be an Activity, because it is cast to one to reach its fragment
            // manager. The callback must be non-null on both branches.
            show(((Activity) context).getFragmentManager(), "MrDialogFragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceUtil.getLayoutResource(context,"mr_permission_dialog"), null);
        TextView msg = view.findViewById(ResourceUtil.getIdIdentifier(context,"mr_permission_dialog_msg"));
        msg.setText(String.format(ResourceUtil.findStringByName(context,"r2_permission_explain"),ResourceUtil.findStringByName(context,"app_name")));
        TextView cancel = view.findViewById(ResourceUtil.getIdIdentifier(context,"mr_permission_dialog_cancel"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining dismisses and exits the game process. No failure is passed to the
                // callback.
                dismiss();
                MrAppUtil.exitGameProcess(context);
            }
        });
        TextView confirm = view.findViewById(ResourceUtil.getIdIdentifier(context,"mr_permission_dialog_confirm"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening settings leaves the dialog up, and the result is checked in onResume
                // when the app returns. onResume also runs right after the first show, but the
                // permissions are still missing then, so nothing happens.
                XXPermissions.gotoPermissionSettings(context);
            }
        });
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    /**
     * 从设置返回应用后,若权限已赋予,则回调返回成功
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isShowed && checkMrNecessaryPermissions()) {
            dismiss();
            mrCallback.onSuccess(null);
        }
    }

}
