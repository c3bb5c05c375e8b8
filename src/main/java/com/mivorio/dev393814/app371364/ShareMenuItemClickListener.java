/*
 * Menu click handler for ShareActionProvider. It asks ShareIntentFactory, keyed by the provider's
 * context and history name, for the intent of the clicked item id, and starts it if one exists.
 */
package com.mivorio.dev393814.app371364;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemClickListener
  implements MenuItem.OnMenuItemClickListener
{
  final ShareActionProvider provider;

  private ShareMenuItemClickListener(ShareActionProvider provider)
  {
    this.provider = provider;
  }

  /**
   * The byte argument is ignored and only tells this constructor apart from the private one.
   */
  ShareMenuItemClickListener(ShareActionProvider provider, byte unused)
  {
    this(provider);
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    Intent intent = ShareIntentFactory.obtain(this.provider.context, this.provider.historyName).intentForItem(item.getItemId());
    if (intent != null)
      this.provider.context.startActivity(intent);
    // Returns true even when no intent was found, so the click always counts as handled.
    return true;
  }
}
