/*
 * Drives the PaymentGetway activity under Robolectric without a real browser. The tests call the
 * WebView client's onPageFinished with chosen gateway URLs and answer the page's JavaScript
 * through the callbacks the shadow WebView captured. Each test gets a fresh activity from open(),
 * and submit() types an amount and presses the submit button. The deposit test follows one payment
 * from end to end: amount page, UPI app choice, the QR image decoded back with ZXing, the result
 * page, and the wallet credit read back from TestServer. The other tests cover refused amounts,
 * reading the UPI link once per amount, and the two steps of going back.
 */
package com.melnelio.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melnelio.io.api.config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PaymentGetwayTest {

    /**
     * The link handed back as the page's JavaScript result; the deposit test decodes the generated
     * QR image and expects exactly this text.
     */
    private static final String UPI_LINK = "upi://pay?pa=admin@upi&pn=Admin&am=100&cu=INR";

    private final Application app = ApplicationProvider.getApplicationContext();
    private PaymentGetway activity;
    private WebView webView;
    /**
     * The shadow records loaded URLs, evaluated scripts and their callbacks instead of running
     * them, so the tests play the gateway page by hand.
     */
    private ShadowWebView page;

    @Before
    public void open() {
        // setup() runs the activity through create, start and resume, so the WebView has already
        // loaded the gateway's first URL when each test begins.
        activity = Robolectric.buildActivity(PaymentGetway.class).setup().get();
        webView = activity.findViewById(R.id.webview);
        page = shadowOf(webView);
    }

    /**
     * The text is set before the click, so the activity's check reads this amount when the button
     * fires.
     */
    private void submit(String amount) {
        ((EditText) activity.findViewById(R.id.ed_Amount_Txt)).setText(amount);
        activity.findViewById(R.id.am_sumit_btn).performClick();
    }

    /**
     * The folder where the activity saves the QR image; the tests count its files to see the image
     * written and later removed.
     */
    private File qrFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QRGenerator");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void depositGoesThroughGatewayUpiQrAndResultAndCreditsTheWallet() throws Exception {
        // A fresh server user with an empty wallet, stored as the app's user id so the credit
        // lands on this account.
        String userId = TestServer.newUser(0);
        config.setUserId(app, userId);
        assertEquals("https://payment-gateway.example/trial/index.php", page.getLastLoadedUrl());

        submit("100");
        // The amount reaches the gateway form through an injected script that fills its txnAmount
        // input.
        assertTrue(page.getLastEvaluatedJavascript().contains("input[name=\"txnAmount\"]').value = '100'"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());

        // Finishing the order/payment URL stands for the gateway reaching its payment step, which
        // swaps the amount page for the UPI page.
        page.getWebViewClient().onPageFinished(webView, "https://payment-gateway.example/order/payment");
        assertEquals(View.GONE, activity.findViewById(R.id.amount_Page).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.upi_page).getVisibility());

        activity.findViewById(R.id.gpay_btn).performClick();
        // The click starts the GPay package, and the test then answers the link request with a
        // JSON-quoted string, the form evaluateJavascript delivers.
        assertEquals("com.google.android.apps.nbu.paisa.user", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        ((ValueCallback<String>) page.getLastEvaluatedJavascriptCallback()).onReceiveValue("\"" + UPI_LINK + "\"");
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The ARGB pixels are turned into luminance and binarized so QRCodeReader can decode what
        // the ImageView shows.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(UPI_LINK, new QRCodeReader().decode(image).getText());
        // Exactly one image was saved for this payment.
        assertEquals(1, qrFolder().listFiles().length);

        page.getWebViewClient().onPageFinished(webView, "https://payment-gateway.example/trial/txnResult.php");
        assertEquals("100rs Amount Added Successful", ((TextView) activity.findViewById(R.id.sucessText)).getText().toString());
        // Reaching txnResult.php shows the success text and deletes the saved QR image.
        assertEquals(0, qrFolder().listFiles().length);
        // The credit is checked on the server by polling, so the test waits for it rather than
        // asserting at once.
        TestServer.idleUntil(() -> TestServer.balance(userId, "wallet") == 110);
    }

    @Test
    public void emptyOrZeroAmountIsRefused() {
        // An empty field, zero, and a value larger than an int can hold all get the same toast.
        for (String amount : new String[]{"", "0", "99999999999"}) {
            submit(amount);
            assertEquals("Enter Valid Amount", ShadowToast.getTextOfLatestToast());
        }
        // The progress view stays hidden, so no refused amount was sent to the page.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void upiLinkIsReadOncePerSubmittedAmountAndBackReturnsToTheAmountPage() {
        submit("150");
        page.getWebViewClient().onPageFinished(webView, "https://payment-gateway.example/order/payment");
        activity.findViewById(R.id.phonepe_btn).performClick();
        String read = page.getLastEvaluatedJavascript();
        assertTrue(read.contains("upilink"));
        ValueCallback<String> callback = page.getLastEvaluatedJavascriptCallback();
        callback.onReceiveValue("\"" + UPI_LINK + "\"");
        activity.findViewById(R.id.paaytm_btn).performClick();
        // The callback is unchanged, so the second app button reused the link already read for
        // this amount instead of evaluating the page again.
        assertEquals(callback, page.getLastEvaluatedJavascriptCallback());
        // An empty JSON string as the page's answer ends in the "UPI URL not found" toast.
        callback.onReceiveValue("\"\"");
        assertEquals("UPI URL not found", ShadowToast.getTextOfLatestToast());

        // The first back press only leaves the UPI page and removes the QR file; the second one
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.amount_Page).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.upi_page).getVisibility());
        assertEquals(0, qrFolder().listFiles().length);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
