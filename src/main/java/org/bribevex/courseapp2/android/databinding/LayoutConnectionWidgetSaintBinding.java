/*
 * Wraps the layout_connection_widget_saint layout. Its LinearLayoutCompat root has the
 * widgetConnectionLocalOff id and is exposed both as the root and under that field name. bind does
 * no searching: it rejects null and casts.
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

public final class LayoutConnectionWidgetSaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Always the same instance as rootView, because bind passes one object for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayoutCompat widgetConnectionLocalOff;

  private LayoutConnectionWidgetSaintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat widgetConnectionLocalOff) {
    this.rootView = rootView;
    this.widgetConnectionLocalOff = widgetConnectionLocalOff;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionWidgetSaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent-derived layout params and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectionWidgetSaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView branch does the attaching, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_connection_widget_saint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectionWidgetSaintBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at runtime, and casting null would not fail. This
    // check stops a binding from being created with a null root and field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the id is on the root, no child lookup is needed and this one reference is used
    // twice. A root of another type throws ClassCastException.
    LinearLayoutCompat widgetConnectionLocalOff = (LinearLayoutCompat) rootView;
    return new LayoutConnectionWidgetSaintBinding(widgetConnectionLocalOff,
        widgetConnectionLocalOff);
  }
}
