/*
 * Wraps the splash-screen layout, a RelativeLayout root holding two text views, a progress bar and
 * a logo image, in a typed holder. Both inflate overloads end in bind, and bind can also be given
 * an already inflated tree; it resolves every child once, and the holder then only hands back
 * those same references.
 */
package com.melnelio.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelio.io.R;

public final class ActivitySplashActivtyBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView splashLogo;

  private ActivitySplashActivtyBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull TextView loadingText, @NonNull ProgressBar progressBar,
      @NonNull ImageView splashLogo) {
    this.rootView = rootView;
    this.appName = appName;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.splashLogo = splashLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's XML layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, because with true
    // LayoutInflater returns the parent instead of the inflated view; the parent still supplies
    // layout params, and the explicit addView below does the attaching so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_splash_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashActivtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so on a break id names the first missing
    // view; if app_name is found but loading_text is not, the message names loading_text and the
    // progress bar and logo are never looked up.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other root type throws
      // ClassCastException even when all four children exist.
      return new ActivitySplashActivtyBinding((RelativeLayout) rootView, appName, loadingText,
          progressBar, splashLogo);
    }
    // Turns the numeric ID into its readable package:type/name form so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
