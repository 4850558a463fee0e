// Stand-in for the Google Mobile Ads SDK's AdView: a plain banner view showing "Ad" that
// loads when its ad unit id is given and fails when it is empty; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

import net.qualanex.stubs.AdSupport;

public class AdView extends TextView {

    private String adUnitId;
    private AdListener adListener = new AdListener();

    public AdView(Context context) {
        super(context);
        AdSupport.labelBanner(this);
        setOnClickListener(v -> adListener.onAdClicked());
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinHeight(Math.round(adSize.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener != null ? adListener : new AdListener();
    }

    public void loadAd(AdRequest request) {
        AdSupport.answerLater(adUnitId, () -> adListener.onAdLoaded(),
                () -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
    }
}
