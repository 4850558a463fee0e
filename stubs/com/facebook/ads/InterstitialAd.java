// Stand-in for the Facebook Audience Network SDK's InterstitialAd: loads when its placement
// id is given, and show() opens the shared plain "Ad" dialog; no network, no canned ad.
package com.facebook.ads;

import android.content.Context;

import java.util.function.Consumer;

import net.qualanex.stubs.AdSupport;

public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AdSupport.answerLater(placementId, () -> {
            loaded = true;
            tell(l -> l.onAdLoaded(this));
        }, () -> tell(l -> l.onError(this, AdError.noPlacementId())));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Opens the ad when loaded; returns whether it did. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        AdSupport.showInterstitial(context,
                () -> tell(l -> l.onInterstitialDisplayed(this)),
                () -> tell(l -> l.onAdClicked(this)),
                () -> tell(l -> l.onInterstitialDismissed(this)));
        return true;
    }

    private void tell(Consumer<InterstitialAdListener> call) {
        if (adListener != null) {
            call.accept(adListener);
        }
    }
}
