/*
 * Holds every view of the deposit layout, a ScrollView root containing an add-money button, six
 * card views, a text input and five text views, as one typed holder. Callers inflate through the
 * overloads, which pass the new tree to bind; bind resolves all thirteen children in a fixed order
 * and only then builds the holder, so a holder never exists with a view missing. Any absent view
 * stops the chain and raises an exception naming it.
 */
package com.melnelio.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melnelio.io.R;

public final class ItemDepositBinding implements ViewBinding {
  /**
   * Typed as ScrollView, which Android allows to have only one direct child, so the views below
   * sit inside that child rather than directly under the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton addmoney;

  /**
   * The one card without a numeric suffix; no text view field shares its name.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Five card and text pairs share the suffixes 60, 100, 150, 200 and 250; these are resource
   * names only, and nothing in this class links a card to its text view or gives a suffix a
   * meaning.
   */
  @NonNull
  public final CardView cardView100;

  @NonNull
  public final CardView cardView150;

  @NonNull
  public final CardView cardView200;

  @NonNull
  public final CardView cardView250;

  @NonNull
  public final CardView cardView60;

  /**
   * Comes from resource ID edit_Deposits; the field name drops the underscore, so search the
   * layout for edit_Deposits, not editDeposits.
   */
  @NonNull
  public final EditText editDeposits;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView150;

  @NonNull
  public final TextView textView200;

  @NonNull
  public final TextView textView250;

  @NonNull
  public final TextView textView60;

  /**
   * Arguments follow the field names alphabetically; with runs of six CardViews and five TextViews
   * side by side, swapping two of the same type compiles silently and binds the wrong view, so
   * keep this order in step with the call in bind.
   */
  private ItemDepositBinding(@NonNull ScrollView rootView, @NonNull MaterialButton addmoney,
      @NonNull CardView cardView, @NonNull CardView cardView100, @NonNull CardView cardView150,
      @NonNull CardView cardView200, @NonNull CardView cardView250, @NonNull CardView cardView60,
      @NonNull EditText editDeposits, @NonNull TextView textView100, @NonNull TextView textView150,
      @NonNull TextView textView200, @NonNull TextView textView250, @NonNull TextView textView60) {
    this.rootView = rootView;
    this.addmoney = addmoney;
    this.cardView = cardView;
    this.cardView100 = cardView100;
    this.cardView150 = cardView150;
    this.cardView200 = cardView200;
    this.cardView250 = cardView250;
    this.cardView60 = cardView60;
    this.editDeposits = editDeposits;
    this.textView100 = textView100;
    this.textView150 = textView150;
    this.textView200 = textView200;
    this.textView250 = textView250;
    this.textView60 = textView60;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the ScrollView itself; with true, LayoutInflater
    // would return the parent and the cast in bind would fail. Attaching is done through addView
    // instead.
    View root = inflater.inflate(R.layout.item_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching; if cardView150 is missing, lookups stop there, id
    // holds cardView150, and the remaining seven views are never searched, so only the first gap
    // is reported per call.
    missingId: {
      id = R.id.addmoney;
      MaterialButton addmoney = ViewBindings.findChildViewById(rootView, id);
      if (addmoney == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView100;
      CardView cardView100 = ViewBindings.findChildViewById(rootView, id);
      if (cardView100 == null) {
        break missingId;
      }

      id = R.id.cardView150;
      CardView cardView150 = ViewBindings.findChildViewById(rootView, id);
      if (cardView150 == null) {
        break missingId;
      }

      id = R.id.cardView200;
      CardView cardView200 = ViewBindings.findChildViewById(rootView, id);
      if (cardView200 == null) {
        break missingId;
      }

      id = R.id.cardView250;
      CardView cardView250 = ViewBindings.findChildViewById(rootView, id);
      if (cardView250 == null) {
        break missingId;
      }

      id = R.id.cardView60;
      CardView cardView60 = ViewBindings.findChildViewById(rootView, id);
      if (cardView60 == null) {
        break missingId;
      }

      // The lookup uses the mixed-case resource name edit_Deposits, which is what the exception
      // would print if this view were missing.
      id = R.id.edit_Deposits;
      EditText editDeposits = ViewBindings.findChildViewById(rootView, id);
      if (editDeposits == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView150;
      TextView textView150 = ViewBindings.findChildViewById(rootView, id);
      if (textView150 == null) {
        break missingId;
      }

      id = R.id.textView200;
      TextView textView200 = ViewBindings.findChildViewById(rootView, id);
      if (textView200 == null) {
        break missingId;
      }

      id = R.id.textView250;
      TextView textView250 = ViewBindings.findChildViewById(rootView, id);
      if (textView250 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast; the long argument list must match the
      // constructor's order exactly.
      return new ItemDepositBinding((ScrollView) rootView, addmoney, cardView, cardView100,
          cardView150, cardView200, cardView250, cardView60, editDeposits, textView100, textView150,
          textView200, textView250, textView60);
    }
    // Converts the failed ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
