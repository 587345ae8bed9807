/*
 * Wraps the layout_connection_offline layout, which exposes no child views, only its
 * LinearLayoutCompat root. bind therefore does no lookups. It only rejects null and casts.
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

public final class LayoutConnectionOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutConnectionOfflineBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectionOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root parent-based layout params. The
    // attachToParent branch then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_connection_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectionOfflineBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime. Without this check, a null would pass the
    // cast silently and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayoutCompat.
    return new LayoutConnectionOfflineBinding((LinearLayoutCompat) rootView);
  }
}
