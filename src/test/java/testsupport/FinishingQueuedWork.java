package testsupport;

import android.app.QueuedWork;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowQueuedWork;

/**
 * Writes the SharedPreferences still queued when a test ends before Robolectric's reset drops them.
 * A dropped write leaves a background thread that is committing at that moment (TBS's downloader,
 * which holds its config's lock meanwhile) waiting forever, and the next test's MyApplication
 * blocks on that lock.
 */
@Implements(value = QueuedWork.class, isInAndroidSdk = false)
public class FinishingQueuedWork extends ShadowQueuedWork {
    @Resetter
    public static void reset() {
        // This must run before the parent's reset, which drops whatever writes are still queued.
        QueuedWork.waitToFinish();
        ShadowQueuedWork.reset();
    }
}
