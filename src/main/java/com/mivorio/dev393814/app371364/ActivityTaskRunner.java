/*
 * Prepares all ad networks on request, and runs each task at once on the calling thread, never
 * reading the activity.
 */
package com.mivorio.dev393814.app371364;

import android.app.Activity;

/**
 * The gate where an interstitial ad would show before a task. No interstitial network is
 * available, so execute runs the task at once.
 */
final class ActivityTaskRunner {
    static void prepare() {
        FallbackAdManager.prepareAllNetworks();
    }

    static void execute(Activity activity, Runnable task) {
        task.run();
    }
}
