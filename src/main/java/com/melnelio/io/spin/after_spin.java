/*
 * Shows one shared congratulation dialog with a win amount and a spin-more button, and lets
 * callers dismiss it. showWinDialog builds the dialog once, on first use, from the given Activity.
 * On every call it then refreshes the dialog's text and click listener. dismissWinDialog hides the
 * dialog and clears the static reference, so the next show builds a new one.
 */
package com.melnelio.io.spin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.melnelio.io.R;

public class after_spin {

    /**
     * Kept between calls; it stays bound to the Activity it was first built with until
     * dismissWinDialog sets it to null, whatever context later calls pass.
     */
    private static Dialog winDialog;

    public static void showWinDialog(Context context, String winAmount, View.OnClickListener spinMoreClickListener) {
        Log.d("AfterSpin", "Attempting to show dialog");

        // Check if context is valid and Activity is not finishing/destroyed
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            Log.d("AfterSpin", "Cannot show dialog: Invalid context or Activity state");
            return;
        }

        // Reuse dialog if already created
        if (winDialog == null) {
            winDialog = new Dialog(context);
            winDialog.setContentView(R.layout.congrats_popup);
            // With a transparent window background, only the layout's own drawing shows behind the
            // dialog content.
            winDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Update win amount
        TextView winAmountTextView = winDialog.findViewById(R.id.tv_win_amount);
        if (winAmountTextView != null) {
            winAmountTextView.setText(winAmount);
        } else {
            Log.e("AfterSpin", "tv_win_amount TextView not found");
        }

        // Set spin more button click listener
        MaterialButton spinMoreButton = winDialog.findViewById(R.id.spin_more_button);
        if (spinMoreButton != null) {
            // Replaces any earlier listener, so a click runs only the callback from the latest
            // call.
            spinMoreButton.setOnClickListener(spinMoreClickListener);
        } else {
            Log.e("AfterSpin", "spin_more_button not found");
        }

        // Show dialog if the Activity is still alive
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            // show can throw, for example a BadTokenException when the window token is no longer
            // valid; the exception is logged instead of crashing the app.
            try {
                winDialog.show();
                Log.d("AfterSpin", "Dialog shown successfully");
            } catch (Exception e) {
                Log.e("AfterSpin", "Failed to show dialog: " + e.getMessage());
            }
        } else {
            Log.d("AfterSpin", "Activity is finishing or destroyed, dialog not shown");
        }
    }

    public static void dismissWinDialog() {
        Log.d("AfterSpin", "Attempting to dismiss dialog");
        if (winDialog != null && winDialog.isShowing()) {
            try {
                winDialog.dismiss();
                Log.d("AfterSpin", "Dialog dismissed");
            } catch (Exception e) {
                Log.e("AfterSpin", "Failed to dismiss dialog: " + e.getMessage());
            }
        } else {
            Log.d("AfterSpin", "Dialog null or not showing");
        }
        // Clear dialog reference
        winDialog = null;
    }
}
