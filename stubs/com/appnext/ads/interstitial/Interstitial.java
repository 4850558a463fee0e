// Stand-in for the Appnext SDK's Interstitial: loads when its placement id is given, and
// showAd() opens the shared plain "Ad" dialog; no network, no canned ad.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import net.qualanex.stubs.AdSupport;

public class Interstitial {

    private final Context context;
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void loadAd() {
        // Unlike the Appnext SDK, which requests an ad over the network, this stub makes no
        // request at all; whether it loads or fails is decided only by AdSupport.answerLater.
        AdSupport.answerLater(placementId, () -> {
            loaded = true;
            if (onAdLoaded != null) {
                onAdLoaded.adLoaded(placementId);
            }
        }, () -> {
            if (onAdError != null) {
                onAdError.adError("No placement id");
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdSupport.showInterstitial(context, null, () -> {
            if (onAdClicked != null) {
                onAdClicked.adClicked();
            }
        }, () -> {
            if (onAdClosed != null) {
                onAdClosed.onAdClosed();
            }
        });
    }
}
