/*
 * Calls PollfishSurvey's listener methods by hand, in the order the survey service would, and
 * checks what the screen shows after each. Right after creation the stub PollFish reports that no
 * survey is available, so the not-available text shows, the searching text is empty and the
 * progress bar is hidden.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PollfishSurveyTest {

    @Test
    public void showsWhatTheSurveyServiceSays() {
        PollfishSurvey survey = Robolectric.buildActivity(PollfishSurvey.class).setup().get();
        assertEquals("No surveys are available right now. Please come back later.", survey.textview.getText().toString());
        assertEquals("", survey.searchingText.getText().toString());
        assertEquals(View.INVISIBLE, survey.progressBar.getVisibility());

        // Marks the survey as received, which changes the searching text to Loaded.
        survey.onPollfishSurveyReceived(false, 100);
        assertEquals("Loaded", survey.searchingText.getText().toString());

        survey.onPollfishSurveyCompleted(false, 100);
        // The credit is SURVEY_COINS, not the price of 100 passed in; the toast reports 200
        // points.
        assertEquals(PrefManager.SURVEY_COINS, survey.prefManager.getTotalCoins());
        assertEquals("200 points earned.", ShadowToast.getTextOfLatestToast());

        survey.onUserNotEligible();
        assertEquals("You are not eligible to take this survey.", ShadowToast.getTextOfLatestToast());

        survey.onPollfishClosed();
        assertEquals("Watch a video and come back again to fill a survey.", survey.textview.getText().toString());
    }
}
