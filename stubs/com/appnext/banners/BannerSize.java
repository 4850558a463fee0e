// Stand-in for the Appnext SDK's BannerSize: the one banner size the app uses.
package com.appnext.banners;

public enum BannerSize {
    BANNER
}
