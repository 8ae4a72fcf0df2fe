/*
 * Builds the Webview activity with a "url" extra and drives the WebViewClient it installs
 * directly. One test feeds finished-page URLs to check the timed return to Main. The other calls
 * shouldOverrideUrlLoading with a UPI-style link and with a plain https link. The shadow package
 * manager decides whether any app can handle the link, first none and then one.
 */
package com.melnelio.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

    private static final String PAY_URL = "https://payments.example/pay.php?userid=1&amount=100";

    private Webview activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Webview.class).putExtra("url", PAY_URL);
        activity = Robolectric.buildActivity(Webview.class, intent).setup().get();
        webView = activity.findViewById(R.id.webview);
        // The client is taken from the shadow after setup, so it is the one the activity
        // installed.
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void loadsTheGivenUrlAndReturnsToMainAfterTheSuccessPage() {
        assertEquals(PAY_URL, shadowOf(webView).getLastLoadedUrl());
        client.onPageFinished(webView, "https://payments.example/paymentsuccess.php?x=1");
        client.onPageFinished(webView, "https://payments.example/paymentsuccess.php");
        // Nothing starts 2900 ms after the success page; at 3000 ms Main opens and the activity
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upiLinkGoesToAnAppThatHandlesItOrToasts() {
        String link = "gpay://upi/pay?pa=admin@upi&am=100";
        // With no app able to take the link, the client still claims it, showing a toast and
        // starting nothing.
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        assertEquals("No application found to handle this URL", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.google.android.apps.nbu.paisa.user";
        app.activityInfo.name = "Pay";
        // The registered entry matches an ACTION_VIEW intent carrying the same link, so resolution
        // now finds an app.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), app);
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        // The started intent carries the link unchanged as its data.
        assertEquals(Uri.parse(link), shadowOf(activity).getNextStartedActivity().getData());

        // An https link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://payments.example/next.php"));
    }
}
