/*
 * Two calls an ad network makes on failure: one resets the fallback position, one loads the next
 * network into the given view.
 */
package com.mivorio.dev393814.app371364;

import android.app.Activity;
import android.view.View;

/**
 * Told when an ad network fails, so the next one in the fallback order can be tried.
 */
public interface AdFallbackListener {
    void resetFallbackIndex();

    void loadNextFallbackNetwork(Activity activity, View viewToInflateInto);
}
