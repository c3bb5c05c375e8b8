/*
 * Boots the list screen under Robolectric against a chosen feed and dumps what it shows. It sets
 * the feed through FeedListTest's helpers, builds the activity and calls FeedListTest.runService.
 * It then reads the list rows and draws the whole window.
 */
package com.mivorio.dev393814.app371364;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host: `mvn -q test -Dtest=AppStart -Dfeed=ADDRESS` (see
 * README). Opens the launcher screen on the feed, lets it load, prints each listed row and writes
 * the screen to target/screen.png. Not run by the plain test command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Without -Dfeed it uses the sample feed.xml.
        FeedListTest.setFeed(System.getProperty("feed", FeedListTest.sample("feed.xml")));
        Rss57366 activity = Robolectric.buildActivity(Rss57366.class).setup().get();
        FeedListTest.runService();
        ListView list = activity.pullView.getRefreshableView();
        // getChildCount counts only rows that are laid out, so a long feed prints just the rows
        // that fit on screen.
        System.out.println("Rss57366 lists " + list.getChildCount() + " rows:");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText() + " | "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.date)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect; target/ is relative to the
            // working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
