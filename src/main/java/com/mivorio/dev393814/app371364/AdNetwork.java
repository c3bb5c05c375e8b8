/*
 * Base class for ad providers. show inflates a layout named by the subclass into a parent view,
 * lets the subclass bind it, and, when animation is enabled, schedules a slide-out. Subclasses
 * supply availability, the layout id and the binding step. listener and loaded are package fields
 * that FallbackAdManager sets. The onStart, onResume and onPause hooks are empty here;
 * FallbackAdManager calls them on the objects it holds.
 */
package com.mivorio.dev393814.app371364;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdNetwork {
    AdFallbackListener listener;
    boolean loaded = false;
    private boolean destroyed = false;

    protected abstract boolean isAvailable();

    protected abstract boolean onViewInflated(Activity activity, View view);

    protected abstract int getLayoutId();

    /**
     * Returns false when the activity or parent is null, when the network is unavailable, when
     * there is no inflater, or when inflation yields null. Otherwise it adds the view and returns
     * true, whatever onViewInflated reports. direction chooses the slide: DOWN and UP each
     * schedule one, and any other value adds the view with no animation.
     */
    public boolean show(Activity activity, ViewGroup parent, AdViewContainer direction) {
        boolean shown;
        if (activity == null) {
            shown = false;
        } else if (parent == null) {
            shown = false;
        } else {
            LayoutInflater inflater = activity.getLayoutInflater();
            int layoutId = getLayoutId();
            View layoutView = null;
            boolean hasInflater = inflater != null;
            if (isAvailable() && hasInflater) {
                // The layout is inflated with no root; it is attached to the parent only
                // afterwards, by addView.
                layoutView = inflater.inflate(layoutId, null);
                if (layoutView != null) {
                    onViewInflated(activity, layoutView);
                }
            }

            if (layoutView == null) {
                shown = false;
            } else {
                parent.addView(layoutView);
                // Slide the ad out of view after 20 seconds
                switch (direction) {
                    case DOWN:
                        if (AnimationSupport.isEnabled(activity)) {
                            Handler handler = new Handler();
                            // Both distances are relative to the view itself, and y goes
                            // from 0 to 1. The view therefore slides down by its own full height,
                            // and UP uses -1 to slide it up by the same amount.
                            TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                            anim.setDuration(500L);
                            anim.setInterpolator(new AccelerateInterpolator(1f));
                            anim.setAnimationListener(new HideAfterAnimationListener(layoutView));
                            // The slide starts 20000 ms after show returns, on a Handler tied to
                            // the calling thread's looper. The starter holds the view only weakly
                            // and skips the slide if the view has been collected or set GONE.
                            handler.postDelayed(new AnimationStarter(layoutView, anim), 20000L);
                        }
                        break;
                    case UP:
                        if (AnimationSupport.isEnabled(activity)) {
                            Handler handler = new Handler();
                            TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f);
                            anim.setDuration(500L);
                            anim.setInterpolator(new AccelerateInterpolator(1.0f));
                            anim.setAnimationListener(new HideAfterAnimationListener(layoutView));
                            handler.postDelayed(new AnimationStarter(layoutView, anim), 20000L);
                        }
                        break;
                    default:
                        break;
                }
                // true means only that the view was added; the subclass's binding result was
                // ignored above.
                shown = true;
            }
        }
        return shown;
    }

    protected void onStart(Activity activity) {

    }

    protected void onResume(Activity activity) {

    }

    protected void onPause(Activity activity) {

    }
}
