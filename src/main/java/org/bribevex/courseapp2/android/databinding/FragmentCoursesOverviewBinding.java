/*
 * Gives typed access to the fragment_courses_overview layout: a RecyclerView, three floating
 * action buttons, a headline and a progress bar under a ConstraintLayout root. inflate builds the
 * tree and delegates to bind. bind checks each child by id in field order and constructs the
 * binding only after all six are found.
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

public final class FragmentCoursesOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView coursesRv;

  /**
   * The three floating action buttons share one type, so only the ids used in bind keep them from
   * being swapped.
   */
  @NonNull
  public final FloatingActionButton fabArchive;

  @NonNull
  public final FloatingActionButton fabCleanup;

  @NonNull
  public final FloatingActionButton fabEmergency;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way in, and the non-null guarantees on the fields rest on its
   * checks.
   */
  private FragmentCoursesOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView coursesRv, @NonNull FloatingActionButton fabArchive,
      @NonNull FloatingActionButton fabCleanup, @NonNull FloatingActionButton fabEmergency,
      @NonNull TextView headline, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.coursesRv = coursesRv;
    this.fabArchive = fabArchive;
    this.fabCleanup = fabCleanup;
    this.fabEmergency = fabEmergency;
    this.headline = headline;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which is what
    // bind needs. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_courses_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesOverviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report in the exception.
    int id;
    // Six lookups run in field order; the first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = R.id.coursesRv;
      RecyclerView coursesRv = ViewBindings.findChildViewById(rootView, id);
      if (coursesRv == null) {
        break missingId;
      }

      id = R.id.fabArchive;
      FloatingActionButton fabArchive = ViewBindings.findChildViewById(rootView, id);
      if (fabArchive == null) {
        break missingId;
      }

      id = R.id.fabCleanup;
      FloatingActionButton fabCleanup = ViewBindings.findChildViewById(rootView, id);
      if (fabCleanup == null) {
        break missingId;
      }

      id = R.id.fabEmergency;
      FloatingActionButton fabEmergency = ViewBindings.findChildViewById(rootView, id);
      if (fabEmergency == null) {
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

      // The root cast throws ClassCastException unless the tree's root is a ConstraintLayout.
      return new FragmentCoursesOverviewBinding((ConstraintLayout) rootView, coursesRv, fabArchive,
          fabCleanup, fabEmergency, headline, progressBar);
    }
    // Reached only by break; the resource name becomes part of the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
