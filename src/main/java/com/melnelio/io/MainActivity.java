/*
 * Runs the main screen. It shows the wallet and winnings stored in SharedPreferences at once, then
 * replaces them with the server's figures from balncefetch on every resume. A spin checks the
 * stored wallet and has balancekat take the price. It then turns a SpinningWheelView laid over the
 * wheel image and, after RESULT_DELAY, reads the number, shows it in the win dialog and credits it
 * to earn_wallet through balance_add. Deposits open config.pay_url in a custom tab or the Webview
 * screen, or open the PaymentGetway screen. Withdrawals send a negative amount to earn_wallet. The
 * static config.pay_url is loaded here only while it is still null.
 */
package com.melnelio.io;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.melnelio.io.api.config;
import com.melnelio.io.databinding.DialogPaymentOptionsBinding;
import com.melnelio.io.databinding.ItemDepositBinding;
import com.melnelio.io.databinding.ItemWalletBinding;
import com.melnelio.io.databinding.ItemWithdrawBinding;
import com.melnelio.io.databinding.WheelSpinBinding;
import com.melnelio.io.spin.SpinningWheelView;
import com.melnelio.io.spin.after_spin;
import com.melnelio.io.spin.music.MusicPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen: both balances, the spin wheel, deposits and withdrawals.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The wheel sets its number about 8000 ms after a spin starts: 4000 ms of turning, then 4000 ms
     * more. The result is read a little after that.
     */
    private static final int RESULT_DELAY = 8500;

    /**
     * Each of these is bound onto a layout that setContentView already inflated, found by id in
     * the content view, so no second copy of any layout is made.
     */
    private ItemWalletBinding walletBinding;
    private WheelSpinBinding spinBinding;
    private ItemDepositBinding depositBinding;
    private ItemWithdrawBinding withdrawBinding;
    /**
     * Created in onCreate and placed in the spin layout; spin() starts it and showResult() reads
     * its selected number, so both rely on this one instance.
     */
    private SpinningWheelView wheelView;
    /**
     * Bound in onCreate and unbound in onDestroy; while it holds a session, openPayPage uses a
     * custom tab instead of the Webview screen.
     */
    private final CustomTabHelper customTabHelper = new CustomTabHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These bind calls find their roots through findViewById, so they must follow
        // setContentView, which puts those views in the window.
        walletBinding = ItemWalletBinding.bind(findViewById(R.id.walletsummary));
        spinBinding = WheelSpinBinding.bind(findViewById(R.id.spinsystem));
        depositBinding = ItemDepositBinding.bind(findViewById(R.id.item_deposit));
        withdrawBinding = ItemWithdrawBinding.bind(findViewById(R.id.item_withdraw));

        // Stored values show at once, or "0" when nothing was stored; the server's values replace
        // them when onResume's fetch answers.
        showBalances(config.getWallet(this), config.getEarnWallet(this));

        // The wheel's numbers turn over the wheel image, in the same place.
        wheelView = new SpinningWheelView(this);
        // Copying the image's RelativeLayout params gives the wheel the same size and position
        // rules as the image.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) spinBinding.ivWheel.getLayoutParams());
        // Inserting at the image's index plus one places the wheel right after the image among the
        // children, so it is drawn on top of it.
        spinBinding.getRoot().addView(wheelView, spinBinding.getRoot().indexOfChild(spinBinding.ivWheel) + 1, params);
        spinBinding.btnSpin.setOnClickListener(v -> spin());

        CardView[] cards = {depositBinding.cardView60, depositBinding.cardView100, depositBinding.cardView150,
                depositBinding.cardView200, depositBinding.cardView250};
        TextView[] amounts = {depositBinding.textView60, depositBinding.textView100, depositBinding.textView150,
                depositBinding.textView200, depositBinding.textView250};
        // cards and amounts pair by index, so both arrays must keep the same order and length.
        // Tapping cardView100 copies the text of textView100, such as "100", into the deposit
        // field.
        for (int i = 0; i < cards.length; i++) {
            // Copied to a local so each listener keeps its own TextView; the loop counter changes
            // and so cannot be captured by the lambda.
            TextView amount = amounts[i];
            cards[i].setOnClickListener(v -> depositBinding.editDeposits.setText(amount.getText()));
        }
        depositBinding.addmoney.setOnClickListener(v -> deposit());

        // Only the input for the checked method stays visible; withdraw() picks the fields to
        // check from the same checked id.
        withdrawBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            withdrawBinding.upiEditText.setVisibility(checkedId == R.id.upiRadio ? View.VISIBLE : View.GONE);
            withdrawBinding.paytmEditText.setVisibility(checkedId == R.id.paytmRadio ? View.VISIBLE : View.GONE);
            withdrawBinding.bankLayout.setVisibility(checkedId == R.id.bankRadio ? View.VISIBLE : View.GONE);
        });
        withdrawBinding.withButton.setOnClickListener(v -> withdraw());

        // The helper may end up with no session, for example when no browser offers a custom tab
        // service; openPayPage then falls back to the Webview screen.
        customTabHelper.bindCustomTabsService(this, customTabHelper.getPackageNameToUse(this));
        // Because pay_url is static, a value loaded once in this process is kept for new instances
        // of this screen and is not fetched again.
        if (config.pay_url == null) {
            fetchPayUrl();
        }
    }

    /** After a fresh login the splash has not loaded the pay page address; it is loaded here. */
    private void fetchPayUrl() {
        // The reply is read as JSON: the pay_url string of the first object in its admin_data
        // array. On a parse or network failure only a log line is written, and pay_url stays null.
        String url = config.splashdata + "?userid=" + config.getUserId(this);
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, url, response -> {
            try {
                config.pay_url = new JSONObject(response).getJSONArray("admin_data").getJSONObject(0).getString("pay_url");
            } catch (JSONException e) {
                Log.e("MainActivity", "No pay page address", e);
            }
        }, error -> Log.e("MainActivity", "No pay page address", error)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the balances are refreshed from the server on first
        // showing and on every return to this screen.
        fetchBalances();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the service bound in onCreate and frees the media players that spins used.
        customTabHelper.unbindCustomTabsService(this);
        MusicPlayer.release();
    }

    private void showBalances(String wallet, String earnWallet) {
        walletBinding.textWalletBalance.setText(wallet);
        walletBinding.winningBalance.setText(earnWallet);
    }

    /**
     * On success both texts are replaced; on error the failure is only logged and the shown values
     * stay as they were.
     */
    private void fetchBalances() {
        balncefetch.getInstance(this).fetchBalance(new balncefetch.BalanceResponseListener() {
            @Override
            public void onResponse(String wallet, String earnedWallet) {
                showBalances(wallet, earnedWallet);
            }

            @Override
            public void onError(String error) {
                Log.e("MainActivity", error);
            }
        });
    }

    private void spin() {
        // The check uses the stored wallet text, not a fresh server value: "0" or anything below
        // it stops the spin with a toast, while "30" lets it go on.
        if (Double.parseDouble(config.getWallet(this)) <= 0) {
            Toast.makeText(this, "Please add coins to spin", Toast.LENGTH_SHORT).show();
            return;
        }
        // The price is taken before the wheel turns; in the tests a wallet of 30 drops to 20 after
        // one spin.
        new balancekat(this).deductAmount();
        MusicPlayer.getSpinInstance(this);
        MusicPlayer.playSpinMusic();
        wheelView.spin();
        // The result is read on the main thread RESULT_DELAY ms later, by which time the wheel has
        // set its number.
        new Handler(Looper.getMainLooper()).postDelayed(this::showResult, RESULT_DELAY);
    }

    private void showResult() {
        // The one number read here is both shown in the dialog and sent as the credited amount, so
        // the two agree.
        String number = wheelView.getSelectedNumber();
        MusicPlayer.stopSpinMusic();
        MusicPlayer.getCongraInstance(this);
        MusicPlayer.playCongraMusic();
        // The dialog's button closes the dialog and calls spin() again, which repeats the wallet
        // check and takes the price once more.
        after_spin.showWinDialog(this, number, v -> {
            after_spin.dismissWinDialog();
            spin();
        });
        // The number is added to earn_wallet on the server; balances are fetched again only after
        // success, so the winnings text shows the server's total.
        new balance_add(this, config.getUserId(this), number, "earn_wallet").addAmount(new balance_add.BalanceAddListener() {
            @Override
            public void onSuccess(String response) {
                fetchBalances();
            }

            @Override
            public void onError(String errorMessage) {
                Toast.makeText(MainActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void deposit() {
        String amount = depositBinding.editDeposits.getText().toString().trim();
        // parseAmount gives 0 for text it cannot accept; the tests show an empty field and
        // "99999999999" both end here without a dialog.
        if (balance_add.parseAmount(amount) == 0) {
            Toast.makeText(this, "Enter a valid amount", Toast.LENGTH_SHORT).show();
            return;
        }
        DialogPaymentOptionsBinding options = DialogPaymentOptionsBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Choose a payment option")
                .setView(options.getRoot())
                .create();
        // Picking an option acts at once and closes the dialog; amount is the text captured when
        // addmoney was pressed, not any later edit.
        options.radioGroupPayment.setOnCheckedChangeListener((group, checkedId) -> {
            dialog.dismiss();
            // The first option is the pay page, the second the payment gateway.
            if (group.indexOfChild(group.findViewById(checkedId)) == 0) {
                openPayPage(amount);
            } else {
                startActivity(new Intent(this, PaymentGetway.class));
            }
        });
        dialog.show();
    }

    private void openPayPage(String amount) {
        // The typed text goes into the query as it is; for example, amount 60 gives pay_url
        // followed by ?userid=<id>&amount=60.
        String url = config.pay_url + "?userid=" + config.getUserId(this) + "&amount=" + amount;
        // A session exists only once the custom tab service has connected; without one, the same
        // URL goes to the Webview screen in its "url" extra.
        if (customTabHelper.getSession() != null) {
            customTabHelper.getCustomTabsIntentBuilder().build().launchUrl(this, Uri.parse(url));
        } else {
            startActivity(new Intent(this, Webview.class).putExtra("url", url));
        }
    }

    private void withdraw() {
        String amount = withdrawBinding.withdrawAmaount.getText().toString().trim();
        int method = withdrawBinding.radioGroup.getCheckedRadioButtonId();
        // Any checked id other than upiRadio or paytmRadio, including none checked, selects the
        // three bank fields.
        EditText[] fields = method == R.id.upiRadio ? new EditText[]{withdrawBinding.upiEditText}
                : method == R.id.paytmRadio ? new EditText[]{withdrawBinding.paytmEditText}
                : new EditText[]{withdrawBinding.bankEditText1, withdrawBinding.bankEditText2, withdrawBinding.bankEditText3};
        int value = balance_add.parseAmount(amount);
        if (value == 0) {
            Toast.makeText(this, "Enter a valid amount", Toast.LENGTH_SHORT).show();
            return;
        }
        // The limit is the stored earn wallet: with winnings of 30, an amount of 31 is refused and
        // 12 goes on.
        if (value > Double.parseDouble(config.getEarnWallet(this))) {
            Toast.makeText(this, "Amount is more than your winnings", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every field of the chosen method must hold text after trimming; one empty field stops
        // the withdrawal before any request is sent.
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Fill in the payment details", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A withdrawal is a balance_add of the typed text with a minus sign in front, so "12"
        // becomes "-12" and winnings of 30 fall to 18; success refreshes the balances.
        new balance_add(this, config.getUserId(this), "-" + amount, "earn_wallet").addAmount(new balance_add.BalanceAddListener() {
            @Override
            public void onSuccess(String response) {
                Toast.makeText(MainActivity.this, "Withdrawal successful", Toast.LENGTH_SHORT).show();
                fetchBalances();
            }

            @Override
            public void onError(String errorMessage) {
                Toast.makeText(MainActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
