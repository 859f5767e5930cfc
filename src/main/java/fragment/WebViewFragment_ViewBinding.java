/*
 * Binds WebViewFragment's single webview field from the inflated layout and nulls it on unbind,
 * which throws if it is called a second time.
 */
package fragment;

import android.view.View;
import android.webkit.WebView;

import app.caltevik.com.caltevik.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebViewFragment_ViewBinding implements Unbinder {

    private fragment.WebViewFragment target;

    public WebViewFragment_ViewBinding(fragment.WebViewFragment target, View source) {
        this.target = target;

        // Throws if the layout has no WebView under this id.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        fragment.WebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
    }
}
