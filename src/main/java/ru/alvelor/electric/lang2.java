/*
 * Shows a fullscreen screen whose controls hide on a timer. A FullscreenHelper built over
 * contentView does the hiding. Its visibility listener slides controlsView in or out and, whenever
 * the controls become visible, queues another hide 3 seconds later. Tapping the content toggles
 * the state, touching dummy_button pushes the pending hide back, and onPostCreate queues the first
 * hide 100 ms after creation.
 */
package ru.alvelor.electric;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import ru.alvelor.electric.fullscreen.FullscreenHelper;

public class lang2 extends Activity {

    private FullscreenHelper fullscreenHelper;

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            scheduleHide(3000);
            // Returning false leaves the touch for the button's own handling; the only effect here
            // is restarting the hide timer.
            return false;
        }
    };


    Handler hideHandler = new Handler();
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            fullscreenHelper.hide();
        }
    };


    private void scheduleHide(int delay) {
        // Removing the queued runnable first means only one hide is pending, and each call
        // restarts the countdown from its own delay.
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, delay);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lang2);


        final View controlsView = findViewById(R.id.fullscreen_content_controls);
        final View contentView = findViewById(R.id.fullscreen_content);


        // 6: flags passed to the fullscreen helper
        fullscreenHelper = FullscreenHelper.create(this, contentView, 6);
        fullscreenHelper.init();

        fullscreenHelper.setVisibilityListener(new FullscreenHelper.VisibilityListener() {
            int controlsHeight;
            int animTime;

            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
            public void onVisibilityChanged(boolean visible) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                    // The height and animation time are read on first use and kept, since the
                    // view's height is 0 until layout has run.
                    if (controlsHeight == 0) {
                        controlsHeight = controlsView.getHeight();
                    }
                    if (animTime == 0) {
                        animTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
                    }
                    // Hidden controls are moved down by their own height and visible ones return
                    // to 0, over the platform's short animation time.
                    controlsView.animate()
                            .translationY(visible ? 0 : controlsHeight)
                            .setDuration(animTime);
                } else {
                    // On older platforms there is no animate(), so the controls are just shown or
                    // removed.
                    controlsView.setVisibility(visible ? View.VISIBLE : View.GONE);
                }


                if (visible) {
                    scheduleHide(3000);
                }

            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullscreenHelper.toggle();
            }
        });

        findViewById(R.id.dummy_button).setOnTouchListener(touchListener);


    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Queues a quick hide once creation has finished.
        scheduleHide(100);

    }

}
