/*
 * Menu action provider that turns the share item into a submenu of share targets. It shares one
 * ShareIntentFactory, looked up by historyName, with anything else using that name. The
 * constructor registers an availability adapter built from this provider. The submenu is rebuilt
 * from the factory's current targets each time it is prepared.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * The share menu item's provider: its submenu lists the share targets, and choosing one starts the
 * share intent aimed at it.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    /**
     * Key into ShareIntentFactory's static map: every provider with this name works on one
     * factory, and the one constructed last owns its availability check.
     */
    final String historyName = "share_history.xml";
    /** Whether sharing is offered; without a check it is not. */
    ShareVisibilityCheck visibilityCheck;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
        ShareIntentFactory.obtain(context, this.historyName).setShareAvailability(new ShareVisibilityAdapter(this, (byte) 0));
    }

    /** Sets the intent the targets receive. */
    void setShareIntent(Intent shareIntent) {
        ShareIntentFactory.obtain(this.context, this.historyName).setShareIntent(shareIntent);
    }

    @Override
    public View onCreateActionView() {
        // No action view, so the item works through its submenu.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    /** One item per target: its index as item id, its label as title. */
    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first so repeated preparing does not stack duplicate entries; an empty target
        // list leaves an empty submenu.
        subMenu.clear();
        PackageManager pm = this.context.getPackageManager();
        List<ResolveInfo> targets = ShareIntentFactory.obtain(this.context, this.historyName).getTargets();
        for (int i = 0; i < targets.size(); i++) {
            // Item id and order equal the index into getTargets, the number intentForItem expects;
            // the list is queried again at click time, so its order must stay the same.
            subMenu.add(0, i, i, targets.get(i).loadLabel(pm))
                    .setOnMenuItemClickListener(new ShareMenuItemClickListener(this, (byte) 0));
        }
    }
}
