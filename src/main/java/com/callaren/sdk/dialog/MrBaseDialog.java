/*
 * Abstract base for SDK dialogs that keeps the system bars hidden while a dialog is up. The flags
 * are applied in three places: onStart, a listener that fires whenever system UI visibility
 * changes, and onWindowFocusChanged when focus returns. On API 19 and above the full
 * immersive-sticky set is used. On API 14 to 18 only the navigation bar is hidden. Below 14
 * nothing is applied.
 */
package com.callaren.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 弹窗父类
 *
 */
public abstract class MrBaseDialog extends Dialog {
    /**
     * Immersive set for API 19+: lays content out behind the bars, hides both bars, and lets a
     * swipe show them only briefly.
     */
    private final int uiFlag19 = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    private final int uiFlag14 = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    public MrBaseDialog(Context context) {
        super(context);
    }
    
    public MrBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    
    @Override
    public void onStart() {
        super.onStart();
        final Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().getDecorView().setSystemUiVisibility(uiFlag19);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.getWindow().getDecorView().setSystemUiVisibility(uiFlag14);
        }

        // Re-applies the flags on every visibility change, so bars brought back by the system or
        // the user are hidden again. The window is captured as final for use inside the listener.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.getDecorView().setSystemUiVisibility(uiFlag19);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    window.getDecorView().setSystemUiVisibility(uiFlag14);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus loss is ignored. Flags are only restored when the dialog regains focus, for
        // example after another window closes.
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.getWindow().getDecorView().setSystemUiVisibility(uiFlag19);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                this.getWindow().getDecorView().setSystemUiVisibility(uiFlag14);
            }
        }
    }

    
}
