/*
 * Checks the two plain pages. SettingsActivity's first two list items each open the same policy
 * address with ACTION_VIEW. TCActivity loads its note page in a WebView, and a load error makes it
 * show a toast and finish.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void settingsItemsOpenThePolicyPage() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Positions 0 and 1 both lead to the same address, although position 1 is labelled Privacy
        // Policy.
        for (int position = 0; position < 2; position++) {
            shadowOf(activity.listView).performItemClick(position);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://policies.example/2018/11/terms-and-conditions.html?m=1", intent.getDataString());
        }
        assertEquals("Privacy Policy", activity.listView.getItemAtPosition(1));
    }

    @Test
    public void notePageLoadsAndALoadErrorClosesIt() {
        TCActivity activity = Robolectric.buildActivity(TCActivity.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        String url = "https://policies.example/2018/11/please-note.html?m=1";
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // The error is sent straight to the page's WebViewClient, since no real load happens under
        // Robolectric.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals("submitted request", ShadowToast.getTextOfLatestToast());
        // isFinishing shows that the error handler called finish.
        assertTrue(activity.isFinishing());
    }
}
