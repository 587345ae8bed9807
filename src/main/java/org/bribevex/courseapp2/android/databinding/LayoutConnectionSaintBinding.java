/*
 * Wraps the layout_connection_saint layout. Only its LinearLayoutCompat root is exposed, so the
 * binding has no child fields. The inflate overloads delegate to bind, which validates and casts
 * the root.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import org.bribevex.courseapp2.android.R;

public final class LayoutConnectionSaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutConnectionSaintBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionSaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectionSaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent contributes only layout params. The explicit
    // addView below attaches the view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_connection_saint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectionSaintBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop null at runtime, and casting null succeeds. This check
    // fails early with the argument name instead of leaving a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayoutCompat throws ClassCastException here.
    return new LayoutConnectionSaintBinding((LinearLayoutCompat) rootView);
  }
}
