/*
 * ListView that sends setEmptyView calls on to its owning PullToRefreshListView instead of
 * applying them itself. onAction is the path that actually applies an empty view, through the
 * ListView superclass.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InnerListView extends ListView implements ViewAction {

    final PullToRefreshListView owner;

    public InnerListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.owner = owner;
    }

    @Override
    public void onAction(View view) {
        // Calls super directly, so the owner-forwarding override of setEmptyView below is skipped.
        super.setEmptyView(view);
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    @Override
    public void setEmptyView(View emptyView) {
        this.owner.setEmptyView(emptyView);
    }
}
