/*
 * Binds the views of the wheel_spin layout, a RelativeLayout holding a spin button, an animated
 * GIF view and three image views, to typed fields. Both inflate overloads pass the inflated root
 * to bind. bind checks the five children in the order btnSpin, ig_border, ivTarget, ivWheel,
 * tv_panda and throws for the first one that is absent, so a binding that gets built always holds
 * non-null views.
 */
package com.melnelio.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melnelio.io.R;

import pl.droidsonroids.gif.GifImageView;

public final class WheelSpinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSpin;

  @NonNull
  public final GifImageView igBorder;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final ImageView ivWheel;

  @NonNull
  public final ImageView tvPanda;

  private WheelSpinBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSpin,
      @NonNull GifImageView igBorder, @NonNull ImageView ivTarget, @NonNull ImageView ivWheel,
      @NonNull ImageView tvPanda) {
    this.rootView = rootView;
    this.btnSpin = btnSpin;
    this.igBorder = igBorder;
    this.ivTarget = ivTarget;
    this.ivWheel = ivWheel;
    this.tvPanda = tvPanda;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelSpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelSpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so addView alone does the attaching; if attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.wheel_spin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelSpinBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSpin;
      MaterialButton btnSpin = ViewBindings.findChildViewById(rootView, id);
      if (btnSpin == null) {
        break missingId;
      }

      id = R.id.ig_border;
      GifImageView igBorder = ViewBindings.findChildViewById(rootView, id);
      if (igBorder == null) {
        break missingId;
      }

      id = R.id.ivTarget;
      ImageView ivTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.ivWheel;
      ImageView ivWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivWheel == null) {
        break missingId;
      }

      // The tv_panda ID is bound as an ImageView, so the layout must declare that view as an
      // ImageView or a subclass of it for the assignment to succeed.
      id = R.id.tv_panda;
      ImageView tvPanda = ViewBindings.findChildViewById(rootView, id);
      if (tvPanda == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type fails here with a
      // ClassCastException, even though all five children were found.
      return new WheelSpinBinding((RelativeLayout) rootView, btnSpin, igBorder, ivTarget, ivWheel,
          tvPanda);
    }
    // id still holds the ID of the lookup that broke out, so the message names that view, for
    // example com.melnelio.io:id/ivWheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
