/*
 * Robolectric tests for the about screen. One checks that the list screen's menu opens it and that
 * its two links start view intents. The other runs it through lifecycle steps with every ad
 * network replaced and checks that no extra view is added. optionsMenu reaches the options menu
 * through the window's panel state, and ContentScreenTest uses it too.
 */
package com.mivorio.dev393814.app371364;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /** The native options menu that ActionBarSherlock fills (BUILD-NOTES pitfall 6). */
    static Menu optionsMenu(Activity activity) {
        // Idles the main looper so posted menu creation has run before the menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Calls the window's getPanelState for the options panel by reflection and reads the menu
        // field of the result; both names belong to the platform window class and must match it.
        Object state = ReflectionHelpers.callInstanceMethod(activity.getWindow(), "getPanelState",
                ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL), ClassParameter.from(boolean.class, false));
        return (Menu) ReflectionHelpers.getField(state, "menu");
    }

    @Test
    public void aboutOpensFromTheListMenuAndItsLinksOpenInTheBrowser() {
        Rss57366 list = Robolectric.buildActivity(Rss57366.class).setup().get();
        optionsMenu(list).performIdentifierAction(R.id.menu_about, 0);
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // start.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(About37299.class.getName(), opened.getComponent().getClassName());

        About37299 about = Robolectric.buildActivity(About37299.class, opened).setup().get();
        for (int id : new int[] { R.id.about_site, R.id.about_feed }) {
            about.findViewById(id).performClick();
            Intent view = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // Each link's data must equal its string resource: about_site for the site view,
            // about_feed for the feed view.
            assertEquals(id == R.id.about_site ? about.getString(R.string.about_site) : about.getString(R.string.about_feed), view.getDataString());
        }
    }

    @Test
    public void screenLifecycleReachesTheAdNetworksWithNoAdShown() {
        AdNetwork[] networks = { new BannerAdNetwork(), new NativeAdNetwork(), new OfferWallAdNetwork(), new ExitAdNetwork(),
                new CardAdNetwork(), new TextAdNetwork(), new NullAdNetwork() };
        for (AdNetwork network : networks) {
            String name = network.getClass().getSimpleName();
            // Field names come from the class names with the first letter lowered, for example
            // BannerAdNetwork goes into bannerAdNetwork; a missing field fails the test.
            ReflectionHelpers.setStaticField(FallbackAdManager.class, Character.toLowerCase(name.charAt(0)) + name.substring(1), network);
        }
        ActivityController<About37299> controller = Robolectric.buildActivity(About37299.class).setup();
        // Pauses and resumes again, then stops and restarts, on top of what setup already ran.
        controller.pause().resume().pause().stop().start().resume();
        ViewGroup content = (ViewGroup) controller.get().findViewById(android.R.id.content);
        // One child means only the screen's own layout; an ad view added to the content would
        // raise the count.
        assertEquals(1, content.getChildCount());
    }
}
