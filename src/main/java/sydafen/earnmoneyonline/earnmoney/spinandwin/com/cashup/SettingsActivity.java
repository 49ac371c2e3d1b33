/*
 * Lists two entries, terms and privacy, in a plain ListView and opens a web page in an external
 * viewer when either is tapped. The click handler matches the tapped text against the same
 * constants used to fill the list.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class SettingsActivity extends AppCompatActivity {
	ListView listView;

	private final static String terms = "Terms and conditions";
	private final static String privacy = "Privacy Policy";
	private final static String rateus = "Rate us";
	private final static String about = "About us";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);


		listView = (ListView) findViewById(R.id.list);

		// Only these two constants are shown. The adapter holds these same String objects, which
		// the click handler compares against.
		final String[] items = new String[] {
	                terms, privacy
				};

		// add items to the listView
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
				android.R.layout.simple_list_item_1,
				android.R.id.text1,
				items );

		// assign adapter to listView
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
				String item = (String)listView.getItemAtPosition(position);
				// Calling intern() on both sides makes == compare contents, because equal strings
				// intern to the same instance. A tapped item that matches neither constant does
				// nothing.
				if(item.intern() == terms.intern())
					tcactivity();
                else if(item.intern() == privacy.intern())
					ppactivity();
            }
        });
	}

	@Override
	public void onResume() {
		super.onResume();	

	}

	private void ppactivity() {
		// ACTION_VIEW with a web URI lets the system choose the app, and this activity stays on
		// the back stack beneath it.
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://policies.example/2018/11/terms-and-conditions.html?m=1")));

	}


	private void tcactivity() {
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://policies.example/2018/11/terms-and-conditions.html?m=1")));

	}


	/**
	 * Returns true only for the up arrow, after navigating to the declared parent. Other items go
	 * to the default handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
