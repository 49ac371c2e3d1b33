/* Stand-in for the AppLovin ad SDK, which is not rebuilt here: it reaches no network and has no ad to give. */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
