/*
 * Holds the three views of a congratulations popup layout, an image, a Material button and a
 * win-amount text, under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * looks up each child in turn and creates the holder only when all three are present; otherwise it
 * throws, naming the first one missing.
 */
package com.melnelio.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melnelio.io.R;

public final class CongratsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton spinMoreButton;

  @NonNull
  public final TextView tvWinAmount;

  /**
   * Private so instances come only from bind, which guarantees every field is non-null.
   */
  private CongratsPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull MaterialButton spinMoreButton, @NonNull TextView tvWinAmount) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.spinMoreButton = spinMoreButton;
    this.tvWinAmount = tvWinAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CongratsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CongratsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the popup root, not the parent; attaching is
    // done separately below when requested.
    View root = inflater.inflate(R.layout.congrats_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CongratsPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run imageView, spin_more_button, tv_win_amount; the first null jumps past the
    // return, so if both the button and the text are missing only spin_more_button is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.spin_more_button;
      MaterialButton spinMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (spinMoreButton == null) {
        break missingId;
      }

      id = R.id.tv_win_amount;
      TextView tvWinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWinAmount == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type fails here with ClassCastException.
      return new CongratsPopupBinding((LinearLayout) rootView, imageView, spinMoreButton,
          tvWinAmount);
    }
    // id still holds the failed lookup, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
