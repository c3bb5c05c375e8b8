package com.mivorio.dev393814.app371364;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    /**
     * A weak reference, so a delayed post that has not run yet does not keep a removed view alive.
     */
    private final WeakReference mViewRef;

    private final Animation animation;

    public AnimationStarter(View view, Animation animation) {
        this.mViewRef = new WeakReference(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = (View) this.mViewRef.get();
        Animation pending = this.animation;
        // Skipped if the view has been collected or is GONE, so a hidden ad is not animated.
        if (view != null && pending != null && view.getVisibility() != View.GONE) {
            view.startAnimation(pending);
        }
    }
}
