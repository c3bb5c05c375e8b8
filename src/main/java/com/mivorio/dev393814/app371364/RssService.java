/*
 * Runs each load request on IntentService's worker thread, one intent at a time. It reads the
 * highest stored _id for the feed and fetches and parses when forced or when nothing is stored.
 * Afterwards it removes whichever set of rows should not survive: the old items on success, the
 * partial new ones on failure. A run that completes always ends by signalling the receiver with
 * code 0, even when no fetch was needed.
 */
package com.mivorio.dev393814.app371364;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fetches the feed off the main thread and replaces its stored items. A failed fetch keeps the
 * stored items and shows a toast. The receiver in the intent is told when the load is done.
 */
public final class RssService extends IntentService {
    static final String EXTRA_URL = "url";
    static final String EXTRA_FORCE = "force";
    static final String EXTRA_RECEIVER = "receiver";
    static final long FEED_ID = 1;

    public RssService() {
        super("RssService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);
        boolean force = intent.getBooleanExtra(EXTRA_FORCE, false);
        ContentResolver resolver = getContentResolver();
        String feed = String.valueOf(FEED_ID);
        // MAX is an aggregate, so the cursor has exactly one row even for an empty feed, and its
        // value is NULL when nothing is stored; moveToFirst therefore always lands.
        Cursor cursor = resolver.query(RssProvider.ITEMS_URI, new String[] { "MAX(_id)" }, "feed_id=?", new String[] { feed }, null);
        cursor.moveToFirst();
        String lastId = String.valueOf(cursor.getLong(0));
        // Whether anything is stored is decided by isNull; lastId serves only as the boundary for
        // the deletes below.
        boolean stored = !cursor.isNull(0);
        cursor.close();
        if (force || !stored) {
            try {
                URLConnection connection = new URL(url).openConnection();
                // 15000 ms: 15 seconds each for connecting and for waiting on data.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                InputStream in = connection.getInputStream();
                try {
                    new FeedParser().parse(in, url, new FeedEntry(resolver, FEED_ID, true, force));
                } finally {
                    in.close();
                }
                // _id is AUTOINCREMENT, so rows written during the parse have ids above lastId;
                // deleting ids up to lastId leaves only the new items.
                resolver.delete(RssProvider.ITEMS_URI, "feed_id=? AND _id<=?", new String[] { feed, lastId });
            } catch (Exception e) {
                // On any failure the rows a partial parse wrote, with ids above lastId, are
                // removed, and the previous items stay.
                resolver.delete(RssProvider.ITEMS_URI, "feed_id=? AND _id>?", new String[] { feed, lastId });
                // The toast is posted to the main looper because this method runs on the worker
                // thread.
                new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, getString(R.string.feed_error)));
            }
        }
        ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
        if (receiver != null)
            receiver.send(0, null);
    }
}
