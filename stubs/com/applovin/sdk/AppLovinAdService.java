/* Stand-in for the AppLovin ad SDK, which is not rebuilt here: it reaches no network and has no ad to give. */
package com.applovin.sdk;

public class AppLovinAdService {
    private static final int NO_FILL = 204;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(NO_FILL);
    }
}
