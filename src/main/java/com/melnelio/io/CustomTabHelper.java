/*
 * Binds to a browser's Custom Tabs service and keeps the client and session it returns, for use
 * when building Custom Tabs intents. bindCustomTabsService must run first: the client, the warmup
 * and the session are set only when the connection callback fires, so getSession returns null
 * until then. When a page finishes loading in the session, MainActivity restarts if its launch
 * intent carries the payment-success URL. unbindCustomTabsService releases the connection.
 */
package com.melnelio.io;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public class CustomTabHelper {

    private CustomTabsClient customTabsClient;
    private CustomTabsSession customTabsSession;
    /**
     * Kept so unbindCustomTabsService can unbind the same connection object that was bound; it is
     * null until bindCustomTabsService runs.
     */
    private CustomTabsServiceConnection customTabsServiceConnection;

    public void bindCustomTabsService(Context context, String packageName) {
        customTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
                customTabsClient = client;
                customTabsClient.warmup(0);
                customTabsSession = customTabsClient.newSession(new CustomTabsCallback() {
                    @Override
                    public void onNavigationEvent(int navigationEvent, Bundle extras) {
                        // Only a finished navigation counts, and only when the bound context is a
                        // MainActivity; the URL test reads that activity's launch intent, not the
                        // page the tab loaded.
                        if (navigationEvent == CustomTabsCallback.NAVIGATION_FINISHED && context instanceof MainActivity) {
                            MainActivity mainActivity = (MainActivity) context;
                            Intent intent = mainActivity.getIntent();
                            if (intent.getData() != null && "https://app-site.example/paymentsuccess.php".equals(intent.getData().toString())) {
                                // Finishing and then starting MainActivity replaces the current
                                // instance with a new one.
                                mainActivity.finish();
                                mainActivity.startActivity(new Intent(mainActivity, MainActivity.class));
                            }
                        }
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client is cleared here; the session keeps its old value until
                // unbindCustomTabsService runs.
                customTabsClient = null;
            }
        };

        CustomTabsClient.bindCustomTabsService(context, packageName, customTabsServiceConnection);
    }

    public void unbindCustomTabsService(Context context) {
        if (customTabsServiceConnection != null) {
            context.unbindService(customTabsServiceConnection);
            customTabsClient = null;
            customTabsSession = null;
        }
    }

    public CustomTabsSession getSession() {
        return customTabsSession;
    }

    public String getPackageNameToUse(Context context) {
        // Ignores its context and always returns the same fixed package name.
        return "com.android.chrome";
    }

    public CustomTabsIntent.Builder getCustomTabsIntentBuilder() {
        // While no session exists yet, the builder receives null and builds an intent with no
        // session.
        return new CustomTabsIntent.Builder(getSession());
    }
}
