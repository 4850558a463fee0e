/*
 * Holds the ad settings: an install flag, the interstitial units, orders of unit ids, a promotion
 * package and image URL, and a banner network and id. Every field starts empty rather than null.
 * The getters return the held list and array themselves, not copies.
 */
package net.qualanex.bedwars.mcpe.model;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    private String installFlag = "";
    private List<AdUnit> interstitials = new ArrayList<>();
    /**
     * A zero-length outer array, so code that loops over the orders does nothing when the config
     * gives none.
     */
    private int[][] interstitialOrders = new int[0][];
    private String promoPackage = "";
    private String promoImageUrl = "";
    private String bannerNetwork = "";
    private String bannerId = "";

    public String getInstallFlag() {
        return installFlag;
    }

    public List<AdUnit> getInterstitials() {
        return interstitials;
    }

    public int[][] getInterstitialOrders() {
        return interstitialOrders;
    }

    public String getPromoPackage() {
        return promoPackage;
    }

    public String getPromoImageUrl() {
        return promoImageUrl;
    }

    public String getBannerNetwork() {
        return bannerNetwork;
    }

    public String getBannerId() {
        return bannerId;
    }
}
