/*
 * Tests the splash screen against a ConfigServer. Online, it saves the config, shows the
 * interstitial no sooner than two seconds in, and starts the main screen after the ad closes.
 * Offline, it toasts and shows a retry button. A failed download, or a config with no interstitial
 * to show, ends in the main screen with no dialog. A promotion page offers a store link and a
 * close button that moves on.
 */
package net.qualanex.bedwars.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.time.Duration;
import java.time.Instant;

import net.qualanex.bedwars.mcpe.utils.NetworkUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest extends ScreenTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    // Each test waits out its ad's delay: the splash screen would otherwise show it in the next test.
    private ConfigServer server;

    /**
     * Every server binds the same address from R.string.server_url, so a server left running would
     * stop the next one from binding.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void onlineStartSavesTheConfigShowsTheAdAfterTheDelayThenOpensTheMainScreen() throws Exception {
        server = new ConfigServer(app, "stubs/config/config.html");
        Instant start = Instant.now();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(Duration.between(start, Instant.now()).toMillis() >= 2000);
        assertTrue(NetworkUtils.getJson(app, "app_preferences").contains("admob-interstitial"));
        // Nothing is started while the ad is open; only the dismiss below leads to the main
        // screen.
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(MainScreenActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void offlineStartToastsAndRetriesUntilOnline() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so it can be restored later to go back online.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, NetworkUtils.isConnected returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        View retry = splash.findViewById(R.id.buttonRetryConnection);
        assertEquals(app.getString(R.string.noInternetConnection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, retry.getVisibility());

        retry.performClick();
        // Each retry while offline toasts again, so there are two toasts so far.
        assertEquals(2, ShadowToast.shownToastCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        server = new ConfigServer(app, "stubs/config/config.html");
        retry.performClick();
        assertEquals(View.INVISIBLE, retry.getVisibility());
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The retry made while online adds no toast, so the count stays at two.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void failedConfigDownloadOpensTheMainScreenWithoutAds() throws Exception {
        // No server is running here, so the config request fails.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        runUntil(splash::isFinishing);
        assertEquals(MainScreenActivity.class.getName(), nextScreen(splash));

        MainScreenActivity main = launch(MainScreenActivity.class);
        main.findViewById(R.id.btnNext).performClick();
        assertEquals(FindModActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void withNoInterstitialToShowTheNextScreenOpensAtOnce() throws Exception {
        for (String page : new String[] {"no-ads.html", "timed-out-ad.html"}) {
            // Stops the previous round's server so the new one can bind the same address.
            stopServer();
            server = new ConfigServer(app, "src/test/resources/config/" + page);
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            runUntil(splash::isFinishing);
            assertEquals(page, MainScreenActivity.class.getName(), nextScreen(splash));
            assertNull(page, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void promotionOpensTheStoreAndItsCloseOpensTheNextScreen() throws Exception {
        server = new ConfigServer(app, "stubs/config/promo.html");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        View promotion = splash.findViewById(R.id.frameCrossPromotion);
        runUntil(() -> promotion.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.frameClose).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.titleSplashTextView).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.imageViewLogo).getVisibility());
        // Waits until the promotion image has been requested from the server.
        runUntil(() -> server.requests.contains("/promo.png"));

        splash.findViewById(R.id.buttonCross).performClick();
        assertEquals("market://details?id=com.example.promo", shadowOf(splash).getNextStartedActivity().getDataString());

        splash.findViewById(R.id.closeCrossPromotion).performClick();
        assertEquals(View.GONE, promotion.getVisibility());
        assertEquals(MainScreenActivity.class.getName(), nextScreen(splash));
        // Waits past the two-second delay seen in the first test, then idles so any delayed step
        // runs now.
        Thread.sleep(2500);
        idle();
    }
}
