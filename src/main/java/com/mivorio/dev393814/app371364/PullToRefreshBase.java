/*
 * Intercepts a downward drag once the child shows its top, then scrolls this whole layout to a
 * negative y so the header slides into view at half the finger's distance. Crossing the header's
 * height flips the header to its release label. Letting go there marks a refresh, keeps the header
 * fully shown and calls the listener; otherwise the header slides back. onRefreshComplete ends the
 * refresh. Scroll animations run through one SmoothScrollRunnable at a time on the handler.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout of a hidden header above a refreshable view. Pulling the view down from its top
 * moves the header in; releasing past the header's height starts a refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * The header moves by the drag distance divided by this.
	 */
	static final float FRICTION = 2.0f;

	final T refreshableView;
	private final PullToRefreshHeader header;
	private final int headerHeight;
	private final int touchSlop;
	/**
	 * Created on the constructing thread's looper, so scroll steps run there.
	 */
	private final Handler handler = new Handler();

	private RefreshListener refreshListener;
	private SmoothScrollRunnable scroller;
	private boolean refreshing;
	private boolean dragging;
	/**
	 * True while the header is pulled past its height, so a release refreshes.
	 */
	private boolean pastHeader;
	private float downX, downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// The header gets the three labels it switches between: release, pull and refreshing.
		header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release_label),
				context.getString(R.string.pull_to_refresh_pull_label),
				context.getString(R.string.pull_to_refresh_refreshing_label));
		addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The header layout has a fixed height, so it can be measured before the first layout.
		header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = header.getMeasuredHeight();
		// A negative top padding of the header's height lays it out just above the visible area.
		setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), getPaddingBottom());

		// Added after the header, so it is the second child and sits below it.
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/**
	 * Creates the view that is pulled, shown below the header.
	 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * Whether the refreshable view shows its top, so a downward drag pulls the header in.
	 */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	/**
	 * Scrolls this layout; a negative y shows that much of the header.
	 */
	final void setHeaderScroll(int y) {
		scrollTo(0, y);
	}

	/**
	 * Ends a refresh: resets the header and scrolls it away.
	 */
	public final void onRefreshComplete() {
		if (refreshing) {
			refreshing = false;
			header.reset();
			smoothScrollTo(0);
		}
	}

	private void smoothScrollTo(int y) {
		// Stopping the running animation first keeps two scrollers from moving the layout at once.
		if (scroller != null) {
			scroller.stop();
		}
		// No animation is posted when the layout is already at the target.
		if (getScrollY() != y) {
			scroller = new SmoothScrollRunnable(this, handler, getScrollY(), y);
			handler.post(scroller);
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dragging = false;
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			startDragIfPulled(event);
		}
		// Once dragging is true, the rest of the gesture is taken from the child and delivered to
		// onTouchEvent.
		return dragging;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Reached only when no child took the touch, e.g. an empty list hidden by its empty view.
			downX = event.getX();
			downY = event.getY();
			// Claiming the down only when a pull can start lets the following moves arrive here.
			return !refreshing && isReadyForPull();
		case MotionEvent.ACTION_MOVE:
			if (startDragIfPulled(event)) {
				pull(event.getY());
			}
			return dragging;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A release with no drag in progress is left to others.
			if (!dragging) {
				return false;
			}
			dragging = false;
			if (pastHeader && refreshListener != null) {
				refreshing = true;
				header.onRefreshing();
				// Scrolling to minus the header height leaves the header fully shown while the
				// refresh runs.
				smoothScrollTo(-headerHeight);
				refreshListener.onRefresh();
			} else {
				smoothScrollTo(0);
			}
			pastHeader = false;
			return true;
		}
		return false;
	}

	/**
	 * Starts dragging on a mostly downward move past the touch slop while the view is at its top.
	 * Returns whether a drag is in progress.
	 */
	private boolean startDragIfPulled(MotionEvent event) {
		float dy = event.getY() - downY;
		// With a slop of 16: a move of 20 down and 5 across starts a drag; 10 down, or 20 down and
		// 30 across, does not.
		if (!dragging && !refreshing && dy > touchSlop && dy > Math.abs(event.getX() - downX)
				&& isReadyForPull()) {
			dragging = true;
			// The pull is measured from here, so the header does not jump by the slop.
			downY = event.getY();
			if (scroller != null) {
				scroller.stop();
			}
		}
		return dragging;
	}

	/**
	 * Moves the header to the drag at y and flips its label when crossing the header's height.
	 */
	private void pull(float y) {
		// Only downward distance counts: a finger 300 px below the drag start gives scrollY -150,
		// which is past a 120 px header.
		int scrollY = Math.round(Math.min(downY - y, 0) / FRICTION);
		setHeaderScroll(scrollY);
		// The label changes only on crossing the height, not on every move.
		if (!pastHeader && -scrollY >= headerHeight) {
			pastHeader = true;
			header.onRelease();
		} else if (pastHeader && -scrollY < headerHeight) {
			pastHeader = false;
			header.onPull();
		}
	}
}
