/*
 * Drives MainActivity's wheel in Robolectric. spin builds a fresh activity, gives every sector the
 * same points, presses play, lets the main looper run past the four-second animation and returns
 * the last dialog shown. The tests then check the popup text and image, the counters on screen and
 * the coins and quota stored by PrefManager for a win, a zero sector, an empty quota and an
 * offline device.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import wheel.library.model.LuckyItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by spin, so each test reads the activity that its spin ran in.
     */
    private MainActivity activity;

    // Every sector of the wheel holds points, so that wherever it stops the result is known.
    private Dialog spin(String points) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (LuckyItem item : activity.data)
            item.text = points;
        activity.findViewById(R.id.play).performClick();
        // Ten seconds covers the wheel's 4000 ms animation, so its end listener runs and the
        // result popup is shown before the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    /**
     * getCreatedFromResId tells which drawable resource the image was loaded from, so happy and
     * sad faces can be told apart.
     */
    private static void assertImage(Dialog popup, int drawable) {
        ImageView image = (ImageView) popup.findViewById(R.id.happyimage);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aWinAddsTheCoinsAndTheButtonClosesThePopup() {
        Dialog popup = spin("45");
        assertEquals("AWESOME!", text(popup, R.id.message));
        assertEquals("You won 45 coins.", text(popup, R.id.desc));
        assertEquals("45", ((TextView) activity.findViewById(R.id.totalcoins)).getText().toString());
        // A fresh store starts at 600 spins, so one spin leaves 599.
        assertEquals("599", ((TextView) activity.findViewById(R.id.spinquota)).getText().toString());
        assertEquals(45, activity.prefManager.getTotalCoins());
        assertImage(popup, R.drawable.happy);

        popup.findViewById(R.id.cancel_btn).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void theZeroSectorOnlyTakesASpin() {
        Dialog popup = spin("0");
        assertEquals("OOPS!", text(popup, R.id.message));
        assertEquals("You got unlucky. Try Again.", text(popup, R.id.desc));
        // The spin still counts, 600 down to 599, though no coins are added.
        assertEquals(599, activity.prefManager.getSpinQuota());
        assertEquals(0, activity.prefManager.getTotalCoins());
        assertImage(popup, R.drawable.sad);
    }

    @Test
    public void noSpinsLeftShowsTheQuotaPopupWithoutATurn() {
        // Written before spin builds the activity, so the empty quota is already stored when
        // MainActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("cashup", 0).edit()
                .putInt("spinquota", 0).commit();
        Dialog popup = spin("45");
        assertTrue(text(popup, R.id.desc).contains("exceeded your spin quota"));
        // Exactly one dialog means the quota popup took the place of a spin instead of following
        // one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(0, activity.prefManager.getTotalCoins());
    }

    @Test
    public void offlineAsksToConnectAndDoesNotSpin() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes MainActivity treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        spin("45");
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Seems like you are offline. Please connect to Internet.",
                shadowOf(offline).getTitle().toString());
        // The quota stays at 600, so the offline check comes before any spin is taken.
        assertEquals(600, activity.prefManager.getSpinQuota());
        assertEquals(0, activity.prefManager.getTotalCoins());
    }
}
