/*
 * Checks PrefManager against the shared preferences file cashup. initialize restores the 600-spin
 * quota and clears the check-in flag only when the stored date changes, and isCheckIn answers
 * false once, then true. setFirstTimeLaunch ends the first-launch state and creates a
 * ten-character referral code.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Robolectric gives each test a fresh application, so the preferences start empty in every
     * test.
     */
    private final PrefManager prefManager = new PrefManager(context);

    @Test
    public void initializeOnANewDateGivesBackTheQuotaAndClearsTheCheckIn() {
        context.getSharedPreferences("cashup", 0).edit()
                .putString("date", "000101").putInt("spinquota", 0).putBoolean("IsCheckin", true).commit();
        prefManager.initialize();
        assertEquals(600, prefManager.getSpinQuota());
        assertFalse(prefManager.isCheckIn());

        // After one spin the quota is 599, and a second initialize keeps it, because the date
        // written by the first call now matches.
        prefManager.decrementSpinQuota();
        prefManager.initialize();
        assertEquals("same day keeps the quota", 599, prefManager.getSpinQuota());
    }

    @Test
    public void checkInIsFalseOnceThenTrue() {
        assertFalse(prefManager.isCheckIn());
        assertTrue(prefManager.isCheckIn());
    }

    @Test
    public void referralCodeIsMadeOnTheFirstLaunch() {
        // Before the first launch is marked, the referral code reads "-".
        assertEquals("-", prefManager.getReferralCode());
        assertTrue(prefManager.isFirstTimeLaunch());
        prefManager.setFirstTimeLaunch();
        assertFalse(prefManager.isFirstTimeLaunch());
        assertTrue(prefManager.getReferralCode().matches("[A-Z0-9]{10}"));
    }
}
