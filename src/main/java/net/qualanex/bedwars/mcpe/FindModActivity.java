/*
 * Second guide screen (page index 2): it renders a bundled HTML page in a WebView, shows a banner
 * when the layout has an ad container, and moves to InstallModActivity from its Next button. An
 * interstitial gates the move. The click records the "next_activity" placement and tries to show
 * an ad. If one is shown, the screen change waits for onInterstitialClosed, which hands the closed
 * unit back to loadInterstitial and then runs the same placement check.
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

import net.qualanex.bedwars.mcpe.model.AdUnit;

public class FindModActivity extends AdActivity{
    private static final Integer pageIndex = 2;

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        super.initLayout(savedInstanceState, R.layout.finding_activity, pageIndex);
        setContentView(R.layout.finding_activity);
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/font.ttf");

        WebView wb = findViewById(R.id.wbdesc);
        wb.loadUrl("file:///android_asset/finding.html");

        Button btnNext = findViewById(R.id.btnNext);
        btnNext.setTypeface(tf);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before showing so the placement check knows this button started it,
                // whether it runs now or after the ad closes.
                currentPlacement = "next_activity";
                // When showInterstitial returns null the next screen opens right away; otherwise
                // onInterstitialClosed finishes the move.
                if(showInterstitial() == null)
                    proceedIfNextPending();
            }
        });

        //Banner Ad
        bannerContainer = findViewById(R.id.ad);
        // A layout without an ad view skips the banner, and any banner error is only logged so the
        // screen still works.
        if (bannerContainer != null) {
            try   { showBanner(settings.getBannerNetwork(), settings.getBannerId()); }
            catch (Exception ex)
            {
                Log.e("MAIN_ACTIVITY", "ERROR SHOWING BANNER: " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onInterstitialClosed(AdUnit ad) {
        super.onInterstitialClosed(ad);
        // The closed unit is passed back to loadInterstitial before the placement check can leave
        // this screen.
        loadInterstitial(ad);
        proceedIfNextPending();
    }

    private void proceedIfNextPending() {
        // Matches case-insensitively; an ad closed for any other placement leaves the user here.
        if(currentPlacement.equalsIgnoreCase("next_activity"))
            openInstallScreen();
    }

    private void openInstallScreen(){
        Intent in = new Intent(FindModActivity.this, InstallModActivity.class);
        startActivity(in);
    }

}
