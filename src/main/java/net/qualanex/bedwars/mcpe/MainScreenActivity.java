/*
 * First guide screen (page index 1): it initialises StartApp with its splash disabled, renders
 * main.html in a WebView, shows a banner when the layout has an ad container and moves to
 * FindModActivity from Next. The Next button records the "next_activity" placement and tries an
 * interstitial. The screen opens at once when showInterstitial returns null. Otherwise
 * onInterstitialClosed passes the closed unit back to loadInterstitial and runs the same placement
 * check.
 */
package net.qualanex.bedwars.mcpe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import net.qualanex.bedwars.mcpe.model.AdUnit;

public class MainScreenActivity extends AdActivity{
    private static final Integer pageIndex = 1;

    @Override
    public void onBackPressed(){
        // StartApp is told of the back press before super finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        super.initLayout(savedInstanceState, R.layout.maining_activity, pageIndex);
        setContentView(R.layout.maining_activity);
        StartAppSDK.init(this, getString(R.string.startapp), true);
        StartAppAd.disableSplash();

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/font.ttf");
        WebView wb = findViewById(R.id.wbdesc);
        wb.loadUrl("file:///android_asset/main.html");

        Button btnNext = findViewById(R.id.btnNext);
        btnNext.setTypeface(tf);

        //Banner Ad
        bannerContainer = findViewById(R.id.ad);
        // A layout without an ad view skips the banner; any banner error is logged and the screen
        // still works.
        if (bannerContainer != null) {
            try   { showBanner(settings.getBannerNetwork(), settings.getBannerId()); }
            catch (Exception ex)
            {
                Log.e("MAIN_ACTIVITY", "ERROR SHOWING BANNER: " + ex.getMessage());
                ex.printStackTrace();
            }
        }

        //Interstitial Ad
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded first so that the check after an ad closes opens the next screen only
                // for this button.
                currentPlacement = "next_activity";
                if(showInterstitial() == null)
                    proceedIfNextPending();
            }
        });
    }

    @Override
    public void onInterstitialClosed(AdUnit ad) {
        super.onInterstitialClosed(ad);
        loadInterstitial(ad);
        proceedIfNextPending();
    }

    private void proceedIfNextPending() {
        // Case-insensitive match; an ad closed for any other placement leaves this screen open.
        if(currentPlacement.equalsIgnoreCase("next_activity"))
            openFindMod();
    }

    private void openFindMod() {
        Intent in = new Intent(MainScreenActivity.this, FindModActivity.class);
        startActivity(in);
    }
}
