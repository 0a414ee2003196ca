/*
 * Drives the bars through system-UI visibility flags and overrides init, isShown, hide and show,
 * so none of the legacy window-flag code runs here. The constructor turns the flags bit mask into
 * one set to post when shown and one to post when hidden. hide and show only post a set; the
 * callback registered in init then reads visibilityMask to update uiVisible and the listener.
 */
package ru.alvelor.electric.fullscreen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SystemUiFullScreenHelper extends LegacyFullScreenHelper {
    private boolean uiVisible = true;

    /**
     * This is the only place uiVisible changes. hide and show only request flags and wait for
     * this callback.
     */
    private View.OnSystemUiVisibilityChangeListener visibilityListener = new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // visibilityMask holds low profile plus, when flags bit 2 or 4 is set, the
            // navigation-hide bit; the status-bar fullscreen bit is never part of it.
            if((visibility & visibilityMask) != 0) {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    activity.getActionBar().hide();
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                listener.onVisibilityChanged(false);
                uiVisible = false;
            } else {
                // When the mask bits clear, for example once the system drops the navigation hide
                // request, visibleFlags is posted again so that leftover hide bits such as the
                // status-bar one clear too.
                view.setSystemUiVisibility(visibleFlags);
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    activity.getActionBar().show();
                    activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                listener.onVisibilityChanged(true);
                uiVisible = true;
            }
        }
    };

    /**
     * Example: flags = 2 gives visibleFlags = LAYOUT_FULLSCREEN | LAYOUT_HIDE_NAVIGATION, and
     * hiddenFlags adds LOW_PROFILE, FULLSCREEN and HIDE_NAVIGATION to those; flags = 0 leaves only
     * LOW_PROFILE to hide.
     */
    private int visibleFlags = 0;
    private int hiddenFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
    private int visibilityMask = View.SYSTEM_UI_FLAG_LOW_PROFILE;

    protected SystemUiFullScreenHelper(Activity activity, View view, int flags) {
        super(activity, view, flags);

        // Flag bit 2: hide the status bar
        if((this.flags & 2) != 0) {
            visibleFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            hiddenFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        // Flag bits 2 or 4: hide the navigation bar
        if((this.flags & 6) != 0) {
            visibleFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            hiddenFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            visibilityMask |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
    }

    @Override
    public void init() {
        // Without this registration hide and show still change the bars, but isShown keeps
        // returning true.
        view.setOnSystemUiVisibilityChangeListener(visibilityListener);
    }

    @Override
    public boolean isShown() {
        return uiVisible;
    }

    @Override
    public void hide() {
        view.setSystemUiVisibility(hiddenFlags);
    }

    @Override
    public void show() {
        view.setSystemUiVisibility(visibleFlags);
    }
}
