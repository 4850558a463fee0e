/*
 * A callback type with one no-argument method, onAdsReady.
 */
package net.qualanex.bedwars.mcpe.ads;

public interface AdsReadyListener {

    void onAdsReady();
}
