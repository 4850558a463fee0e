// Stand-in for the StartApp SDK's Banner: a plain banner view showing "Ad" that loads when
// constructed, succeeding when StartAppSDK.init was given an app id; no network.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.function.Consumer;

import net.qualanex.stubs.AdSupport;

public class Banner extends TextView {

    private BannerListener bannerListener;

    public Banner(Context context) {
        super(context);
        AdSupport.labelBanner(this);
        setOnClickListener(v -> tell(l -> l.onClick(this)));
        AdSupport.answerLater(StartAppSDK.getAppId(), () -> tell(l -> l.onReceiveAd(this)),
                () -> tell(l -> l.onFailedToReceiveAd(this)));
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    private void tell(Consumer<BannerListener> call) {
        if (bannerListener != null) {
            call.accept(bannerListener);
        }
    }
}
