// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder: a plain value; the
// test device ids are taken and nothing is sent anywhere.
package com.google.android.gms.ads;

public final class AdRequest {

    /** Error code reported when the request cannot be made (here: no ad unit id). */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
