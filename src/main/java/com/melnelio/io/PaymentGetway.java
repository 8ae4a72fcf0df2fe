/*
 * Runs a wallet top-up through a payment page loaded in a WebView. The entered amount is filled
 * into the page's form by JavaScript, and the UPI panel is shown once the page reaches the
 * order-payment URL. After a submit, the first payment-button tap launches that app, reads the
 * page's UPI link, draws it as a QR code and saves it as a JPEG. When the result URL loads, the
 * saved image is deleted and the amount is credited through balance_add. Back from the UPI panel
 * resets the form.
 */
package com.melnelio.io;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melnelio.io.api.config;
import com.melnelio.io.databinding.ActivityPaymentGetwayBinding;

import java.io.File;
import java.io.FileOutputStream;

public class PaymentGetway extends AppCompatActivity {

    private ActivityPaymentGetwayBinding binding;
    private static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1;
    /**
     * Last bitmap built in next(); it is null if encoding threw.
     */
    private Bitmap qrImage;
    /**
     * Set in saveImage before the write starts, so it holds a path even if that write fails; read
     * later to delete the file.
     */
    private String savedImagePath;
    /**
     * Set by a valid submit and cleared by the first payment-button tap, so the UPI link is read
     * and the QR saved at most once per submit.
     */
    private boolean amountSubmitted=false;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding=ActivityPaymentGetwayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.webview.loadUrl("https://payment-gateway.example/trial/index.php");
        binding.webview.getSettings().setJavaScriptEnabled(true);


        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.testtxt.setText(url);
                // URLs are matched as exact strings, so a query string or a trailing slash on the
                // page's URL leaves the amount panel showing.
                if(url.equals("https://payment-gateway.example/order/payment")){
                    binding.amountPage.setVisibility(View.GONE);
                    binding.upiPage.setVisibility(View.VISIBLE);
                    binding.progress.setVisibility(View.GONE);
                }
                // The amount shown and credited is read from edAmountTxt at the moment the result
                // page loads.
                if(url.equals("https://payment-gateway.example/trial/txnResult.php")){
                    binding.sucessText.setText(binding.edAmountTxt.getText().toString()+"rs Amount Added Successful");
                  binding.sucessLayout.setVisibility(View.VISIBLE);
                    if (savedImagePath != null) {
                        deleteImage(savedImagePath);
                    }
                    Toast.makeText(getApplicationContext(),"Payment Added Successful",Toast.LENGTH_SHORT).show();
                    // The user id from config and the type "wallet" go to the credit call; success
                    // does nothing more, and an error only shows a toast.
                    new balance_add(PaymentGetway.this, config.getUserId(PaymentGetway.this), binding.edAmountTxt.getText().toString(), "wallet").addAmount(new balance_add.BalanceAddListener() {
                        @Override
                        public void onSuccess(String response) {
                        }

                        @Override
                        public void onError(String errorMessage) {
                            Toast.makeText(getApplicationContext(),errorMessage,Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });


         binding.amSumitBtn.setOnClickListener(view -> {
             String amount =binding.edAmountTxt.getText().toString();
             if(balance_add.parseAmount(amount)!=0){ // empty or too large: 0, refused
                 amountSubmitted=true;
                 // Submitting the form navigates the WebView; the progress indicator shows until
                 // onPageFinished hides it on the order-payment URL and reveals the UPI panel.
                 webgenrateQR();
                 binding.balanceTxt.setText("Add Amount- "+amount);
                 binding.progress.setVisibility(View.VISIBLE);
             }
             else{
                 Toast.makeText(getApplicationContext(),"Enter Valid Amount",Toast.LENGTH_SHORT).show();
             }
        });

         //payment methods
        binding.paaytmBtn.setOnClickListener(view -> {
            // The app is launched before next() runs, so the UPI link is read while the other app
            // comes forward; a second tap without a new submit only relaunches the app.
            openUPIApps("net.one97.paytm","net.one97.paytm.app.LauncherActivity");
            if(amountSubmitted){
                amountSubmitted=false;
                next();
            }
        });
        // Same pattern as the button above, with a different package and launcher activity.
        binding.phonepeBtn.setOnClickListener(view -> {

            openUPIApps("com.phonepe.app", "com.phonepe.app.ui.activity.Navigator_MainActivity");
            if(amountSubmitted){
                amountSubmitted=false;
                next();
            }
        });
        binding.gpayBtn.setOnClickListener(view -> {

            openUPIApps("com.google.android.apps.nbu.paisa.user","com.google.nbu.paisa.flutter.gpay.app.LauncherActivity");
            if(amountSubmitted){
                amountSubmitted=false;
                next();
            }
        });
        binding.amazonpayBtn.setOnClickListener(view -> {
            openUPIApps("in.amazon.mShop.android.shopping", "com.amazon.windowshop.home.HomeLauncherActivity");
            if(amountSubmitted){
                amountSubmitted=false;
                next();
            }
        });

        // Checked on each creation; a denial shows up later as a failure to create the folder or
        // write the image.
        if (!checkPermissionForExternalStorage()) {
            requestPermissionForExternalStorage();
        }
    }

    private boolean checkPermissionForExternalStorage() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionForExternalStorage() {
        // When the system asks for a rationale, only a toast appears and no request is made on
        // that pass.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "External storage permission needed", Toast.LENGTH_SHORT).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * The entered amount is spliced into the script as a single-quoted string; the other fields
     * get fixed test values, and then the submit button is clicked.
     */
    private void webgenrateQR() {
        // JavaScript code to fill out the payment form
        String jsCode = "document.querySelector('select[name=\"gateway_type\"]').value = 'Advanced';" +
                "document.querySelector('input[name=\"txnAmount\"]').value = '"+binding.edAmountTxt.getText().toString()+"';" +
                "document.querySelector('input[name=\"txnNote\"]').value = 'Test Payment';" +
                "document.querySelector('input[name=\"cust_Mobile\"]').value = '1234567890';" +
                "document.querySelector('input[name=\"cust_Email\"]').value = 'test@example.com';" +
                "document.querySelector('input[type=\"submit\"]').click();";

        // Evaluate JavaScript code
        binding.webview.evaluateJavascript(jsCode, null);
    }

    private void next() {
        String jsCodeUPI = "(function() { " +
                "var upiLink = document.getElementById('upilink'); " +
                "return upiLink ? upiLink.href : ''; " +
                "})();";

        binding.webview.evaluateJavascript(jsCodeUPI, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String upiUrl) {
                // evaluateJavascript passes the result back as JSON, so a string arrives in double
                // quotes; stripping them leaves an empty string when the link is absent, which
                // leads to the not-found toast.
                String urlz=upiUrl.trim().replace("\"", "");
                if (!urlz.isEmpty()) {
                    // generateQRCode also shows the bitmap in imgQr; saveImage then writes it and
                    // records savedImagePath.
                    qrImage = generateQRCode(urlz);
                    saveImage(qrImage);
                    Log.d("UPRT",urlz);
                } else {
                    Toast.makeText(PaymentGetway.this, "UPI URL not found", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private Bitmap generateQRCode(String upiUrl) {
        // The UPI URL is encoded as plain TEXT with no extra data bundle; 350 is the requested
        // bitmap size.
        QRGEncoder qrgEncoder = new QRGEncoder(upiUrl, null, QRGContents.Type.TEXT, 350);
        Bitmap bitmap = null;
        // If encoding throws, the bitmap stays null, imgQr is cleared and null is returned;
        // compress then throws inside saveImage's catch and shows the save-error toast.
        try {
            bitmap = qrgEncoder.getBitmap();
        } catch (Exception e) {
            Log.e("QRCodeGenerator", "Error generating QR Code: " + e.getMessage());
        }
        qrgEncoder.setColorWhite(Color.WHITE);
        binding.imgQr.setImageBitmap(bitmap);
        return bitmap;
    }

    private String saveImage(Bitmap qrImage) {
        // Dividing the milliseconds by 1000 gives a seconds stamp, so two saves in the same second
        // share a name such as QR12345.jpg, and the later write overwrites the earlier file.
        String imageFileName = "QR" + System.currentTimeMillis() / 1000 + ".jpg";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QRGenerator");
        boolean isDirCreated = true;
        // mkdirs returns false both when it fails and when the folder already exists, so
        // isDirectory tells these two cases apart.
        if (!storageDir.mkdirs()) {
            if (!storageDir.isDirectory()) {
                isDirCreated = false;
            }
        }
        if (isDirCreated) {
            File imageFile = new File(storageDir, imageFileName);
            savedImagePath = imageFile.getAbsolutePath();
            try (FileOutputStream fOut = new FileOutputStream(imageFile)) {
                // JPEG quality 10 on the 0 to 100 scale keeps the file small at the cost of
                // visible artefacts.
                qrImage.compress(Bitmap.CompressFormat.JPEG, 10, fOut);
                // The media-scan broadcast asks the system to index the new file so gallery apps
                // list it.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(new File(savedImagePath));
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(this, "Error saving image", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Error creating directory", Toast.LENGTH_SHORT).show();
        }
        // If the folder could not be created, this returns the earlier path or null.
        return savedImagePath;
    }



    /**
     * A missing file is only logged, so a second call for the same path does nothing beyond a log
     * line.
     */
    private void deleteImage(String imagePath) {
        // Create a File object with the specified imagePath
        File file = new File(imagePath);
        // Check if the file exists
        if (file.exists()) {
            // Attempt to delete the file and check if the deletion was successful
            boolean deleted = file.delete();
            if (deleted) {// Log a message indicating that the deletion was successful
                Log.d("MainActivity","Deleted");
            } else {
                // Log a message indicating that there was an error while deleting
                Log.d("MainActivity","Error While Deleting");
            }
        } else {
            // Log a message indicating that the image was not found in the specified path
            Log.d("MainActivity","Image Not Found!");
        }
    }

    /**
     * An explicit component is started, so ActivityNotFoundException occurs when that package or
     * activity class is absent; the fallbacks then open the store listing, first through the
     * market scheme and then through the store's web page.
     */
    private void openUPIApps(String appPackage, String appActivity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(appPackage, appActivity));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
            } catch (ActivityNotFoundException e2) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the UPI panel returns to the amount panel and reloads the form page instead of
        // leaving; back from the amount panel leaves the screen, and when neither panel is visible
        // back does nothing.
        if (binding.upiPage.getVisibility() == View.VISIBLE) {
            // Hide the UPI page and show the amount page
            binding.upiPage.setVisibility(View.GONE);
            binding.amountPage.setVisibility(View.VISIBLE);
            binding.webview.loadUrl("https://payment-gateway.example/trial/index.php");

            if (savedImagePath != null) {
                // The saved QR file is removed here as well, so a new attempt does not leave the
                // old file behind.
                deleteImage(savedImagePath);
            }
        } else if (binding.amountPage.getVisibility() == View.VISIBLE) {

            super.onBackPressed();
        }
    }


}
