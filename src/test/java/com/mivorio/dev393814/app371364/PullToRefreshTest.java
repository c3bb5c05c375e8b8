/*
 * Checks the pull-to-refresh list on the feed screen by feeding it raw touch events and reading
 * its scroll offset, header label and progress view. A pull moves the list by half the finger's
 * travel past the drag start; released past the 60 px header it shows the refreshing state and
 * starts a forced RssService load, which the test runs and then checks that the header resets.
 * Smooth scrolling runs on wall-clock time, so settle sleeps for real while idling the looper. A
 * list scrolled away from its top does not pull.
 */
package com.mivorio.dev393814.app371364;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {
	private Rss57366 activity;
	private PullToRefreshListView view;
	private long time;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Rss57366.class).setup().get();
		view = (PullToRefreshListView) activity.findViewById(R.id.list);
		// The first open's load (force=false) is not under test.
		while (shadowOf(activity).getNextStartedService() != null) {
		}
	}

	/**
	 * Runs the main looper for 300 ms of wall clock: SmoothScrollRunnable times its 190 ms by
	 * System.currentTimeMillis, which the looper's clock does not move.
	 */
	private void settle() throws InterruptedException {
		long end = System.currentTimeMillis() + 300;
		while (System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	private void touch(int action, float y) {
		// Down time stays 0 and each event is stamped 20 ms after the last; x is always 100.
		MotionEvent event = MotionEvent.obtain(0, time += 20, action, 100, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Presses at 100, starts a drag past the touch slop at 120, then moves to each y. */
	private void drag(float... ys) {
		touch(MotionEvent.ACTION_DOWN, 100);
		touch(MotionEvent.ACTION_MOVE, 120);
		for (float y : ys) {
			touch(MotionEvent.ACTION_MOVE, y);
		}
	}

	private String label() {
		return ((TextView) view.findViewById(R.id.pull_to_refresh_text)).getText().toString();
	}

	/** A pull shorter than the header scrolls back and loads nothing. */
	private void shortPullScrollsBackWithoutLoading() throws Exception {
		drag(160);
		// Travel counts from the drag start at 120: 40 px of finger gives 40 / 2 = 20 px of pull.
		assertEquals(-20, view.getScrollY());
		touch(MotionEvent.ACTION_UP, 160);
		settle();
		assertEquals(0, view.getScrollY());
		assertNull(shadowOf(activity).getNextStartedService());
	}

	@Test
	public void shortPullOfEmptyListScrollsBackWithoutLoading() throws Exception {
		shortPullScrollsBackWithoutLoading();
	}

	@Test
	public void pullPastHeaderLoadsFeedUntilDone() throws Exception {
		// The header is the list's first child.
		int headerHeight = view.getChildAt(0).getHeight();
		assertEquals(60, headerHeight);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
		FeedListTest.setFeed(FeedListTest.sample("feed.xml"));
		drag(260);
		// (260 − 120) / 2 = 70 px exceeds the 60 px header, so releasing would refresh.
		assertEquals(activity.getString(R.string.pull_to_refresh_release_label), label());
		touch(MotionEvent.ACTION_MOVE, 200);
		// Moving back to 200 gives 40 px, under the header height, so the label returns to pull.
		assertEquals(activity.getString(R.string.pull_to_refresh_pull_label), label());
		touch(MotionEvent.ACTION_MOVE, 280);
		touch(MotionEvent.ACTION_UP, 280);
		settle();
		assertEquals(activity.getString(R.string.pull_to_refresh_refreshing_label), label());
		assertEquals(View.VISIBLE, view.findViewById(R.id.pull_to_refresh_progress).getVisibility());
		// While refreshing, the list stays scrolled so the whole header shows.
		assertEquals(-headerHeight, view.getScrollY());
		Intent load = shadowOf(activity).getNextStartedService();
		assertTrue(load.getBooleanExtra(RssService.EXTRA_FORCE, false));

		Robolectric.buildIntentService(RssService.class, load).create().handleIntent();
		settle();
		// Once the service has run, the three rows replace the empty view and the header scrolls
		// back and resets.
		assertEquals(3, view.getRefreshableView().getCount());
		assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
		assertEquals(0, view.getScrollY());
		assertEquals(activity.getString(R.string.pull_to_refresh_pull_label), label());
		assertEquals(View.GONE, view.findViewById(R.id.pull_to_refresh_progress).getVisibility());
	}

	@Test
	public void listWithItemsPullsOnlyFromItsTop() throws Exception {
		ListView list = view.getRefreshableView();
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
				Collections.nCopies(50, "item")));
		list.setSelection(10);
		settle();
		drag(260);
		// With row 10 at the top, the same drag scrolls the list instead of pulling the header.
		assertEquals(0, view.getScrollY());
		touch(MotionEvent.ACTION_UP, 260);

		list.setSelection(0);
		settle();
		// Back at the top, a short pull behaves just as it does on an empty list.
		shortPullScrollsBackWithoutLoading();
	}
}
