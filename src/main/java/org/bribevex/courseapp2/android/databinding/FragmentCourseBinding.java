/*
 * Gives typed access to the fragment_course layout, whose ConstraintLayout root holds two text
 * views and a RecyclerView. inflate creates the tree, and bind resolves the three children by id,
 * building the binding only when every one is present.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseCode;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final TextView titleCourse;

  private FragmentCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView courseCode,
      @NonNull RecyclerView courseRv, @NonNull TextView titleCourse) {
    this.rootView = rootView;
    this.courseCode = courseCode;
    this.courseRv = courseRv;
    this.titleCourse = titleCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report in the exception.
    int id;
    missingId: {
      // courseCode is looked up first. If it is absent, id still holds its value at the break, and
      // the later two views are never searched.
      id = R.id.courseCode;
      TextView courseCode = ViewBindings.findChildViewById(rootView, id);
      if (courseCode == null) {
        break missingId;
      }

      id = R.id.courseRv;
      RecyclerView courseRv = ViewBindings.findChildViewById(rootView, id);
      if (courseRv == null) {
        break missingId;
      }

      id = R.id.titleCourse;
      TextView titleCourse = ViewBindings.findChildViewById(rootView, id);
      if (titleCourse == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a tree with another root type fails with
      // ClassCastException.
      return new FragmentCourseBinding((ConstraintLayout) rootView, courseCode, courseRv,
          titleCourse);
    }
    // Builds the message from the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
