// Stand-in for the Facebook Audience Network SDK's AdError: a code and a message.
package com.facebook.ads;

public class AdError {

    /** Code used when no placement id was given. */
    private static final int NO_PLACEMENT_ID = 1001;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** The error a load reports when no placement id was given. */
    static AdError noPlacementId() {
        return new AdError(NO_PLACEMENT_ID, "No placement id");
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
