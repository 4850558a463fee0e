/*
 * Adapts Google Mobile Ads to AdProvider. It builds a standard banner whose load failure calls the
 * listener's loadBanner. It loads one interstitial per call and turns the SDK's ad events into
 * listener callbacks for the given unit. The listener field must be set before any of these events
 * can arrive.
 */
package net.qualanex.bedwars.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import net.qualanex.bedwars.mcpe.model.AdUnit;

public class AdMobProvider extends AdProvider {

    /**
     * Replaced on each loadInterstitial call; showInterstitial uses the last one, so a load must
     * come before any show.
     */
    private InterstitialAd interstitial;

    @Override
    public View createBanner(Activity activity, String id) {
        final AdView bannerAdView = new AdView(activity);

        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(id);

        bannerAdView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                listener.loadBanner();
            }
        });

        // Returned without a load request; the caller must call loadAd on the banner.
        return bannerAdView;
    }

    @Override
    public void loadInterstitial(Activity activity, final AdUnit unit) {
        interstitial = new InterstitialAd(activity);

        interstitial.setAdUnitId(unit.getAdUnitId());

        final AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                listener.onInterstitialFailed(unit);
            }

            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed(unit);
            }

            @Override
            public void onAdClicked() {
                listener.onInterstitialClicked(unit);
            }

            @Override
            public void onAdLoaded() {
                listener.onInterstitialLoaded(unit);
            }
        });
    }

    /**
     * Shows the ad only if it is loaded and reports SHOWED right away. Otherwise it reports a
     * timeout, which AdActivity handles by resetting the unit to INIT.
     */
    @Override
    public void showInterstitial(AdUnit unit) {
        if (interstitial.isLoaded()) {
            interstitial.show();
            listener.onInterstitialShowed(unit);
            return;
        }

        listener.onInterstitialTimeout(unit);
    }
}
