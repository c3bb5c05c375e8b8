/*
 * Drives the feed screen end to end under Robolectric: each test stores a feed address in the
 * default preferences, builds the Rss57366 screen, then runs by hand the RssService intent the
 * screen started and idles the main looper so the list refreshes. Results are read back either
 * from the list's row views or straight from RssProvider's items table, one column at a time. The
 * order matters: the address must be stored before the screen is built, and runService only works
 * after something has started the service. The last tests call FeedParser and DateFormatter
 * directly. PullToRefreshTest also calls setFeed and sample.
 */
package com.mivorio.dev393814.app371364;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedListTest {
    static String sample(String name) {
        // The path is relative to the working directory, so tests must run from the folder that
        // holds sample.
        return new File("sample/" + name).toURI().toString();
    }

    static void setFeed(String url) {
        // commit writes at once rather than in the background, so a screen or service built next
        // already reads the new address.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("feed_url", url).commit();
    }

    /** Runs the RssService that the screen started, then what it posted to the main thread. */
    static Intent runService() {
        // This takes the intent off the queue of started services, so each call consumes one
        // start, and a second call with no new start finds nothing.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // handleIntent runs the service's work right here on the test thread; nothing is fetched
        // until this line.
        Robolectric.buildIntentService(RssService.class, intent).create().handleIntent();
        // Moving the looper clock by 500 ms also runs posts delayed up to that long, not just
        // those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return intent;
    }

    static Rss57366 start(String feed) {
        // The address is stored first because the screen's first load reads it while setup runs.
        setFeed(feed);
        Rss57366 activity = Robolectric.buildActivity(Rss57366.class).setup().get();
        runService();
        return activity;
    }

    static List<String> column(String name) {
        List<String> values = new ArrayList<>();
        // No sort order is passed, so the list returned keeps the provider's own order; the
        // assertions on order test that default.
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(RssProvider.ITEMS_URI, null, null, null, null);
        while (cursor.moveToNext())
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        cursor.close();
        return values;
    }

    @Test
    public void listsRssItemsNewestFirstWithDatesAndThumbnails() {
        // Only rows laid out as children of the ListView are read, which covers all three rows of
        // the sample feed.
        ListView list = start(sample("feed.xml")).pullView.getRefreshableView();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText() + " | "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.date)).getText());
        // The expected date text is built with the same formatter and the current time, so the
        // check holds whatever day the test runs.
        assertEquals(Arrays.asList("Lighthouse open to visitors | " + DateFormatter.formatDate(DateFormatter.parseDate("2026-12-15 14:00:00"), new Date()),
                "Ferry timetable changes for winter | " + DateFormatter.formatDate(DateFormatter.parseDate("2026-12-14 09:30:00"), new Date()),
                "Market square gets new lights | " + DateFormatter.formatDate(DateFormatter.parseDate("2026-12-12 18:45:00"), new Date())), rows);
        // The thumbnail addresses come out in the same newest-first order as the rows.
        assertEquals(Arrays.asList("http://localhost:8080/img/lighthouse.jpg", "http://localhost:8080/img/ferry.png",
                "http://localhost:8080/img/market.png"), column("thumb"));
    }

    @Test
    public void listsAtomEntriesWithTheirLinksAndDates() {
        start(sample("atom.xml"));
        assertEquals(Arrays.asList("Tide tables for January", "Harbour wall repairs"), column("title"));
        assertEquals(Arrays.asList("http://localhost:8080/notes/tides", "http://localhost:8080/notes/wall"), column("link"));
        // Atom dates are stored in the normalized "yyyy-MM-dd HH:mm:ss" form, and entries go
        // newest first, as with RSS.
        assertEquals(Arrays.asList("2026-12-15 10:00:00", "2026-12-13 07:20:00"), column("pubdate"));
    }

    @Test
    public void rowShowsTheThumbnailDownloadedOffTheMainThread() throws Exception {
        File png = File.createTempFile("thumb", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 8x8 PNG is written so the thumbnail loader has a decodable file to fetch
            // through a file URI.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File feed = File.createTempFile("feed", ".xml");
        // A minimal feed: one item whose image element points at the PNG, with no link or date.
        Files.write(feed.toPath(), ("<rss><channel><item><title>T</title><image>" + png.toURI() + "</image></item></channel></rss>").getBytes());
        ListView list = start(feed.toURI().toString()).pullView.getRefreshableView();
        ImageView thumb = (ImageView) list.getChildAt(0).findViewById(R.id.thumb);
        // The download runs on another thread and its result reaches the ImageView only through a
        // post to the main thread, so each round sleeps for real and then idles the looper, giving
        // up after about 2 seconds.
        for (int i = 0; i < 100 && thumb.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(thumb.getDrawable());
    }

    @Test
    public void failedLoadShowsToastAndKeepsTheList() throws Exception {
        Rss57366 activity = start(sample("feed.xml"));
        File notXml = File.createTempFile("feed", ".txt");
        Files.write(notXml.toPath(), "no feed here".getBytes());
        // Two failure cases: a server that cannot be reached, and a file that exists but holds no
        // feed.
        for (String url : new String[] { "http://localhost:1/feed.xml", notXml.toURI().toString() }) {
            // Cleared each round so the toast check sees only this round's toast.
            ShadowToast.reset();
            setFeed(url);
            // A forced reload starts the service again, which runService then consumes.
            activity.loadFeed(true);
            runService();
            assertEquals(activity.getString(R.string.feed_error), ShadowToast.getTextOfLatestToast());
            // The three rows from the first load survive, so a failed load leaves the stored items
            // in place.
            assertEquals(3, activity.pullView.getRefreshableView().getAdapter().getCount());
        }
    }

    @Test
    public void tapOpensTheItemAsTheLinkActionSays() {
        Rss57366 activity = start(sample("feed.xml"));
        ListView list = activity.pullView.getRefreshableView();
        // With no link action set in the preferences, tapping row 1 (the second newest item) asks
        // the content screen to show the item itself.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkAction.SHOW_RSS_CONTENT.name(), open.getStringExtra(RSSClassicContentActivity.EXTRA_LINK_ACTION));
        RSSClassicContentActivity content = Robolectric.buildActivity(RSSClassicContentActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the ferry item, so its text must reach the page the content screen loads.
        assertTrue(shadowOf(ContentScreenTest.page(content)).getLastLoadDataWithBaseURL().data.contains("Ferry timetable changes"));

        // openItem takes the action and the row position directly, bypassing the tap.
        activity.openItem(LinkAction.OPEN_LINK_IN_APP, 0);
        assertEquals(LinkAction.OPEN_LINK_IN_APP.name(), shadowOf(activity).getNextStartedActivity().getStringExtra(RSSClassicContentActivity.EXTRA_LINK_ACTION));
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8080/news/market"));
        ContentScreenTest.install(browse, "Browser");
        // Row 2 is the market item, so the browser intent must carry that item's link.
        activity.openItem(LinkAction.OPEN_LINK_IN_BROWSER, 2);
        assertEquals(browse.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void firstOpenFetchesOnlyWhenNothingIsStored() {
        start(sample("feed.xml"));
        setFeed(sample("atom.xml"));
        // A second screen opens with items already stored from the first feed.
        Robolectric.buildActivity(Rss57366.class).setup();
        // The default true means a missing extra fails too; only an explicit false passes.
        assertEquals(false, runService().getBooleanExtra(RssService.EXTRA_FORCE, true));
        // The service ran without force and left the stored three items alone, so the Atom feed
        // was never loaded.
        assertEquals(3, column("title").size());
    }

    @Test
    public void rulesResolveLinksThumbnailsAndBases() throws Exception {
        // Item A resolves a relative link through its xml:base and the feed address; B takes its
        // link and image from typed atom:link elements; C has only a thumbnail nested in
        // media:group and no link.
        String xml = "<rss xmlns:media='http://search.yahoo.com/mrss/' xmlns:atom='http://www.w3.org/2005/Atom'><channel>"
                + "<item xml:base='sub/'><title>A</title><link>page.html</link><pubDate>Wed, 02 Dec 2026 08:00:00 GMT</pubDate>"
                + "<media:content url='http://h/big.jpg' type='image/jpeg'/></item>"
                + "<item xml:base='sub/'><title>B</title><atom:link type='text/html' rel='alternate' href='https://h/b'/>"
                + "<atom:link type='image/png' rel='enclosure' href='https://h/b.png'/></item>"
                + "<item><title>C</title><pubDate>Tue, 01 Dec 2026 08:00:00 GMT</pubDate>"
                + "<media:group><media:thumbnail url='http://h/g.png'/></media:group></item></channel></rss>";
        new FeedParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), "http://h/f/feed.xml",
                new FeedEntry(RuntimeEnvironment.getApplication().getContentResolver(), 1, true, true));
        // B has no pubDate yet comes ahead of the dated items A and C.
        assertEquals(Arrays.asList("B", "A", "C"), column("title"));
        // A relative link is resolved against the feed address's directory plus xml:base, so
        // page.html lands under f/sub/; an item with no link stores an empty string, not null.
        assertEquals(Arrays.asList("https://h/b", "http://h/f/sub/page.html", ""), column("link"));
        assertEquals(Arrays.asList("https://h/b.png", "http://h/big.jpg", ""), column("media_link"));
        // A media image fills both media_link and thumb, but a media:group thumbnail fills only
        // thumb.
        assertEquals(Arrays.asList("https://h/b.png", "http://h/big.jpg", "http://h/g.png"), column("thumb"));

        xml = "<rss><channel><item xml:base='sub/'><title>D</title><link>page.html</link>"
                + "<pubDate>Mon, 30 Nov 2026 08:00:00 GMT</pubDate></item></channel></rss>";
        // The feed address has no path this time, so xml:base 'sub/' resolves from the host root.
        new FeedParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), "http://h.org",
                new FeedEntry(RuntimeEnvironment.getApplication().getContentResolver(), 1, true, true));
        // D is the oldest item and lands fourth, so this parse adds to the rows from the first
        // parse instead of replacing them.
        assertEquals("http://h.org/sub/page.html", column("link").get(3));
    }

    @Test
    public void datesAreNormalizedParsedAndFormatted() {
        // Offsets and fractional seconds are applied: 08:00 at -05:00 becomes 13:00, and 09:00 at
        // +0100 becomes 08:00, both written at offset zero; surrounding spaces are ignored.
        assertEquals("2026-12-02 13:00:00", DateFormatter.normalizeDate("2026-12-02T08:00:00.250-05:00"));
        assertEquals("2026-12-02 08:00:00", DateFormatter.normalizeDate(" 2 Dec 2026 09:00:00 +0100 "));
        // Text that cannot be read as a date is kept as it is by normalizeDate, while parseDate
        // gives null for it.
        assertEquals("someday", DateFormatter.normalizeDate("someday"));
        assertNull(DateFormatter.parseDate("someday"));
        Date date = DateFormatter.parseDate("2026-12-02 08:05:00");
        // Relative to a given now: on the same day only the time shows, later in the same year day
        // and month, and in a later year the year is added.
        assertEquals("08:05", DateFormatter.formatDate(date, DateFormatter.parseDate("2026-12-02 20:00:00")));
        assertEquals("2 Dec", DateFormatter.formatDate(date, DateFormatter.parseDate("2026-12-20 20:00:00")));
        assertEquals("2 Dec 2026", DateFormatter.formatDate(date, DateFormatter.parseDate("2027-01-01 00:00:00")));
    }
}
