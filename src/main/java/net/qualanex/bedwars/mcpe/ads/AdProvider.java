/*
 * Base for each network adapter: builds banner views, loads and shows interstitials, and reports
 * events to its listener field.
 */
package net.qualanex.bedwars.mcpe.ads;

import android.app.Activity;
import android.view.View;

import net.qualanex.bedwars.mcpe.model.AdUnit;

public abstract class AdProvider {

    public InterstitialListener listener = null;

    public abstract View createBanner(Activity activity, String id);

    public abstract void loadInterstitial(Activity activity, AdUnit unit);

    public abstract void showInterstitial(AdUnit unit);
}
