// Stand-in for the StartApp SDK's StartAppAd: loads when StartAppSDK.init was given an app
// id, and showAd opens the shared plain "Ad" dialog; no splash, no exit ad, no network.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import net.qualanex.stubs.AdSupport;

public class StartAppAd extends Ad {

    private final Context context;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /** The SDK would show an exit ad here; the stand-in shows none. */
    public static void onBackPressed(Context context) {
    }

    /** The SDK would otherwise show a splash ad; the stand-in never shows one. */
    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        AdSupport.answerLater(StartAppSDK.getAppId(), () -> {
            ready = true;
            listener.onReceiveAd(this);
        }, () -> listener.onFailedToReceiveAd(this));
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /** Opens the ad when ready and returns true; otherwise reports it not displayed. */
    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        AdSupport.showInterstitial(context, () -> listener.adDisplayed(this),
                () -> listener.adClicked(this), () -> listener.adHidden(this));
        return true;
    }
}
