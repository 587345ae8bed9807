/*
 * Binds the itinerary layout, in which a FragmentContainerView, a MaterialAutoCompleteTextView, a
 * TextInputLayout, a headline and a progress bar are required, while btnBack is optional. inflate
 * builds R.layout.fragment_itinerary and calls bind. bind looks up btnBack first without failing.
 * It then checks the five required ids in order and throws a NullPointerException naming the first
 * absent one. getRoot returns the ConstraintLayout root.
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

public final class FragmentItineraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout rather than a button, and null when the bound layout lacks it, so callers must
   * check it before setting listeners.
   */
  @Nullable
  public final LinearLayout btnBack;

  /**
   * Hosts child fragments; this class only finds it, so adding fragments is left to the caller.
   */
  @NonNull
  public final FragmentContainerView container;

  /**
   * The dropdown text view and tilDropdown are separate fields, and both must exist in the layout.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilDropdown;

  private FragmentItineraryBinding(@NonNull ConstraintLayout rootView,
      @Nullable LinearLayout btnBack, @NonNull FragmentContainerView container,
      @NonNull MaterialAutoCompleteTextView dropdown, @NonNull TextView headline,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilDropdown) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.dropdown = dropdown;
    this.headline = headline;
    this.progressBar = progressBar;
    this.tilDropdown = tilDropdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs layout parameters; attachment, if requested, happens next.
    View root = inflater.inflate(R.layout.fragment_itinerary, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItineraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Optional view, absent in some layout variants.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);

      // From here on, the first missing id decides the message; if both container and tilDropdown
      // are absent, container is named.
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

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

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

      // btnBack may be null here, and the root must be a ConstraintLayout or the cast throws.
      return new FragmentItineraryBinding((ConstraintLayout) rootView, btnBack, container, dropdown,
          headline, progressBar, tilDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
