/*
 * Wraps the layout_connection_widget_offline layout. Its LinearLayoutCompat root carries the
 * widgetConnectionOffline id, so it is exposed both as getRoot and as that field. No child lookup
 * takes place: bind only rejects null and casts the root.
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

public final class LayoutConnectionWidgetOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same object as rootView. It is exposed by id so callers can address the root
   * under its layout name.
   */
  @NonNull
  public final LinearLayoutCompat widgetConnectionOffline;

  private LayoutConnectionWidgetOfflineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat widgetConnectionOffline) {
    this.rootView = rootView;
    this.widgetConnectionOffline = widgetConnectionOffline;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionWidgetOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectionWidgetOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params without attaching. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_connection_widget_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectionWidgetOfflineBinding bind(@NonNull View rootView) {
    // A null root would otherwise survive the cast and give a binding whose two fields are both
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries the id, so no child search is made. The same object fills both
    // constructor parameters, which means getRoot() and widgetConnectionOffline are always
    // identical references. Any non-LinearLayoutCompat root throws ClassCastException.
    LinearLayoutCompat widgetConnectionOffline = (LinearLayoutCompat) rootView;
    return new LayoutConnectionWidgetOfflineBinding(widgetConnectionOffline,
        widgetConnectionOffline);
  }
}
