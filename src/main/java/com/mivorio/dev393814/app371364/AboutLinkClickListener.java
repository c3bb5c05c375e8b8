/*
 * Click listener that passes each click to the held About37299 instance, which opens the link
 * string this listener was built with.
 */
package com.mivorio.dev393814.app371364;

import android.view.View;

final class AboutLinkClickListener implements View.OnClickListener {
    final String link;
    final About37299 about;

    AboutLinkClickListener(About37299 about, String link) {
        this.about = about;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        this.about.openLink(this.link);
    }
}
