/*
 * Opens the URL passed in the "url" extra inside an embedded browser with JavaScript, DOM storage,
 * wide viewport and zoom enabled. The nested client shows a blocking progress dialog while each
 * page loads. It hands mailto links with a valid address to an email app instead of loading them.
 */
package app.caltevik.com.caltevik.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import app.caltevik.com.caltevik.R;

import utils.CommomBehav;

public class WebView extends Activity {

    android.webkit.WebView browser;
    private ProgressDialog progress;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Read once, so the page shown is whatever the launching intent put under "url".
        String URL = getIntent().getStringExtra("url");
        browser = (android.webkit.WebView) findViewById(R.id.webview);

        browser.getSettings().setJavaScriptEnabled(true);
        browser.getSettings().setDomStorageEnabled(true);
        browser.getSettings().setUseWideViewPort(true);
        browser.getSettings().setLoadWithOverviewMode(true);
        browser.getSettings().setBuiltInZoomControls(true);
        browser.requestFocus(View.FOCUS_DOWN);
        browser.setWebViewClient(new myWebViewClient());
        browser.loadUrl(URL);
    }


    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            // A link counts as mail only if removing every "mailto:" leaves an address that passes
            // isEmailValid. The send intent then opens, and returning true keeps the browser from
            // loading the link. All other links fall to the default handling.
            if (url.contains("mailto:")) {
                if (CommomBehav.isEmailValid(url.replace("mailto:", ""))) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            // A new dialog is created on each page start and replaces the field, so onPageFinished
            // dismisses only the most recent one.
            progress = ProgressDialog.show(WebView.this, null, WebView.this.getResources().getString(R.string.please_wait), true);
            progress.setCanceledOnTouchOutside(false);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            // The null check covers a finish event arriving before any start event has created a
            // dialog.
            if (progress != null)
                progress.dismiss();
        }
    }

}
