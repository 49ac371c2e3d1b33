/*
 * Runs a spin-wheel game: on creation it starts loading an AppLovin interstitial, shows the stored
 * spin quota and coin total from PrefManager, builds ten wheel segments and checks connectivity.
 * Tapping play picks a target segment, biased toward the first five, and spins the wheel. When the
 * wheel stops, the listener parses that segment's text as a coin amount, showPopup updates the
 * stored counts, and nativeAd opens a non-cancelable result dialog with an Appnext banner. Closing
 * that dialog shows the interstitial if one has loaded and requests the next one. The weak
 * reference keeps these steps from running once the activity is finishing.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import wheel.library.LuckyWheelView;
import wheel.library.model.LuckyItem;

public class MainActivity extends AppCompatActivity {
    BannerView bannerView;
    TextView spinquota;
    TextView coins;
    PrefManager prefManager;
    /**
     * Wheel segments in display order; the wheel reports 1-based indices, so lookups use index-1.
     */
    List<LuckyItem> data = new ArrayList<>();
    /**
     * Passed unchanged to MaterialDesignView.getRandomColor for every segment's color.
     */
    String colorKey = "600";
    
    private AppLovinSdk sdkInstance;
    /**
     * Set together with adloaded in adReceived; showAd reads it only when adloaded is true.
     */
    private AppLovinAd loadedAd;
    AppLovinInterstitialAdDialog interstitialAd;
    /**
     * Lets the wheel and dialog callbacks check whether this activity is still alive before they
     * open a popup or show an ad.
     */
    private final WeakReference<MainActivity> mainActivityWeakRef = new WeakReference<MainActivity>( this );
    private boolean adloaded = false;
    
    /**
     * Replaced on every popup; the cancel button dismisses whichever dialog is current.
     */
    Dialog main_dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // With up enabled, the home item reaches onOptionsItemSelected, which navigates to the
        // parent activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_main);

        // Ad loading starts before the wheel is built, so an interstitial may be ready by the time
        // the first result dialog closes.
        initializeAds();

        prefManager=new PrefManager(this);
        spinquota=(TextView)findViewById(R.id.spinquota);
        coins=(TextView)findViewById(R.id.totalcoins);

        // PrefManager falls back to SPINS_NO when no quota has been stored yet.
        spinquota.setText(String.valueOf(prefManager.getSpinQuota()));
        coins.setText(String.valueOf(prefManager.getTotalCoins()));

        initializeWheel();
        checkInternet();
    }
    
    /**
     * Shows a RETRY dialog and returns false when offline; RETRY calls this again, which opens
     * another dialog while still offline. The play button uses the result to skip the spin.
     */
    private boolean checkInternet()
    {
        if(!isConnected()) {
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle("Seems like you are offline. Please connect to Internet.")
                    .setPositiveButton("RETRY", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            checkInternet();

                        }
                    }).setMessage("").show();
            return false;
        }
        return true;
    }

    private boolean isConnected()
    {
        ConnectivityManager cm=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork=cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
    
    private void initializeAds()
    {
        sdkInstance = AppLovinSdk.getInstance( this );

        interstitialAd  = AppLovinInterstitialAd.create( sdkInstance, this );
        
        loadAd();
    }
    
    private void loadAd()
    {
        // Cleared first so showAd cannot replay the previous ad while the next one is loading; a
        // failed load leaves it false, and the next showAd only retries the load.
        adloaded = false;

        sdkInstance.getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(final AppLovinAd ad )
            {

                loadedAd = ad;
                adloaded = true;
            }

            @Override
            public void failedToReceiveAd(final int errorCode )
            {
            }
        } );
    }
    
    /**
     * Either way a fresh load is requested, so each closed dialog either consumes the ready ad or
     * retries the load.
     */
    private void showAd(){
        if(adloaded){
            interstitialAd.showAndRender( loadedAd );
            loadAd();
        }
        else{
            loadAd();
        }
    }

    /**
     * Segment values in order are 5, 20, 0, 10, 15, 45, 35, 30, 50 and 25, so wheel index 3 means
     * 0 coins and index 9 means 50.
     */
    private void initializeWheel(){
        final LuckyWheelView luckyWheelView = (LuckyWheelView) findViewById(R.id.luckyWheel);
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = "5";
        luckyItem1.icon = R.drawable.white;
        luckyItem1.color = MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem1);

        LuckyItem luckyItem11 = new LuckyItem();
        luckyItem11.text = "20";
        luckyItem11.icon = R.drawable.white;
        luckyItem11.color = MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem11);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "0";
        luckyItem2.icon = R.drawable.white;
        luckyItem2.color = MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "10";
        luckyItem3.icon = R.drawable.white;
        luckyItem3.color= MaterialDesignView.getRandomColor(colorKey);;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "15";
        luckyItem4.icon = R.drawable.white;
        luckyItem4.color= MaterialDesignView.getRandomColor(colorKey);;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "45";
        luckyItem5.icon = R.drawable.white;
        luckyItem5.color= MaterialDesignView.getRandomColor(colorKey);;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "35";
        luckyItem6.icon = R.drawable.white;
        luckyItem6.color= MaterialDesignView.getRandomColor(colorKey);;
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "30";
        luckyItem7.icon = R.drawable.white;
        luckyItem7.color= MaterialDesignView.getRandomColor(colorKey);;
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "50";
        luckyItem8.icon = R.drawable.white;
        luckyItem8.color = MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.text = "25";
        luckyItem9.icon = R.drawable.white;
        luckyItem9.color= MaterialDesignView.getRandomColor(colorKey);;
        data.add(luckyItem9);

        luckyWheelView.setData(data);
        // Sets how many turns the spin animation makes, a random value from 15 to 24.
        luckyWheelView.setRound(getRandomRound());

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                if(!checkInternet())
                    return;
                
                // A quota at or below zero shows the -1 quota popup; nothing spins and nothing is
                // decremented.
                if(prefManager.getSpinQuota()<=0){
                    showPopup(-1);
                }
                else {
                    // The index is chosen before the spin, so the animation only displays an
                    // outcome already decided here.
                    int index = getRandomIndex();
                    luckyWheelView.startLuckyWheelWithTargetIndex(index);
                }
            }
        });

        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // For example, index 5 reads data.get(4), whose text is "15", so showPopup(15)
                // runs.
                if ( mainActivityWeakRef.get() != null && !mainActivityWeakRef.get().isFinishing())
                    showPopup(Integer.parseInt(data.get(index-1).text));
            }
        });
    }

    /**
     * The points value selects the case: -1 means the quota is used up, with no counts changed; 0
     * spends a spin but adds no coins; any other value adds coins and spends a spin. For example,
     * 40 coins and a win of 15 shows 55, and a quota of 600 becomes 599.
     */
    private void showPopup(int points){
        String msg1="AWESOME!";
        String msg="You won "+points+" coins.";
        boolean won=false;

        if(points==0){
            msg1="OOPS!";
            msg="You got unlucky. Try Again.";
            spinquota.setText(String.valueOf(prefManager.decrementSpinQuota()));
        }
        else if(points==-1){
            msg1="OOPS!";
            msg="You have exceeded your spin quota. Try Again Tommorrow.";
        }
        else{
            coins.setText(String.valueOf(prefManager.increaseCoins(points)));
            spinquota.setText(String.valueOf(prefManager.decrementSpinQuota()));
            won=true;
        }
        nativeAd(msg1,msg,won);
    }
    
    /**
     * Builds a fresh dialog on each call; its only exit is the cancel button, which tears down the
     * banner and then tries to show the interstitial.
     */
    private void nativeAd(String msg1, String msg, final boolean won)
    {
        LayoutInflater inflater = LayoutInflater.from(this) ;
        final View dialogView = inflater.inflate(R.layout.progress_dialog, null) ;
        
        main_dialog = new Dialog(this, R.style.CustomAlertDialog);
        main_dialog.setContentView(dialogView);

        Button cancel_btn = (Button) dialogView.findViewById(R.id.cancel_btn);
        TextView title = (TextView) dialogView.findViewById(R.id.message);
        TextView desc = (TextView) dialogView.findViewById(R.id.desc);
        
        title.setText(msg1);
        desc.setText(msg); 
        
        // Apply button handler
        cancel_btn.setOnClickListener( new View.OnClickListener() {
            
            public void onClick(View view) {
                
                 // show the activity view
                bannerView.destroy();
                // The banner is destroyed before the dialog is dismissed, so the current
                // bannerView field is released before the next popup replaces it.
                main_dialog.dismiss();

                if ( mainActivityWeakRef.get() != null &&  !mainActivityWeakRef.get().isFinishing())
                    showAd();
            }
            
        } );


        bannerView = (BannerView)dialogView.findViewById(R.id.banner);

        bannerView.loadAd(new BannerAdRequest());

        // If the banner fails, the fallback image is revealed instead; it switches to the sad
        // drawable only when nothing was won.
        bannerView.setBannerListener(new BannerListener(){
            @Override
            public void onError(AppnextError error) {
                super.onError(error);
                ImageView imageView=(ImageView)dialogView.findViewById(R.id.happyimage);
                if(!won)
                    imageView.setImageResource(R.drawable.sad);
                imageView.setVisibility(View.VISIBLE);
            }
        });


        // Back presses and outside taps are blocked, so the ad step after the dialog runs only
        // through the cancel button.
        main_dialog.setCancelable(false);
        main_dialog.setCanceledOnTouchOutside(false);
        main_dialog.show();
    }
    
    /**
     * Returns a 1-based index. About 70% of calls pick uniformly from 1 to 5, and the rest pick
     * from the whole wheel, so segments 1 to 5 come up about 0.7 + 0.3 × 5/10 = 85% of the time.
     */
    private int getRandomIndex(){
        Random random = new Random();
        if(shouldPickFirstFive()){
            return  random.nextInt(5)+1;
        }
        else{
            return random.nextInt(data.size())+1;
        }
    }

    private boolean shouldPickFirstFive(){

        Random random = new Random();
        // nextInt(10) gives 0 to 9; the values 0 to 6 are 7 out of 10.
        int num=random.nextInt(10);
        return num<7;
    }

    private int getRandomRound(){
        Random random = new Random();
        // nextInt(10) gives 0 to 9, so the result is 15 to 24.
        return random.nextInt(10)+15;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
