/*
 * Adapts the Appnext SDK to AdProvider. createBanner builds a banner, starts its load at once and
 * returns the view. Only a banner error reaches the listener, through loadBanner. loadInterstitial
 * creates one interstitial per call, starts its load and maps its error, close, click and load
 * callbacks onto the matching listener methods for the unit. showInterstitial reports SHOWED
 * itself, because no display callback is registered.
 */
package net.qualanex.bedwars.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import net.qualanex.bedwars.mcpe.model.AdUnit;

public class AppnextProvider extends AdProvider {

    /**
     * Replaced on each loadInterstitial call; showInterstitial reads the most recent one, so it
     * needs a prior load.
     */
    private Interstitial interstitial;

    @Override
    public View createBanner(Activity activity, String id) {
        BannerView bannerView = new BannerView(activity);

        bannerView.setPlacementId(id);
        bannerView.setBannerSize(BannerSize.BANNER);

        final BannerAdRequest bannerRequest = new BannerAdRequest();

        // Loading starts before the listener below is attached.
        bannerView.loadAd(bannerRequest);

        bannerView.setBannerListener(new BannerListener() {
            @Override
            public void onError(AppnextError appnextError) {
                super.onError(appnextError);
                listener.loadBanner();
            }

            // These overrides only pass to super, so banner load, impression and click are not
            // reported to the activity's listener.
            @Override
            public void onAdLoaded(String bannerID) {
                super.onAdLoaded(bannerID);
            }

            @Override
            public void adImpression() {
                super.adImpression();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });

        return bannerView;
    }

    @Override
    public void loadInterstitial(Activity activity, final AdUnit unit) {
        // The unit's ad unit id is passed as the Appnext placement id.
        interstitial = new Interstitial(activity, unit.getAdUnitId());
        interstitial.loadAd();

        interstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                listener.onInterstitialFailed(unit);
            }
        });

        interstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed(unit);
            }
        });

        interstitial.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                listener.onInterstitialClicked(unit);
            }
        });

        interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String placementId) {
                listener.onInterstitialLoaded(unit);
            }
        });
    }

    @Override
    public void showInterstitial(AdUnit unit) {
        // A loaded ad is shown and SHOWED is reported at once; an unloaded ad is reported as a
        // timeout, which AdActivity treats by setting the unit to INIT.
        if (interstitial.isAdLoaded()) {
            interstitial.showAd();
            listener.onInterstitialShowed(unit);
            return;
        }

        listener.onInterstitialTimeout(unit);
    }
}
