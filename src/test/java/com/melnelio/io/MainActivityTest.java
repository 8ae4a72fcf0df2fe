/*
 * Runs MainActivity against the test server with fresh users. Balances show at once and are
 * refreshed on resume. A spin takes the price, then shows and credits the result. A deposit fills
 * the amount and opens each payment option, and withdrawals are checked against the winnings.
 * Setup resets balncefetch's singleton, blocks the custom tab service so the pay page opens in
 * Webview, and gives the media shadow the two sounds it plays.
 */
package com.melnelio.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.melnelio.io.api.config;
import com.melnelio.io.spin.SpinningWheelView;
import com.melnelio.io.spin.after_spin;
import com.melnelio.io.spin.music.MusicPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private String userId;

    @Before
    public void setUp() throws Exception {
        // Each test runs in a new application, as in a new process; balncefetch's singleton, which
        // keeps the application it was first given, starts afresh with it.
        Field instance = balncefetch.class.getDeclaredField("instance");
        // The field is private, so access is opened before it is cleared.
        instance.setAccessible(true);
        instance.set(null, null);
        // No browser with a custom tab service here: the pay page opens in the app's Webview.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        // ShadowMediaPlayer needs media info for each data source it plays; each sound is keyed by
        // the android.resource URI of its raw id and gets 1000 ms of duration and no preparation
        // delay.
        for (int sound : new int[]{R.raw.spinner, R.raw.congratulations}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://com.melnelio.io/" + sound)),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @After
    public void tearDown() {
        // The win dialog is closed through a static call, so no test starts with one left open by
        // another.
        after_spin.dismissWinDialog();
    }

    /** Opens the main screen as after a fresh login: balances stored, no pay page address yet. */
    private ActivityController<MainActivity> open(int wallet, int earnWallet) throws Exception {
        // The earn balance is put on the server through balanceadd.php, and the same values are
        // stored locally as a login would store them, so stored and server balances start equal;
        // pay_url is cleared as well.
        userId = TestServer.newUser(wallet);
        if (earnWallet > 0) {
            TestServer.get("/balanceadd.php?userid=" + userId + "&amount=" + earnWallet + "&type=earn_wallet");
        }
        config.setUserId(app, userId);
        config.setLoginStatus(app, true);
        config.setWallet(app, String.valueOf(wallet));
        config.setEarnWallet(app, String.valueOf(earnWallet));
        config.pay_url = null;
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The wheel is added in code without an id, so it is found by type among the spin layout's
     * children.
     */
    private static SpinningWheelView wheel(MainActivity activity) {
        ViewGroup spin = activity.findViewById(R.id.spinsystem);
        for (int i = 0; i < spin.getChildCount(); i++) {
            if (spin.getChildAt(i) instanceof SpinningWheelView) {
                return (SpinningWheelView) spin.getChildAt(i);
            }
        }
        throw new AssertionError("no wheel");
    }

    @Test
    public void balancesShowAtOnceAndFollowTheServerOnResume() throws Exception {
        ActivityController<MainActivity> controller = open(20, 0);
        MainActivity activity = controller.get();
        // The stored 20 shows before any server reply.
        assertEquals("20", text(activity, R.id.textWalletBalance));
        TestServer.get("/balanceadd.php?userid=" + userId + "&amount=7&type=earn_wallet");
        // Pausing and resuming runs onResume's fetch, which must bring the 7 credited on the
        // server into the text and into the stored earn wallet.
        controller.pause().resume();
        TestServer.idleUntil(() -> "7".equals(text(activity, R.id.winning_balance)));
        assertEquals("7", config.getEarnWallet(app));
    }

    @Test
    public void aNewLoginInTheSameProcessSeesItsOwnBalance() throws Exception {
        open(20, 0);
        // The screen built next must show the second user's 40 rather than the first user's 20.
        config.setUserId(app, TestServer.newUser(40));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(() -> "40".equals(text(activity, R.id.textWalletBalance)));
    }

    @Test
    public void spinTakesThePriceShowsTheWinAndCreditsIt() throws Exception {
        MainActivity activity = open(30, 0).get();
        activity.findViewById(R.id.btnSpin).performClick();
        // Spin music starts on the click itself, before any delay.
        assertTrue(MusicPlayer.getSpinInstance(app).isPlaying());
        // One spin takes 10 from the server wallet of 30.
        TestServer.idleUntil(() -> TestServer.balance(userId, "wallet") == 20);
        // 8500 ms equals RESULT_DELAY, so the result has been shown once this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8500));
        String number = wheel(activity).getSelectedNumber();
        List<String> drawn = new ArrayList<>();
        // Drawing onto a Canvas that only records text captures what the wheel paints without
        // rendering anything.
        wheel(activity).draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals("the ten labels, then the result in the middle", 11, drawn.size());
        assertEquals(number, drawn.get(10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(number, ((TextView) dialog.findViewById(R.id.tv_win_amount)).getText().toString());
        assertFalse(MusicPlayer.getSpinInstance(app).isPlaying());
        assertTrue(MusicPlayer.getCongraInstance(app).isPlaying());
        // The credit goes to earn_wallet on the server, and the refetch shows the same number on
        // screen.
        TestServer.idleUntil(() -> number.equals(text(activity, R.id.winning_balance)));
        assertEquals(Long.parseLong(number), TestServer.balance(userId, "earn_wallet"));

        // Spin more closes the dialog and spins again, taking another 10.
        dialog.findViewById(R.id.spin_more_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MusicPlayer.getSpinInstance(app).isPlaying());
        TestServer.idleUntil(() -> TestServer.balance(userId, "wallet") == 10);
    }

    @Test
    public void spinWithAnEmptyWalletOnlyAsksForCoins() throws Exception {
        MainActivity activity = open(0, 0).get();
        activity.findViewById(R.id.btnSpin).performClick();
        assertEquals("Please add coins to spin", ShadowToast.getTextOfLatestToast());
        // No animation on the wheel shows it never started turning.
        assertNull(wheel(activity).getAnimation());
        // 9000 ms passes RESULT_DELAY, so a dialog would have appeared if a result had been
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void depositFillsTheAmountAndOpensEachPaymentOption() throws Exception {
        MainActivity activity = open(0, 0).get();
        // Empty text and a number too large for parseAmount both get the toast and no dialog.
        for (String amount : new String[]{"", "99999999999"}) {
            ShadowToast.reset();
            ((EditText) activity.findViewById(R.id.edit_Deposits)).setText(amount);
            activity.findViewById(R.id.addmoney).performClick();
            assertEquals("Enter a valid amount", ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The first option needs pay_url, which the screen loads itself because open cleared it.
        TestServer.idleUntil(() -> config.pay_url != null);
        activity.findViewById(R.id.cardView100).performClick();
        assertEquals("100", text(activity, R.id.edit_Deposits));
        // Option 0 goes to the Webview screen with the built URL, since the custom tab service is
        // blocked; option 1 goes to PaymentGetway. Each check closes the dialog at once.
        for (int option = 0; option < 2; option++) {
            activity.findViewById(R.id.addmoney).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            RadioGroup group = dialog.findViewById(R.id.radioGroupPayment);
            group.check(group.getChildAt(option).getId());
            assertFalse(dialog.isShowing());
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (option == 0) {
                assertEquals(Webview.class.getName(), next.getComponent().getClassName());
                assertEquals("https://payments.example/pay.php?userid=" + userId + "&amount=100", next.getStringExtra("url"));
            } else {
                assertEquals(PaymentGetway.class.getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void withdrawTakesPartOfTheWinnings() throws Exception {
        // Winnings of 30 with a UPI id filled in; withdrawing 12 leaves 18 both on the screen and
        // on the server.
        MainActivity activity = open(0, 30).get();
        ((EditText) activity.findViewById(R.id.upiEditText)).setText("asha@upi");
        ((EditText) activity.findViewById(R.id.withdraw_amaount)).setText("12");
        activity.findViewById(R.id.with_button).performClick();
        TestServer.idleUntil(() -> "18".equals(text(activity, R.id.winning_balance)));
        assertEquals("Withdrawal successful", ShadowToast.getTextOfLatestToast());
        assertEquals(18, TestServer.balance(userId, "earn_wallet"));
    }

    @Test
    public void withdrawChecksTheAmountAndTheChosenMethodsFields() throws Exception {
        MainActivity activity = open(0, 30).get();
        EditText amount = activity.findViewById(R.id.withdraw_amaount);
        ((EditText) activity.findViewById(R.id.upiEditText)).setText("asha@upi");
        // Empty, zero and too-large amounts fail parsing; 31 parses but is more than the 30 won.
        String[][] cases = {{"", "Enter a valid amount"}, {"0", "Enter a valid amount"}, {"99999999999", "Enter a valid amount"}, {"31", "Amount is more than your winnings"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            activity.findViewById(R.id.with_button).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        ((RadioGroup) activity.findViewById(R.id.radioGroup)).check(R.id.bankRadio);
        assertEquals(View.GONE, activity.findViewById(R.id.upiEditText).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bankLayout).getVisibility());
        ((EditText) activity.findViewById(R.id.bankEditText1)).setText("Asha");
        amount.setText("5");
        activity.findViewById(R.id.with_button).performClick();
        assertEquals("Fill in the payment details", ShadowToast.getTextOfLatestToast());
        // Idling lets any sent request finish; the server balance still at 30 shows that none was
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, TestServer.balance(userId, "earn_wallet"));
    }
}
