/*
 * Binds the widget_units layout, exposing its progress bar, title text and recycler view as final
 * fields. Both inflate overloads end in bind. bind looks up the three children by ID under the
 * given root and builds the binding, or throws naming the first one missing.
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

public final class WidgetUnitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleUnits;

  @NonNull
  public final RecyclerView unitsRv;

  /**
   * Only bind calls this, after all three views were found, so each field is non-null for the life
   * of the binding.
   */
  private WidgetUnitsBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView titleUnits, @NonNull RecyclerView unitsRv) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleUnits = titleUnits;
    this.unitsRv = unitsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, root is the inflated view rather than the parent. Attaching below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUnitsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Checked as progressBar, titleUnits, unitsRv. With titleUnits absent, unitsRv is never
    // searched and the message names titleUnits.
    missingId: {
      // R.id.progressBar and R.id.titleUnits also appear in other bindings here. The search covers
      // only rootView's descendants, so views under other roots never match.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleUnits;
      TextView titleUnits = ViewBindings.findChildViewById(rootView, id);
      if (titleUnits == null) {
        break missingId;
      }

      id = R.id.unitsRv;
      RecyclerView unitsRv = ViewBindings.findChildViewById(rootView, id);
      if (unitsRv == null) {
        break missingId;
      }

      // The cast follows the three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child has been found.
      return new WidgetUnitsBinding((ConstraintLayout) rootView, progressBar, titleUnits, unitsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
