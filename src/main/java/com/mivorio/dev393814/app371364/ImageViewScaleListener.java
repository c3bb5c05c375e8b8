/*
 * Applies each pinch step to an ImageViewTouch. The step factor multiplies the stored
 * currentScale, the result is clamped to between 0.9 and maxZoom, the view zooms to it around the
 * focus point, and the result is stored back. Setting scaling blocks long press in the gesture
 * listener.
 */
package com.mivorio.dev393814.app371364;

final class ImageViewScaleListener implements ImageViewScaleCallback {
    final ImageViewTouch touch;

    private ImageViewScaleListener(ImageViewTouch touch) {
        this.touch = touch;
    }

    ImageViewScaleListener(ImageViewTouch imageViewTouch, byte b) {
        this(imageViewTouch);
    }

    @Override
    public final boolean onScale(float scaleFactor, float focusX, float focusY) {
        this.touch.scaling = true;
        // For example, a currentScale of 2 and a factor of 1.1 give 2.2 before clamping.
        float scaled = scaleFactor * this.touch.currentScale;
        float clamped = Math.min(this.touch.getMaxZoom(), Math.max(scaled, 0.9f));
        this.touch.zoomTo(clamped, focusX, focusY);
        this.touch.currentScale = Math.min(this.touch.getMaxZoom(), Math.max(clamped, 0.9f));
        this.touch.zoomDirection = 1;
        this.touch.invalidate();
        return true;
    }
}
