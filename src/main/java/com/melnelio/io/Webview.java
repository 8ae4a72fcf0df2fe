package com.melnelio.io;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class Webview extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;

    private static final String MOBILE_USER_AGENT =
            "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.106 Mobile Safari/537.36";

    private static final String TARGET_URL = "https://payments.example/paymentsuccess.php";

    /**
     * Checked in order with startsWith, so matching is case-sensitive and only the start of the
     * address counts.
     */
    private static final String[] UPI_SCHEMES = {
            "upi://",
            "gpay://",
            "paytmmp://",
            "phonepe://",
            "amazonpay://",
            "bhim://",
            "ppe://"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setUserAgentString(MOBILE_USER_AGENT);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // These repeat two settings above and turn zoom support off, so pinch zoom stays off
        // although built-in zoom controls were enabled.
        webSettings.setSupportZoom(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);

                // Exact string match: the same page with a query string or fragment added does not
                // count.
                if (url.equals(TARGET_URL)) {
                    // This handler uses the main thread's looper, the thread this callback runs
                    // on; finish() removes this screen so back does not return to it.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(Webview.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 3000);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("WebView", "Attempting to load URL: " + url);

                for (String scheme : UPI_SCHEMES) {
                    if (url.startsWith(scheme)) {
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // Checking for a matching activity first keeps startActivity from
                            // throwing when no app can take the intent.
                            List<ResolveInfo> resolveInfoList = getPackageManager()
                                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                            Log.d("WebView", "ResolveInfoList size: " + resolveInfoList.size());
                            for (ResolveInfo resolveInfo : resolveInfoList) {
                                Log.d("WebView", "ResolveInfo: " + resolveInfo.activityInfo.packageName);
                            }

                            if (!resolveInfoList.isEmpty()) {
                                Log.d("WebView", "Starting intent for URL: " + url);
                                startActivity(intent);
                            } else {
                                Log.e("WebView", "No application found to handle URL: " + url);
                                Toast.makeText(Webview.this, "No application found to handle this URL", Toast.LENGTH_SHORT).show();
                            }
                            // True stops the WebView loading the address, whether or not an app
                            // was found.
                            return true;
                        } catch (Exception e) {
                            Log.e("WebView", "Failed to handle UPI URL scheme for URL: " + url, e);
                            // On any failure false lets the WebView try to load the address
                            // itself.
                            return false;
                        }
                    }
                }
                // Other addresses get the default handling, under which the WebView loads them.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        String url = getIntent().getStringExtra("url");
        // Without the extra nothing is loaded.
        if (url != null) {
            webView.loadUrl(url);
        }

        logInstalledUPIApps();
    }

    /**
     * Only logs; the link handling above does its own lookup.
     */
    private void logInstalledUPIApps() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        Log.d("UPIApps", "Installed UPI apps count: " + resolveInfoList.size());
        for (ResolveInfo resolveInfo : resolveInfoList) {
            Log.d("UPIApps", "UPI app: " + resolveInfo.activityInfo.packageName);
        }
    }
}
