/*
 * Activity that shows a survey search screen and updates it from Pollfish callbacks. onCreate
 * builds the Pollfish params and shows a spinning progress bar with "Searching". onResume
 * initializes Pollfish with those params each time the activity comes to the foreground, so
 * onCreate must have built them first. Each callback hides the progress bar and sets status text;
 * a completed survey adds a fixed SURVEY_COINS through PrefManager.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.main.PollFish;

public class PollfishSurvey extends AppCompatActivity implements
        PollfishClosedListener,
        PollfishOpenedListener,
        PollfishSurveyCompletedListener,
        PollfishSurveyNotAvailableListener,
        PollfishSurveyReceivedListener,
        PollfishUserNotEligibleListener {

    TextView textview;

    PrefManager prefManager;

    PollFish.ParamsBuilder paramsBuilder;

    ProgressBar progressBar;
    TextView searchingText;


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, which Android orders after onCreate, so paramsBuilder is already
        // set.
        PollFish.initWith(this, paramsBuilder);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_take_survey);

        prefManager=new PrefManager(this);

        paramsBuilder = new PollFish.ParamsBuilder("YOUR_POLLFISH_API_KEY")
                .releaseMode(true)
                .build();
        progressBar=(ProgressBar)findViewById(R.id.progressBar2);

        progressBar.setVisibility(View.VISIBLE);
        searchingText=(TextView)findViewById(R.id.searching);
        textview=(TextView)findViewById(R.id.textview);
        textview.setText("");
        searchingText.setText("Searching");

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

    /**
     * The bar is made visible and then hidden at once, so the screen ends with it hidden and a
     * prompt to come back.
     */
    @Override
    public void onPollfishClosed()
    {
        progressBar.setVisibility(View.VISIBLE);
        hideProg();
        textview.setText("Watch a video and come back again to fill a survey.");
        searchingText.setText("");
    }

    @Override
    public void onPollfishOpened()
    {
        hideProg();
    }

    @Override
    public void onPollfishSurveyCompleted(boolean playfulSurvey, int surveyPrice)
    {
        // The reward is always the fixed SURVEY_COINS (200); surveyPrice is not used. For example,
        // 300 coins becomes 500.
        prefManager.increaseCoins(PrefManager.SURVEY_COINS);
        Toast.makeText(getApplicationContext(),String.valueOf(PrefManager.SURVEY_COINS)+" points earned.",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPollfishSurveyNotAvailable()
    {
        hideProg();
        Toast.makeText(getApplicationContext(),"No surveys are available right now.",Toast.LENGTH_LONG).show();
        searchingText.setText("");
        textview.setText("No surveys are available right now. Please come back later.");
    }

    @Override
    public void onPollfishSurveyReceived(boolean playfulSurvey, int surveyPrice)
    {
        hideProg();
        searchingText.setText("Loaded");
    }

    /**
     * INVISIBLE keeps the bar's layout space, so the text views do not shift.
     */
    public void hideProg() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUserNotEligible()
    {
        hideProg();
        Toast.makeText(getApplicationContext(),"You are not eligible to take this survey.",Toast.LENGTH_LONG).show();
    }


}
