/*
 * Shows six redeem choices as cards, each tied to a fixed point cost (10000, 20000 or 30000) and a
 * payout option key (PayPal or PayTM). onCreate looks up the cards and then attaches their
 * listeners. A tap compares the coin total from PrefManager with that card's cost. If the total is
 * below the cost, it shows a dialog. Otherwise it passes the cost and the option to ProcessRedeem
 * as extras and closes this screen. The action bar's up arrow leads back to the parent screen.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.MenuItem;
import android.view.View;

public class RedeemActivity extends AppCompatActivity {

    /**
     * The cards pair up by cost: pay1 and pay2 cost 10000, pay3 and pay4 cost 20000, pay5 and pay6
     * cost 30000. Within each pair the first sends PayPal and the second sends PayTM.
     */
    CardView pay1, pay2, pay3, pay4, pay5, pay6;
    /**
     * Only read through getTotalCoins here; nothing in this class changes the balance.
     */
    PrefManager prefManager;

    /**
     * Sent as the "option" extra, so ProcessRedeem gets one of these two strings.
     */
    public static final String PayPal = "paypal";
    public static final String PayTM = "paytm";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the up arrow that onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_redeem);
        prefManager = new PrefManager(this);
        //Assign ids

        pay1 = (CardView)findViewById(R.id.pay1);
        pay2 = (CardView)findViewById(R.id.pay2);
        pay3 = (CardView)findViewById(R.id.pay3);
        pay4 = (CardView)findViewById(R.id.pay4);
        pay5 = (CardView)findViewById(R.id.pay5);
        pay6 = (CardView)findViewById(R.id.pay6);

        // Must come after the findViewById calls, because the listeners are attached to these card
        // fields.
        setOnclickEvents();
    }


    /**
     * The OK button's listener is empty, so tapping it only dismisses the dialog and the user
     * stays on this screen.
     */
    private void showError(int error_type) {

       new AlertDialog.Builder(this)
                .setTitle("NOT ENOUGH COINS")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setMessage("")
                .show();
    }

    private void setOnclickEvents() {
        pay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is strictly less-than, so a balance of exactly 10000 is enough. A
                // balance of 9999 shows the dialog and returns before any intent is built.
                if(prefManager.getTotalCoins()<10000) {
                    showError(2);
                    return;
                }

                Intent intent = new Intent(RedeemActivity.this, ProcessRedeem.class);
                // "points" carries the same cost that was just checked, so the receiver gets the
                // amount matching this card.
                intent.putExtra("points", 10000);
                intent.putExtra("option", PayPal);
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so pressing back from
                // ProcessRedeem does not return to it.
                finish();

            }
        });
        pay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 10000 threshold as pay1; only the option key differs.
                if(prefManager.getTotalCoins()<10000) {
                    showError(2);
                    return;
                }
                Intent intent = new Intent(RedeemActivity.this, ProcessRedeem.class);
                intent.putExtra("points", 10000);
                intent.putExtra("option", PayTM);
                startActivity(intent);
                finish();

            }
        });
        pay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second tier: a balance of 15000 passes pay1 but fails here.
                if(prefManager.getTotalCoins()<20000) {
                    showError(2);
                    return;
                }

                Intent intent = new Intent(RedeemActivity.this, ProcessRedeem.class);
                intent.putExtra("points", 20000);
                intent.putExtra("option", PayPal);
                startActivity(intent);
                finish();

            }
        });
        pay4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefManager.getTotalCoins()<20000) {
                    showError(2);
                    return;
                }

                Intent intent = new Intent(RedeemActivity.this, ProcessRedeem.class);
                intent.putExtra("points", 20000);
                intent.putExtra("option", PayTM);
                startActivity(intent);
                finish();

            }
        });

        pay5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Top tier: a balance of 30000 or more is required.
                if(prefManager.getTotalCoins()<30000) {
                    showError(2);
                    return;
                }

                Intent intent = new Intent(RedeemActivity.this, ProcessRedeem.class);
                intent.putExtra("points", 30000);
                intent.putExtra("option", PayPal);
                startActivity(intent);
                finish();

            }
        });
        pay6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefManager.getTotalCoins()<30000) {
                    showError(2);
                    return;
                }

                Intent intent = new Intent(RedeemActivity.this, ProcessRedeem.class);
                intent.putExtra("points", 30000);
                intent.putExtra("option", PayTM);
                startActivity(intent);
                finish();

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // navigateUpFromSameTask goes to the parent activity declared for this one and
            // finishes this activity.
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
