// Stand-in for the Facebook Audience Network SDK's AdView: a plain banner view showing "Ad"
// that loads when its placement id is given and fails when it is empty; no network.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

import java.util.function.Consumer;

import net.qualanex.stubs.AdSupport;

public class AdView extends TextView implements Ad {

    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        AdSupport.labelBanner(this);
        setMinHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
        setOnClickListener(v -> tell(l -> l.onAdClicked(this)));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AdSupport.answerLater(placementId, () -> tell(l -> l.onAdLoaded(this)),
                () -> tell(l -> l.onError(this, AdError.noPlacementId())));
    }

    private void tell(Consumer<AdListener> call) {
        if (adListener != null) {
            call.accept(adListener);
        }
    }
}
