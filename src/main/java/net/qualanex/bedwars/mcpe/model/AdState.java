/*
 * The states an ad unit can be in. Each label equals its constant's name.
 */
package net.qualanex.bedwars.mcpe.model;

public enum AdState {
    INIT("INIT"),
    LOADED("LOADED"),
    FAILED("FAILED"),
    SHOWED("SHOWED"),
    CLOSED("CLOSED"),
    OPENED("OPENED");

    private final String label;

    AdState(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
