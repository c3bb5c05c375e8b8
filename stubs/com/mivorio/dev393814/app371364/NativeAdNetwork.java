package com.mivorio.dev393814.app371364;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for an ad network whose SDK is not part of this build: ad services are not rebuilt.
 * It is never available and shows nothing, like NullAdNetwork.
 */
public final class NativeAdNetwork extends AdNetwork {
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
