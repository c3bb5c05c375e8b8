/*
 * Implemented by ImageViewScaleListener; ImageViewTouch feeds it each ScaleGestureDetector step.
 */
package com.mivorio.dev393814.app371364;

/**
 * Receives each step of a pinch: the change in scale since the last step and the focus point.
 */
interface ImageViewScaleCallback {
    boolean onScale(float scaleFactor, float focusX, float focusY);
}
