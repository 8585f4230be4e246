/*
 * Robolectric tests that run InitModel against the test server and check either what a successful
 * init leaves in DataCacheHandler or the error it reports. The init helper builds a callback that
 * records the outcome in the two fields, runs the task, and spins the main looper through Await
 * until one outcome arrives. setUp clears the cached preferences handle and the server's state, so
 * each test starts from an empty install.
 */
package com.callaren.sdk.model.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestInitData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.present.cache.DataCachePresent;
import com.callaren.sdk.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Await;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class InitModelTest {
    private Context ctx;
    /**
     * Set by the callback on the main looper and read by the Await condition; setUp does not reset
     * them, because JUnit builds a new instance for each test.
     */
    private boolean succeeded;
    private MrError error;

    @Before
    public void setUp() {
        // The static preferences handle would otherwise outlive the test and carry values into the
        // next one.
        SharedPreferenceUtil.preferences = null;
        StandIn.reset();
        ctx = RuntimeEnvironment.getApplication();
    }

    private void init() {
        MrCallback<Void> callback = new MrCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                succeeded = true;
            }

            @Override
            public void onFail(MrError e) {
                error = e;
            }
        };
        new InitModel(new DataCachePresent(ctx, callback), new RequestInitData(ctx)).executeTask();
        // Returns on success or on failure, whichever comes first; Await fails the test after
        // about 20 seconds with neither.
        Await.until(() -> succeeded || error != null);
    }

    @Test
    public void cachesTheConfigThenCallsBack() {
        // With float=0 the init reply turns the floating window off, which isFloatOpen reports
        // below.
        StandIn.setFlag("float", "0");
        init();

        assertTrue(succeeded);
        // Init reaches the server exactly once, with ac "init".
        assertEquals(1, StandIn.count("api.gamesdk.example", "init"));
        // 60 is the clock interval the server gives when no clock flag is set.
        assertEquals(60, DataCacheHandler.getClockIntervalSeconds());
        assertTrue(DataCacheHandler.isWelcomeOpen());
        assertFalse(DataCacheHandler.isFloatOpen());
    }

    @Test
    public void anEmptyAnswerFailsWithTheNullError() {
        // init_empty makes the server send an empty init reply, which the model turns into
        // NULL_ERROR.
        StandIn.setFlag("init_empty", "1");
        init();

        assertEquals(MrConstants.NULL_ERROR.getCode(), error.getCode());
    }
}
