// Stand-in for the StartApp SDK's StartAppSDK: init(...) records the app id that later
// loads (StartAppAd, Banner) check; no network.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {

    private static String appId;

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    /** The app id given to the last init (null before any); read by the stand-in loads. */
    public static String getAppId() {
        return appId;
    }
}
