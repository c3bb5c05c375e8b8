/*
 * Builds one item's page as a fragment whose values live only in its arguments Bundle, so the
 * system can recreate it with the same data. newInstance packs the values and onCreateView reads
 * them back. onCreateView then either loads the item's link or renders a small HTML page from
 * title, date and content. The WebView client gets this fragment and drives showProgress and
 * hideProgress, which depend on the progress view found in onCreateView.
 */
package com.mivorio.dev393814.app371364;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * One item's page: a WebView showing its title, date and content, or loading its link when the
 * content setting is OPEN_LINK_IN_APP; a progress view shows while a page loads.
 */
public final class RSSContentFragment extends Fragment {
    /**
     * Argument keys: newInstance writes them and onCreateView reads them, so both sides must keep
     * the same strings.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_PUB_DATE = "pub_date";
    private static final String ARG_CONTENT_SETTINGS = "content_settings";

    /** Whether the WebView is loading a page; kept by RssWebViewClient. */
    boolean loading;
    private View progress;

    /** A page for the item; the values travel in the arguments. */
    static RSSContentFragment newInstance(String title, String url, String content, String pubDate,
            LinkAction contentSettings) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        args.putString(ARG_CONTENT, content);
        args.putString(ARG_PUB_DATE, pubDate);
        args.putSerializable(ARG_CONTENT_SETTINGS, contentSettings);
        RSSContentFragment fragment = new RSSContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rss_content_fragment, container, false);
        this.progress = view.findViewById(R.id.progress);
        WebView webView = (WebView) view.findViewById(R.id.webview);
        webView.setWebViewClient(new RssWebViewClient(this, (byte) 0));

        Bundle args = getArguments();
        String url = args.getString(ARG_URL);
        // The setting is stored as a Serializable enum, and deserialization yields the same
        // constant, so == works; a null or any other setting falls to the rendered page.
        if (args.getSerializable(ARG_CONTENT_SETTINGS) == LinkAction.OPEN_LINK_IN_APP) {
            webView.loadUrl(url);
        } else {
            // Title and date are HTML-escaped, so "A & B" shows as written, while the content goes
            // in as markup; nonNull keeps an absent value from adding the text "null".
            String html = "<html><body><h3>" + TextUtils.htmlEncode(nonNull(args.getString(ARG_TITLE)))
                    + "</h3><p><small>" + TextUtils.htmlEncode(nonNull(args.getString(ARG_PUB_DATE)))
                    + "</small></p>" + nonNull(args.getString(ARG_CONTENT)) + "</body></html>";
            // The link is the base, so relative addresses in the content resolve against the item.
            webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
        }
        return view;
    }

    /**
     * Works only after onCreateView has set progress; the client calls it when a page starts
     * loading, and calls hideProgress when the page finishes.
     */
    void showProgress() {
        this.progress.setVisibility(View.VISIBLE);
    }

    void hideProgress() {
        this.progress.setVisibility(View.GONE);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
