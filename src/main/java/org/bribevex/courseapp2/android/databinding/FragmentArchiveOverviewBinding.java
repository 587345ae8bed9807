/*
 * Binds the archive overview layout: a RecyclerView of courses, two floating action buttons, a
 * headline, an empty-state label and a progress bar. inflate builds the tree from
 * R.layout.fragment_archive_overview and sends it to bind. bind finds all six children by id in a
 * fixed order and throws a NullPointerException naming the first missing one. A binding exists
 * only when every reference is non-null and the root is a ConstraintLayout.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.bribevex.courseapp2.android.R;

public final class FragmentArchiveOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held; its adapter and layout manager must be set by the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView coursesRv;

  @NonNull
  public final FloatingActionButton fabCleanup;

  @NonNull
  public final FloatingActionButton fabCourses;

  @NonNull
  public final TextView headline;

  /**
   * Required even though it may be hidden at runtime; bind fails if the layout omits it.
   */
  @NonNull
  public final TextView labelEmpty;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentArchiveOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView coursesRv, @NonNull FloatingActionButton fabCleanup,
      @NonNull FloatingActionButton fabCourses, @NonNull TextView headline,
      @NonNull TextView labelEmpty, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.coursesRv = coursesRv;
    this.fabCleanup = fabCleanup;
    this.fabCourses = fabCourses;
    this.headline = headline;
    this.labelEmpty = labelEmpty;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent-derived layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under this method's control. It adds the
    // view only when asked, which throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_archive_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveOverviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
      // The lookup order sets which view is reported: with coursesRv and progressBar both missing,
      // the message names coursesRv.
      id = R.id.coursesRv;
      RecyclerView coursesRv = ViewBindings.findChildViewById(rootView, id);
      if (coursesRv == null) {
        break missingId;
      }

      id = R.id.fabCleanup;
      FloatingActionButton fabCleanup = ViewBindings.findChildViewById(rootView, id);
      if (fabCleanup == null) {
        break missingId;
      }

      id = R.id.fabCourses;
      FloatingActionButton fabCourses = ViewBindings.findChildViewById(rootView, id);
      if (fabCourses == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.labelEmpty;
      TextView labelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (labelEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentArchiveOverviewBinding((ConstraintLayout) rootView, coursesRv, fabCleanup,
          fabCourses, headline, labelEmpty, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
