package testsupport;

import android.webkit.ValueCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A WebView shadow that keeps every script the app sends the page, not only the last one. */
@Implements(android.webkit.WebView.class)
public class RecordingWebView extends ShadowWebView {
    /**
     * A copy-on-write list, so tests can iterate over it and remove entries while scripts are
     * being added.
     */
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        // Keeps the parent shadow's behaviour as well.
        super.evaluateJavascript(script, callback);
    }
}
