/*
 * Each override returns a constant, so none of the arguments passed in are read and the calls have
 * no side effects.
 */
package com.mivorio.dev393814.app371364;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad network that never displays anything. It is never available, has no layout (id 0) and handles
 * no inflated view.
 */
public final class LeadBoltAdNetwork extends AdNetwork {
    @Override
    public boolean show(Activity activity, ViewGroup view, AdViewContainer callback) {
        return false;
    }

    @Override
    protected boolean isAvailable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // 0 is not a valid resource id, so there is nothing to inflate.
        return 0;
    }

    @Override
    protected boolean onViewInflated(Activity activity, View view) {
        return false;
    }
}
