/*
 * Tests the install screen with a saved StartApp config. Its go button shows an interstitial, and
 * once the ad closes it either toasts that Minecraft is missing or starts Minecraft's launcher
 * activity. A 5-star rating in the rating dialog opens the store page and keeps the dialog from
 * showing again.
 */
package net.qualanex.bedwars.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstallModActivityTest extends ScreenTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so both tests start from the same saved config in which every order
     * lists only unit 3.
     */
    @Before
    public void saveConfig() {
        saveConfig(unit(3, "STARTAPP", "startapp-interstitial"), "[[3], [3], [3], [3]]", "STARTAPP", "startapp-banner");
    }

    @Test
    public void goShowsTheAdThenLaunchesMinecraftOrToastsWhenItIsMissing() {
        InstallModActivity install = launch(InstallModActivity.class);
        assertEquals("file:///android_asset/installing.html", shadowOf((WebView) install.findViewById(R.id.wbdesc)).getLastLoadedUrl());

        // No launcher activity is registered yet, so the first press ends in the toast and starts
        // nothing.
        clickThroughAd(install, R.id.btnGoToMinecraft);
        assertEquals(app.getString(R.string.mcpe_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(install).getNextStartedActivity());

        // Registering an activity with a MAIN and LAUNCHER filter lets the package manager find a
        // launch intent for that package, so the second press starts it.
        ComponentName minecraft = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(minecraft);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(minecraft, launcher);
        clickThroughAd(install, R.id.btnGoToMinecraft);
        assertEquals(minecraft, shadowOf(install).getNextStartedActivity().getComponent());
    }

    @Test
    public void ratingDialogIsNotShownOnceAHighRatingWentToGooglePlay() {
        InstallModActivity install = launch(InstallModActivity.class);
        // The rating dialog is found by its fragment tag. Its views are reached through the
        // dialog's window, taking the first RatingBar and the first Button in view order.
        DialogFragment rating = (DialogFragment) install.getFragmentManager().findFragmentByTag("plain-dialog");
        View dialog = rating.getDialog().getWindow().getDecorView();
        find(dialog, RatingBar.class).setRating(5);
        find(dialog, Button.class).performClick();
        idle();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(install).getNextStartedActivity().getDataString());
        // show_rate, in the preferences named after the app name, turns false. That is why the
        // second launch finds no dialog.
        assertFalse(app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean("show_rate", true));

        assertNull(launch(InstallModActivity.class).getFragmentManager().findFragmentByTag("plain-dialog"));
    }
}
