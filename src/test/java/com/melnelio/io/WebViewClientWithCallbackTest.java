/*
 * Tests CustomTabsWebViewClient and WebViewClientWithCallback.JavaScriptInterface without loading
 * a page. onPageFinished is called directly and the injected javascript: URL is checked.
 * onUrlChange is called as the page script would call it. The second test adds a local broadcast
 * receiver for the close-tab action to check that a reported URL also reaches it as the "url"
 * extra.
 */
package com.melnelio.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientWithCallbackTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void finishedPageInjectsTheReportingScript() {
        WebView webView = new WebView(app);
        new CustomTabsWebViewClient(app).onPageFinished(webView, "https://payments.example/pay.php");
        // The script goes in as a javascript: URL, which the shadow records as the last loaded
        // URL.
        String script = shadowOf(webView).getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:"));
        assertTrue(script.contains("window.androidCallback.onUrlChange(window.location.href)"));
        // A hashchange listener is in the script, so fragment-only changes are also reported.
        assertTrue(script.contains("'hashchange'"));
    }

    @Test
    public void reportedUrlReachesTheCallbackAndTheLocalBroadcast() {
        List<String> urls = new ArrayList<>();
        // The interface forwards each reported URL to the callback it was built with.
        new WebViewClientWithCallback.JavaScriptInterface(urls::add).onUrlChange("https://payments.example/pay.php#paid");
        assertEquals(List.of("https://payments.example/pay.php#paid"), urls);

        // The receiver appends to the same list, so the broadcast URL sits at index 1, after the
        // direct call's entry.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                urls.add(intent.getStringExtra("url"));
            }
        }, new IntentFilter("com.realpanda.io.CLOSE_TAB_ACTION"));
        CustomTabsWebViewClient client = new CustomTabsWebViewClient(app);
        new WebViewClientWithCallback.JavaScriptInterface(client.getCallback()).onUrlChange("https://payments.example/paymentsuccess.php");
        // Local broadcasts are delivered through the main looper, so it must run before the list
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://payments.example/paymentsuccess.php", urls.get(1));
    }
}
