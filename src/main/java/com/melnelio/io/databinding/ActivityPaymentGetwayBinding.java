/*
 * Holds the views of the payment screen layout. bind looks up each required child by id and fails
 * with the missing id's resource name if any is absent; otherwise it passes them all to the
 * private constructor. The inflate overloads inflate the layout, add it to the parent only when
 * asked, and then call bind, so every instance has every field set and getRoot returns the
 * LinearLayout root.
 */
package com.melnelio.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelio.io.R;

/**
 * Binds R.layout.activity_payment_getway, rooted at a LinearLayout.
 */
public final class ActivityPaymentGetwayBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a child view that bind found by id; since bind throws when one is
   * missing, none of them is null in a built instance.
   */
  @NonNull
  public final Button amSumitBtn;

  @NonNull
  public final Button amazonpayBtn;

  @NonNull
  public final LinearLayout amountPage;

  @NonNull
  public final TextView balanceTxt;

  @NonNull
  public final EditText edAmountTxt;

  @NonNull
  public final Button gpayBtn;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final Button paaytmBtn;

  @NonNull
  public final Button phonepeBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout sucessLayout;

  @NonNull
  public final TextView sucessText;

  @NonNull
  public final TextView testtxt;

  @NonNull
  public final LinearLayout upiPage;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to build an instance, and the all-views-present rule always
   * holds.
   */
  private ActivityPaymentGetwayBinding(@NonNull LinearLayout rootView, @NonNull Button amSumitBtn,
      @NonNull Button amazonpayBtn, @NonNull LinearLayout amountPage, @NonNull TextView balanceTxt,
      @NonNull EditText edAmountTxt, @NonNull Button gpayBtn, @NonNull ImageView imgQr,
      @NonNull Button paaytmBtn, @NonNull Button phonepeBtn, @NonNull ProgressBar progress,
      @NonNull LinearLayout sucessLayout, @NonNull TextView sucessText, @NonNull TextView testtxt,
      @NonNull LinearLayout upiPage, @NonNull WebView webview) {
    this.rootView = rootView;
    this.amSumitBtn = amSumitBtn;
    this.amazonpayBtn = amazonpayBtn;
    this.amountPage = amountPage;
    this.balanceTxt = balanceTxt;
    this.edAmountTxt = edAmountTxt;
    this.gpayBtn = gpayBtn;
    this.imgQr = imgQr;
    this.paaytmBtn = paaytmBtn;
    this.phonepeBtn = phonepeBtn;
    this.progress = progress;
    this.sucessLayout = sucessLayout;
    this.sucessText = sucessText;
    this.testtxt = testtxt;
    this.upiPage = upiPage;
    this.webview = webview;
  }

  /**
   * Returns the root held since bind rather than looking anything up again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentGetwayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentGetwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout params, with attaching left off; adding
    // happens below when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_getway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, so after any break the id still names the view that was
   * missing. A view that has the right id but another type fails with a ClassCastException at the
   * assignment, not with the missing-view error.
   */
  @NonNull
  public static ActivityPaymentGetwayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call and goes straight to the
    // error below.
    missingId: {
      id = R.id.am_sumit_btn;
      Button amSumitBtn = ViewBindings.findChildViewById(rootView, id);
      if (amSumitBtn == null) {
        break missingId;
      }

      id = R.id.amazonpay_btn;
      Button amazonpayBtn = ViewBindings.findChildViewById(rootView, id);
      if (amazonpayBtn == null) {
        break missingId;
      }

      id = R.id.amount_Page;
      LinearLayout amountPage = ViewBindings.findChildViewById(rootView, id);
      if (amountPage == null) {
        break missingId;
      }

      id = R.id.balance_txt;
      TextView balanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceTxt == null) {
        break missingId;
      }

      id = R.id.ed_Amount_Txt;
      EditText edAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (edAmountTxt == null) {
        break missingId;
      }

      id = R.id.gpay_btn;
      Button gpayBtn = ViewBindings.findChildViewById(rootView, id);
      if (gpayBtn == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.paaytm_btn;
      Button paaytmBtn = ViewBindings.findChildViewById(rootView, id);
      if (paaytmBtn == null) {
        break missingId;
      }

      id = R.id.phonepe_btn;
      Button phonepeBtn = ViewBindings.findChildViewById(rootView, id);
      if (phonepeBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sucess_layout;
      LinearLayout sucessLayout = ViewBindings.findChildViewById(rootView, id);
      if (sucessLayout == null) {
        break missingId;
      }

      id = R.id.sucessText;
      TextView sucessText = ViewBindings.findChildViewById(rootView, id);
      if (sucessText == null) {
        break missingId;
      }

      id = R.id.testtxt;
      TextView testtxt = ViewBindings.findChildViewById(rootView, id);
      if (testtxt == null) {
        break missingId;
      }

      id = R.id.upi_page;
      LinearLayout upiPage = ViewBindings.findChildViewById(rootView, id);
      if (upiPage == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails.
      return new ActivityPaymentGetwayBinding((LinearLayout) rootView, amSumitBtn, amazonpayBtn,
          amountPage, balanceTxt, edAmountTxt, gpayBtn, imgQr, paaytmBtn, phonepeBtn, progress,
          sucessLayout, sucessText, testtxt, upiPage, webview);
    }
    // The resource name has the form package:type/entry, such as com.melnelio.io:id/webview, so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
