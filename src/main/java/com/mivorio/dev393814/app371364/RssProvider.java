/*
 * Content provider over one SQLite table that holds every stored item. The given Uri never selects
 * a table; it serves only for change notification, so any Uri reaches the same table. Inserts and
 * deletes notify observers of the Uri, and query registers its cursor on it so those notifications
 * reach the cursor.
 */
package com.mivorio.dev393814.app371364;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores the parsed feed items in one table. Without a sort order, items come newest first.
 */
public final class RssProvider extends ContentProvider {
    public static final Uri ITEMS_URI = Uri.parse("content://com.mivorio.dev393814.app371364.provider/items");
    static final String TABLE = "items";
    /**
     * pubdate is TEXT, so rows sort by string. Year-first, zero-padded date strings sort in time
     * order with the newer string first, and equal dates keep insertion order through _id.
     */
    static final String DEFAULT_ORDER = "pubdate DESC, _id ASC";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The helper opens the database on the first getReadableDatabase or getWritableDatabase
        // call, not here.
        this.helper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = this.helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null,
                sortOrder == null ? DEFAULT_ORDER : sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, so the returned Uri then ends in -1;
        // observers are notified either way.
        long id = this.helper.getWritableDatabase().insert(TABLE, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = this.helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the row count without notifying observers, unlike insert and delete.
        return this.helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd.com.mivorio.dev393814.app371364.item";
    }

    static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // Version 1; raising the number makes the platform run onUpgrade on an existing
            // database.
            super(context, "rss.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY AUTOINCREMENT, feed_id INTEGER, title TEXT, guid TEXT,"
                    + " link TEXT, media_link TEXT, thumb TEXT, description TEXT, content TEXT, encoded TEXT,"
                    + " pubdate TEXT, updated TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade drops every stored item, and the service fetches again when it finds none
            // stored.
            db.execSQL("DROP TABLE IF EXISTS items");
            onCreate(db);
        }
    }
}
