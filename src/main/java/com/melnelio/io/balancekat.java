/*
 * Asks the server to deduct from the current user's wallet with a GET to config.coinskat followed
 * by the user id, and only logs the result. The id is read from config once, when the object is
 * built, so a new instance is needed to pick up a different logged-in user.
 */
package com.melnelio.io;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.melnelio.io.api.config;

import org.json.JSONException;
import org.json.JSONObject;

    public class balancekat {
        private final Context context;
        private final String userId;

        public balancekat(Context context) {
            this.context = context;
            this.userId = config.getUserId(context.getApplicationContext());
        }

        public void deductAmount() {

            // No callback reaches the caller: success, server-side failure and errors all end in
            // the log only. If success is false but "error" is absent, getString throws and the
            // JSONException below is just printed.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, config.coinskat + userId,
                    response -> {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean success = jsonObject.getBoolean("success");

                            if (success) {
                                Log.d("Balance Deduct", "Successfully deducted amount from wallet");
                            } else {
                                String error = jsonObject.getString("error");
                                Log.e("Balance Deduct", "Failed to deduct amount from wallet: " + error);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Balance Deduct", "Error: " + error.toString());
                        }
                    });

            // Add the request to the Volley queue
            RequestQueue queue = Volley.newRequestQueue(context);
            queue.add(stringRequest);
        }
    }
