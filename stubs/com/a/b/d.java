// Stand-in for the rating dialog library's dialog (com.a.b.d, which no registry serves),
// written from InstallModActivity.showRatingDialog: the app's icon and name, a RatingBar
// and a "Send" button. A rating of 4 stars or more opens the app's Play Store page, a lower
// one an e-mail to the builder's address; then the listener is told and the dialog closes.
package com.a.b;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class d extends DialogFragment {

    /** Ratings at or above this many stars go to the Play Store, lower ones to e-mail. */
    public static final float HIGH_RATING = 4f;

    private static final String PACKAGE_NAME = "package_name";
    private static final String APP_NAME = "app_name";
    private static final String EMAIL = "email";
    private static final String HEADER_COLOR = "header_color";
    private static final String HEADER_TEXT_COLOR = "header_text_color";
    private static final String TEXT_COLOR = "text_color";
    private static final String BUTTON_COLOR = "button_color";
    private static final String STAR_COLOR = "star_color";
    private static final String CANCELABLE = "cancelable";
    private static final String ICON = "icon";

    /** Set by the builder; told where a sent rating went. */
    private c listener;

    public d() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(getArguments().getBoolean(CANCELABLE, true));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Context context = getActivity();
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);
        header.setBackgroundColor(args.getInt(HEADER_COLOR, Color.DKGRAY));
        int icon = args.getInt(ICON);
        if (icon != 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(icon);
            iconView.setPadding(0, 0, padding, 0);
            header.addView(iconView);
        }
        TextView title = new TextView(context);
        title.setText(args.getString(APP_NAME));
        title.setTextSize(20);
        title.setTextColor(args.getInt(HEADER_TEXT_COLOR, Color.WHITE));
        header.addView(title);

        TextView prompt = new TextView(context);
        prompt.setText("How many stars would you give " + args.getString(APP_NAME) + "?");
        prompt.setTextColor(args.getInt(TEXT_COLOR, Color.BLACK));
        prompt.setPadding(padding, padding, padding, 0);

        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        stars.setProgressTintList(ColorStateList.valueOf(args.getInt(STAR_COLOR, Color.YELLOW)));
        LinearLayout.LayoutParams starsParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        starsParams.gravity = Gravity.CENTER_HORIZONTAL;
        starsParams.setMargins(0, padding, 0, padding);

        Button send = new Button(context);
        send.setText("Send");
        send.setTextColor(args.getInt(HEADER_TEXT_COLOR, Color.WHITE));
        send.setBackgroundColor(args.getInt(BUTTON_COLOR, Color.DKGRAY));
        send.setEnabled(false);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> send.setEnabled(rating > 0));
        send.setOnClickListener(v -> send(stars.getRating()));

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(header);
        body.addView(prompt);
        body.addView(stars, starsParams);
        body.addView(send);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(body);
        return dialog;
    }

    private void send(float rating) {
        Bundle args = getArguments();
        c.a feedback;
        if (rating >= HIGH_RATING) {
            feedback = c.a.HIGH_RATING_WENT_TO_GOOGLE_PLAY;
            String packageName = args.getString(PACKAGE_NAME);
            open(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } else {
            feedback = c.a.LOW_RATING_WENT_TO_EMAIL;
            Intent email = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + args.getString(EMAIL, "")));
            email.putExtra(Intent.EXTRA_SUBJECT, args.getString(APP_NAME) + " feedback");
            open(email);
        }
        if (listener != null) {
            listener.a(feedback, rating);
        }
        dismiss();
    }

    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app here handles it; the rating is still reported.
        }
    }

    /** Builder: d.a(packageName, appName), then the setters, then a() makes the dialog. */
    public static class a {

        private final Bundle args = new Bundle();
        private c listener;

        public a(String packageName, String appName) {
            args.putString(PACKAGE_NAME, packageName);
            args.putString(APP_NAME, appName);
        }

        /** The address low ratings are mailed to. */
        public a a(String email) {
            args.putString(EMAIL, email);
            return this;
        }

        /** Header background colour. */
        public a a(int color) {
            args.putInt(HEADER_COLOR, color);
            return this;
        }

        /** Header and button text colour. */
        public a b(int color) {
            args.putInt(HEADER_TEXT_COLOR, color);
            return this;
        }

        /** Body text colour. */
        public a c(int color) {
            args.putInt(TEXT_COLOR, color);
            return this;
        }

        /** Button background colour. */
        public a e(int color) {
            args.putInt(BUTTON_COLOR, color);
            return this;
        }

        /** Rating stars tint. */
        public a f(int color) {
            args.putInt(STAR_COLOR, color);
            return this;
        }

        /** Whether back or a tap outside closes the dialog. */
        public a a(boolean cancelable) {
            args.putBoolean(CANCELABLE, cancelable);
            return this;
        }

        /** The icon shown beside the app name. */
        public a d(int iconRes) {
            args.putInt(ICON, iconRes);
            return this;
        }

        /** Told where a sent rating went. */
        public a a(c listener) {
            this.listener = listener;
            return this;
        }

        public d a() {
            d dialog = new d();
            dialog.setArguments(new Bundle(args));
            dialog.listener = listener;
            return dialog;
        }
    }
}
