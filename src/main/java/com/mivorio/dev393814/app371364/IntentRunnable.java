/*
 * Wraps one startActivity call so it can be passed to any code that takes a Runnable.
 */
package com.mivorio.dev393814.app371364;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity it was built with.
 */
final class IntentRunnable implements Runnable {
    final Activity activity;
    final Intent intent;

    IntentRunnable(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.activity.startActivity(this.intent);
    }
}
