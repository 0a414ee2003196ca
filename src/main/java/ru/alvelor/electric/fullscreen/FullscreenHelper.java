/*
 * Gives callers one interface to hide, show and toggle the system bars. create picks the system-UI
 * variant on Honeycomb and later and the window-flag variant below it. Subclasses share the
 * activity, the view, the flags bit mask and a listener. init sets up each variant, so it belongs
 * before the first hide or show.
 */
package ru.alvelor.electric.fullscreen;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public abstract class FullscreenHelper {
    protected Activity activity;
    protected View view;
    protected int flags;

    protected FullscreenHelper(Activity activity, View view, int flags) {
        this.activity = activity;
        this.view = view;
        this.flags = flags;
    }

    public static FullscreenHelper create(Activity activity, View view, int flags) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return new SystemUiFullScreenHelper(activity, view, flags);
        } else {
            return new LegacyFullScreenHelper(activity, view, flags);
        }
    }

    public abstract void init();

    public abstract boolean isShown();

    /**
     * Starts as the shared no-op, and setVisibilityListener maps null back to it, so subclasses
     * can call it without a null check.
     */
    protected VisibilityListener listener = noOpListener;

    private static VisibilityListener noOpListener = new VisibilityListener() {
        @Override
        public void onVisibilityChanged(boolean shown) {
        }
    };

    public void setVisibilityListener(VisibilityListener listener) {
        this.listener = listener == null ? noOpListener : listener;
    }

    public abstract void hide();

    public abstract void show();

    public void toggle() {
        if(isShown()) {
            hide();
        } else {
            show();
        }
    }

    public static interface VisibilityListener {
        void onVisibilityChanged(boolean shown);
    }
}
