/*
 * Opens a web address in whatever activity can view it, and fails early with an exception naming
 * the address when none can.
 */
package com.mivorio.dev393814.app371364;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Hands an address to the browser.
 */
final class BrowserLauncher {
    private BrowserLauncher() {
    }

    /**
     * Starts ACTION_VIEW on the url (in a new task when the context is not an activity).
     *
     * @throws ActivityNotFoundException when no activity can open it
     */
    static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity needs a new task, or Android
        // refuses the call.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Checking first turns the no-handler case into an exception that carries the address in
        // its message.
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            throw new ActivityNotFoundException("No activity to view " + url);
        }
        context.startActivity(intent);
    }
}
