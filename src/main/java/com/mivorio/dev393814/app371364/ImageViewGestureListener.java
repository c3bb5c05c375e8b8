/*
 * Turns single-finger gestures into zoom and pan on an ImageViewTouch. A double tap zooms with
 * animation, fling and scroll pan the image, and long press and confirmed single tap map to the
 * view's long-click and click. It shares the view's currentScale and scaling state with the pinch
 * listener. Flings and scrolls are ignored while the view's scale detector is in the middle of a
 * gesture.
 */
package com.mivorio.dev393814.app371364;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch touch;

    ImageViewGestureListener(ImageViewTouch imageViewTouch) {
        this.touch = imageViewTouch;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        float scale = this.touch.getScale();
        float targetScale = this.touch.computeDoubleTapScale(scale, this.touch.getMaxZoom());
        // The view's double-tap rule computes the target scale, which is then clamped to between
        // 0.9 and maxZoom. It is stored as currentScale so that a later pinch starts from it; for
        // example, a computed 5 with maxZoom 3 becomes 3.
        this.touch.currentScale = Math.min(this.touch.getMaxZoom(), Math.max(targetScale, 0.9f));
        // Zooms around the tap point, passing 200 as the animation duration.
        this.touch.zoomToAnimated(this.touch.currentScale, e.getX(), e.getY(), 200.0f);
        this.touch.invalidate();
        return super.onDoubleTap(e);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // Long press is suppressed while a pinch has set scaling.
        if (!this.touch.scaling) {
            this.touch.performLongClick();
            ImageViewTouch.onLongPressHandled();
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean handled = false;
        // Only single-pointer flings outside a scale gesture are handled; e1 can be null when the
        // down event was not seen. Velocity is divided by 3 to damp the fling.
        if (e1 != null && e2 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1 && !this.touch.scaleDetector.isInProgress()) {
            this.touch.fling(velocityX / 3.0f, velocityY / 3.0f);
            this.touch.invalidate();
            handled = super.onFling(e1, e2, velocityX, velocityY);

        }
        return handled;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled = false;
        if (e1 != null && e2 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1 && !this.touch.scaleDetector.isInProgress()) {
            // Scrolling pans only when the image is zoomed; at a scale of exactly 1 the event is
            // left unhandled. The distances are negated because GestureDetector reports them as
            // the last position minus the current one.
            if (this.touch.getScale() != 1.0f) {
                this.touch.panBy(-distanceX, -distanceY);
                this.touch.invalidate();
                handled = super.onScroll(e1, e2, distanceX, distanceY);
            }

        }
        return handled;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // If the view's click handling consumes the tap, the default handling is skipped.
        return this.touch.performClick() ? true : super.onSingleTapConfirmed(e);
    }
}
