/*
 * Adapts the Facebook Audience Network SDK to AdProvider. createBanner returns a 50-pixel-high
 * banner whose load is already started; only its error reaches the listener, through loadBanner.
 * loadInterstitial registers a listener before starting the load. That listener maps displayed,
 * dismissed, error, loaded and clicked events onto the unit's callbacks.
 */
package net.qualanex.bedwars.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import net.qualanex.bedwars.mcpe.model.AdUnit;

public class FacebookProvider extends AdProvider {

    /**
     * Null until loadInterstitial runs; each call replaces it.
     */
    private InterstitialAd interstitial;

    @Override
    public View createBanner(Activity activity, String id) {
        final AdView facebookAdView = new AdView(activity, id, AdSize.BANNER_HEIGHT_50);

        facebookAdView.loadAd();

        facebookAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                listener.loadBanner();
            }

            // Load, click and impression events of the banner are ignored.
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        return facebookAdView;
    }

    @Override
    public void loadInterstitial(Activity activity, final AdUnit unit) {
        interstitial = new InterstitialAd(activity, unit.getAdUnitId());

        // The listener is attached before loadAd, so load events cannot fire before it is in
        // place.
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // SHOWED is reported from here, when the SDK displays the ad, and not from
                // showInterstitial.
                listener.onInterstitialShowed(unit);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onInterstitialClosed(unit);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onInterstitialFailed(unit);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onInterstitialLoaded(unit);
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onInterstitialClicked(unit);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        interstitial.loadAd();
    }

    @Override
    public void showInterstitial(AdUnit unit) {
        // The null check covers a show request made before any load; in that case, and for an
        // unloaded ad, a timeout is reported.
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.show();
            return;
        }

        listener.onInterstitialTimeout(unit);
    }
}
