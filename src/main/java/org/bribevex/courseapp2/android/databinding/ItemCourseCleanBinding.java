/*
 * Binds one row of a checkable course list: a Material checkbox and three text views under a
 * ConstraintLayout root. The three-argument inflate with a parent and attachToParent false
 * resolves the row's layout attributes against that parent but leaves the row unattached. bind
 * checks the four children in order. It either builds the binding or throws a NullPointerException
 * naming the first missing id.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import org.bribevex.courseapp2.android.R;

public final class ItemCourseCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checked state lives in the view itself. The binding keeps no copy, so reads always go to
   * the checkbox.
   */
  @NonNull
  public final MaterialCheckBox cbCourse;

  @NonNull
  public final TextView courseCode;

  @NonNull
  public final TextView courseSize;

  @NonNull
  public final TextView courseTitle;

  /**
   * Private, so instances come only from bind, after all four lookups succeeded.
   */
  private ItemCourseCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbCourse, @NonNull TextView courseCode,
      @NonNull TextView courseSize, @NonNull TextView courseTitle) {
    this.rootView = rootView;
    this.cbCourse = cbCourse;
    this.courseCode = courseCode;
    this.courseSize = courseSize;
    this.courseTitle = courseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout attributes only. Attaching, when asked for, happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCleanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Order is cbCourse, courseCode, courseSize, courseTitle. The first absent view stops the
    // search, and the views after it are never looked up.
    missingId: {
      id = R.id.cbCourse;
      MaterialCheckBox cbCourse = ViewBindings.findChildViewById(rootView, id);
      if (cbCourse == null) {
        break missingId;
      }

      id = R.id.courseCode;
      TextView courseCode = ViewBindings.findChildViewById(rootView, id);
      if (courseCode == null) {
        break missingId;
      }

      id = R.id.courseSize;
      TextView courseSize = ViewBindings.findChildViewById(rootView, id);
      if (courseSize == null) {
        break missingId;
      }

      id = R.id.courseTitle;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      // Casting the root is the last check. A root of another type throws ClassCastException here.
      return new ItemCourseCleanBinding((ConstraintLayout) rootView, cbCourse, courseCode,
          courseSize, courseTitle);
    }
    // Reached only by a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
