/*
 * Checks that MrDeviceIdUtil gives a non-empty id that stays the same across calls. After the
 * app's own saved copy is cleared, the id is still restored to the same value, and the app copy is
 * written again.
 */
package com.callaren.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MrDeviceIdUtilTest {

    @Test
    public void deviceIdIsStableAndRestoredFromItsSavedCopy() {
        Context ctx = RuntimeEnvironment.getApplication();
        String id = MrDeviceIdUtil.getDeviceId(ctx);
        assertFalse(id.isEmpty());
        assertEquals(id, MrDeviceIdUtil.getDeviceId(ctx));

        // the app's own copy is gone (data cleared): the sd card copy brings the same id back
        AppFileUtil.clearAppFile(ctx, MrConstants.getDeviceIdAppSaveFileName());
        assertEquals(id, MrDeviceIdUtil.getDeviceId(ctx));
        // The getDeviceId call above rewrote the app copy that was cleared.
        assertTrue(AppFileUtil.readAppFile(ctx, MrConstants.getDeviceIdAppSaveFileName()).length() > 0);
    }
}
