/*
 * Checks the custom tab path with a fake browser service registered in Robolectric. Binding gives
 * a session, and the main screen's first pay option launches the pay page in a tab carrying that
 * session. A finished navigation restarts only a main screen that was opened by the success link.
 * The server that answers requests is started before each test.
 */
package com.melnelio.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import android.widget.RadioGroup;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.test.core.app.ApplicationProvider;

import com.melnelio.io.api.config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomTabHelperTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    /** The session's callback, as the browser holds it. */
    private ICustomTabsCallback tab;

    @Before
    public void browserWithATabService() {
        // Robolectric hands this binder to any bindService for the named component;
        // queryLocalInterface returns a local service object, so calls go to it directly.
        Binder browser = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return new ICustomTabsService.Default() {
                    @Override
                    public boolean warmup(long flags) {
                        return true;
                    }

                    @Override
                    public boolean newSession(ICustomTabsCallback callback) {
                        // Keeps the callback so a test can send navigation events as the browser
                        // would.
                        tab = callback;
                        return true;
                    }
                };
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.chrome", "Tabs"), browser);
        TestServer.start();
    }

    @Test
    public void connectingMakesASessionAndUnbindingClearsIt() {
        CustomTabHelper helper = new CustomTabHelper();
        helper.bindCustomTabsService(app, helper.getPackageNameToUse(app));
        // Idling delivers the service connection, and the session is made only then.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(helper.getSession());
        helper.unbindCustomTabsService(app);
        assertNull(helper.getSession());
    }

    @Test
    public void mainScreenOpensThePayPageInTheTab() throws Exception {
        String userId = TestServer.newUser(0);
        config.setUserId(app, userId);
        // Clearing pay_url makes the new screen load it from the server, which the next line waits
        // for.
        config.pay_url = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(() -> config.pay_url != null);
        activity.findViewById(R.id.cardView60).performClick();
        activity.findViewById(R.id.addmoney).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RadioGroup group = dialog.findViewById(R.id.radioGroupPayment);
        // Checking the first option acts at once, so the next started intent is the tab's launch.
        group.check(group.getChildAt(0).getId());
        Intent tabIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://payments.example/pay.php?userid=" + userId + "&amount=60"), tabIntent.getData());
        // The session extra shows the tab was opened through the helper's session rather than as a
        // plain link.
        assertTrue(tabIntent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void navigationFinishedRestartsAMainScreenOpenedByTheSuccessLink() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/paymentsuccess.php"))
                .setClass(app, MainActivity.class);
        // The same screen is opened once normally and once by an ACTION_VIEW link to the success
        // page; each opening binds again, so tab is replaced by that screen's session callback.
        for (Intent opened : new Intent[]{new Intent(app, MainActivity.class), link}) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, opened).setup();
            shadowOf(Looper.getMainLooper()).idle();
            tab.onNavigationEvent(CustomTabsCallback.NAVIGATION_FINISHED, null);
            shadowOf(Looper.getMainLooper()).idle();
            boolean restarted = opened == link;
            // Only the screen opened by the link finishes and starts a new MainActivity.
            assertEquals(restarted, controller.get().isFinishing());
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(restarted, next != null && MainActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }
}
