/*
 * Holds the wallet layout's views, a RelativeLayout root with two card views and six text views
 * for balances, symbols and a scrolling line, as a typed holder. inflate builds the tree and calls
 * bind, which looks up all eight children in turn and returns a holder only when every one exists;
 * the first missing one aborts with an exception naming it.
 */
package com.melnelio.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelio.io.R;

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resource IDs in this layout mix styles such as card_withdraw, more_spin, tv_Deposits and
   * winning_balance with camelCase ones; field names are normalised to camelCase, so a field's
   * name may differ from the ID written in the layout.
   */
  @NonNull
  public final CardView cardWithdraw;

  @NonNull
  public final CardView moreSpin;

  @NonNull
  public final TextView scrollingtext;

  /**
   * The text views come in pairs by name, a symbol and a balance for deposits and for winnings;
   * only the names suggest this pairing, the class itself does not link them.
   */
  @NonNull
  public final TextView textDepositsSymbol;

  @NonNull
  public final TextView textWalletBalance;

  @NonNull
  public final TextView tvDeposits;

  @NonNull
  public final TextView winningBalance;

  @NonNull
  public final TextView winningSymbol;

  /**
   * Positional arguments ordered alphabetically by field name; six consecutive TextViews mean a
   * swapped pair compiles and silently binds the wrong view.
   */
  private ItemWalletBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardWithdraw,
      @NonNull CardView moreSpin, @NonNull TextView scrollingtext,
      @NonNull TextView textDepositsSymbol, @NonNull TextView textWalletBalance,
      @NonNull TextView tvDeposits, @NonNull TextView winningBalance,
      @NonNull TextView winningSymbol) {
    this.rootView = rootView;
    this.cardWithdraw = cardWithdraw;
    this.moreSpin = moreSpin;
    this.scrollingtext = scrollingtext;
    this.textDepositsSymbol = textDepositsSymbol;
    this.textWalletBalance = textWalletBalance;
    this.tvDeposits = tvDeposits;
    this.winningBalance = winningBalance;
    this.winningSymbol = winningSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's XML layout attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root, not the parent, reaches bind; addView
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is card_withdraw, more_spin, scrollingtext, textDepositsSymbol, textWalletBalance,
    // tv_Deposits, winning_balance, winningSymbol; if winning_balance is absent, id holds it when
    // the chain breaks and winningSymbol is not checked.
    missingId: {
      id = R.id.card_withdraw;
      CardView cardWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdraw == null) {
        break missingId;
      }

      id = R.id.more_spin;
      CardView moreSpin = ViewBindings.findChildViewById(rootView, id);
      if (moreSpin == null) {
        break missingId;
      }

      id = R.id.scrollingtext;
      TextView scrollingtext = ViewBindings.findChildViewById(rootView, id);
      if (scrollingtext == null) {
        break missingId;
      }

      id = R.id.textDepositsSymbol;
      TextView textDepositsSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textDepositsSymbol == null) {
        break missingId;
      }

      id = R.id.textWalletBalance;
      TextView textWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (textWalletBalance == null) {
        break missingId;
      }

      // The layout ID is tv_Deposits while the field is tvDeposits; this mixed-case name is what a
      // missing-view message would show.
      id = R.id.tv_Deposits;
      TextView tvDeposits = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposits == null) {
        break missingId;
      }

      id = R.id.winning_balance;
      TextView winningBalance = ViewBindings.findChildViewById(rootView, id);
      if (winningBalance == null) {
        break missingId;
      }

      id = R.id.winningSymbol;
      TextView winningSymbol = ViewBindings.findChildViewById(rootView, id);
      if (winningSymbol == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; argument order must match the constructor's.
      return new ItemWalletBinding((RelativeLayout) rootView, cardWithdraw, moreSpin, scrollingtext,
          textDepositsSymbol, textWalletBalance, tvDeposits, winningBalance, winningSymbol);
    }
    // id still holds the lookup that failed, so the resource name pinpoints the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
