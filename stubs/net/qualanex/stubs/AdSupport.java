// Support for the four ad SDK stand-ins (Google Mobile Ads, Facebook Audience Network,
// StartApp, Appnext) under stubs/: answers a load later on the main looper, labels a
// banner, and shows the plain interstitial dialog they all share. No network, no canned ad.
package net.qualanex.stubs;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

public final class AdSupport {

    /** The one word every stand-in banner and interstitial shows. */
    public static final String WORD = "Ad";

    private AdSupport() {
    }

    /** True when an ad unit, placement or app id is given (not null, not empty). */
    public static boolean hasId(String id) {
        return id != null && !id.isEmpty();
    }

    /**
     * Answers a load later, never inside the call: posts onLoaded to the main looper
     * when the id is given, onFailed when it is null or empty.
     */
    public static void answerLater(String id, Runnable onLoaded, Runnable onFailed) {
        new Handler(Looper.getMainLooper()).post(hasId(id) ? onLoaded : onFailed);
    }

    /** Makes a banner view show the word, centred. */
    public static void labelBanner(TextView banner) {
        banner.setText(WORD);
        banner.setGravity(Gravity.CENTER);
    }

    /**
     * Opens a plain dialog with the word on it. onShown runs once it is on screen,
     * onClicked on each tap on the word, onClosed when it is dismissed. Any may be null.
     */
    public static void showInterstitial(Context context, Runnable onShown, Runnable onClicked,
            Runnable onClosed) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        TextView word = new TextView(context);
        word.setText(WORD);
        word.setGravity(Gravity.CENTER);
        word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        int padding = Math.round(48 * context.getResources().getDisplayMetrics().density);
        word.setPadding(padding, padding, padding, padding);
        word.setOnClickListener(v -> run(onClicked));

        dialog.setContentView(word);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(d -> run(onShown));
        dialog.setOnDismissListener(d -> run(onClosed));
        dialog.show();
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
