/*
 * Inflates the pull-to-refresh header layout into this FrameLayout and switches its label, arrow
 * and progress bar between display states. onPull, onRelease, onRefreshing and reset each set the
 * label from one of three stored strings and adjust the arrow and progress bar. The setters
 * replace those strings, but the text on screen changes only at the next state call that reads
 * them.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header layout of the pull-to-refresh views, showing a label, an arrow and a progress bar.
 */
public final class PullToRefreshHeader extends FrameLayout {

	private final ProgressBar progressBar;
	private final TextView label;
	private final ImageView arrow;

	/**
	 * Rotates the arrow from 0 to -180 degrees about its center over 150 ms. Fill-after keeps it
	 * flipped after the animation ends.
	 */
	private final Animation flipAnimation;
	/**
	 * Turns the arrow back from -180 to 0 with the same timing, so onPull restores the starting
	 * direction.
	 */
	private final Animation reverseFlipAnimation;

	private String pullLabel;
	private String refreshingLabel;
	private String releaseLabel;

	public PullToRefreshHeader(final Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
		super(context);

		// Inflating with this as root attaches the layout and returns this, so the lookups below
		// search the newly inflated children.
		ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
		label = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		arrow = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
		progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

		final LinearInterpolator interpolator = new LinearInterpolator();
		flipAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(interpolator);
		flipAnimation.setDuration(150);
		flipAnimation.setFillAfter(true);
		
		reverseFlipAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(interpolator);
		reverseFlipAnimation.setDuration(150);
		reverseFlipAnimation.setFillAfter(true);

		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;

		// mode 2 pulls up to refresh
		switch (mode) {
		case 2:
			arrow.setImageResource(R.drawable.pulltorefresh_up_arrow);
			break;
		// Any mode other than 2, including unknown values, gets the down arrow.
		default:
			arrow.setImageResource(R.drawable.pulltorefresh_down_arrow);
			break;
		}
	}

	/**
	 * Restores the idle look and takes the progress bar out of layout. It does not clear the
	 * arrow's animation, so a fill-after rotation stays in place.
	 */
	public void reset() {
		label.setText(pullLabel);
		arrow.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	public void onRelease() {
		label.setText(releaseLabel);
		// Cancels any reverse flip still running before the flip starts.
		arrow.clearAnimation();
		arrow.startAnimation(flipAnimation);
	}

	public void onRefreshing() {
		label.setText(refreshingLabel);
		arrow.clearAnimation();
		// INVISIBLE rather than GONE keeps the arrow's space in the layout while the progress bar
		// shows.
		arrow.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public void onPull() {
		label.setText(pullLabel);
		// Stops any running flip so the reverse flip starts cleanly.
		arrow.clearAnimation();
		arrow.startAnimation(reverseFlipAnimation);
	}

	/**
	 * @param pullLabel
	 *            pullLabel to set
	 */
	public void setPullLabel(String pullLabel) {
		// The shown label updates only at the next reset or onPull.
		this.pullLabel = pullLabel;
	}

	/**
	 * @param refreshingLabel
	 *            refreshingLabel to set
	 */
	public void setRefreshingLabel(String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	/**
	 * @param releaseLabel
	 *            releaseLabel to set
	 */
	public void setReleaseLabel(String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	/**
	 * Colors only the label, not the arrow or the progress bar.
	 */
	public void setTextColor(int color) {
		label.setTextColor(color);
	}
}
