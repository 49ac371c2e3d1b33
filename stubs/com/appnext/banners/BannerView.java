/* Stand-in for the Appnext ad SDK, which is not rebuilt here: it reaches no network and has no ad to give. */
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.appnext.core.AppnextError;

// An empty banner: a load ends in onError, told on the main thread to the listener set by then.
public class BannerView extends View {
    private BannerListener listener;
    private final Runnable noAd = new Runnable() {
        @Override
        public void run() {
            if (listener != null)
                listener.onError(new AppnextError());
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(BannerAdRequest request) {
        post(noAd);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        removeCallbacks(noAd);
        listener = null;
    }
}
