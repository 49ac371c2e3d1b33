/* Stand-in for the Pollfish survey SDK, which is not rebuilt here: it reaches no network and has no survey to give. */
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;

public class PollFish {

    public static class ParamsBuilder {
        public ParamsBuilder(String apiKey) {
        }

        public ParamsBuilder releaseMode(boolean releaseMode) {
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }

    // No survey is ever available here.
    public static void initWith(Activity activity, ParamsBuilder params) {
        if (activity instanceof PollfishSurveyNotAvailableListener)
            ((PollfishSurveyNotAvailableListener) activity).onPollfishSurveyNotAvailable();
    }
}
