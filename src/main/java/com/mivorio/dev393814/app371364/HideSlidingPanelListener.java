package com.mivorio.dev393814.app371364;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets the panel to GONE once the animation ends, so it no longer takes up layout space.
 */
final class HideSlidingPanelListener
  implements Animation.AnimationListener
{
  final SlidingPanel panel;

  HideSlidingPanelListener(SlidingPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    this.panel.setVisibility(View.GONE);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
