/*
 * Click listener that passes the URL it was built with to About37299.openLink each time the
 * attached view is tapped.
 */
package com.mivorio.dev393814.app371364;

import android.view.View;

final class AboutLinkClickListener2
  implements View.OnClickListener
{
  final About37299 about;
  final String url;

  AboutLinkClickListener2(About37299 about, String url)
  {
    this.about = about;
    this.url = url;
  }

  @Override
  public final void onClick(View view)
  {
    this.about.openLink(this.url);
  }
}
