/*
 * Tests the main screen: its page, font, banner and the Next flow to FindModActivity. For each of
 * four networks, it checks that an interstitial is loaded, shown, clicked and closed with matching
 * log tags. It checks that failed, unknown and unloaded units show no ad but still move on. It
 * checks that each network's banner view lands in the ad slot.
 */
package net.qualanex.bedwars.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import java.util.List;
import java.util.stream.Collectors;

import net.qualanex.bedwars.mcpe.ads.AdMobProvider;
import net.qualanex.bedwars.mcpe.ads.AdProvider;
import net.qualanex.bedwars.mcpe.model.AdState;
import net.qualanex.bedwars.mcpe.model.AdUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenActivityTest extends ScreenTestSupport {
    private static final String[] NETWORKS = {"ADMOB", "FACEBOOK", "STARTAPP", "APPNEXT"};

    @Test
    public void nextShowsTheAdAndOpensFindModOnceItCloses() {
        saveConfig(unit(1, "ADMOB", "admob-interstitial"), "[[1], [1]]", "ADMOB", "admob-banner");
        MainScreenActivity main = launch(MainScreenActivity.class);
        assertEquals("file:///android_asset/main.html", shadowOf((WebView) main.findViewById(R.id.wbdesc)).getLastLoadedUrl());
        Button next = main.findViewById(R.id.btnNext);
        assertEquals("fonts/font.ttf", shadowOf(next.getTypeface()).getFontDescription().getFamilyName());
        assertTrue(((ViewGroup) main.findViewById(R.id.ad)).getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        clickThroughAd(main, R.id.btnNext);
        assertEquals(FindModActivity.class.getName(), nextScreen(main));

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachNetworksInterstitialIsLoadedShownClickedAndClosed() {
        for (String network : NETWORKS) {
            ShadowLog.clear();
            // Empty banner network and id, so only the interstitial is set up.
            saveConfig(unit(1, network, "unit-1"), "[[1], [1]]", "", "");
            MainScreenActivity main = launch(MainScreenActivity.class);
            // The unit is already LOADED when launch returns, before Next is pressed.
            assertEquals(AdState.LOADED, main.settings.getInterstitials().get(0).getState());

            main.findViewById(R.id.btnNext).performClick();
            idle();
            // The ad view is the first child of the dialog's content. Clicking it produces the
            // Clicked callback.
            ViewGroup ad = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            ad.getChildAt(0).performClick();
            ShadowDialog.getLatestDialog().dismiss();
            idle();
            // Only log tags that start with "On " are kept, without repeats, and they must come in
            // exactly this order. The network name serves as the failure message.
            assertEquals(network, "[On Interstitial Loaded, On Interstitial Showed, On Interstitial Clicked, On Interstitial Closed]",
                    ShadowLog.getLogs().stream().map(log -> log.tag).filter(tag -> tag.startsWith("On ")).distinct()
                            .collect(Collectors.toList()).toString());
            assertEquals(FindModActivity.class.getName(), nextScreen(main));
        }
    }

    @Test
    public void failedUnknownAndUnloadedInterstitialsShowNoAd() {
        // Unit 1 has an empty ad unit id and ends FAILED. Unit 2 names an unknown network and
        // stays INIT.
        saveConfig(unit(1, "ADMOB", "") + ", " + unit(2, "NO_SUCH_NETWORK", "unit-2"), "[[1], [1, 2]]", "", "");
        MainScreenActivity main = launch(MainScreenActivity.class);
        List<AdUnit> units = main.settings.getInterstitials();
        assertEquals(AdState.FAILED, units.get(0).getState());
        assertEquals(AdState.INIT, units.get(1).getState());

        // With no loaded unit, Next opens FindModActivity without any dialog.
        main.findViewById(R.id.btnNext).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(FindModActivity.class.getName(), nextScreen(main));

        // A fresh AdMobProvider, with the activity as listener, loads and then shows the failed
        // unit. The state reads INIT afterwards and no dialog appears.
        AdProvider provider = new AdMobProvider();
        provider.listener = main;
        provider.loadInterstitial(main, units.get(0));
        provider.showInterstitial(units.get(0));
        assertEquals(AdState.INIT, units.get(0).getState());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachNetworksBannerLandsInTheAdSlotAndAFailedOneIsShownOnceMore() {
        // Listed in the same order as NETWORKS: the i-th banner class belongs to the i-th network.
        Class<?>[] banners = {com.google.android.gms.ads.AdView.class, com.facebook.ads.AdView.class,
                com.startapp.android.publish.ads.banner.Banner.class, com.appnext.banners.BannerView.class};
        for (int i = 0; i < NETWORKS.length; i++) {
            saveConfig("", "[]", NETWORKS[i], "banner-" + i);
            ViewGroup slot = launch(MainScreenActivity.class).findViewById(R.id.ad);
            assertEquals(NETWORKS[i], 1, slot.getChildCount());
            assertTrue(NETWORKS[i], banners[i].isInstance(slot.getChildAt(0)));
        }

        // A Facebook banner with an empty id leaves the slot with two children, where a working
        // banner gives one.
        saveConfig("", "[]", "FACEBOOK", "");
        ViewGroup slot = launch(MainScreenActivity.class).findViewById(R.id.ad);
        assertEquals(2, slot.getChildCount());
    }
}
