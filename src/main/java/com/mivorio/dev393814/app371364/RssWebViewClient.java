package com.mivorio.dev393814.app371364;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient to handle different events of WebView
 * 
 */
final class RssWebViewClient extends WebViewClient {
	private final RSSContentFragment fragment;

	/**
	 * @param fragment
	 */
	private RssWebViewClient(RSSContentFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * @param fragment
	 * @param nothing
	 */
	RssWebViewClient(RSSContentFragment fragment, byte nothing) {
		this(fragment);
	}

	/**
	 * Whether page is loading then shows progressbar otherwise hides it
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		// The loading flag is updated before the progress view, so it already matches when
		// hideProgress or showProgress runs.
		fragment.loading = false;
		fragment.hideProgress();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		fragment.loading = true;
		fragment.showProgress();
	}

	/**
	 * Always returns true, so every branch must either start an intent or call loadUrl itself.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Dial intent for phone links. If no activity can handle it, the URL is loaded in the
		// WebView instead.
		if (url.startsWith("tel:")) {
			try {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				fragment.startActivity(intent);
			} catch (Exception e) {
				view.loadUrl(url);
			}
		} else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

				fragment.startActivity(intent);
			} catch (Exception e) {
				view.loadUrl(url);
			}
		} else {
			boolean handled = false;

			// Under the following conditions, launch an external browser to
			// handle
			// the URL:
			// 1. The URL originates from a click on a hyperlink.
			// 2. The URL is not a local asset.
			WebView.HitTestResult result = view.getHitTestResult();
			// UNKNOWN_TYPE or a null result means the load did not come from a tapped element, so
			// the page stays in the WebView.
			if (result != null && result.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
				try {
					// Asset URLs are never sent to the browser. They are loaded in the WebView
					// below.
					if (!URLUtil.isAssetUrl(url)) {
						try {
							BrowserLauncher.openUrl(view.getContext(),
									url);
							handled = true;
						} catch (ActivityNotFoundException e) {
							// No browser activity was found, so the URL is loaded in place.
							handled = false;
						}
					}
					if (!handled) {
						view.loadUrl(url);
					}
				} catch (Exception e) {
					view.loadUrl(url);
				}
			} else {
				view.loadUrl(url);
			}
		}
		// Returning "true" means the WebView should take no action; we've
		// already
		// launched an intent for this URI
		return true;
	}
}
