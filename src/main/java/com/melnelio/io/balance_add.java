/*
 * Validates a top-up and sends it to balanceadd.php as a GET request, reporting the outcome
 * through BalanceAddListener. The constructor parses the amount once. addAmount then checks the
 * parameters, connectivity and the amount's sign, applies a bonus for a few fixed "wallet"
 * amounts, and queues a Volley request whose callbacks parse the JSON reply. Every failure, local
 * or remote, reaches onError with a message, and onSuccess receives the raw response string.
 */
package com.melnelio.io;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.melnelio.io.api.config;

import org.json.JSONException;
import org.json.JSONObject;

public class balance_add {

    /**
     * Built once when the class loads, so config.mainurl is read at that moment.
     */
    private static final String ADD_AMOUNT_URL = config.mainurl + "/balanceadd.php";

    private final Context context;
    private final String userId;
    private final int amountToAdd;
    private final String type;

    public balance_add(Context context, String userId, String amountToAdd, String type) {
        this.context = context;
        this.userId = userId;
        // A null or empty string becomes 0 without logging, and non-numeric text also ends as 0
        // through parseAmount. Either way, addAmount later rejects the 0.
        this.amountToAdd = TextUtils.isEmpty(amountToAdd) ? 0 : parseAmount(amountToAdd);
        this.type = type;
    }

    /**
     * Trims before parsing, so " 150 " gives 150. "12.5" or a value beyond int range throws
     * NumberFormatException and yields 0.
     */
    static int parseAmount(String amount) {
        try {
            return Integer.parseInt(amount.trim());
        } catch (NumberFormatException e) {
            Log.e("BalanceAdd", "Invalid amount format: " + amount, e);
            return 0;
        }
    }


    public void addAmount(BalanceAddListener listener) {

        // These guards run before any network work, so the listener can receive onError
        // synchronously, inside the addAmount call itself.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(type)) {
            String errorMessage = "Missing required parameters: userId or type.";
            Log.e("BalanceAdd", errorMessage);
            listener.onError(errorMessage);
            return;
        }


        if (!isNetworkAvailable()) {
            String errorMessage = "No internet connection.";
            Log.e("BalanceAdd", errorMessage);
            listener.onError(errorMessage);
            return;
        }

        // For earn_wallet only zero is refused, so -50 passes. Every other type must be strictly
        // positive.
        if ("earn_wallet".equals(type)) {
            if (amountToAdd == 0) {
                String errorMessage = "Amount must be non-zero for earn_wallet.";
                Log.e("BalanceAdd", errorMessage);
                listener.onError(errorMessage);
                return;
            }
        } else if (amountToAdd <= 0) {
            String errorMessage = "Amount must be positive for wallet.";
            Log.e("BalanceAdd", errorMessage);
            listener.onError(errorMessage);
            return;
        }

        int adjustedAmount = amountToAdd;

        // Adjust the amount based on certain conditions
        if ("wallet".equals(type) && amountToAdd > 0) {
            // Only exact amounts of type "wallet" get a bonus: 100 goes out as 110 and 250 as 290.
            // An unlisted amount such as 120 is sent as 120, and other types are never adjusted.
            if (amountToAdd == 100) {
                adjustedAmount = 110; // 10% addition
            } else if (amountToAdd == 150) {
                adjustedAmount = 165; // 10% addition
            } else if (amountToAdd == 200) {
                adjustedAmount = 230; // 15% addition
            } else if (amountToAdd == 250) {
                adjustedAmount = 290; // 16% addition
            }
        }

        // userid and type are appended without encoding, so they must not contain characters such
        // as & or spaces.
        String url = ADD_AMOUNT_URL + "?userid=" + userId
                + "&amount=" + adjustedAmount
                + "&type=" + type;

        Log.d("BalanceAdd", "Request: userId=" + userId + ", amount=" + adjustedAmount + ", type=" + type + ", url=" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    Log.d("BalanceAdd", "Response: " + response);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // A missing "status" key throws and is reported as an invalid format,
                        // while a missing "message" falls back to default text. Status matching
                        // ignores case, so "SUCCESS" also counts.
                        String status = jsonResponse.getString("status");
                        String message = jsonResponse.optString("message", "No message provided");

                        if ("success".equalsIgnoreCase(status)) {
                            Log.d("BalanceAdd", "Success: " + response);
                            listener.onSuccess(response);
                        } else {
                            String errorMessage = "Failed to add balance: " + message;
                            Log.e("BalanceAdd", errorMessage);
                            listener.onError(errorMessage);
                        }
                    } catch (JSONException e) {
                        String errorMessage = "Invalid response format: " + e.getMessage();
                        Log.e("BalanceAdd", errorMessage);
                        listener.onError(errorMessage);
                    }
                },
                error -> {
                    // A Volley error may carry no message, and the fallback keeps the reported
                    // text from reading "null".
                    String errorMessage = (error.getMessage() != null) ? error.getMessage() : "Unknown error";
                    Log.e("BalanceAdd", "Network error: " + errorMessage);
                    listener.onError("Network error: " + errorMessage);
                });

        RequestQueue queue = Volley.newRequestQueue(context);
        queue.add(stringRequest);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface BalanceAddListener {
        void onSuccess(String response);
        void onError(String errorMessage);
    }
}
