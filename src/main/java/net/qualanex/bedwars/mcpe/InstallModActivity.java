/*
 * Final guide screen (page index 3): it shows installing.html, a banner, a rating dialog and a
 * button that launches another installed app by its package name. As on the other guide screens,
 * the button sets a placement and tries an interstitial. The launch runs at once when none is
 * shown, or later from onInterstitialClosed. The StartApp SDK is initialised here with its splash
 * disabled, and back presses are reported to it before the default handling. The rating dialog
 * appears on each creation until a stored preference flag is cleared by a high-rating callback.
 */
package net.qualanex.bedwars.mcpe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.a.b.d;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import net.qualanex.bedwars.mcpe.model.AdUnit;

public class InstallModActivity extends AdActivity {
    private static final Integer pageIndex = 3;
    private Button goButton;

    @Override
    public void onBackPressed(){
        // Reported to the StartApp SDK before super, because super's default handling finishes the
        // activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        super.initLayout(savedInstanceState, R.layout.installing_activity, pageIndex);
        setContentView(R.layout.installing_activity);
        // The app id comes from the startapp string resource, and this init runs on every creation
        // of this screen.
        StartAppSDK.init(this, getString(R.string.startapp), true);
        StartAppAd.disableSplash();

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/font.ttf");
        WebView wb = findViewById(R.id.wbdesc);
        wb.loadUrl("file:///android_asset/installing.html");

        goButton = findViewById(R.id.btnGoToMinecraft);
        goButton.setTypeface(tf);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked case-insensitively by launchMinecraftIfRequested, both here and after an
                // ad closes.
                currentPlacement = "LAUNCH_MCPE";
                // When showInterstitial returns null the launch happens now; otherwise
                // onInterstitialClosed performs it after the ad.
                if(showInterstitial() == null)
                    launchMinecraftIfRequested();
            }
        });

        //Rating Dialog
        showRatingDialog();

        //Banner Ad
        bannerContainer = findViewById(R.id.ad);
        // A layout without an ad view skips the banner; banner errors are logged and do not stop
        // the screen.
        if (bannerContainer != null) {
            try   { showBanner(settings.getBannerNetwork(), settings.getBannerId()); }
            catch (Exception ex)
            {
                Log.e("INSTALLING_ACTIVITY", "ERROR SHOWING BANNER: " + ex.getMessage());
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void onInterstitialClosed(AdUnit ad){
        super.onInterstitialClosed(ad);
        loadInterstitial(ad);
        // Runs after reloading the closed unit; the placement check keeps an ad closed for any
        // other reason from launching the app.
        launchMinecraftIfRequested();
    }

    private void launchMinecraftIfRequested() {
        if(currentPlacement.equalsIgnoreCase("LAUNCH_MCPE"))
            launchMinecraft();
    }

    private void launchMinecraft() {
        try{
            PackageManager pm = getPackageManager();
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry; that case shows a toast instead.
            Intent launchIntent = pm.getLaunchIntentForPackage("com.mojang.minecraftpe");
            if(launchIntent != null){
                startActivity(launchIntent);//null pointer check in case package name was not found
            }else{
                Toast.makeText(getApplicationContext(), getString(R.string.mcpe_not_found), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex){
            // Any failure while starting the other app is only logged, and the user stays on this
            // screen.
            Log.e("INSTALLMOD", ex.getMessage());
        }
    }

    protected void showRatingDialog(){
        // Preferences live in a file named by the app_name string resource.
        SharedPreferences sp = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        // Defaults to true, so the dialog appears on every creation of this screen until the
        // callback below writes false.
        boolean showRating = sp.getBoolean(showRateKey, true);

        if(showRating)
            try {
                //Create plain dialog
                android.app.FragmentManager fm = getFragmentManager();

                d.a builder = new d.a(getPackageName(), getString(R.string.app_name));
                d ratingDialog = builder.a(getString(R.string.email_contact))
                        .a(getResources().getColor(R.color.colorPrimaryDark))
                        .b(getResources().getColor(R.color.white))
                        .c(getResources().getColor(R.color.black))
                        .e(getResources().getColor(R.color.colorPrimaryDark))
                        .f(getResources().getColor(R.color.colorPrimary))
                        .a(true)
                        .d(R.drawable.ic_launcher)
                        .a(new com.a.b.c(){
                            @Override
                            public void a(com.a.b.c.a feedbackClicked, float rating) {
                                // Only this feedback value clears the flag; any other result
                                // leaves it true, so the dialog shows again next time.
                                if(feedbackClicked.equals(com.a.b.c.a.HIGH_RATING_WENT_TO_GOOGLE_PLAY)) {
                                    editor.putBoolean(showRateKey, false);
                                    // The editor was created before the dialog and is captured by
                                    // the callback; apply writes the change asynchronously.
                                    editor.apply();
                                }
                            }
                            @Override
                            public int describeContents() {return 0;}
                            @Override
                            public void writeToParcel(Parcel dest, int flags) {}
                        }).a();
                // Shown through the platform FragmentManager under the tag "plain-dialog".
                ratingDialog.show(fm, "plain-dialog");
            } catch (Exception exMain) {
                // Any failure while building or showing the dialog is logged, and the screen
                // carries on without it.
                Log.e("BASE_ACTIVITY", exMain.getMessage());
            }
    }
}
