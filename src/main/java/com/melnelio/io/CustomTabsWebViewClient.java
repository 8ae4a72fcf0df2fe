/*
 * Gives WebViewClientWithCallback a URL-change callback that sends each new URL as a local
 * broadcast under a fixed close-tab action, with the URL in the "url" extra.
 */
package com.melnelio.io;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CustomTabsWebViewClient  extends WebViewClientWithCallback{
    private WebViewClientWithCallback.CustomTabsCallback callback;
    private Context context;
    public CustomTabsWebViewClient(Context context) {
        // The instance is not yet built during the super call, so this anonymous callback captures
        // the constructor parameter instead of the field.
        super(new WebViewClientWithCallback.CustomTabsCallback() {
            @Override
            public void onUrlChange(String url) {
                Intent intent=new Intent("com.realpanda.io.CLOSE_TAB_ACTION");
                intent.putExtra("url",url);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        this.context=context;
        // A second callback with the same behaviour is kept for getCallback; it is a different
        // object from the one given to the superclass.
        this.callback = new WebViewClientWithCallback.CustomTabsCallback() {
            @Override
            public void onUrlChange(String url) {
                    Intent intent=new Intent("com.realpanda.io.CLOSE_TAB_ACTION");
                    intent.putExtra("url",url);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        };
    }

    public WebViewClientWithCallback.CustomTabsCallback getCallback() {
        return callback;
    }
}
