/*
 * Requests runtime permissions through XXPermissions and calls the callback's onPermissions once
 * the flow may go on. A full grant, or a denial reported with quick true, continues straight away.
 * Any other denial shows a dialog. Confirming reruns the same request, so the prompt can repeat
 * until the user grants or cancels. Cancelling exits the game process. With only some permissions
 * granted, hasPermission takes no action, and the outcome rests on noPermission.
 */
package com.callaren.common.utils;

import android.app.Activity;

import com.callaren.sdk.callback.MrPermsCallback;
import com.callaren.sdk.dialog.MrAlertDialog;
import com.callaren.sdk.utils.MrAppUtil;
import com.callaren.sdk.utils.permissions.OnPermission;
import com.callaren.sdk.utils.permissions.XXPermissions;

import java.util.List;

public class PermissionGuidanceUtil {
    public static void request(final Activity act, final String[] perms, final MrPermsCallback mrPermsCallback){
        XXPermissions.with(act).permission(perms).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                // isAll is false when only part of the list was granted; then nothing is called
                // from this branch.
                if (isAll) {
                    mrPermsCallback.onPermissions();
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                if (quick) {
                    // When quick is true, the flow continues through the same callback even though
                    // permissions were denied.
                    mrPermsCallback.onPermissions();
                } else {
                    MrAlertDialog mrAlertDialog = new MrAlertDialog(act);
                    mrAlertDialog.setContent("游戏运行需要一些必要的权限，请给予授权");
                    mrAlertDialog.setTitle("权限申请");
                    mrAlertDialog.setConfirmButton("确认", new MrAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(MrAlertDialog clicked) {
                            clicked.dismiss();
                            // The retry calls request recursively with the original arguments, so
                            // each refusal can open a fresh dialog.
                            request(act,perms,mrPermsCallback);
                        }
                    });
                    mrAlertDialog.setCancelButton("取消", new MrAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(MrAlertDialog clicked) {
                            clicked.dismiss();
                            //退出游戏
                            MrAppUtil.exitGameProcess(act);
                        }
                    });
                    mrAlertDialog.show();
                }
            }
        });
    }
}
