// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener: the banner
// callbacks plus displayed and dismissed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
