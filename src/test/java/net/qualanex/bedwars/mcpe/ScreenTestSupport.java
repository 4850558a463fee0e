package net.qualanex.bedwars.mcpe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import net.qualanex.bedwars.mcpe.utils.NetworkUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the app tests share: the saved config, the main looper, the started screens. */
abstract class ScreenTestSupport {

    static String unit(int id, String network, String adUnitId) {
        return "{\"id\": " + id + ", \"network\": \"" + network + "\", \"adUnitId\": \"" + adUnitId + "\"}";
    }

    /** Saves a config as the splash screen does, before a later screen starts. */
    static void saveConfig(String units, String orders, String bannerNetwork, String bannerId) {
        NetworkUtils.savePreferences(RuntimeEnvironment.getApplication(), "app_preferences",
                "{\"interstitials\": [" + units + "], \"interstitialOrders\": " + orders
                        + ", \"bannerNetwork\": \"" + bannerNetwork + "\", \"bannerId\": \"" + bannerId + "\"}");
    }

    static <T extends Activity> T launch(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, and lets background tasks work, until done. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the given button, then closes the ad that it shows, as a player would. */
    static void clickThroughAd(Activity activity, int button) {
        ShadowDialog.reset();
        activity.findViewById(button).performClick();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
