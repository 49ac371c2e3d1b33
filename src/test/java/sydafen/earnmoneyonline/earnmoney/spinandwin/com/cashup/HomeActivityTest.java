/*
 * Checks in Robolectric that the manifest's launcher entry is HomeActivity, and that creating it
 * after a stale date restores the 600-spin quota and leaves a referral code. It then checks that
 * the four buttons start their screens in the given order, and that MainActivity's Up parent is
 * HomeActivity.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.NavUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsHomeScreenWhoseButtonsOpenEachScreen() {
        // The stored date 000101 differs from the current one, so initialize treats the launch as
        // a new day; a quota of 0 beforehand makes the 600 checked below prove a reset.
        RuntimeEnvironment.getApplication().getSharedPreferences("cashup", 0).edit()
                .putString("date", "000101").putInt("spinquota", 0).commit();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertEquals(600, home.prefManager.getSpinQuota());
        assertTrue(home.prefManager.getReferralCode().matches("[A-Z0-9]{10}"));

        int[] buttons = {R.id.spin, R.id.survey, R.id.redeem, R.id.settings};
        Class<?>[] screens = {MainActivity.class, PollfishSurvey.class, RedeemActivity.class, SettingsActivity.class};
        // buttons and screens are parallel arrays; each click is matched against the next started
        // activity, so their orders must agree.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void upFromMainActivityGoesHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(),
                NavUtils.getParentActivityIntent(main).getComponent().getClassName());
        // A true result shows MainActivity handles the Up item rather than ignoring it.
        assertTrue(shadowOf(main).clickMenuItem(android.R.id.home));
    }
}
