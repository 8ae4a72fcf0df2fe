/*
 * Drives LoginActivity through its form against the test server. A new number registers, and a
 * repeated number gets the same user id back. Invalid input is refused with a toast. A register
 * reply whose message is not success leaves no login or user id stored.
 */
package com.melnelio.io.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.melnelio.io.MainActivity;
import com.melnelio.io.R;
import com.melnelio.io.TestServer;
import com.melnelio.io.api.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** Fills the login form and presses the button, as a user would. */
    private LoginActivity login(String name, String number) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_number)).setText(number);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /**
     * The one-element array lets the lambda keep the intent it finds, since a lambda can only
     * write through an effectively final reference; polling stops at the first started screen.
     */
    private Intent nextScreen(LoginActivity activity) throws Exception {
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void newNumberRegistersAndSameNumberLogsInAsSameUser() throws Exception {
        TestServer.start();
        // Adds 0 to 999999999 to 7000000000, giving a ten-digit number from 7000000000 to
        // 7999999999 that changes from run to run, so the first login registers anew.
        String number = String.valueOf(7_000_000_000L + System.nanoTime() % 1_000_000_000L);
        Intent main = nextScreen(login("Asha", number));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Login Success", ShadowToast.getTextOfLatestToast());
        assertTrue(config.isLoginCheck(context));
        assertEquals("Asha", config.userName);
        String id = config.getUserId(context);
        assertFalse(id.isEmpty());

        // Clearing the stored id shows that the second login gets it back from the server rather
        // than keeping it.
        config.setUserId(context, "");
        nextScreen(login("Asha", number));
        assertEquals(id, config.getUserId(context));
    }

    @Test
    public void shortNumberOrEmptyNameIsRefused() {
        // Nine digits with a name, then ten digits with an empty name.
        for (String[] form : new String[][]{{"Asha", "123456789"}, {"", "1234567890"}}) {
            ShadowToast.reset();
            LoginActivity activity = login(form[0], form[1]);
            // Five seconds of looper time leave room for any request to answer, though none should
            // have been sent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("Please enter a valid name and 10-digit number", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        assertFalse(config.isLoginCheck(context));
    }

    @Test
    public void aReplyOtherThanSuccessStoresNoLogin() throws Exception {
        // register.php answers with a message other than success while the try block holds the
        // override open.
        try (AutoCloseable server = TestServer.answer("/register.php", "{\"message\":\"Number blocked\",\"id\":\"9\"}")) {
            LoginActivity activity = login("Asha", "9876543210");
            TestServer.idleUntil(() -> "Login failed".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        assertFalse(config.isLoginCheck(context));
        assertEquals("", config.getUserId(context));
    }
}
