/*
 * Wraps the SharedPreferences file "cashup", which holds the current date, the daily spin quota, a
 * check-in flag, the coin total, a first-launch flag, a referral code and a text log of redeem
 * requests. Every write goes through one shared editor and commit, which persists before
 * returning. The update methods read the current value, write the new one and return it so callers
 * can display it. initialize resets the quota and the check-in flag whenever the stored date
 * differs from today.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class PrefManager {

    private static final String IS_CHECKIN ="IsCheckin" ;
    private static final String DATE="date";
    private static final String SPIN_QUOTA="spinquota";
    private static final String TOTAL_COINS="totalcoins";
    /**
     * Default quota, also written by initialize whenever a new day is detected.
     */
    private static final int SPINS_NO = 600;
    private static final String PREF_NAME = "cashup";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String REFERRAL_CODE="referral";
    private static final String BLANK="-";
    private static final String REDEEM_REQUESTS="redeemrequests";



    public static final int SURVEY_COINS=200;
    /**
     * Zero is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    /**
     * A single editor is reused by every method; each method commits its own puts.
     */
    SharedPreferences.Editor editor;
    Context _context;

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void initialize(){
        String currDate=getCurrentDate();
        // Dates are "yyMMdd" strings, and interning makes equal strings the same reference, so
        // this compares them by content. The default "0" never matches, so the first call always
        // resets.
        if(pref.getString(DATE,"0").intern()!=currDate.intern()){
            editor.putString(DATE,currDate);
            editor.putInt(SPIN_QUOTA, SPINS_NO);
            editor.putBoolean(IS_CHECKIN, false);
            editor.commit();
        }
    }

    /**
     * Returns false on the first call after a reset and records the check-in, so every later call
     * returns true until initialize clears the flag on a new day.
     */
    public boolean isCheckIn(){
        if(pref.getBoolean(IS_CHECKIN, false)){
            return true;
        }
        else{
            editor.putBoolean(IS_CHECKIN, true);
            editor.commit();
            return false;
        }
    }

    public int getSpinQuota(){
        return pref.getInt(SPIN_QUOTA,SPINS_NO);
    }

    public String getReferralCode(){
        return pref.getString(REFERRAL_CODE,BLANK);
    }

    public int decrementSpinQuota(){
        // For example, a quota of 600 becomes 599, which is both stored and returned.
        int val=getSpinQuota()-1;
        editor.putInt(SPIN_QUOTA,val);
        editor.commit();
        return val;
    }

    public int increaseCoins(int points){
        int val=getTotalCoins()+points;
        editor.putInt(TOTAL_COINS,val);
        editor.commit();
        return val;
    }

    private String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        Calendar cal = Calendar.getInstance();
        return sdf.format(cal.getTime());
    }

    /**
     * Builds 10 characters from a 36-character alphabet; nextFloat is in [0, 1), so the index
     * stays within 0 to 35.
     */
    private String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 10) { // length of the random string.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();

    }

    public void setFirstTimeLaunch() {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, false);
        // A new random referral code is generated and stored on each call.
        editor.putString(REFERRAL_CODE,getSaltString());
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public int getTotalCoins(){
        return pref.getInt(TOTAL_COINS,0);
    }

    /**
     * Subtracts the coins and appends one line to the request log in the form "coins option
     * account". For example, 1000 coins and a request for 500 leave 500 stored.
     */
    public void redeem(int coins, String option, String account){
        int val=getTotalCoins()-coins;
        editor.putInt(TOTAL_COINS,val);
        editor.putString(REDEEM_REQUESTS,pref.getString(REDEEM_REQUESTS,"")+coins+" "+option+" "+account+"\n");
        editor.commit();
    }

}
