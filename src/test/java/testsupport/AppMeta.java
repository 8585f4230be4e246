package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.callaren.common.CommonMrSdk;

import org.robolectric.RuntimeEnvironment;

/** Changes an application meta-data value, then starts CommonMrSdk again as the app's start does. */
public final class AppMeta {
    private AppMeta() {
    }

    public static void set(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        // The app reads its meta-data from this package info, so the bundle is changed in place.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(key, value);
        // Meta-data is only read at start, so the SDK is started again to pick up the new value.
        CommonMrSdk.getInstance().applicationOnCreate(app);
    }
}
