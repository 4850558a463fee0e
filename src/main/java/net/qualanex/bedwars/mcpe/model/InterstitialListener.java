/*
 * Extends the ads package's InterstitialListener with one more callback, onConfigReady.
 */
package net.qualanex.bedwars.mcpe.model;

public interface InterstitialListener extends net.qualanex.bedwars.mcpe.ads.InterstitialListener {

    void onConfigReady();
}
