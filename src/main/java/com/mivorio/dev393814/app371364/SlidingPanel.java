/*
 * FrameLayout that keeps an open flag and animates between open and closed with a vertical
 * TranslateAnimation. toggle flips the flag first, then builds the animation for the new state.
 * The flag is saved and restored with the view state, so a recreated panel comes back open or
 * hidden without animating.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A panel that slides down out of sight, ending GONE, and slides back up.
 */
public class SlidingPanel extends FrameLayout {
    /**
     * Starts true, so the first toggle closes the panel.
     */
    private boolean open = true;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final boolean isOpen() {
        return open;
    }

    /**
     * Slides the panel away when open, else back.
     */
    final void toggle() {
        open = !open;
        // Offsets are fractions of the panel's own height: opening runs from 1 to 0, moving up
        // from one height below into place, and closing runs from 0 to 1.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, open ? 1 : 0, Animation.RELATIVE_TO_SELF, open ? 0 : 1);
        animation.setDuration(300);
        // Opening makes the panel visible before it moves so the slide can be seen; closing keeps
        // it visible until the listener acts at the end of the animation.
        if (open)
            setVisibility(VISIBLE);
        else
            animation.setAnimationListener(new HideSlidingPanelListener(this));
        startAnimation(animation);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.open = open;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        open = saved.open;
        // Restoring sets the visibility directly, with no animation.
        setVisibility(open ? VISIBLE : GONE);
    }

    /**
     * Whether the panel is open.
     */
    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SlidingPanelSavedStateCreator();
        boolean open;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, byte unused) {
            super(in);
            // Reads in the order writeToParcel wrote: superclass state first, then the flag as an
            // int, 1 for open.
            open = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(open ? 1 : 0);
        }
    }
}
