/*
 * RefreshListener that answers each refresh by calling loadFeed(true) on the Rss57366 it holds.
 */
package com.mivorio.dev393814.app371364;

final class ReloadCallback
  implements RefreshListener
{
  final Rss57366 feed;

  ReloadCallback(Rss57366 feed)
  {
    this.feed = feed;
  }

  @Override
  public final void onRefresh()
  {
    this.feed.loadFeed(true);
  }
}
