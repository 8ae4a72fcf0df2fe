/*
 * Binds the views of the item_withdraw layout to typed fields, so callers reach them without doing
 * their own lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds thirteen required child views by ID, then either builds the binding or throws an exception
 * naming the first view it could not find. Instances exist only through bind, so every public
 * field is a non-null view from the same tree, and getRoot returns the ScrollView at its top.
 */
package com.melnelio.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melnelio.io.R;

public final class ItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText bankEditText1;

  @NonNull
  public final EditText bankEditText2;

  @NonNull
  public final EditText bankEditText3;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final RadioButton bankRadio;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText paytmEditText;

  @NonNull
  public final RadioButton paytmRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText upiEditText;

  @NonNull
  public final RadioButton upiRadio;

  @NonNull
  public final MaterialButton withButton;

  @NonNull
  public final EditText withdrawAmaount;

  /**
   * Private, so bind is the only way to get an instance; the constructor stores the views it is
   * given and does no checks of its own.
   */
  private ItemWithdrawBinding(@NonNull ScrollView rootView, @NonNull EditText bankEditText1,
      @NonNull EditText bankEditText2, @NonNull EditText bankEditText3,
      @NonNull LinearLayout bankLayout, @NonNull RadioButton bankRadio,
      @NonNull CardView cardView, @NonNull EditText paytmEditText, @NonNull RadioButton paytmRadio,
      @NonNull RadioGroup radioGroup, @NonNull EditText upiEditText, @NonNull RadioButton upiRadio,
      @NonNull MaterialButton withButton, @NonNull EditText withdrawAmaount) {
    this.rootView = rootView;
    this.bankEditText1 = bankEditText1;
    this.bankEditText2 = bankEditText2;
    this.bankEditText3 = bankEditText3;
    this.bankLayout = bankLayout;
    this.bankRadio = bankRadio;
    this.cardView = cardView;
    this.paytmEditText = paytmEditText;
    this.paytmRadio = paytmRadio;
    this.radioGroup = radioGroup;
    this.upiEditText = upiEditText;
    this.upiRadio = upiRadio;
    this.withButton = withButton;
    this.withdrawAmaount = withdrawAmaount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only to build layout params;
    // when attaching is requested, addView on the next line does it. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step sets id before its lookup, so after a break the id left behind is the one that
    // failed. Lookups run in the listed order, so if both bankLayout and upiRadio are missing, the
    // error names bankLayout. ViewBindings.findChildViewById searches beneath rootView, not
    // rootView itself.
    missingId: {
      id = R.id.bankEditText1;
      EditText bankEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (bankEditText1 == null) {
        break missingId;
      }

      id = R.id.bankEditText2;
      EditText bankEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (bankEditText2 == null) {
        break missingId;
      }

      id = R.id.bankEditText3;
      EditText bankEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (bankEditText3 == null) {
        break missingId;
      }

      id = R.id.bankLayout;
      LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bankRadio;
      RadioButton bankRadio = ViewBindings.findChildViewById(rootView, id);
      if (bankRadio == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.paytmEditText;
      EditText paytmEditText = ViewBindings.findChildViewById(rootView, id);
      if (paytmEditText == null) {
        break missingId;
      }

      id = R.id.paytmRadio;
      RadioButton paytmRadio = ViewBindings.findChildViewById(rootView, id);
      if (paytmRadio == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.upiEditText;
      EditText upiEditText = ViewBindings.findChildViewById(rootView, id);
      if (upiEditText == null) {
        break missingId;
      }

      id = R.id.upiRadio;
      RadioButton upiRadio = ViewBindings.findChildViewById(rootView, id);
      if (upiRadio == null) {
        break missingId;
      }

      id = R.id.with_button;
      MaterialButton withButton = ViewBindings.findChildViewById(rootView, id);
      if (withButton == null) {
        break missingId;
      }

      id = R.id.withdraw_amaount;
      EditText withdrawAmaount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmaount == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView; a root of any other type throws a
      // ClassCastException here, after every child was found.
      return new ItemWithdrawBinding((ScrollView) rootView, bankEditText1, bankEditText2,
          bankEditText3, bankLayout, bankRadio, cardView, paytmEditText, paytmRadio, radioGroup,
          upiEditText, upiRadio, withButton, withdrawAmaount);
    }
    // Reached only after a break. getResourceName returns the full name in package:type/entry
    // form, such as com.melnelio.io:id/bankRadio, and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
