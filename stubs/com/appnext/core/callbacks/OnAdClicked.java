// Stand-in for the Appnext SDK's OnAdClicked callback: told of a tap on the ad.
package com.appnext.core.callbacks;

public interface OnAdClicked {

    void adClicked();
}
