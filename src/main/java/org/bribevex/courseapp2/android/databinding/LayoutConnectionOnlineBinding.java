/*
 * Wraps the layout_connection_online layout, holding only its LinearLayoutCompat root with no
 * child fields. Both inflate overloads funnel into bind, which checks for null and casts.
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

public final class LayoutConnectionOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutConnectionOnlineBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectionOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens in the branch
    // below, and passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_connection_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectionOnlineBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a binding with a null
    // root from being created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root view that is not a LinearLayoutCompat fails here with ClassCastException.
    return new LayoutConnectionOnlineBinding((LinearLayoutCompat) rootView);
  }
}
