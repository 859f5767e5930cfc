/*
 * Shows one of two fixed web pages in a WebView inside a fragment, chosen by a string given when
 * the fragment is created. The string travels through the arguments bundle, and onCreateView reads
 * it, picks the address, turns on JavaScript, attaches the nested client and starts loading. The
 * client and the lifecycle methods share one progress dialog field: each page start replaces the
 * dialog, and page finish, pause and destroy dismiss it. setDesktopMode swaps the user agent and
 * reloads the page.
 */
package fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import utils.CommomBehav;

/**
 * The lint check is suppressed for the constructor that takes the link. The link is kept in the
 * arguments, so the framework can recreate the fragment through the no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class WebViewFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before that runs.
     */
    @BindView(R.id.webview)
    WebView webview;
    View view;
    String mUrl, mLinkToOpen;
    private ProgressDialog progress;

    public WebViewFragment() {
    }

    /**
     * Stores the link under the mLinkToOpen key, the same key onCreateView reads back.
     */
    public WebViewFragment(String mLinkToOpen) {

      Bundle args = new Bundle();
      args.putString("mLinkToOpen", mLinkToOpen);
      setArguments(args);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.webview_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        mLinkToOpen = getArguments().getString("mLinkToOpen");

        // Only CONTACT_US, in any letter case, picks the report page; every other value loads the
        // PDF inside the Google Docs viewer.
        mUrl = (mLinkToOpen.equalsIgnoreCase("CONTACT_US"))
                ? "https://farm-portal.example/Master/User/StateWiseNoduleOfficerReport"
                : "https://docs.google.com/gview?embedded=true&url=https://farm-portal.example/Files/FAQ_CHC_MobAPP.pdf";

        webview.getSettings().setJavaScriptEnabled(true);

        // Without a client, link clicks would go to another app and no page events would reach the
        // dialog code.
        webview.setWebViewClient(new myWebViewClient());

        webview.loadUrl(mUrl);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Any exception here is ignored, such as progress still being null when no page has
            // started.
            progress.dismiss();
            webview.onPause();
        } catch (Exception x){}
    }

    // Replaces the platform part of the user agent with a desktop one, or restores the default.
    public void setDesktopMode(WebView webView, boolean enabled) {
        // Starts from the current agent, which stays unchanged if the parse below throws.
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // For an agent like Mozilla/5.0 (Linux; Android 9) AppleWebKit, this takes
                // "(Linux; Android 9)", from the first ( through the first ), and the next line
                // swaps it for "(X11; Linux x86_64)". With no ( the indexOf gives -1, substring
                // throws, and control goes to the catch.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null agent makes WebView go back to its default agent.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport and overview mode follow the flag, so pages in desktop mode are laid out
        // wide and zoomed out to fit.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        // Reloads so the server receives the new agent.
        webView.reload();
    }


    /**
     * Inner and not static, so it reaches the fragment's progress field, activity and resources.
     */
    class myWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            if (progress != null) {
                progress.dismiss();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A redirect starts another page before the first one finishes; its dialog goes first.
            if (progress != null) {
                progress.dismiss();
            }
            // Shows an indeterminate dialog with no title; this overload also makes it
            // non-cancelable.
            progress = ProgressDialog.show(getActivity(), null, getResources().getString(R.string.please_wait), true);
            // Taps outside leave it open, so only the client or the lifecycle methods dismiss it.
            progress.setCanceledOnTouchOutside(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.contains("mailto:") && CommomBehav.isEmailValid(url.replace("mailto:", ""))) {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                return true;
            } else {
                // Every other link, including a mailto whose address fails the check, gets the
                // default result and loads in this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }
}
