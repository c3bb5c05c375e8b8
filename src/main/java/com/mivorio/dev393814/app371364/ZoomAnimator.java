/*
 * Runnable that zooms the view linearly from startZoom, adding zoomStep for each elapsed
 * millisecond, and reposts itself on the view's handler until duration has passed.
 */
package com.mivorio.dev393814.app371364;

/**
 * Runnable that animates the zoom of an ImageViewTouch.
 */
final class ZoomAnimator implements Runnable {

    final float centerX;
    final float centerY;
    final long startTime;
    final float duration;
    final float startZoom;
    final float zoomStep;
    final ImageViewTouchBase view;

    ZoomAnimator(ImageViewTouchBase view, float duration, long startTime,
            float startZoom, float zoomStep, float centerX, float centerY) {

        this.view = view;
        this.duration = duration;
        this.startTime = startTime;
        this.startZoom = startZoom;
        this.zoomStep = zoomStep;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void run() {
        long time = System.currentTimeMillis();
        // Elapsed milliseconds are capped at duration, so the last frame lands exactly on
        // startZoom + zoomStep * duration. For example, a step of 0.002 over 500 ms adds 1.0.
        float t = Math.min(duration, time - startTime);
        float newZoom = startZoom + zoomStep * t;

        view.zoomTo( newZoom, centerX, centerY );

        // Once t reaches duration it stops reposting, so the last zoomTo call already applied the
        // final value.
        if ( t < duration ) {
            // The time for the animation hasn't expired - keep zooming
            view.handler.post( this );
        }
    }

}
