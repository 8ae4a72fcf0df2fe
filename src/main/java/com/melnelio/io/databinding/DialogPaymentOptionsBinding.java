/*
 * Holds the payment-options dialog layout, a LinearLayout root with a single RadioGroup, as a
 * typed holder. inflate creates the tree and passes it to bind, which resolves the group once and
 * fails immediately if it is missing.
 */
package com.melnelio.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelio.io.R;

public final class DialogPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroupPayment;

  private DialogPaymentOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroupPayment) {
    this.rootView = rootView;
    // The caller reads the selection through this group; the holder keeps no selection state of
    // its own.
    this.radioGroupPayment = radioGroupPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single child, the only ID that can appear in the exception below is
    // radioGroupPayment.
    missingId: {
      id = R.id.radioGroupPayment;
      RadioGroup radioGroupPayment = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPayment == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new DialogPaymentOptionsBinding((LinearLayout) rootView, radioGroupPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
