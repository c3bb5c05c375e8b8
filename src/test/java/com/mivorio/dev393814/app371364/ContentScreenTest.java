/*
 * Robolectric tests for RSSClassicContentActivity: paging through stored items, how the page's
 * WebViewClient routes links, and the share and image menu items. Each test starts from the same
 * three items inserted through RssProvider. It opens the screen at a position, with an optional
 * LinkAction name, and inspects the current page's WebView through its shadow. Share targets are
 * faked by registering a ResolveInfo with the package manager's shadow, and started activities are
 * read back from the application's shadow.
 */
package com.mivorio.dev393814.app371364;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The content screen: pages, links, share and image items. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreenTest {
    private static final String LINK = "http://example.com/item";
    private static final String OTHER = "http://example.com/other";
    private static final String NONE = "http://example.com/none";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Plain-text send intent; installing a target for it gives the share submenu an entry.
     */
    private final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");

    @Before
    public void storeItems() {
        // Out of order: the screen sorts newest first.
        insert("Second", "2024-05-02 10:00:00", LINK + "2", "encoded", "", "content", "<p>Content two</p>",
                "description", "Description two", "thumb", "t2.jpg");
        // Third has no link, no thumbnail and only a description; as the oldest it sits at
        // position 2.
        insert("Third", "2024-05-01 10:00:00", null, "description", "<p>Description three</p>");
        // First has encoded and content; as the newest it sits at position 0.
        insert("First", "2024-05-03 10:00:00", LINK + "1", "encoded", "<p>Encoded one</p>", "content", "Content one");
    }

    @Test
    public void pagesOpenAtThePositionAndFollowSwipes() {
        RSSClassicContentActivity activity = start(1, null);
        // The base URL is the item's own link, LINK with 2 appended.
        assertEquals(LINK + "2", shadowOf(page(activity)).getLastLoadDataWithBaseURL().baseUrl);
        // Second shows its content, not its description, because its encoded text is empty.
        assertShows(activity, "Second", "Content two", "Description two");
        swipe(activity, 2);
        // Third has only a description, and no text containing Content may appear.
        assertShows(activity, "Third", "Description three", "Content");
        swipe(activity, 0);
        // First shows encoded over content; across the three pages the order is encoded, then
        // content, then description, with an empty value skipped.
        assertShows(activity, "First", "Encoded one", "Content one");

        // With OPEN_LINK_IN_APP the page loads the item's link instead of rendering data.
        assertEquals(LINK + "1", shadowOf(page(start(0, LinkAction.OPEN_LINK_IN_APP.name()))).getLastLoadedUrl());
    }

    @Test
    public void linksDialViewBrowseOrLoadInPlace() {
        WebView web = page(start(0, null));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The progress view is the WebView's sibling in the fragment layout.
        View progress = ((View) web.getParent()).findViewById(R.id.progress);
        client.onPageStarted(web, LINK, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(web, LINK);
        assertEquals(View.GONE, progress.getVisibility());

        // tel: links must start a dial intent, and mailto: links a view intent.
        client.shouldOverrideUrlLoading(web, "tel:123");
        assertStarted(Intent.ACTION_DIAL, "tel:123");
        client.shouldOverrideUrlLoading(web, "mailto:a@example.com");
        assertStarted(Intent.ACTION_VIEW, "mailto:a@example.com");

        // Only OTHER has an activity to handle it; NONE resolves to nothing.
        install(new Intent(Intent.ACTION_VIEW, Uri.parse(OTHER)), "Browser");
        // An anchor hit test marks a user tap, which sends the link out when a handler is
        // installed.
        tap(web, WebView.HitTestResult.SRC_ANCHOR_TYPE);
        client.shouldOverrideUrlLoading(web, OTHER);
        assertStarted(Intent.ACTION_VIEW, OTHER);
        // Tapped, no browser: loads in place.
        client.shouldOverrideUrlLoading(web, NONE);
        // The anchor hit test set above is still in force, so only the missing handler keeps NONE
        // in place.
        assertLoadedInPlace(web, NONE);
        // Not tapped: stays in the WebView.
        tap(web, WebView.HitTestResult.UNKNOWN_TYPE);
        // OTHER has a browser, yet a link with no tap behind it loads in the WebView.
        client.shouldOverrideUrlLoading(web, OTHER);
        assertLoadedInPlace(web, OTHER);
    }

    @Test
    public void shareSendsTitleAndLinkAndImageOpensTheThumb() {
        install(send, "Mailer");
        RSSClassicContentActivity activity = start(1, null);
        Menu menu = AboutTest.optionsMenu(activity);
        // Second has a link, so share is visible.
        assertTrue(menu.findItem(R.id.menu_share).isVisible());
        menu.performIdentifierAction(R.id.menu_share, 0);
        SubMenu targets = menu.findItem(R.id.menu_share).getSubMenu();
        assertEquals("Mailer", targets.getItem(0).getTitle().toString());
        // Item id 0 is the first target's index; the started intent must be the send action aimed
        // at Mailer's class.
        targets.performIdentifierAction(0, 0);
        Intent sent = assertStarted(Intent.ACTION_SEND, null);
        // install names the class after the label.
        assertEquals("com.example.mailer.Main", sent.getComponent().getClassName());
        assertEquals("Second", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(LINK + "2"));

        // Second has a thumbnail, so the image item shows.
        assertTrue(menu.findItem(R.id.menu_image).isVisible());
        menu.performIdentifierAction(R.id.menu_image, 0);
        // An explicit intent to ImageActivity, so its action and data must both be null.
        Intent image = assertStarted(null, null);
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("t2.jpg", image.getStringExtra(ImageActivity.EXTRA_URL));
        assertEquals("Second", image.getStringExtra(ImageActivity.EXTRA_TITLE));

        // The menu follows the page: the third item has no link or image.
        swipe(activity, 2);
        menu = AboutTest.optionsMenu(activity);
        assertFalse(menu.findItem(R.id.menu_share).isVisible());
        assertFalse(menu.findItem(R.id.menu_image).isVisible());
        // Mailer is still installed, so the null comes from the availability check, not from a
        // missing target.
        assertNull(factory(activity).intentForItem(0));
    }

    @Test
    public void shareGivesNoIntentWithoutTargetOrCheck() {
        // Position 0 is First, which has a link; no target is installed yet in this test.
        RSSClassicContentActivity activity = start(0, null);
        Menu menu = AboutTest.optionsMenu(activity);
        menu.performIdentifierAction(R.id.menu_share, 0);
        // No targets, so the submenu stays empty and index 0 is out of range.
        assertEquals(0, menu.findItem(R.id.menu_share).getSubMenu().size());
        assertNull(factory(activity).intentForItem(0));
        install(send, "Mailer");
        // Targets are queried on every call, so the new install is seen without reopening the
        // menu.
        assertNotNull(factory(activity).intentForItem(0));
        // Clearing the provider's check makes the factory refuse even with a target installed.
        activity.shareProvider.visibilityCheck = null;
        assertNull(factory(activity).intentForItem(0));
    }

    /**
     * Extra columns come as name, value pairs, and an odd count throws
     * ArrayIndexOutOfBoundsException. Inserts go through the resolver, so the provider's
     * DEFAULT_ORDER decides the positions.
     */
    private void insert(String title, String date, String link, String... more) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("pubdate", date);
        values.put("link", link);
        for (int i = 0; i < more.length; i += 2) {
            values.put(more[i], more[i + 1]);
        }
        app.getContentResolver().insert(RssProvider.ITEMS_URI, values);
    }

    private RSSClassicContentActivity start(int position, String linkAction) {
        Intent intent = new Intent(app, RSSClassicContentActivity.class)
                .putExtra(RSSClassicContentActivity.EXTRA_POSITION, position)
                .putExtra(RSSClassicContentActivity.EXTRA_LINK_ACTION, linkAction);
        RSSClassicContentActivity activity = Robolectric.buildActivity(RSSClassicContentActivity.class, intent)
                .setup().get();
        // Idles the main looper so the pager's fragments and their first page load have run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void swipe(Activity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        // Idles again after the swipe, so the new page exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static WebView page(Activity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // instantiateItem is asked for the current position to get the fragment holding that page,
        // whose view must already exist.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return (WebView) fragment.getView().findViewById(R.id.webview);
    }

    /** The page shows title and content, not the hidden text. */
    private static void assertShows(Activity activity, String title, String content, String hidden) {
        // Reads the last loadDataWithBaseURL call, so a page that loaded a URL instead fails here;
        // the data doubles as the failure message.
        String data = shadowOf(page(activity)).getLastLoadDataWithBaseURL().data;
        assertTrue(data, data.contains(title) && data.contains(content) && !data.contains(hidden));
    }

    private static void tap(WebView web, int type) {
        // The extra is always OTHER; in these tests the client's choice depends on the type and on
        // whether a handler exists.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(type, OTHER));
    }

    private void assertLoadedInPlace(WebView web, String url) {
        // No activity may have started.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    private Intent assertStarted(String action, String data) {
        // Removes the intent from the queue, so successive calls check starts in order; a null
        // action or data means the intent must have none.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
        return intent;
    }

    private static ShareIntentFactory factory(RSSClassicContentActivity activity) {
        // Uses the provider's name, so this is the very factory the screen uses.
        return ShareIntentFactory.obtain(activity, activity.shareProvider.historyName);
    }

    /** Installs an activity named after the label that takes the intent. */
    static void install(Intent intent, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // Example: "Mailer" gives package com.example.mailer and class com.example.mailer.Main,
        // with Mailer as its label.
        info.activityInfo.packageName = "com.example." + label.toLowerCase();
        info.activityInfo.name = info.activityInfo.packageName + ".Main";
        info.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
