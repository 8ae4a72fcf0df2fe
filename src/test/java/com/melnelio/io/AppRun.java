/*
 * Follows the app from SplashActivity through up to five screens. Each started intent is built
 * into the next activity, and each screen's shown, non-empty TextView texts are printed in
 * view-tree order.
 */
package com.melnelio.io;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Not a test: starts the app in its host here, as the launcher does, and prints each screen it
 * reaches with its texts. The README tells how to run it against the running server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void launch() throws Exception {
        TestServer.start();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            Intent next = null;
            // Up to 100 steps of 100 ms looper time each, about 10 s in all, with a short real
            // sleep so replies from other threads can arrive before the next check.
            for (int ms = 0; ms < 10_000 && next == null; ms += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                next = shadowOf(activity).getNextStartedActivity();
            }
            print(activity);
            // A screen that starts nothing within that time is the last one printed.
            if (next == null) {
                return;
            }
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // The walk is depth-first, so texts come out in the order of the view tree; hidden and
        // empty ones are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
