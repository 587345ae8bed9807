/*
 * Binds the imprint layout, a title text view and a WebView, both required. inflate builds
 * R.layout.fragment_imprint and passes the root to bind. bind finds titleImprint and then webView,
 * and throws a NullPointerException naming the first one missing.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class FragmentImprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleImprint;

  /**
   * The WebView is only located here; its settings and content are left to the caller.
   */
  @NonNull
  public final WebView webView;

  private FragmentImprintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleImprint,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleImprint = titleImprint;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_imprint, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImprintBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.titleImprint;
      TextView titleImprint = ViewBindings.findChildViewById(rootView, id);
      if (titleImprint == null) {
        break missingId;
      }

      // Reached only when titleImprint exists, so a missing webView is reported on its own.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root, which must be a ConstraintLayout.
      return new FragmentImprintBinding((ConstraintLayout) rootView, titleImprint, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
