/*
 * Gives typed access to the fragment_export_transfer layout. Each inflate overload builds the
 * layout and passes its root to bind. bind requires five views: a headline, three step text views
 * and a pager. It then reads two optional titles that stay null when the inflated layout lacks
 * them. The private constructor runs only once every required view is present; otherwise bind
 * throws, naming the first missing required id.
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

/**
 * The constructor is private, so every instance comes from bind with its final fields set once.
 */
public final class FragmentExportTransferBinding implements ViewBinding {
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
   * Null when the inflated layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final TextView titleCleanup;

  /**
   * Like titleCleanup, this may be null. The other public fields never are in an instance bind
   * returns.
   */
  @Nullable
  public final TextView titleExport;

  private FragmentExportTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headline, @NonNull TextView step1, @NonNull TextView step2,
      @NonNull TextView step3, @NonNull ViewPager2 stepsPager, @Nullable TextView titleCleanup,
      @Nullable TextView titleExport) {
    this.rootView = rootView;
    this.headline = headline;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.stepsPager = stepsPager;
    this.titleCleanup = titleCleanup;
    this.titleExport = titleExport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_export_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportTransferBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // The required lookups come first, in the order headline, step1, step2, step3, stepsPager. The
    // earliest missing one among them is the one reported.
    missingId: {
      id = R.id.headline;
      // The lookup result is cast on assignment, so a view with this id but a different class
      // throws ClassCastException rather than taking the break.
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

      id = R.id.stepsPager;
      ViewPager2 stepsPager = ViewBindings.findChildViewById(rootView, id);
      if (stepsPager == null) {
        break missingId;
      }

      // Optional views, may be absent in some layout variants
      TextView titleCleanup = ViewBindings.findChildViewById(rootView, R.id.titleCleanup);

      // Both optional lookups run only after every required view has been found. Neither assigns
      // id nor breaks, so they cannot affect which id is reported.
      TextView titleExport = ViewBindings.findChildViewById(rootView, R.id.titleExport);

      // The root is cast to ConstraintLayout here, which throws ClassCastException for any other
      // root type.
      return new FragmentExportTransferBinding((ConstraintLayout) rootView, headline, step1, step2,
          step3, stepsPager, titleCleanup, titleExport);
    }
    // For example, a missing step2 produces a message ending in :id/step2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
