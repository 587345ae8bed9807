/*
 * Gives typed access to the fragment_export_check layout. Each inflate overload builds the layout
 * and passes its root to bind. bind looks up five required views in order and builds the instance
 * through the private constructor only when all five are present. Otherwise it throws with the
 * resource name of the first one missing. The instance keeps only final references to these views
 * and the root.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.bribevex.courseapp2.android.R;

/**
 * The constructor is private, so bind is the only place instances are built.
 */
public final class FragmentExportCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is non-null in any instance bind returns, because all five
   * lookups are required.
   */
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView hintContinue;

  @NonNull
  public final TextView hintError;

  @NonNull
  public final TextView statusFolder;

  @NonNull
  public final TextView statusSD;

  /**
   * Copies the views bind found without checks, relying on bind having rejected every null.
   */
  private FragmentExportCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextView hintContinue,
      @NonNull TextView hintError, @NonNull TextView statusFolder,
      @NonNull TextView statusSD) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.hintContinue = hintContinue;
    this.hintError = hintError;
    this.statusFolder = statusFolder;
    this.statusSD = statusSD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_export_check, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportCheckBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Lookups run in the order btnNext, hintContinue, hintError, statusFolder, statusSD. When
    // several are missing, the earliest one in this order is the one reported.
    missingId: {
      id = R.id.btnNext;
      // The lookup result is cast on assignment, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.hintContinue;
      TextView hintContinue = ViewBindings.findChildViewById(rootView, id);
      if (hintContinue == null) {
        break missingId;
      }

      id = R.id.hintError;
      TextView hintError = ViewBindings.findChildViewById(rootView, id);
      if (hintError == null) {
        break missingId;
      }

      id = R.id.statusFolder;
      TextView statusFolder = ViewBindings.findChildViewById(rootView, id);
      if (statusFolder == null) {
        break missingId;
      }

      id = R.id.statusSD;
      TextView statusSD = ViewBindings.findChildViewById(rootView, id);
      if (statusSD == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a layout with a different top
      // element fails here with ClassCastException.
      return new FragmentExportCheckBinding((ConstraintLayout) rootView, btnNext, hintContinue,
          hintError, statusFolder, statusSD);
    }
    // For example, a missing statusSD produces a message ending in :id/statusSD.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
