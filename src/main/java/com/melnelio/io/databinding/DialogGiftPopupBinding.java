/*
 * Holds the four views of a gift popup layout, a close button, an icon, a subtitle and a title,
 * under a LinearLayout root. Inflating goes through inflate, which hands the new tree to bind;
 * bind checks the children one by one and either builds the holder with all four or throws for the
 * first absent one.
 */
package com.melnelio.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelio.io.R;

public final class DialogGiftPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClosePopup;

  @NonNull
  public final ImageView imgGiftIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which guarantees every field is non-null; the two
   * TextView arguments are positional, so swapping tvSubtitle and tvTitle would still compile.
   */
  private DialogGiftPopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnClosePopup,
      @NonNull ImageView imgGiftIcon, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClosePopup = btnClosePopup;
    this.imgGiftIcon = imgGiftIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the popup's own root rather than the parent; addView
    // performs the attach when asked.
    View root = inflater.inflate(R.layout.dialog_gift_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is btnClosePopup, imgGiftIcon, tvSubtitle, tvTitle; if tvSubtitle is missing the chain
    // stops there, tvTitle is never checked, and only tvSubtitle appears in the message even if
    // both are absent.
    missingId: {
      id = R.id.btnClosePopup;
      Button btnClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePopup == null) {
        break missingId;
      }

      id = R.id.imgGiftIcon;
      ImageView imgGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogGiftPopupBinding((LinearLayout) rootView, btnClosePopup, imgGiftIcon,
          tvSubtitle, tvTitle);
    }
    // Readable name of the ID that was being looked up when the chain broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
