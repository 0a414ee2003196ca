/*
 * Hides and shows the status bar through window flags and tracks visibility in its own shown
 * field, because nothing from the system reports it. init may spread the window over the whole
 * screen. hide and show touch the fullscreen flag only when flags bit 2 is set, but they notify
 * the listener either way.
 */
package ru.alvelor.electric.fullscreen;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class LegacyFullScreenHelper extends FullscreenHelper {
    private boolean shown = true;

    protected LegacyFullScreenHelper(Activity activity, View view, int flags) {
        super(activity, view, flags);
    }

    @Override
    public void init() {
        // Without flag bit 1 the window is laid out over the whole screen
        if((flags & 1) == 0) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    @Override
    public void hide() {
        // Flag bit 2 also hides the status bar
        if((flags & 2) != 0) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The listener runs before shown changes, so isShown() called inside the callback still
        // returns the old value.
        listener.onVisibilityChanged(false);
        shown= false;
    }

    @Override
    public void show(){
        if((flags & 2) != 0) {
            activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        listener.onVisibilityChanged(true);
        shown= true;
    }
}
