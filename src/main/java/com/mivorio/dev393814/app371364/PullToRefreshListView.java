/*
 * Supplies an InnerListView as the pulled child and decides when a pull may begin from the list's
 * first visible row.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Pull-to-refresh view around an InnerListView.
 */
public final class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new InnerListView(this, context, attrs);
		// The attributes may carry this view's own id; the list gets a fixed one instead.
		list.setId(android.R.id.list);
		return list;
	}

	/**
	 * Ready when the list is empty or shows its first item at its top.
	 */
	@Override
	protected boolean isReadyForPull() {
		View first = refreshableView.getChildAt(0);
		// && binds tighter than ||: an empty list is always ready; otherwise the first item must
		// be at position 0 with its top not above the list's top padding, so top 0 with padding 0
		// is ready and top -8 is not.
		return refreshableView.getCount() == 0 || refreshableView.getFirstVisiblePosition() == 0
				&& first != null && first.getTop() >= refreshableView.getPaddingTop();
	}

	/**
	 * Hands the empty view to the list, leaving it where it is in the layout.
	 */
	public void setEmptyView(View emptyView) {
		((InnerListView) refreshableView).onAction(emptyView);
	}
}
