// Stand-in for the StartApp SDK's Ad: what its load and display listeners are told about.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {

    public abstract boolean isReady();
}
