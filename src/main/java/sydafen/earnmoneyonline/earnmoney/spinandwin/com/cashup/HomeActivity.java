/*
 * Shows the home screen, runs PrefManager.initialize on every creation and setFirstTimeLaunch only
 * on the first launch, then turns four buttons into links that each start one screen with an
 * explicit Intent.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class HomeActivity extends AppCompatActivity {

    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        prefManager = new PrefManager(this);
        prefManager.initialize();
        // Only the first launch gets here; PrefManagerTest shows that this call ends the
        // first-launch state and creates the ten-character referral code.
        if (prefManager.isFirstTimeLaunch())
            prefManager.setFirstTimeLaunch();

        open(R.id.spin, MainActivity.class);
        open(R.id.survey, PollfishSurvey.class);
        open(R.id.redeem, RedeemActivity.class);
        open(R.id.settings, SettingsActivity.class);
    }

    /**
     * screen must be final because the anonymous listener captures it and uses it when the click
     * comes.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, screen));
            }
        });
    }
}
