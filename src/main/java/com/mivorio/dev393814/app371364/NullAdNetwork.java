/*
 * Ad network that is never available and shows nothing. show is overridden to return false at
 * once, so nothing is inflated or added and no slide-out is scheduled. The layout id is 0 and
 * binding returns false.
 */
package com.mivorio.dev393814.app371364;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullAdNetwork extends AdNetwork {
    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final boolean onViewInflated(Activity activity, View inflatedView) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup viewGroup, AdViewContainer direction) {
        return false;
    }
}
