/*
 * Pages over a cursor: getItem moves the one shared cursor to the page's row and lets the subclass
 * build a fragment from it, while getCount follows the cursor's row count.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * One page per cursor row: each page's fragment is built from the row moved to its position.
 */
public abstract class CursorPagerAdapter extends FragmentStatePagerAdapter {
    private final Cursor cursor;

    public CursorPagerAdapter(Context context, FragmentManager fm, Cursor cursor) {
        super(fm);
        this.cursor = cursor;
    }

    /** Builds the page for the row the cursor is on. */
    public abstract Fragment createFragment(Cursor cursor);

    @Override
    public Fragment getItem(int position) {
        // The cursor's position is shared, so createFragment must read its row before returning;
        // the next getItem moves it again.
        this.cursor.moveToPosition(position);
        return createFragment(this.cursor);
    }

    /** The number of rows; 0 without a cursor. */
    @Override
    public int getCount() {
        return this.cursor == null ? 0 : this.cursor.getCount();
    }
}
