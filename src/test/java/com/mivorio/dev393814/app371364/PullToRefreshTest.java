package com.mivorio.dev393814.app371364;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
	private Activity activity;
	private PullToRefreshListView view;
	private int refreshes;
	private long time;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new PullToRefreshListView(activity, null);
		activity.setContentView(view);
		view.setOnRefreshListener(() -> refreshes++);
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private void touch(int action, float y) {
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

	@Test
	public void shortPullScrollsBackWithoutRefresh() {
		drag(160);
		assertEquals(-20, view.getScrollY());
		touch(MotionEvent.ACTION_UP, 160);
		idle();
		assertEquals(0, view.getScrollY());
		assertEquals(0, refreshes);
	}

	@Test
	public void pullPastHeaderRefreshesUntilComplete() {
		drag(260);
		assertEquals(activity.getString(R.string.pull_to_refresh_release_label), label());
		touch(MotionEvent.ACTION_MOVE, 200);
		assertEquals(activity.getString(R.string.pull_to_refresh_pull_label), label());
		touch(MotionEvent.ACTION_MOVE, 280);
		touch(MotionEvent.ACTION_UP, 280);
		idle();
		assertEquals(1, refreshes);
		assertEquals(activity.getString(R.string.pull_to_refresh_refreshing_label), label());
		assertEquals(View.VISIBLE, view.findViewById(R.id.pull_to_refresh_progress).getVisibility());
		int headerHeight = view.getChildAt(0).getHeight();
		assertTrue(headerHeight > 0);
		assertEquals(-headerHeight, view.getScrollY());

		view.onRefreshComplete();
		idle();
		assertEquals(0, view.getScrollY());
		assertEquals(activity.getString(R.string.pull_to_refresh_pull_label), label());
	}

	@Test
	public void listScrolledDownIsNotPulled() {
		ListView list = view.getRefreshableView();
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
				Collections.nCopies(50, "item")));
		list.setSelection(10);
		idle();
		drag(260);
		touch(MotionEvent.ACTION_UP, 260);
		idle();
		assertEquals(0, view.getScrollY());
		assertEquals(0, refreshes);
	}
}
