/* Stand-in for the Appnext ad SDK, which is not rebuilt here: it reaches no network and has no ad to give. */
package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {
    public void onError(AppnextError error) {
    }
}
