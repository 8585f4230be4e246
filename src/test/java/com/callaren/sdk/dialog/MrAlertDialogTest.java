/*
 * Shows MrAlertDialog on a Robolectric activity and checks that its title and content setters fill
 * the views found by resource name, and that clicking the cancel view dismisses it.
 */
package com.callaren.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.callaren.sdk.utils.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MrAlertDialogTest {

    @Test
    public void showsTitleAndContentAndCancelDismisses() {
        // setup moves the activity through create, start and resume, so the dialog has a live
        // window to show on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MrAlertDialog dialog = new MrAlertDialog(activity);
        dialog.setTitle("提示");
        dialog.setContent("确认退出游戏吗？");
        dialog.show();
        assertTrue(dialog.isShowing());

        // Ids are resolved by name at run time through ResourceUtil, so a renamed layout id would
        // give null here.
        TextView title = dialog.findViewById(ResourceUtil.getIdIdentifier(activity, "mr_alert_dialog_title"));
        TextView content = dialog.findViewById(ResourceUtil.getIdIdentifier(activity, "mr_alert_dialog_content"));
        assertEquals("提示", title.getText().toString());
        assertEquals("确认退出游戏吗？", content.getText().toString());

        dialog.findViewById(ResourceUtil.getIdIdentifier(activity, "mr_alert_dialog_cancel")).performClick();
        assertFalse(dialog.isShowing());
    }
}
