/*
 * Coordinates fallback ad networks held as static, lazily created objects that every instance
 * shares. resetFallbackIndex rewinds a static cursor. loadNextFallbackNetwork advances the cursor
 * and scans candidate indices up to maxIndex. If it picks a network, it marks the network loaded,
 * registers this manager as its listener and binds it to the matching child view. The dispatch
 * methods forward the host activity's start, resume and pause to each created object in a fixed
 * order. Because all state is static, every instance and activity shares one cursor and one set of
 * networks.
 */
package com.mivorio.dev393814.app371364;

import android.app.Activity;
import android.view.View;

public final class FallbackAdManager implements AdFallbackListener {
    /**
     * There is one static slot per network type, and each stays null until created. Every dispatch
     * method null-checks each slot, so objects that were never created are skipped.
     */
    private static BannerAdNetwork bannerAdNetwork;
    private static PlaceholderAdNetwork placeholderAdNetwork;
    private static NoOpTouchHandler noOpTouchHandler;
    private static NoOpScrollHandler noOpScrollHandler;
    private static NativeAdNetwork nativeAdNetwork;
    private static NoOpClickHandler noOpClickHandler;
    private static LeadBoltAdNetwork leadBoltAdNetwork;
    private static OfferWallAdNetwork offerWallAdNetwork;
    private static ExitAdNetwork exitAdNetwork;
    private static NullBannerAd nullBannerAd;
    private static NullAdNetwork nullAdNetwork;
    private static NullInterstitialAd nullInterstitialAd;
    private static CardAdNetwork cardAdNetwork;
    private static TextAdNetwork textAdNetwork;
    private static NullNativeAd nullNativeAd;
    /**
     * Highest index the fallback scan tries; it is assigned once, in the static initializer.
     */
    private static final int maxIndex;
    /**
     * Cursor shared by all instances. It is 0 after a reset, and each load call increments it
     * before scanning, so the first scan after a reset starts at index 1.
     */
    private static int fallbackIndex = 0;
    /**
     * Compile-time constant that gates the LeadBolt branches in the static initializer and in the
     * scan loop.
     */
    private static final boolean leadBoltEnabled = false;
    private static final boolean reserved = false;
    private static int slot1 = -1;
    private static int slot2 = -1;
    private static int slot3 = -1;
    private static int slot4 = -1;
    private static int slot5 = -1;
    private static int slot6 = -1;
    private static int slot7 = 0;
    private static int slot8 = -1;
    private static int slot9 = -1;
    private static int slot10 = -1;
    private static int slot11 = -1;
    private static int slot12 = -1;
    private static int slot13 = -1;
    private static int slot14 = -1;
    private static int slot15 = -1;
    private static int slot16 = -1;
    private static int slot17 = -1;
    private static int slot18 = -1;
    private static int slot19 = -1;
    private static int slot20 = -1;
    private static int slot21 = -1;
    private static int slot22 = -1;
    private static int slot23 = -1;
    private static int slot24 = -1;
    private static int slot25 = -1;
    private static int slot26 = -1;
    private static int slot27 = -1;
    private static int slot28 = -1;
    private static int slot29 = -1;
    private static int slot30 = -1;
    private static boolean flag = false;

    static {
        // maxIndex is the larger of lowerBound and 9. lowerBound is 0 or 1, both below 9, so
        // maxIndex comes out as 9 in either case.
        int lowerBound = 0;
        if (leadBoltEnabled) {
            lowerBound = 1;
        }
        maxIndex = Math.max(lowerBound, 9);
    }

    static void noop() {
    }

    /**
     * Rewinds the shared cursor so that the next load call scans from index 1 again.
     */
    @Override
    public final void resetFallbackIndex() {
        fallbackIndex = 0;
    }

    @Override
    public final void loadNextFallbackNetwork(Activity activity, View viewToInflateInto) {
        // A null container makes the whole call a no-op and leaves fallbackIndex unchanged.
        if (viewToInflateInto != null) {
            AdNetwork nextNetwork = null;
            // The cursor advances before the scan, so repeated calls without a reset push the
            // starting index up. For example, after three calls the scan starts at 3, and once the
            // cursor passes 9 the loop body never runs.
            fallbackIndex++;
            for (int index = fallbackIndex; index <= maxIndex; ++index) {
                // Only this branch can select a network. It requires leadBoltEnabled and an index
                // of -1, stores that index as the cursor, and creates the LeadBolt network on
                // first use, reusing it on later calls.
                if (leadBoltEnabled && index == -1) {
                    fallbackIndex = index;
                    if (leadBoltAdNetwork == null) {
                        leadBoltAdNetwork = new LeadBoltAdNetwork();
                    }
                    nextNetwork = leadBoltAdNetwork;
                    break;
                }
            }
            // The chosen network is wired before any view lookup: its listener points back to this
            // manager and loaded becomes true, even if no matching child is found below.
            if (nextNetwork != null) {
                nextNetwork.listener = this;
                nextNetwork.loaded = true;
            }
            if (nextNetwork != null) {
                // Looks up the network's layout id inside the given container rather than
                // inflating a new view; onViewInflated runs only if a view with that id exists
                // there.
                View adView = ViewFinder.findView(viewToInflateInto, nextNetwork.getLayoutId());
                if (adView != null) {
                    nextNetwork.onViewInflated(activity, adView);
                }
            }
        }
    }

    /**
     * Copies each non-null network field into a local variable; it calls no method and changes no
     * state.
     */
    static void prepareAllNetworks() {
        if (bannerAdNetwork != null) {
            BannerAdNetwork network = bannerAdNetwork;
        }
        if (placeholderAdNetwork != null) {
            PlaceholderAdNetwork network = placeholderAdNetwork;
        }
        if (noOpTouchHandler != null) {
            NoOpTouchHandler network = noOpTouchHandler;
        }
        if (noOpScrollHandler != null) {
            NoOpScrollHandler network = noOpScrollHandler;
        }
        if (nativeAdNetwork != null) {
            NativeAdNetwork network = nativeAdNetwork;
        }
        if (noOpClickHandler != null) {
            NoOpClickHandler network = noOpClickHandler;
        }
        if (leadBoltAdNetwork != null) {
            LeadBoltAdNetwork network = leadBoltAdNetwork;
        }
        if (offerWallAdNetwork != null) {
            OfferWallAdNetwork network = offerWallAdNetwork;
        }
        if (exitAdNetwork != null) {
            ExitAdNetwork network = exitAdNetwork;
        }
        if (nullBannerAd != null) {
            NullBannerAd network = nullBannerAd;
        }
        if (nullAdNetwork != null) {
            NullAdNetwork network = nullAdNetwork;
        }
        if (nullInterstitialAd != null) {
            NullInterstitialAd network = nullInterstitialAd;
        }
        if (cardAdNetwork != null) {
            CardAdNetwork network = cardAdNetwork;
        }
        if (textAdNetwork != null) {
            TextAdNetwork network = textAdNetwork;
        }
        if (nullNativeAd != null) {
            NullNativeAd network = nullNativeAd;
        }
    }

    /**
     * Forwards onStart to each created object in field declaration order, skipping the slots that
     * are still null. AdNetwork's own hooks are empty, so only subclasses that override them do
     * anything.
     */
    static void dispatchActivityStart(Activity activity) {
        if (bannerAdNetwork != null) {
            bannerAdNetwork.onStart(activity);
        }
        if (placeholderAdNetwork != null) {
            placeholderAdNetwork.onStart(activity);
        }
        if (noOpTouchHandler != null) {
            noOpTouchHandler.onStart(activity);
        }
        if (noOpScrollHandler != null) {
            noOpScrollHandler.onStart(activity);
        }
        if (nativeAdNetwork != null) {
            nativeAdNetwork.onStart(activity);
        }
        if (noOpClickHandler != null) {
            noOpClickHandler.onStart(activity);
        }
        if (leadBoltAdNetwork != null) {
            leadBoltAdNetwork.onStart(activity);
        }
        if (offerWallAdNetwork != null) {
            offerWallAdNetwork.onStart(activity);
        }
        if (exitAdNetwork != null) {
            exitAdNetwork.onStart(activity);
        }
        if (nullBannerAd != null) {
            nullBannerAd.onStart(activity);
        }
        if (nullAdNetwork != null) {
            nullAdNetwork.onStart(activity);
        }
        if (nullInterstitialAd != null) {
            nullInterstitialAd.onStart(activity);
        }
        if (cardAdNetwork != null) {
            cardAdNetwork.onStart(activity);
        }
        if (textAdNetwork != null) {
            textAdNetwork.onStart(activity);
        }
        if (nullNativeAd != null) {
            nullNativeAd.onStart(activity);
        }
    }

    /**
     * Uses the same order and null checks as the start dispatch, forwarding onResume instead.
     */
    static void dispatchActivityResume(Activity activity) {
        if (bannerAdNetwork != null) {
            bannerAdNetwork.onResume(activity);
        }
        if (placeholderAdNetwork != null) {
            placeholderAdNetwork.onResume(activity);
        }
        if (noOpTouchHandler != null) {
            noOpTouchHandler.onResume(activity);
        }
        if (noOpScrollHandler != null) {
            noOpScrollHandler.onResume(activity);
        }
        if (nativeAdNetwork != null) {
            nativeAdNetwork.onResume(activity);
        }
        if (noOpClickHandler != null) {
            noOpClickHandler.onResume(activity);
        }
        if (leadBoltAdNetwork != null) {
            leadBoltAdNetwork.onResume(activity);
        }
        if (offerWallAdNetwork != null) {
            offerWallAdNetwork.onResume(activity);
        }
        if (exitAdNetwork != null) {
            exitAdNetwork.onResume(activity);
        }
        if (nullBannerAd != null) {
            nullBannerAd.onResume(activity);
        }
        if (nullAdNetwork != null) {
            nullAdNetwork.onResume(activity);
        }
        if (nullInterstitialAd != null) {
            nullInterstitialAd.onResume(activity);
        }
        if (cardAdNetwork != null) {
            cardAdNetwork.onResume(activity);
        }
        if (textAdNetwork != null) {
            textAdNetwork.onResume(activity);
        }
        if (nullNativeAd != null) {
            nullNativeAd.onResume(activity);
        }
    }

    /**
     * Uses the same order and null checks as the start dispatch, forwarding onPause instead.
     */
    static void dispatchActivityPause(Activity activity) {
        if (bannerAdNetwork != null) {
            bannerAdNetwork.onPause(activity);
        }
        if (placeholderAdNetwork != null) {
            placeholderAdNetwork.onPause(activity);
        }
        if (noOpTouchHandler != null) {
            noOpTouchHandler.onPause(activity);
        }
        if (noOpScrollHandler != null) {
            noOpScrollHandler.onPause(activity);
        }
        if (nativeAdNetwork != null) {
            nativeAdNetwork.onPause(activity);
        }
        if (noOpClickHandler != null) {
            noOpClickHandler.onPause(activity);
        }
        if (leadBoltAdNetwork != null) {
            leadBoltAdNetwork.onPause(activity);
        }
        if (offerWallAdNetwork != null) {
            offerWallAdNetwork.onPause(activity);
        }
        if (exitAdNetwork != null) {
            exitAdNetwork.onPause(activity);
        }
        if (nullBannerAd != null) {
            nullBannerAd.onPause(activity);
        }
        if (nullAdNetwork != null) {
            nullAdNetwork.onPause(activity);
        }
        if (nullInterstitialAd != null) {
            nullInterstitialAd.onPause(activity);
        }
        if (cardAdNetwork != null) {
            cardAdNetwork.onPause(activity);
        }
        if (textAdNetwork != null) {
            textAdNetwork.onPause(activity);
        }
        if (nullNativeAd != null) {
            nullNativeAd.onPause(activity);
        }
    }

    /**
     * Walks the fields the same way as prepareAllNetworks, copying each non-null one into a local
     * and calling nothing.
     */
    static void prepareAllNetworksAgain() {
        if (bannerAdNetwork != null) {
            BannerAdNetwork network = bannerAdNetwork;
        }
        if (placeholderAdNetwork != null) {
            PlaceholderAdNetwork network = placeholderAdNetwork;
        }
        if (noOpTouchHandler != null) {
            NoOpTouchHandler network = noOpTouchHandler;
        }
        if (noOpScrollHandler != null) {
            NoOpScrollHandler network = noOpScrollHandler;
        }
        if (nativeAdNetwork != null) {
            NativeAdNetwork network = nativeAdNetwork;
        }
        if (noOpClickHandler != null) {
            NoOpClickHandler network = noOpClickHandler;
        }
        if (leadBoltAdNetwork != null) {
            LeadBoltAdNetwork network = leadBoltAdNetwork;
        }
        if (offerWallAdNetwork != null) {
            OfferWallAdNetwork network = offerWallAdNetwork;
        }
        if (exitAdNetwork != null) {
            ExitAdNetwork network = exitAdNetwork;
        }
        if (nullBannerAd != null) {
            NullBannerAd network = nullBannerAd;
        }
        if (nullAdNetwork != null) {
            NullAdNetwork network = nullAdNetwork;
        }
        if (nullInterstitialAd != null) {
            NullInterstitialAd network = nullInterstitialAd;
        }
        if (cardAdNetwork != null) {
            CardAdNetwork network = cardAdNetwork;
        }
        if (textAdNetwork != null) {
            TextAdNetwork network = textAdNetwork;
        }
        if (nullNativeAd != null) {
            NullNativeAd network = nullNativeAd;
        }
    }
}
