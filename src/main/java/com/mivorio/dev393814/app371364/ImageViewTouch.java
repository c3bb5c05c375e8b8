/*
 * Adds touch handling to ImageViewTouchBase: every event goes to a scale detector, whose steps go
 * to ImageViewScaleListener, and to a gesture detector with ImageViewGestureListener. Both
 * listeners work on this view's fields and call back into zoomToAnimated and fling. When a touch
 * ends below scale 1, the view springs back to its fitted size.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image that zooms with a pinch or a double tap, pans with a drag and moves on with a fling; a
 * single tap clicks it.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    boolean scaling;
    /**
     * The scale a pinch step or a double tap starts from.
     */
    float currentScale = 1.0f;
    int zoomDirection;
    final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ImageViewScaleCallback callback = new ImageViewScaleListener(this, (byte) 0);
        // The detector callback only unpacks the factor and focus point; scaling is cleared when
        // the pinch ends.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return callback.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                scaling = false;
            }
        });
        gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // A pinch may shrink the image below the fit; on finger up it animates back to 1 about the
        // view's centre over 50 ms.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getScale() < 1.0f) {
            currentScale = 1.0f;
            zoomToAnimated(1.0f, getWidth() / 2.0f, getHeight() / 2.0f, 50.0f);
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Doubles the scale while that stays within maxZoom, else goes back to 1.
     */
    float computeDoubleTapScale(float scale, float maxZoom) {
        // With maxZoom 3: scale 1 gives 2, and scale 2 gives 1 because 4 exceeds 3.
        return scale * 2.0f <= maxZoom ? scale * 2.0f : 1.0f;
    }

    final void zoomToAnimated(float scale, float centerX, float centerY, float durationMs) {
        float start = getScale();
        // The rate is scale change per millisecond: going from 0.8 to 1 over 50 ms is 0.004 per
        // ms.
        handler.post(new ZoomAnimator(this, durationMs, System.currentTimeMillis(), start,
                (scale - start) / durationMs, centerX, centerY));
    }

    /**
     * Glides the bitmap as far as the velocity carries it in half a second, stopping at its edges.
     */
    final void fling(float velocityX, float velocityY) {
        RectF rect = getBitmapRect();
        // Clamped so no edge moves past the view: velocity 1000 with the left edge at -300 gives
        // min(500, 300) = 300.
        float dx = Math.max(Math.min(velocityX / 2.0f, Math.max(0, -rect.left)), Math.min(0, getWidth() - rect.right));
        float dy = Math.max(Math.min(velocityY / 2.0f, Math.max(0, -rect.top)), Math.min(0, getHeight() - rect.bottom));
        handler.post(new ZoomAnimation(this, System.currentTimeMillis(), dx, dy));
    }

    /**
     * Called once a long press has been reported as a long click; nothing else follows it.
     */
    static void onLongPressHandled() {
    }
}
