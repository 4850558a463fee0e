// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loads when its ad unit id is
// given, and show() opens the shared plain "Ad" dialog; no network, no canned ad.
package com.google.android.gms.ads;

import android.content.Context;

import net.qualanex.stubs.AdSupport;

public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener != null ? adListener : new AdListener();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        AdSupport.answerLater(adUnitId, () -> {
            loaded = true;
            adListener.onAdLoaded();
        }, () -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdSupport.showInterstitial(context, null, () -> adListener.onAdClicked(),
                () -> adListener.onAdClosed());
    }
}
