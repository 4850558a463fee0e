/*
 * Ad networks an AdUnit can name; loaders map the unit's network string here with valueOf.
 */
package net.qualanex.bedwars.mcpe.ads;

public enum AdNetwork {
    ADMOB("ADMOB"),
    FACEBOOK("FACEBOOK"),
    STARTAPP("STARTAPP"),
    APPNEXT("APPNEXT"),
    DUMMY("DUMMY");

    private final String label;

    AdNetwork(String label) {
        this.label = label;
    }
}
