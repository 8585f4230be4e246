/*
 * Checks that each of the two activate handlers sends its activate request only once. After the
 * first call the stored flag equals ACTIVATE_FLAG, and a second call adds no request to that
 * handler's host. setUp clears the static preferences field and resets StandIn, so flags and
 * counts from earlier tests do not carry over.
 */
package com.callaren.sdk.handler;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.callaren.common.handler.ThirdActivateFlagHandler;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.utils.MrActivateFlagUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Await;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ActivateFlagHandlerTest {
    private Context ctx;

    @Before
    public void setUp() {
        SharedPreferenceUtil.preferences = null;
        StandIn.reset();
        ctx = RuntimeEnvironment.getApplication();
    }

    @Test
    public void activatesOnceThenNotAgain() {
        ActivateFlagHandler.activate(ctx);
        // Waiting for the flag first means the second call sees it. Without the wait, both calls
        // could send their requests before the flag is saved.
        Await.until(() -> MrConstants.ACTIVATE_FLAG.equals(MrActivateFlagUtil.getFlag(ctx)));
        ActivateFlagHandler.activate(ctx);

        assertEquals(1, StandIn.count("api.gamesdk.example", "activate"));
    }

    @Test
    public void thirdPartyActivatesOnceThenNotAgain() {
        ThirdActivateFlagHandler.activate(ctx);
        Await.until(() -> MrConstants.ACTIVATE_FLAG.equals(MrActivateFlagUtil.getFlag(ctx)));
        ThirdActivateFlagHandler.activate(ctx);

        assertEquals(1, StandIn.count("api3.sdkhost.example", "activate"));
    }
}
