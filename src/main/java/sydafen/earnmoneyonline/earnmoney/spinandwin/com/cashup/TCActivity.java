/*
 * Loads a fixed web page into a WebView, with a progress bar and window title that track the load.
 * MyBrowser keeps link taps inside the same WebView and closes the activity when the main page
 * fails to load. MyChromeBrowser shows or hides the progress bar and sets the title. Both inner
 * classes use the activity's progressBar field, so it is assigned before loadUrl starts any
 * callbacks.
 */
package sydafen.earnmoneyonline.earnmoney.spinandwin.com.cashup;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

public class TCActivity extends Activity {

    /**
     * Shown while a page loads and hidden when progress reaches 100.
     */
    ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        WebView myWebView = (WebView) findViewById(R.id.webview);

        // Both clients are attached before loadUrl so that the first page's callbacks reach them.
        myWebView.setWebViewClient(new MyBrowser());
        myWebView.setWebChromeClient(new MyChromeBrowser());
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        myWebView.loadUrl("https://policies.example/2018/11/please-note.html?m=1");
    }

    private class MyChromeBrowser extends WebChromeClient {
        /**
         * Called repeatedly with a load percentage from 0 to 100.
         */
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setVisibility(View.VISIBLE);
            TCActivity.this.setTitle("Loading...");
            // Activity progress runs from 0 to 10000, so multiplying by 100 scales the percentage.
            // For example, 45 becomes 4500 and 100 becomes 10000.
            TCActivity.this.setProgress(newProgress*100);

            // Only at 100 is the bar hidden and the app name restored. Every earlier call shows
            // the bar again and sets the title to the loading text.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                TCActivity.this.setTitle(R.string.app_name);
            }
        }
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing it to an outside browser.
            view.loadUrl(url);
            return true;
        }

        /**
         * Older callback form: any error shows a short toast and ends the activity, returning the
         * user to the previous screen.
         */
        public void onReceivedError(WebView view, int errorCode,
              String description, String failingUrl) {
            Toast.makeText(TCActivity.this, "submitted request",  Toast.LENGTH_SHORT).show();
            TCActivity.this.finish();
        }

        /**
         * On API 23 and above, only main-frame failures are passed to the older form. Failed
         * subresources such as images leave the page open.
         */
        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            // Redirect to deprecated method, so you can use it in all SDK versions; like it, only for the page itself
            if (req.isForMainFrame())
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
        }
    }

}
