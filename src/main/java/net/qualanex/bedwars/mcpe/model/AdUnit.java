/*
 * An interstitial ad unit: an id, a network name and a unit id, plus a state that can be changed
 * and starts at INIT.
 */
package net.qualanex.bedwars.mcpe.model;

public class AdUnit {
    private int id;
    private String network;
    private String adUnitId;
    private AdState state = AdState.INIT;

    public int getId() {
        return id;
    }

    public String getNetwork() {
        return network;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdState getState() {
        return state;
    }

    public void setState(AdState state) {
        this.state = state;
    }
}
