/*
 * Click listener that, on a tap of any view, calls the About screen's openLink with the link
 * string it was given at construction.
 */
package com.mivorio.dev393814.app371364;

import android.view.View;

final class AboutLinkListener implements View.OnClickListener {

    final About37299 about;
    final String link;

    AboutLinkListener(About37299 about, String link) {
        this.about = about;
        this.link = link;
    }

    @Override
    public final void onClick(View v) {
        this.about.openLink(this.link);
    }
}
