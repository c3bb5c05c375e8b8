/*
 * Banner AdNetwork that never shows anything: availability, view inflation and show all return
 * false, and the layout id is 0.
 */
package com.mivorio.dev393814.app371364;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullBannerAd extends AdNetwork
{
  @Override
  protected final boolean isAvailable()
  {
    return false;
  }

  @Override
  protected final boolean onViewInflated(Activity activity, View view)
  {
    return false;
  }

  @Override
  public final boolean show(Activity activity, ViewGroup group, AdViewContainer container)
  {
    return false;
  }

  @Override
  protected final int getLayoutId()
  {
    return 0;
  }
}
