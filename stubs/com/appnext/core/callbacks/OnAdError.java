// Stand-in for the Appnext SDK's OnAdError callback: told of a failed load.
package com.appnext.core.callbacks;

public interface OnAdError {

    void adError(String error);
}
