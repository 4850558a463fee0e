// Stand-in for the Appnext SDK's BannerAdRequest: a plain request with no options set.
package com.appnext.banners;

public class BannerAdRequest {
}
