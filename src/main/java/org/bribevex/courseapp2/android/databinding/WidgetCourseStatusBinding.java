/*
 * Binds the widget_course_status layout, exposing its progress bar, recycler view and title text
 * as final fields. Both inflate overloads end in bind. bind finds the three children under the
 * given root in a fixed order and builds the binding, or throws a NullPointerException naming the
 * first ID not found.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class WidgetCourseStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView statusRv;

  @NonNull
  public final TextView titleUnits;

  private WidgetCourseStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView statusRv,
      @NonNull TextView titleUnits) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.statusRv = statusRv;
    this.titleUnits = titleUnits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCourseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCourseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned root is the inflated view; attaching, if asked
    // for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_course_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCourseStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      // R.id.progressBar and R.id.titleUnits are also looked up by other bindings in this package.
      // The search is limited to this root's descendants, so a view with the same ID elsewhere in
      // the window is never picked.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusRv;
      RecyclerView statusRv = ViewBindings.findChildViewById(rootView, id);
      if (statusRv == null) {
        break missingId;
      }

      id = R.id.titleUnits;
      TextView titleUnits = ViewBindings.findChildViewById(rootView, id);
      if (titleUnits == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a root that is not a ConstraintLayout but holds
      // every ID fails with a ClassCastException.
      return new WidgetCourseStatusBinding((ConstraintLayout) rootView, progressBar, statusRv,
          titleUnits);
    }
    // Only reached through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
