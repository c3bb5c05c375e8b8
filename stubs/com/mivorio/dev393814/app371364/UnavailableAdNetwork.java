/*
 * Every override returns false or 0, so this network is never offered, inflates no layout and
 * shows nothing.
 */
package com.mivorio.dev393814.app371364;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the stand-ins for the ad networks whose SDKs are not part of this build: ad services are
 * not rebuilt. Never available and shows nothing, like NullAdNetwork.
 */
abstract class UnavailableAdNetwork extends AdNetwork {
    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final boolean onViewInflated(Activity activity, View view) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup parent, AdViewContainer direction) {
        return false;
    }
}
