/*
 * Binds each row of the provider cursor to the rss_row layout. Title and formatted date are filled
 * at once, and the thumbnail loads in the background through ThumbnailTask. The ImageView's tag
 * holds the address the row currently wants, which is how a late download knows whether it still
 * belongs to that row.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One row per stored item: title, date and thumbnail.
 */
final class RssListAdapter extends CursorAdapter {
    /**
     * Static, so all adapters share two download threads; further thumbnails wait in its queue.
     */
    private static final ExecutorService thumbnails = Executors.newFixedThreadPool(2);

    RssListAdapter(Context context, Cursor cursor) {
        // Flags 0 means no auto-requery and no content observer, so the list changes only when the
        // cursor is replaced.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.rss_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.title)).setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        Date date = DateFormatter.parseDate(cursor.getString(cursor.getColumnIndexOrThrow("pubdate")));
        ((TextView) view.findViewById(R.id.date)).setText(date == null ? "" : DateFormatter.formatDate(date, new Date()));
        ImageView thumb = (ImageView) view.findViewById(R.id.thumb);
        String url = cursor.getString(cursor.getColumnIndexOrThrow("thumb"));
        // Clears the picture a recycled row may still show and records the new address;
        // ThumbnailTask shows its bitmap only if the tag still equals its own address.
        thumb.setImageDrawable(null);
        thumb.setTag(url);
        if (url != null && !url.equals(""))
            thumbnails.execute(new ThumbnailTask(thumb, url));
    }
}
