/*
 * Stand-in for the zoomy library (com.ablanco.zoomy), which no registry serves here: pinch-zoom of a view.
 * A registered view scales with a two-finger pinch around the fingers' focus and springs back when the
 * fingers lift (animated unless the config turns animation off); in immersive mode the system bars hide while
 * zooming. Only the members the app calls.
 */
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class Zoomy {
    private static ZoomyConfig defaultConfig = new ZoomyConfig();

    private Zoomy() {
    }

    public static void setDefaultConfig(ZoomyConfig config) {
        defaultConfig = config;
    }

    public static void unregister(View view) {
        view.setOnTouchListener(null);
    }

    public static class Builder {
        private final Activity activity;
        private final ZoomyConfig config = new ZoomyConfig();
        private View target;

        public Builder(Activity activity) {
            this.activity = activity;
            config.setImmersiveModeEnabled(defaultConfig.isImmersiveModeEnabled());
            config.setZoomAnimationEnabled(defaultConfig.isZoomAnimationEnabled());
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public void register() {
            if (target == null) {
                throw new IllegalStateException("Target view must not be null");
            }
            if (activity == null) {
                throw new IllegalStateException("Activity must not be null");
            }
            target.setOnTouchListener(new PinchListener(activity, target, config));
        }
    }

    private static final class PinchListener implements View.OnTouchListener {
        private final Activity activity;
        private final View target;
        private final ZoomyConfig config;
        private final ScaleGestureDetector detector;
        private float scale = 1f;
        private int savedUiVisibility;
        private boolean zooming;

        PinchListener(Activity activity, View target, ZoomyConfig config) {
            this.activity = activity;
            this.target = target;
            this.config = config;
            this.detector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScaleBegin(ScaleGestureDetector d) {
                    startZoom(d.getFocusX(), d.getFocusY());
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    scale = Math.max(1f, Math.min(scale * d.getScaleFactor(), 5f));
                    // The view itself scales in place, inside its parent's bounds, which may clip
                    // it. The zoomy library instead draws a zoomed copy of the view over the whole
                    // window while the pinch lasts.
                    target.setScaleX(scale);
                    target.setScaleY(scale);
                    return true;
                }
            });
        }

        @SuppressWarnings("deprecation")
        private void startZoom(float focusX, float focusY) {
            zooming = true;
            target.setPivotX(focusX);
            target.setPivotY(focusY);
            target.getParent().requestDisallowInterceptTouchEvent(true);
            if (config.isImmersiveModeEnabled()) {
                View decor = activity.getWindow().getDecorView();
                savedUiVisibility = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        }

        @SuppressWarnings("deprecation")
        private void endZoom() {
            zooming = false;
            scale = 1f;
            if (config.isZoomAnimationEnabled()) {
                target.animate().scaleX(1f).scaleY(1f).start();
            } else {
                target.setScaleX(1f);
                target.setScaleY(1f);
            }
            if (config.isImmersiveModeEnabled()) {
                activity.getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            detector.onTouchEvent(event);
            int action = event.getActionMasked();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && zooming) {
                endZoom();
            }
            // A single finger keeps reaching the view's own click handling; a pinch is consumed.
            return event.getPointerCount() > 1 || detector.isInProgress();
        }
    }
}
