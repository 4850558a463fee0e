/*
 * Checks that the find-mod screen loads its page and places an Appnext banner from the saved
 * config. It also checks that Next shows the Facebook interstitial and, once that closes, starts
 * InstallModActivity.
 */
package net.qualanex.bedwars.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindModActivityTest extends ScreenTestSupport {

    @Test
    public void nextShowsTheAdAndOpensTheInstallScreenOnceItCloses() {
        // Every order lists only unit 2, so any order the screen picks leads to that unit.
        saveConfig(unit(2, "FACEBOOK", "facebook-interstitial"), "[[2], [2], [2]]", "APPNEXT", "appnext-banner");
        FindModActivity find = launch(FindModActivity.class);
        assertEquals("file:///android_asset/finding.html", shadowOf((WebView) find.findViewById(R.id.wbdesc)).getLastLoadedUrl());
        assertTrue(((ViewGroup) find.findViewById(R.id.ad)).getChildAt(0) instanceof com.appnext.banners.BannerView);

        clickThroughAd(find, R.id.btnNext);
        assertEquals(InstallModActivity.class.getName(), nextScreen(find));
    }
}
