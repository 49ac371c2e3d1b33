/*
 * Confirms a redemption described by the intent extras "points" and "option". onCreate reads the
 * extras, hides the input row for the option not chosen and shows the confirmation text. The
 * redeem button validates the visible field, records the redemption through PrefManager, opens
 * TCActivity and finishes. An option equal to "paypal" uses the email field; any other value uses
 * the 10-digit mobile field.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProcessRedeem extends AppCompatActivity {

    Bundle extras;
    Button redeem;
    LinearLayout linearLayout;
    LinearLayout llpaypal,llpaytm;
    ProgressBar progressBar;
    TextView textView2;
    EditText paytm,paypal;

    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redem);

        extras=getIntent().getExtras();
        prefManager=new PrefManager(this);
        redeem=(Button)findViewById(R.id.redeem);
        linearLayout=(LinearLayout)findViewById(R.id.linearlayout);

        progressBar=(ProgressBar)findViewById(R.id.progressBar);

        textView2=(TextView)findViewById(R.id.textview2);
        paytm=(EditText)findViewById(R.id.paytm);
        paypal=(EditText)findViewById(R.id.paypal);

        llpaypal=(LinearLayout)findViewById(R.id.llpaypal);
        llpaytm=(LinearLayout)findViewById(R.id.llpaytm);

        initializeRedeemOptions();
        showConfirmation();

        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validate()) {
                    // Reads the field that matches the option, the same one validate just checked.
                    String account=(extras.getString("option").intern()=="paypal".intern() ? paypal : paytm).getText().toString();
                    prefManager.redeem(extras.getInt("points"), extras.getString("option"), account);
                    Intent intent=new Intent(ProcessRedeem.this,TCActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen, so back from TCActivity does not return to
                    // the confirmation.
                    finish();
                }
            }
        });
    }

    private void initializeRedeemOptions(){
        if(extras.getString("option").intern()=="paypal".intern()){
            llpaytm.setVisibility(View.GONE);
        }
        else{
            llpaypal.setVisibility(View.GONE);
        }
    }

    private void showConfirmation(){
        progressBar.setVisibility(View.INVISIBLE);
        linearLayout.setVisibility(View.VISIBLE);
        textView2.setText("Click on Redeem to confirm. " + String.valueOf(extras.getInt("points")) + " coins will be deducted from your account");

    }
    /**
     * For paypal, the text must match Android's email pattern. Otherwise only the length is
     * checked, so "12345" fails with 5 characters. setError(null) clears any earlier message once
     * the input passes.
     */
    private boolean validate(){
        if(extras.getString("option").intern()=="paypal".intern()){
            String email=paypal.getText().toString();
            if(email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                paypal.setError("Enter a valid email address");
                return false;
            }
            else {
                paypal.setError(null);
                return true;
            }
        }
        else {
            String mob=paytm.getText().toString();
            if(mob.isEmpty() || mob.length()!=10){
                paytm.setError("Enter valid 10 digit mobile number");
                return  false;
            }
            else {
                paytm.setError(null);
                return  true;
            }
        }
    }
}
