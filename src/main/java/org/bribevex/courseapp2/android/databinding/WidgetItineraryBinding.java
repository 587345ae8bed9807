/*
 * Binds the widget_itinerary layout to final fields: a LinearLayout, a FragmentContainerView, a
 * TextInputLayout, a MaterialAutoCompleteTextView, a progress bar and a title. inflate builds the
 * view tree and passes its root to bind. bind finds the six children by ID under that root and
 * builds the binding, or throws a NullPointerException naming the first ID it could not find. The
 * binding only holds references to these views and sets none of their content.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import org.bribevex.courseapp2.android.R;

public final class WidgetItineraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilDropdown;

  @NonNull
  public final TextView titleItinerary;

  /**
   * Called only by bind once all six lookups have returned non-null views, so every field is set
   * exactly once and never null.
   */
  private WidgetItineraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull FragmentContainerView container,
      @NonNull MaterialAutoCompleteTextView dropdown, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilDropdown, @NonNull TextView titleItinerary) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.dropdown = dropdown;
    this.progressBar = progressBar;
    this.tilDropdown = tilDropdown;
    this.titleItinerary = titleItinerary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes yield no layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated view, which bind expects. Adding it
    // to the parent is done separately below.
    View root = inflater.inflate(R.layout.widget_itinerary, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItineraryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Checked in the order btnBack, container, dropdown, progressBar, tilDropdown, titleItinerary.
    // dropdown is looked up before tilDropdown. Because the search covers all descendants, it is
    // found whether or not it sits inside tilDropdown.
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails on
      // btnBack.
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dropdown;
      MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      // The same R.id.progressBar is looked up by other bindings. Since only this root's
      // descendants are searched, the result is this layout's own progress bar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilDropdown;
      TextInputLayout tilDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tilDropdown == null) {
        break missingId;
      }

      id = R.id.titleItinerary;
      TextView titleItinerary = ViewBindings.findChildViewById(rootView, id);
      if (titleItinerary == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A non-ConstraintLayout root holding all
      // six IDs throws ClassCastException here instead of the missing-view message.
      return new WidgetItineraryBinding((ConstraintLayout) rootView, btnBack, container, dropdown,
          progressBar, tilDropdown, titleItinerary);
    }
    // id still holds the ID that failed, and its resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
