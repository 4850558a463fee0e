/*
 * Adapts the StartApp SDK to AdProvider. Both createBanner and loadInterstitial initialise the SDK
 * with the given id and disable its splash screen before creating the ad object. Only banner load
 * failure is reported, through loadBanner. Interstitial load results come from the load listener.
 * Shown, closed, clicked and not-displayed events come from a display listener attached when
 * showInterstitial calls showAd.
 */
package net.qualanex.bedwars.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import net.qualanex.bedwars.mcpe.model.AdUnit;

public class StartAppProvider extends AdProvider {


    /**
     * Replaced on each loadInterstitial call; showInterstitial calls isReady on it, so a load must
     * come first.
     */
    private StartAppAd startAppAd;

    @Override
    public View createBanner(Activity activity, String id) {
        // The banner passes true as the third init argument, while loadInterstitial passes false.
        StartAppSDK.init(activity, id, true);
        StartAppAd.disableSplash();
        Banner startAppBanner = new Banner(activity);

        startAppBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                listener.loadBanner();
            }

            @Override
            public void onClick(View view) {
            }
        });

        return startAppBanner;
    }

    @Override
    public void loadInterstitial(Activity activity, final AdUnit unit) {
        // The SDK is initialised again on every load, using the unit's ad unit id.
        StartAppSDK.init(activity, unit.getAdUnitId(), false);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                listener.onInterstitialLoaded(unit);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                listener.onInterstitialFailed(unit);
            }
        });
    }

    @Override
    public void showInterstitial(final AdUnit unit) {
        // Every event after a show comes from this display listener, so SHOWED is reported only
        // once the SDK displays the ad. A not-displayed result is reported as FAILED.
        if (startAppAd.isReady()) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    listener.onInterstitialClosed(unit);
                }

                @Override
                public void adDisplayed(Ad ad) {
                    listener.onInterstitialShowed(unit);
                }

                @Override
                public void adClicked(Ad ad) {
                    listener.onInterstitialClicked(unit);
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    listener.onInterstitialFailed(unit);
                }
            });
        } else {
            // An ad that is not ready is reported as a timeout, which AdActivity handles by
            // setting the unit to INIT.
            listener.onInterstitialTimeout(unit);
        }
    }
}
