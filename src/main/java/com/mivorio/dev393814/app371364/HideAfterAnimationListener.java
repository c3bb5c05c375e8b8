/*
 * Animation listener that sets a view to GONE when the animation ends. Start and repeat do
 * nothing.
 */
package com.mivorio.dev393814.app371364;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideAfterAnimationListener
  implements Animation.AnimationListener
{
  /**
   * A weak reference, so the listener does not keep the view alive; if the view has been
   * collected, onAnimationEnd does nothing.
   */
  final WeakReference viewRef;
  final int visibility;

  public HideAfterAnimationListener(View view)
  {
    this.viewRef = new WeakReference<>(view);
    this.visibility = View.GONE;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    View view = (View)this.viewRef.get();
    if (view != null)
      view.setVisibility(this.visibility);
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
