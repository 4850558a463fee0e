/*
 * Callbacks through which providers report interstitial events for a unit, plus loadBanner, which
 * providers call when a banner fails to load.
 */
package net.qualanex.bedwars.mcpe.ads;

import net.qualanex.bedwars.mcpe.model.AdUnit;

public interface InterstitialListener {

    void onInterstitialLoaded(AdUnit unit);

    void onInterstitialFailed(AdUnit unit);

    void onInterstitialClosed(AdUnit unit);

    void onInterstitialTimeout(AdUnit unit);

    void onInterstitialClicked(AdUnit unit);

    void onInterstitialShowed(AdUnit unit);

    void loadBanner();
}
