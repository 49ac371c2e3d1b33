/*
 * Tests redeeming coins. RedeemActivity's cards check the balance before opening ProcessRedeem
 * with points and option extras. ProcessRedeem checks the PayPal e-mail or the Paytm number and
 * refuses bad input without touching the coins. On good input it spends the coins, appends a
 * request line to the preferences, opens TCActivity and finishes.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    /**
     * Writes to the same preferences the activities read, so coins added here are the balance they
     * see.
     */
    private final PrefManager prefManager = new PrefManager(RuntimeEnvironment.getApplication());

    @Test
    public void aCardNeedsItsCoinsAndOpensTheRedeemFormWithItsPointsAndOption() {
        // 10000 coins pass the check for pay2 but not for pay3.
        prefManager.increaseCoins(10000);
        RedeemActivity activity = Robolectric.buildActivity(RedeemActivity.class).setup().get();

        activity.pay3.performClick();
        assertEquals("NOT ENOUGH COINS", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Null means the refused card opened no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.pay2.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProcessRedeem.class.getName(), next.getComponent().getClassName());
        assertEquals(10000, next.getIntExtra("points", 0));
        // The option extra equals PayTM, so pay2 is the Paytm card.
        assertEquals(RedeemActivity.PayTM, next.getStringExtra("option"));
    }

    /**
     * bad must fail validation and good must pass it; option picks which field is shown and filled
     * in.
     */
    private void redeem(String option, String bad, String good) {
        prefManager.increaseCoins(10000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessRedeem.class)
                .putExtra("points", 10000).putExtra("option", option);
        ProcessRedeem activity = Robolectric.buildActivity(ProcessRedeem.class, intent).setup().get();
        EditText field = option.equals(RedeemActivity.PayPal) ? activity.paypal : activity.paytm;
        assertEquals(View.VISIBLE, ((View) field.getParent()).getVisibility());

        field.setText(bad);
        activity.redeem.performClick();
        // An error on the field, with the coins still at 10000, shows that validation stops before
        // anything is spent.
        assertNotNull(field.getError());
        assertEquals(10000, prefManager.getTotalCoins());
        assertNull(shadowOf(activity).getNextStartedActivity());

        field.setText(good);
        activity.redeem.performClick();
        assertEquals(0, prefManager.getTotalCoins());
        // The request is stored as points, option and address joined by spaces and ended by a
        // newline, for example 10000, the PayTM option and 9876543210; a single line means this is
        // the first request.
        assertEquals("10000 " + option + " " + good + "\n", RuntimeEnvironment.getApplication()
                .getSharedPreferences("cashup", 0).getString("redeemrequests", ""));
        assertEquals(TCActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payPalNeedsAValidEmail() {
        // user@ has no domain after the at sign, so it must be refused.
        redeem(RedeemActivity.PayPal, "user@", "user@mail.example");
    }

    @Test
    public void paytmNeedsATenDigitNumber() {
        // 98765 has five digits where ten are needed.
        redeem(RedeemActivity.PayTM, "98765", "9876543210");
    }
}
