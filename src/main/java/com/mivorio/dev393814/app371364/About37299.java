/*
 * Shows the about screen and wires its two link views, site and feed, to click listeners that are
 * given this activity and the address text from string resources. openLink turns an address into a
 * view intent and hands it to IntentLauncher. Start, resume and pause are forwarded to
 * FallbackAdManager after the superclass runs.
 */
package com.mivorio.dev393814.app371364;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The about text and the app's links; a tapped link opens in the browser.
 */
public class About37299 extends SherlockActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        findViewById(R.id.about_site).setOnClickListener(new AboutLinkClickListener(this, getString(R.string.about_site)));
        findViewById(R.id.about_feed).setOnClickListener(new AboutLinkClickListener(this, getString(R.string.about_feed)));
    }

    final void openLink(String url) {
        // Uri.parse does not check the text, so a malformed address only fails when an activity
        // tries to open it.
        IntentLauncher.launch(this, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        FallbackAdManager.dispatchActivityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FallbackAdManager.dispatchActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FallbackAdManager.dispatchActivityPause(this);
    }
}
