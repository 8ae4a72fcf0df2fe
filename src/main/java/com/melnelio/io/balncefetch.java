package com.melnelio.io;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.melnelio.io.api.config;

import org.json.JSONException;
import org.json.JSONObject;

public class balncefetch {
    private final Context context;
    private String userId;
    private static balncefetch instance;
    private BalanceResponseListener listener;

    // Private constructor for initialization with listener
    private balncefetch(Context context, BalanceResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Private constructor for initialization without listener
    private balncefetch(Context context) {
        this.context = context;
        this.listener = null;
    }

    // Singleton pattern for getting instance with listener
    public static balncefetch getInstance(Context context, BalanceResponseListener listener) {
        if (instance == null) {
            instance = new balncefetch(context.getApplicationContext(), listener);
        } else {
            instance.listener = listener;
        }
        // The logged-in user can change within the process, so the id is read on each call.
        instance.userId = config.getUserId(context.getApplicationContext());
        return instance;
    }

    // Singleton pattern for getting instance without listener (optional)
    public static balncefetch getInstance(Context context) {
        if (instance == null) {
            instance = new balncefetch(context.getApplicationContext());
        }
        instance.userId = config.getUserId(context.getApplicationContext());
        return instance;
    }

    // Interface for callback
    public interface BalanceResponseListener {
        void onResponse(String wallet, String earnedWallet);
        void onError(String error);
    }

    // Method to fetch balance with listener
    public void fetchBalance(BalanceResponseListener listener) {
        this.listener = listener;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, config.coins + userId,
                response -> {
                    try {
                        Log.d("Fetch Balance", "Response from server: " + response); // Log the response for debugging

                        JSONObject jsonObject = new JSONObject(response);
                        String wallet = jsonObject.getString("wallet");
                        String earnedWallet = jsonObject.getString("earn_wallet");

                        // Update config with fetched values
                        config.setWallet(context, wallet);
                        config.setEarnWallet(context, earnedWallet);

                        // Callback to update UI
                        if (listener != null) {
                            listener.onResponse(wallet, earnedWallet);
                        }

                    } catch (JSONException e) {
                        Log.e("Fetch Balance", "JSON Parsing Error: " + e.getMessage());
                        if (listener != null) {
                            listener.onError("JSON Parsing Error: " + e.getMessage());
                        }
                    }
                },
                error -> {
                    Log.e("Fetch Balance", "Volley Error: " + error.toString());
                    if (listener != null) {
                        listener.onError("Volley Error: " + error.toString());
                    }
                });

        // Add the request to the Volley queue
        RequestQueue queue = Volley.newRequestQueue(context);
        queue.add(stringRequest);
    }

    // Method to fetch balance using the stored listener
    public void fetchOnce() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, config.coins + userId,
                response -> {
                    try {
                        Log.d("Fetch Balance", "Response from server: " + response); // Log the response for debugging

                        JSONObject jsonObject = new JSONObject(response);
                        String wallet = jsonObject.getString("wallet");
                        String earnedWallet = jsonObject.getString("earn_wallet");

                        // Update config with fetched values
                        config.setWallet(context, wallet);
                        config.setEarnWallet(context, earnedWallet);

                        // Callback to update UI
                        if (this.listener != null) {
                            this.listener.onResponse(wallet, earnedWallet);
                        }

                    } catch (JSONException e) {
                        Log.e("Fetch Balance", "JSON Parsing Error: " + e.getMessage());
                        if (this.listener != null) {
                            this.listener.onError("JSON Parsing Error: " + e.getMessage());
                        }
                    }
                },
                error -> {
                    Log.e("Fetch Balance", "Volley Error: " + error.toString());
                    if (this.listener != null) {
                        this.listener.onError("Volley Error: " + error.toString());
                    }
                });

        // Add the request to the Volley queue
        RequestQueue queue = Volley.newRequestQueue(context);
        queue.add(stringRequest);
    }
}
