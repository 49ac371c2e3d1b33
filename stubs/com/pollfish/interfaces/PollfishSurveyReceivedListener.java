/* Stand-in for the Pollfish survey SDK, which is not rebuilt here: it reaches no network and has no survey to give. */
package com.pollfish.interfaces;

public interface PollfishSurveyReceivedListener {
    void onPollfishSurveyReceived(boolean playfulSurvey, int surveyPrice);
}
