/*
 * Collects a name and phone number, sends them to the register endpoint as a GET request, and on a
 * recognised reply stores the returned user id and login state in config before opening
 * MainActivity. onCreate binds the views and the button. A click then flows through handleLogin,
 * isValidInput and performLogin, and Volley calls back into handleLoginResponse or
 * handleErrorResponse on the main thread. The ProgressDialog created in performLogin is passed
 * along so each response path can dismiss it.
 */
package com.melnelio.io.Login;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.melnelio.io.MainActivity;
import com.melnelio.io.R;
import com.melnelio.io.api.config;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    /**
     * These are bound in initViews and read again in handleLoginResponse, so they must be set
     * before any click can happen.
     */
    private EditText eName, eNumber;
    private Button Login_btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // initViews must run first, because setupButtonClickListener dereferences Login_btn.
        initViews();
        setupButtonClickListener();
    }




    private void initViews() {
        eName = findViewById(R.id.et_name);
        eNumber = findViewById(R.id.et_number);
        Login_btn = findViewById(R.id.btn_login);
    }

    private void setupButtonClickListener() {
        Login_btn.setOnClickListener(v -> handleLogin());
    }

    private void handleLogin() {
        // Both inputs are trimmed, so spaces around the number do not count toward its length.
        String name = eName.getText().toString().trim();
        String number = eNumber.getText().toString().trim();

        if (isValidInput(name, number)) {
            performLogin(name, number);
        }
    }

    private boolean isValidInput(String name, String number) {
        // Only the length is checked, not the characters: "12345" fails with length 5, and any
        // 10-character value passes.
        if (!name.isEmpty() && number.length() == 10) {
            return true;
        } else {
            Toast.makeText(this, "Please enter a valid name and 10-digit number", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void performLogin(String name, String number) {
        // The dialog is indeterminate and untitled. It is handed to both callbacks so that every
        // outcome, including a parse failure, dismisses it.
        ProgressDialog progressDialog = ProgressDialog.show(this, null, "Please wait...", true);
        // Uri.encode escapes spaces and symbols, so a name like "A B" is sent as "A%20B" instead
        // of splitting the query string.
        String url = config.register + "?name=" + Uri.encode(name) + "&number=" + Uri.encode(number);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> handleLoginResponse(response, progressDialog),
                error -> {
                    progressDialog.dismiss();
                    handleErrorResponse(error);
                });

        // The request runs asynchronously, so performLogin returns at once and the dialog stays up
        // until a callback fires.
        RequestQueue requestQueue = Volley.newRequestQueue(LoginActivity.this);
        requestQueue.add(stringRequest);
    }

    private void handleLoginResponse(String response, ProgressDialog progressDialog) {
        try {
            Log.d("LoginActivity", "Server response: " + response);
            JSONObject jsonResponse = new JSONObject(response);
            // getString throws JSONException if "message" or "id" is missing; that lands in the
            // catch below, which still dismisses the dialog.
            String message = jsonResponse.getString("message");
            String id = jsonResponse.getString("id");

            progressDialog.dismiss();

            // An existing account and a new account both count as success. Matching uses contains,
            // so extra text around either phrase still passes.
            if (message.contains("User already exists") || message.contains("New user created successfully")) {
                // Save the user ID
                config.setUserId(this, id);

                config.setLoginStatus(LoginActivity.this, true);

                // Save the user's name and number in static variables
                config.userName = eName.getText().toString().trim();
                config.mobileNumber = eNumber.getText().toString().trim();

                proceedToMainScreen();
            } else {
                // Any other message leaves the user on this screen with the fields intact.
                Toast.makeText(LoginActivity.this, "Login failed", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(LoginActivity.this, "Failed to parse JSON response: " + e.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("LoginActivity", "Failed to parse JSON response: " + e.getMessage());
        }
    }

    private void handleErrorResponse(VolleyError error) {
        String message;
        // Branches are tested in order and the first match wins. AuthFailureError is shown with
        // the same connectivity message as network failures.
        if (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof AuthFailureError) {
            message = "Cannot connect to Internet...Please check your connection!";
        } else if (error instanceof ServerError) {
            message = "The server could not be found. Please try again after some time!!";
        } else if (error instanceof ParseError) {
            message = "Parsing error! Please try again after some time!!";
        } else if (error instanceof TimeoutError) {
            message = "Connection TimeOut! Please check your internet connection.";
        } else {
            message = "Unknown error occurred! Please try again.";
        }
        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    private void proceedToMainScreen() {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        Toast.makeText(LoginActivity.this, "Login Success", Toast.LENGTH_SHORT).show();
        config.setLoginStatus(LoginActivity.this, true);
        // finish() removes the login screen, so Back from MainActivity does not return here.
        finish();
    }



    private void perm() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request. 100 is the request code returned with the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permissionNotif = ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);

            if (permissionNotif != PackageManager.PERMISSION_GRANTED) {
                String[] NOTIF_PERM = {Manifest.permission.POST_NOTIFICATIONS};
                ActivityCompat.requestPermissions(this, NOTIF_PERM, 100);
            }
        }
    }

}
