package com.melnelio.io;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.melnelio.io.Login.LoginActivity;
import com.melnelio.io.api.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry screen. It plays the intro animations and waits for a network. It then opens the main
 * screen if a login is stored, or the login screen if not. Every route out of this screen calls
 * finish(), and only the first route taken opens a screen.
 */
public class SplashActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_PERMISSION = 100;
    /**
     * This is the delay in ms before the first routing check. It matches the end of the loading
     * text fade-in: 1500 ms delay plus 500 ms.
     */
    private static final int SPLASH_TIMEOUT = 2000; 

    // Animation and UI elements
    private ImageView splashLogo;
    private TextView appName;
    private ProgressBar progressBar;
    private TextView loadingText;

    /**
     * Set once, before the main screen is scheduled. Both the startup timer and the connectivity
     * receiver can start a fetch, so this flag makes sure the main screen opens only once, and
     * that a failed fetch then sends no one to the login screen. It is never reset.
     */
    private boolean mainActivityLaunched = false;
    /** True from onCreate, when online, until the startup timer runs; until then the timer opens the login screen. */
    private boolean startupCheckPending = false;
    private boolean isPermissionGranted = false;
    private AlertDialog dialog;
    private BroadcastReceiver connectivityReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_activty);

        // Initialize UI elements
        initializeViews();

        // Start animations
        startSplashAnimations();

        // Setup internet dialog and receiver
        setupInternetDialog();
        setupConnectivityReceiver();

        // Check initial connectivity
        if (!isNetworkAvailable()) {
            // Nothing is scheduled on this path. Moving on then depends on the connectivity
            // receiver registered in onResume.
            updateLoadingText("No internet connection");
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        } else {
            // Delay app startup to show animations
            startupCheckPending = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    startupCheckPending = false;
                    // Connectivity is checked again because it may have dropped during the 2000 ms
                    // of animation.
                    if (!isNetworkConnected()) {
                        dialog.show();
                    } else {
                        if(config.isLoginCheck(SplashActivity.this)) {
                            updateLoadingText("Loading user data...");
                            fetchWalletAndEarnAmount(config.getUserId(SplashActivity.this));
                        } else {
                            updateLoadingText("Please login to continue");

                            Toast.makeText(SplashActivity.this, "Not Login Success", Toast.LENGTH_SHORT).show();
                            // Add delay before opening login activity
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The extra 1000 ms lets the login message be read. The login
                                    // screen opens 3000 ms after onCreate.
                                    openLoginActivity();
                                }
                            }, 1000);
                        }
                    }
                }
            }, SPLASH_TIMEOUT);
        }
    }

    private void initializeViews() {
        splashLogo = findViewById(R.id.splash_logo);
        appName = findViewById(R.id.app_name);
        progressBar = findViewById(R.id.progress_bar);
        loadingText = findViewById(R.id.loading_text);

        // Set app name from strings.xml
        if (appName != null) {
            appName.setText(getString(R.string.app_name));
        }
    }

    private void startSplashAnimations() {
        if (splashLogo != null && appName != null && progressBar != null && loadingText != null) {
            SplashAnimationHelper.startSplashAnimation(splashLogo, appName, progressBar, loadingText);
        }
    }

    /**
     * Can be called from any thread, because the text is posted to the UI thread. Does nothing
     * when the layout has no loading_text view.
     */
    private void updateLoadingText(final String text) {
        if (loadingText != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingText.setText(text);
                }
            });
        }
    }

    private void setupInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No Internet");
        builder.setMessage("Internet is not connected, please turn on internet");

        // A null listener means OK only closes the dialog. The timer or the receiver shows it
        // again while still offline.
        builder.setPositiveButton("OK", null);
        dialog = builder.create();
    }

    private void setupConnectivityReceiver() {
        // Runs on the main thread for each connectivity broadcast while registered. On connect it
        // starts a fetch when a login is stored, or else opens the login screen unless the startup
        // timer is still to do so. On loss it shows the dialog again.
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isNetworkConnected()) {
                    dialog.dismiss();
                    if (config.isLoginCheck(SplashActivity.this)) {
                        updateLoadingText("Loading user data...");
                        fetchWalletAndEarnAmount(config.getUserId(SplashActivity.this));
                    } else if (!startupCheckPending) {
                        openLoginActivity();
                    }
                } else {
                    updateLoadingText("No internet connection");
                    dialog.show();
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register the receiver to listen for connectivity changes
        IntentFilter filter = new IntentFilter();
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state at
        // once. When online with a stored login, every resume therefore starts a fetch.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregister the receiver to avoid leaks
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. That case is ignored here.
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered
        }
    }

    /**
     * True only when an active network reports itself connected. It does not test whether the
     * server can be reached.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private void fetchWalletAndEarnAmount(String user_id) {
        // For example, user id 42 gives splashdata + "?userid=42".
        String url = config.splashdata + "?userid=" + user_id;

        // Volley delivers both listeners on the main thread.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            updateLoadingText("Processing data...");

                            // Any missing key throws JSONException. That shows "Error processing
                            // data" and leads to the login screen, as a request error does.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject userWallet = jsonObject.getJSONObject("user_wallet");
                            String wallet = userWallet.getString("wallet");
                            String earn_wallet = userWallet.getString("earn_wallet");
                            String user_name = userWallet.getString("name");
                            String user_number = userWallet.getString("number");
                            JSONArray adminDataArray = jsonObject.getJSONArray("admin_data");
                            config.setWallet(SplashActivity.this, wallet);
                            config.setEarnWallet(SplashActivity.this, earn_wallet);
                            // Only the first admin_data entry is read. An empty array leads to the
                            // login screen, as a request error does.
                            if (adminDataArray.length() > 0) {
                                JSONObject adminData = adminDataArray.getJSONObject(0);
                                String upi = adminData.getString("upi");
                                String name = adminData.getString("name");
                                String code = adminData.getString("code");
                                String contact = adminData.getString("contact");
                                String pay_url = adminData.getString("pay_url");
                                // Wallet values are stored above through config with a context. The
                                // admin and user fields are static fields and last only as long as
                                // this process.
                                config.adminupi = upi;
                                config.adminname = name;
                                config.admincode = code;
                                config.contactadmin = contact;
                                config.pay_url = pay_url;
                                config.userName = user_name;
                                config.mobileNumber = user_number;

                                updateLoadingText("Welcome back!");

                                if (!mainActivityLaunched) {
                                    mainActivityLaunched = true;
                                    
                                    // 800 ms lets "Welcome back!" be seen before leaving.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            openMainActivity();
                                        }
                                    }, 800); 
                                }
                            } else {
                                updateLoadingText("Error loading data");
                                Toast.makeText(SplashActivity.this, "No admin data found", Toast.LENGTH_SHORT).show();
                                new Handler(Looper.getMainLooper()).postDelayed(SplashActivity.this::openLoginActivity, 1500);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            updateLoadingText("Error processing data");

                            Log.d("SplashActivity","Message: ",e);
                            new Handler(Looper.getMainLooper()).postDelayed(SplashActivity.this::openLoginActivity, 1500);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        updateLoadingText("Connection error");

                        Toast.makeText(SplashActivity.this, error.toString(), Toast.LENGTH_SHORT).show();

                        Log.d("SplashActivity","Message: ",error);
                        error.printStackTrace();

                        // Any request error leads to the login screen after 1500 ms, even when a
                        // login is stored, unless the main screen is opening by then.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openLoginActivity();
                            }
                        }, 1500);
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void openMainActivity() {
        if (isFinishing()) return;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // finish() drops the splash from the back stack, so Back does not return to it.
        finish();
    }

    private void openLoginActivity() {
        if (mainActivityLaunched || isFinishing()) return;
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSION) {
            // Only the first result is checked. An empty array, as from a cancelled request,
            // counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isPermissionGranted = true;
                updateLoadingText("Checking login status...");

                if (config.isLoginCheck(this)) {
                    fetchWalletAndEarnAmount(config.getUserId(this));
                } else {
                    updateLoadingText("Please login to continue");

                    Toast.makeText(SplashActivity.this, "Not Login Success", Toast.LENGTH_SHORT).show();
                    openLoginActivity();
                }
            } else {
                updateLoadingText("Permission required");

                Snackbar.make(findViewById(android.R.id.content), "Permission Denied", Snackbar.LENGTH_SHORT).
                        setAction("Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
            }
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
