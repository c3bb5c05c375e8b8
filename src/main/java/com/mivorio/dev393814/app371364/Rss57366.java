/*
 * Shows the stored feed items in a pull-to-refresh list and keeps them current by asking
 * RssService to load the feed. onCreate wires the adapter to a provider cursor and starts a load
 * that is not forced. When the service reports back through a ResultReceiver, the adapter gets a
 * fresh cursor and the refresh header closes. Taps go to openItem, which picks the content screen
 * or the browser from a LinkAction; start, resume and pause are forwarded to FallbackAdManager.
 */
package com.mivorio.dev393814.app371364;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The launcher screen: the feed's items, newest first. Pulling the list down loads the feed
 * again; a tap opens an item as the link action resource says.
 */
public class Rss57366 extends SherlockFragmentActivity implements AdapterView.OnItemClickListener {
    /**
     * Set in onCreate and read by the result receiver in loadFeed, so a load must not be started
     * before onCreate has run.
     */
    PullToRefreshListView pullView;
    RssListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_list);
        this.pullView = (PullToRefreshListView) findViewById(R.id.list);
        this.pullView.setOnRefreshListener(new ReloadCallback(this));
        ListView list = this.pullView.getRefreshableView();
        this.pullView.setEmptyView(findViewById(R.id.empty));
        // The first cursor is read here on the spot. Later cursors come only from the receiver in
        // loadFeed, because the adapter does not watch the provider for changes.
        this.adapter = new RssListAdapter(this, queryItems());
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(this);
        // Not forced, so the service fetches only when no items are stored, but it still reports
        // back and the list is read again either way.
        loadFeed(false);
    }

    private Cursor queryItems() {
        return getContentResolver().query(RssProvider.ITEMS_URI, null, null, null, null);
    }

    /**
     * Starts RssService on the feed address setting; without force it fetches only when nothing
     * is stored. When the load is done the list is read again and the refresh header goes.
     */
    void loadFeed(boolean force) {
        // A saved feed_url preference wins; the feed_url string resource is the default when none
        // is saved.
        String url = PreferenceManager.getDefaultSharedPreferences(this).getString("feed_url", getString(R.string.feed_url));
        Intent intent = new Intent(this, RssService.class);
        intent.putExtra(RssService.EXTRA_URL, url);
        intent.putExtra(RssService.EXTRA_FORCE, force);
        // The Handler is created on the calling thread, the main thread here, so onReceiveResult
        // runs there and may touch the adapter and list; changeCursor also closes the previous
        // cursor.
        intent.putExtra(RssService.EXTRA_RECEIVER, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                Rss57366.this.adapter.changeCursor(queryItems());
                Rss57366.this.pullView.onRefreshComplete();
            }
        });
        startService(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The link_action resource must spell a LinkAction constant exactly, or valueOf throws
        // IllegalArgumentException.
        openItem(LinkAction.valueOf(getString(R.string.link_action)), position);
    }

    /**
     * Opens the item at the position: in the content screen, showing its content or loading its
     * link, or in the browser.
     */
    void openItem(LinkAction action, int position) {
        // CASE_BY_ORDINAL maps the action's ordinal to a case number: 1 and 2 open the content
        // screen with the action's name, 3 opens the browser, and any other number does nothing.
        switch (LinkActionSwitchMap.CASE_BY_ORDINAL[action.ordinal()]) {
        case 1:
        case 2:
            Intent intent = new Intent(this, RSSClassicContentActivity.class);
            intent.putExtra(RSSClassicContentActivity.EXTRA_POSITION, position);
            intent.putExtra(RSSClassicContentActivity.EXTRA_LINK_ACTION, action.name());
            IntentLauncher.launch(this, intent);
            break;
        case 3:
            // getItem returns the adapter's own cursor moved to that row, so it is read here but
            // not closed.
            Cursor cursor = (Cursor) this.adapter.getItem(position);
            BrowserLauncher.openUrl(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.rss_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_about) {
            IntentLauncher.launch(this, new Intent(this, About37299.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only start, resume and pause reach the ad manager from this screen.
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
