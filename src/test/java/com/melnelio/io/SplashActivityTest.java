/*
 * Tests how SplashActivity chooses between Login and Main. The paused main looper is advanced by
 * fixed durations so the timed steps, such as the logo spin, the messages and the delayed
 * navigation, happen at known points. Connectivity is set through the shadow ConnectivityManager
 * and CONNECTIVITY_ACTION broadcasts. The user id and login flag are written through config before
 * the activity is built. In the logged-in cases the activity talks to TestServer; idleUntil waits
 * for the fetch to change the loading text, and the test then checks the next started activity and
 * what config kept.
 */
package com.melnelio.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.melnelio.io.Login.LoginActivity;
import com.melnelio.io.api.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Each call pops the next started intent, so a null after a match proves no second activity
     * was started.
     */
    private Intent nextActivity(SplashActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String loading(SplashActivity activity) {
        return ((TextView) activity.findViewById(R.id.loading_text)).getText().toString();
    }

    @Test
    public void withoutLoginAnimatesAndOpensLogin() throws Exception {
        // Online, the connectivity receiver hears the sticky broadcast as it registers.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // With the sticky broadcast in place, the receiver sees the device as online from
        // registration, so no offline path is taken.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 2100 ms the logo has turned a full 360 degrees, within half a degree.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(360f, activity.findViewById(R.id.splash_logo).getRotation(), 0.5f);
        assertEquals("Please login to continue", loading(activity));
        // About 1000 ms after the login prompt, Login opens and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(LoginActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Half a second of real time plus two more looper seconds gives any background fetch or
        // timer a chance to start a second activity or toast; none does.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(nextActivity(activity));
        assertEquals("only the login prompt; no fetch for a missing user", 1, ShadowToast.shownToastCount());
    }

    @Test
    public void storedLoginFetchesSplashDataAndOpensMain() throws Exception {
        // A server user holding 50, stored as logged in, so the splash fetches its data.
        String id = TestServer.newUser(50);
        config.setUserId(context, id);
        config.setLoginStatus(context, true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two looper seconds bring the splash to its fetch; idleUntil then waits on the real HTTP
        // reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        TestServer.idleUntil(() -> "Welcome back!".equals(loading(activity)));
        // The reply's wallet, earn wallet, admin UPI, pay URL and name are all copied into config.
        assertEquals("50", config.getWallet(context));
        assertEquals("0", config.getEarnWallet(context));
        assertEquals("admin@upi", config.adminupi);
        assertEquals("https://payments.example/pay.php", config.pay_url);
        assertEquals("Test", config.userName);
        // Main opens 800 ms after the welcome text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(MainActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
    }

    @Test
    public void requestErrorOpensLogin() throws Exception {
        // Loads TestServer so the server is up, since this test creates no user through it.
        TestServer.start();
        // The server answers an unknown id with an error, which shows as "Connection error".
        config.setUserId(context, "unknown");
        config.setLoginStatus(context, true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        TestServer.idleUntil(() -> "Connection error".equals(loading(activity)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(LoginActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
    }

    @Test
    public void aFailedFetchBesideASuccessfulOneOpensOnlyMain() throws Exception {
        TestServer.start();
        config.setLoginStatus(context, true);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Offline while the activity is built, so no fetch starts until a connectivity broadcast
        // arrives.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The network comes back twice: the first fetch fails, the second succeeds.
        shadowOf(cm).setActiveNetworkInfo(online);
        config.setUserId(context, "unknown");
        // First broadcast while online with an unknown id: this fetch fails.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.idleUntil(() -> "Connection error".equals(loading(activity)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        config.setUserId(context, TestServer.newUser(0));
        // Second broadcast with a real user: this fetch succeeds.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.idleUntil(() -> "Welcome back!".equals(loading(activity)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        // Only Main was started; the failed fetch opened no Login beside it.
        assertNull(nextActivity(activity));
    }

    @Test
    public void aReplyTheSplashCannotUseKeepsTheWalletAndOpensLogin() throws Exception {
        config.setUserId(context, TestServer.newUser(40));
        config.setLoginStatus(context, true);
        // The first reply is an empty object and the second has user_wallet but an empty
        // admin_data; the splash can use neither.
        String[] replies = {"{}", "{\"user_wallet\":{\"wallet\":40,\"earn_wallet\":2,\"name\":\"Test\",\"number\":\"1\"},\"admin_data\":[]}"};
        for (String reply : replies) {
            // The override lasts for one round; closing it removes the context so the next round
            // installs its own reply.
            try (AutoCloseable server = TestServer.answer("/splashdata.php", reply)) {
                SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
                TestServer.idleUntil(() -> loading(activity).startsWith("Error"));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
                assertEquals(LoginActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
            }
        }
        // The earn wallet from the second reply's user_wallet is still in config after the error.
        assertEquals("2", config.getEarnWallet(context));
    }

    @Test
    public void offlineShowsMessageAndNoInternetDialog() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The offline toast shows during setup, and five looper seconds later nothing has been
        // started.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(nextActivity(controller.get()));
        // A broadcast while still offline brings up the no-internet dialog instead of moving on.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Once online again, the next broadcast leads to Login.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextActivity(controller.get()).getComponent().getClassName());
    }
}
