/*
 * Self-reposting runnable that pans an ImageViewTouchBase toward a target offset over 500 ms with
 * cubic ease-out. Each frame applies only the difference from the previous step. When time runs
 * out, it pans away any remaining center offset.
 */
package com.mivorio.dev393814.app371364;

import android.graphics.RectF;

final class ZoomAnimation implements Runnable {

    final float duration;
    final long startTime;
    final float targetX;
    final float targetY;
    float currentX;
    float currentY;
    final ImageViewTouchBase imageViewTouchBase;

    ZoomAnimation(ImageViewTouchBase imageViewTouchBase, long startTime, float targetX, float targetY) {
        this.imageViewTouchBase = imageViewTouchBase;
        this.duration = 500.0f;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.currentX = 0.0f;
        this.currentY = 0.0f;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        // Elapsed time is measured against System.currentTimeMillis, so startTime must come from
        // the same clock. The cap lets the last step land exactly on the target; for example, at
        // 250 of 500 ms, x is 0.875 of targetX.
        float elapsed = Math.min(this.duration, now - this.startTime);
        float x = EasingUtil.easeOutCubic(elapsed, this.targetX, this.duration);
        float y = EasingUtil.easeOutCubic(elapsed, this.targetY, this.duration);
        this.imageViewTouchBase.translateBy(x - this.currentX, y - this.currentY);
        this.currentX = x;
        this.currentY = y;
        // The runnable reposts itself on the view's handler until the full duration has passed.
        if (elapsed < this.duration) {
            this.imageViewTouchBase.handler.post(this);
        } else {
            RectF offset = this.imageViewTouchBase.getCenterOffset();
            if (offset.left != 0.0f || offset.top != 0.0f) {
                this.imageViewTouchBase.panBy(offset.left, offset.top);
            }
        }
    }
}
