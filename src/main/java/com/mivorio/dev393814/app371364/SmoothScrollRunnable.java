package com.mivorio.dev393814.app371364;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
	final PullToRefreshBase target;
	static final int ANIMATION_DURATION_MS = 190;
	/**
	 * This is a delay between frames, not a frame count: 1000 / 60 = 16 ms in integer division.
	 */
	static final int ANIMATION_FPS = 1000 / 60;

	private final Interpolator interpolator;
	private final Handler handler;
	private final int startY, endY;

	private boolean running;
	/**
	 * -1 marks "not started". Because currentY also starts at -1, an endY of -1 stops the
	 * animation after the first run.
	 */
	private long startTime = -1;
	private int currentY = -1;

	public SmoothScrollRunnable(PullToRefreshBase target, Handler handler, int startY, int endY) {
		this.target = target;
		this.running = true;
		this.handler = handler;
		this.startY = startY;
		this.endY = endY;
		this.interpolator = new AccelerateDecelerateInterpolator();
	}

	/**
	 * Clears the flag and any pending post. The flag also stops a run that is already executing
	 * from reposting itself.
	 */
	public void stop() {
		running = false;
		handler.removeCallbacks(this);
	}

	public void run() {
		/**
		 * Only set startTime if this is the first time we're starting,
		 * else actually calculate the Y delta
		 */
		if (startTime == -1) {
			startTime = System.currentTimeMillis();
		} else {

			/**
			 * Elapsed time is normalized to the range 0..1000
			 */

			long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / ANIMATION_DURATION_MS;

            // Clamped to 0..1000 so late frames end exactly on endY and a clock moving backwards
            // cannot produce a negative fraction. Example: 95 ms elapsed gives 1000 * 95 / 190 =
            // 500.
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

            // Example: startY 0 and endY -100 at fraction 1 give deltaY 100, so currentY is -100.
            final int deltaY = Math.round((startY - endY) * interpolator.getInterpolation(normalizedTime / 1000f));
			currentY = startY - deltaY;
			target.setHeaderScroll(currentY);
		}

		// If we're not at the target Y, keep going...
		if (running && endY != currentY) {
			handler.postDelayed(this, ANIMATION_FPS);

		}
	}
}
