/*
 * Builds one RSSContentFragment per cursor row for a pager. It reads the row's title, link,
 * content and publication date, renders the date relative to now, and passes the owning activity's
 * content settings.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RssContentPagerAdapter extends CursorPagerAdapter {
	
	final RSSClassicContentActivity activity;

	public RssContentPagerAdapter(RSSClassicContentActivity activity, Context context, FragmentManager fm, Cursor c) {
		super(context, fm, c);
		this.activity = activity;
	}

	@Override
	public Fragment createFragment(Cursor cursor) {
		// getColumnIndexOrThrow throws if a column is absent, so the cursor must provide title,
		// link and pubdate.
		final String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
		final String url = cursor.getString(cursor.getColumnIndexOrThrow("link"));
		final String content = RSSClassicContentActivity.getItemContent(cursor);
		
		String pubDate = "";
		
		String dateStr = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));

		// If pubdate is null or empty, or parseDate returns null, pubDate stays the empty string.
		if (!(dateStr == null || dateStr.equals(""))) {
			Date date = DateFormatter.parseDate(dateStr);

			if (date != null) {
				// The date is formatted against the moment the fragment is created, so its text is
				// not updated later.
				Date now = new Date();
				pubDate = DateFormatter.formatDate(date, now);
			}
		}

		return RSSContentFragment.newInstance(title, url, content, pubDate, this.activity.contentSettings);
	}
}
