/*
 * Queries every stored item into one cursor, shared by the pager adapter and the menu code, and
 * closes it when destroyed. The pager opens at the position extra; each page change invalidates
 * the menu, and onPrepareOptionsMenu then reads the current row to rebuild the share intent and
 * choose which items show. The image item starts ImageActivity with the item's media link or
 * thumbnail and its title. Start, resume and pause are forwarded to FallbackAdManager.
 */
package com.mivorio.dev393814.app371364;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The content screen: pages through the stored items (newest first), opening at the position
 * extra; its menu shares the current item and shows its image.
 */
public class RSSClassicContentActivity extends SherlockFragmentActivity implements ShareVisibilityCheck {
    /** Int extra: the page to open at. */
    static final String EXTRA_POSITION = "position";
    /** String extra: a LinkAction name; absent means SHOW_RSS_CONTENT. */
    static final String EXTRA_LINK_ACTION = "link_action";

    /** What each page shows: OPEN_LINK_IN_APP loads the item's link, otherwise its content. */
    LinkAction contentSettings;
    ShareActionProvider shareProvider;
    private Cursor cursor;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_content);
        String linkAction = getIntent().getStringExtra(EXTRA_LINK_ACTION);
        // valueOf throws IllegalArgumentException for a name that is not a LinkAction constant.
        this.contentSettings = linkAction == null ? LinkAction.SHOW_RSS_CONTENT : LinkAction.valueOf(linkAction);
        // Null projection, selection and sort order: all columns of all rows, in the provider's
        // default order.
        this.cursor = getContentResolver().query(RssProvider.ITEMS_URI, null, null, null, null);

        this.pager = (ViewPager) findViewById(R.id.pager);
        // The adapter gets the same cursor, so both the pages and this activity move its position.
        this.pager.setAdapter(new RssContentPagerAdapter(this, this, getSupportFragmentManager(), this.cursor));
        this.pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        // The listener is set after the starting page is chosen, so only later page changes
        // refresh the menu through it.
        this.pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                supportInvalidateOptionsMenu();
            }
        });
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A content query may return null, so close is guarded.
        if (this.cursor != null) {
            this.cursor.close();
        }
    }

    /** The first non-empty of the columns encoded, content and description; "" when all are empty. */
    static String getItemContent(Cursor cursor) {
        for (String column : new String[] { "encoded", "content", "description" }) {
            int index = cursor.getColumnIndex(column);
            // getColumnIndex gives -1 for a missing column, which counts as empty; with encoded
            // empty and content set, content is returned.
            String value = index < 0 ? null : cursor.getString(index);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.rss_content, menu);
        this.shareProvider = new ShareActionProvider(this);
        // The share provider asks this activity's isAvailable whether sharing is offered.
        this.shareProvider.visibilityCheck = this;
        menu.findItem(R.id.menu_share).setActionProvider(this.shareProvider);
        return true;
    }

    /** Aims the share item at the current item; the image item shows when it has an image. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, currentValue("title"));
        // The shared text is the title and the link on two lines.
        share.putExtra(Intent.EXTRA_TEXT, currentValue("title") + "\n" + currentValue("link"));
        this.shareProvider.setShareIntent(share);
        menu.findItem(R.id.menu_share).setVisible(isAvailable());
        menu.findItem(R.id.menu_image).setVisible(currentImage() != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_image) {
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra(ImageActivity.EXTRA_URL, currentImage());
            intent.putExtra(ImageActivity.EXTRA_TITLE, currentValue("title"));
            IntentLauncher.launch(this, intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Sharing is offered when the current item has a link. */
    @Override
    public boolean isAvailable() {
        return !TextUtils.isEmpty(currentValue("link"));
    }

    /** The current item's media link, else its thumbnail; null when it has neither. */
    private String currentImage() {
        String media = currentValue("media_link");
        if (TextUtils.isEmpty(media)) {
            media = currentValue("thumb");
        }
        return TextUtils.isEmpty(media) ? null : media;
    }

    /** The column of the item on the current page; null without one. */
    private String currentValue(String column) {
        // moveToPosition returns false for a row out of range, which includes every row of an
        // empty cursor.
        if (this.cursor == null || !this.cursor.moveToPosition(this.pager.getCurrentItem())) {
            return null;
        }
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
        return this.cursor.getString(this.cursor.getColumnIndexOrThrow(column));
    }
}
