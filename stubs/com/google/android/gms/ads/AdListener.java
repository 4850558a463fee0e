// Stand-in for the Google Mobile Ads SDK's AdListener: a class with empty callbacks that
// callers override (and may call through super).
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
