// Stand-in for the Appnext SDK's BannerView: a plain banner view showing "Ad" that loads
// when its placement id is given and fails when it is empty; no network.
package com.appnext.banners;

import android.content.Context;
import android.widget.TextView;

import com.appnext.core.AppnextError;

import net.qualanex.stubs.AdSupport;

public class BannerView extends TextView {

    private String placementId;
    private BannerListener bannerListener = new BannerListener();

    public BannerView(Context context) {
        super(context);
        AdSupport.labelBanner(this);
        setOnClickListener(v -> bannerListener.onAdClicked());
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinHeight(Math.round(50 * density));
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener != null ? bannerListener : new BannerListener();
    }

    public void loadAd(BannerAdRequest request) {
        String id = placementId;
        AdSupport.answerLater(id, () -> bannerListener.onAdLoaded(id),
                () -> bannerListener.onError(new AppnextError("No placement id")));
    }
}
