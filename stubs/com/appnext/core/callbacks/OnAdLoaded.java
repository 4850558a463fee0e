// Stand-in for the Appnext SDK's OnAdLoaded callback: told of a finished load.
package com.appnext.core.callbacks;

public interface OnAdLoaded {

    void adLoaded(String placementId);
}
