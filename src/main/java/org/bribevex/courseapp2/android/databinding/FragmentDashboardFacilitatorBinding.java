/*
 * Gives typed access to the fragment_dashboard_facilitator layout. Each inflate overload builds
 * the layout and passes its root to bind. bind finds four required views and one optional
 * headline, then builds the instance through the private constructor. Any missing required view
 * stops construction with an exception that names it. The binding keeps only these final
 * references, and getRoot returns the ConstraintLayout passed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.bribevex.courseapp2.android.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentDashboardFacilitatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout courseContent;

  @NonNull
  public final TabLayout courseTabs;

  /**
   * Null when the inflated layout has no headline view. Every other public field is non-null in
   * any instance bind returns.
   */
  @Nullable
  public final TextView headline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 runsPager;

  private FragmentDashboardFacilitatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseContent, @NonNull TabLayout courseTabs,
      @Nullable TextView headline, @NonNull ProgressBar progressBar,
      @NonNull ViewPager2 runsPager) {
    this.rootView = rootView;
    this.courseContent = courseContent;
    this.courseTabs = courseTabs;
    this.headline = headline;
    this.progressBar = progressBar;
    this.runsPager = runsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardFacilitatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardFacilitatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_dashboard_facilitator, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The add happens before bind, so a missing view is reported after the
    // root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardFacilitatorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // The headline lookup sits between the required ones but neither assigns id nor breaks. It
    // therefore never changes which view the exception names.
    missingId: {
      id = R.id.courseContent;
      // The lookup result is cast on assignment, so a view with this id but a different class
      // throws ClassCastException rather than taking the break.
      ConstraintLayout courseContent = ViewBindings.findChildViewById(rootView, id);
      if (courseContent == null) {
        break missingId;
      }

      id = R.id.courseTabs;
      TabLayout courseTabs = ViewBindings.findChildViewById(rootView, id);
      if (courseTabs == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      TextView headline = ViewBindings.findChildViewById(rootView, R.id.headline);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.runsPager;
      ViewPager2 runsPager = ViewBindings.findChildViewById(rootView, id);
      if (runsPager == null) {
        break missingId;
      }

      // The root is cast only after every required child has been found, so a non-ConstraintLayout
      // root throws ClassCastException at this point.
      return new FragmentDashboardFacilitatorBinding((ConstraintLayout) rootView, courseContent,
          courseTabs, headline, progressBar, runsPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing runsPager produces a message ending in :id/runsPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
