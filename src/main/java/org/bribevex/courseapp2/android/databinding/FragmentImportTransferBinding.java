/*
 * Binds the import-transfer layout, in which a headline, three step text views and a ViewPager2
 * are required, while titleCleanup and titleImport may be absent. inflate builds
 * R.layout.fragment_import_transfer and calls bind. bind checks the five required ids in order,
 * then looks up the two optional ones without failing. It builds the binding with null wherever an
 * optional view was not found. A missing required view ends in a NullPointerException naming its
 * id.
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
import androidx.viewpager2.widget.ViewPager2;

import org.bribevex.courseapp2.android.R;

public final class FragmentImportTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final ViewPager2 stepsPager;

  /**
   * Null when the bound layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final TextView titleCleanup;

  @Nullable
  public final TextView titleImport;

  /**
   * Only the two title arguments may be null; bind has already checked all the others.
   */
  private FragmentImportTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headline, @NonNull TextView step1, @NonNull TextView step2,
      @NonNull TextView step3, @NonNull ViewPager2 stepsPager, @Nullable TextView titleCleanup,
      @Nullable TextView titleImport) {
    this.rootView = rootView;
    this.headline = headline;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.stepsPager = stepsPager;
    this.titleCleanup = titleCleanup;
    this.titleImport = titleImport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_import_transfer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      // This is the last required check; once it passes, bind can no longer reach the throw below.
      id = R.id.stepsPager;
      ViewPager2 stepsPager = ViewBindings.findChildViewById(rootView, id);
      if (stepsPager == null) {
        break missingId;
      }

      // Optional views, absent in some layout variants.
      TextView titleCleanup = ViewBindings.findChildViewById(rootView, R.id.titleCleanup);

      // These optional lookups use R.id directly and leave id unchanged. That is harmless because
      // no break follows them, and id is read only after a break.
      TextView titleImport = ViewBindings.findChildViewById(rootView, R.id.titleImport);

      // Both title values can be null here, and the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentImportTransferBinding((ConstraintLayout) rootView, headline, step1, step2,
          step3, stepsPager, titleCleanup, titleImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
