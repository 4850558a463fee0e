/*
 * Runs the splash screen under Robolectric against a ConfigServer. It pumps the main looper until
 * the splash starts another activity, closing the first dialog it meets on the way. It then builds
 * that next activity from the captured intent and prints what the screen shows.
 */
package net.qualanex.bedwars.mcpe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, as its host would do it: serves the config page on this machine, launches the
 * launcher activity (SplashScreenActivity), lets it work and prints what it shows. Asserts nothing;
 * not part of the default test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Started before the splash screen, and stopped in the finally block even when a step
        // throws.
        ConfigServer server = new ConfigServer(RuntimeEnvironment.getApplication(), "stubs/config/config.html");
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            print(splash);
            Intent next = null;
            Dialog ad = null;
            // At most 300 rounds of idle plus a 20 ms sleep, six seconds at least. This gives
            // background work time to post back to the main looper, and the loop stops once an
            // activity start is captured.
            for (int i = 0; i < 300 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                // Only the first dialog is printed and dismissed. Closing it is what lets the
                // splash move on to the next screen.
                if (ad == null && ShadowDialog.getLatestDialog() != null) {
                    ad = ShadowDialog.getLatestDialog();
                    System.out.println("Dialog shown: " + texts(ad.getWindow().getDecorView(), new StringBuilder()));
                    ad.dismiss();
                    System.out.println("Dialog closed");
                }
                // getNextStartedActivity removes the intent it returns, so it is read once per
                // round and kept in next.
                next = shadowOf(splash).getNextStartedActivity();
            }
            System.out.println("Started: " + next);
            if (next != null && next.getComponent() != null) {
                // The next screen is built from its class name with the same intent, so any extras
                // reach it.
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                print(Robolectric.buildActivity(screen, next).setup().get());
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("On screen: " + activity.getClass().getSimpleName());
        System.out.println("Texts: " + texts(activity.getWindow().getDecorView(), new StringBuilder()));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // Hidden views skip their whole subtree. Buttons are TextViews and print their text, while
        // a WebView prints the last URL it loaded.
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        } else if (view instanceof WebView) {
            out.append('[').append(shadowOf((WebView) view).getLastLoadedUrl()).append("] ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
