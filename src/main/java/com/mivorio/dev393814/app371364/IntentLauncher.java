package com.mivorio.dev393814.app371364;

import android.app.Activity;
import android.content.Intent;

public final class IntentLauncher {
    public static void launch(Activity fromActivity, Intent intent) {
        // prepare() always runs before execute(), and the intent is run wrapped in an
        // IntentRunnable bound to fromActivity.
        ActivityTaskRunner.prepare();
        ActivityTaskRunner.execute(fromActivity, new IntentRunnable(fromActivity, intent));
    }
}
