/*
 * Holds, per history name, the share intent and the availability check, and finds which installed
 * activities accept that intent. Callers obtain the shared instance by name and set the intent and
 * the check. They then list targets for a menu and ask for the intent aimed at a chosen index.
 * Targets are queried afresh on each call, so installs and removals show up at once.
 */
package com.mivorio.dev393814.app371364;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the share intent of one share history name and aims it at the installed share targets.
 */
final class ShareIntentFactory {
    /**
     * Guarded by its own lock in obtain; entries are only ever added, so instances live for the
     * process.
     */
    private static final Map<String, ShareIntentFactory> FACTORIES = new HashMap<String, ShareIntentFactory>();

    private Context context;
    private Intent shareIntent;
    private ShareAvailability availability;

    private ShareIntentFactory() {
    }

    /** The factory for the name, created on first use; it queries targets through the context's application. */
    static ShareIntentFactory obtain(Context context, String name) {
        synchronized (FACTORIES) {
            ShareIntentFactory factory = FACTORIES.get(name);
            if (factory == null) {
                factory = new ShareIntentFactory();
                FACTORIES.put(name, factory);
            }
            // Replaced on every call with the application context, so the static map holds no
            // activity.
            factory.context = context.getApplicationContext();
            return factory;
        }
    }

    void setShareIntent(Intent shareIntent) {
        this.shareIntent = shareIntent;
    }

    void setShareAvailability(ShareAvailability availability) {
        this.availability = availability;
    }

    /** The activities that accept the share intent, in the package manager's order. */
    List<ResolveInfo> getTargets() {
        if (this.shareIntent == null) {
            // No intent set yet means no targets, rather than a query with a null intent.
            return Collections.emptyList();
        }
        return this.context.getPackageManager().queryIntentActivities(this.shareIntent, 0);
    }

    /**
     * The share intent aimed at target number id; null when there is no such target or sharing is
     * not available.
     */
    Intent intentForItem(int id) {
        // The check comes first, so with sharing off even a valid index yields null.
        if (this.availability == null || !this.availability.isShareAvailable()) {
            return null;
        }
        List<ResolveInfo> targets = getTargets();
        // Example: with one target, id 0 is accepted, while id 1 or -1 gives null.
        if (id < 0 || id >= targets.size()) {
            return null;
        }
        ActivityInfo target = targets.get(id).activityInfo;
        // A copy, so aiming it at one target leaves the stored intent without a component for
        // later calls.
        Intent intent = new Intent(this.shareIntent);
        intent.setComponent(new ComponentName(target.packageName, target.name));
        return intent;
    }
}
