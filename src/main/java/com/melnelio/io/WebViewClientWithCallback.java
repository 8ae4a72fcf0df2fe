/*
 * Reports a page's address to a callback. After each page load, onPageFinished injects a script
 * that calls window.androidCallback.onUrlChange with the current address, and again on each hash
 * change. JavaScriptInterface forwards those calls to its CustomTabsCallback; the script reaches
 * Java only when such an object is exposed to the page under that name.
 */
package com.melnelio.io;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientWithCallback extends WebViewClient {
    private CustomTabsCallback callback;

    public interface CustomTabsCallback {
        void onUrlChange(String url);
    }

    public WebViewClientWithCallback(CustomTabsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Inject JavaScript to capture URL changes
        view.loadUrl("javascript:(function() { " +
                "window.androidCallback.onUrlChange(window.location.href); " +
                "window.addEventListener('hashchange', function() { " +
                "window.androidCallback.onUrlChange(window.location.href); }); " +
                "})()");
    }

    public static class JavaScriptInterface {
        private CustomTabsCallback callback;

        public JavaScriptInterface(CustomTabsCallback callback) {
            this.callback = callback;
        }

        @JavascriptInterface
        public void onUrlChange(String url) {
            // Called from page script on a WebView thread, not the main thread.
            callback.onUrlChange(url);
        }
    }
}
