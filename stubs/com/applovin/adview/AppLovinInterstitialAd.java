/* Stand-in for the AppLovin ad SDK, which is not rebuilt here: it reaches no network and has no ad to give. */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            @Override
            public void showAndRender(AppLovinAd ad) {
                // no ad is ever loaded, so there is nothing to show
            }
        };
    }
}
