/*
 * Binds a course list tile whose root layout is also one of its named views. bind finds the arrow
 * image and two text views by id, but takes bgTile from the root itself without any lookup. So
 * bgTile and getRoot return the same object. The inflate overloads create the layout and defer to
 * bind, which throws a NullPointerException naming the first missing id.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Same object as rootView, set from the root in bind. Changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout bgTile;

  @NonNull
  public final TextView courseCode;

  @NonNull
  public final TextView courseTitle;

  private ItemCourseListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout bgTile, @NonNull TextView courseCode,
      @NonNull TextView courseTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bgTile = bgTile;
    this.courseCode = courseCode;
    this.courseTitle = courseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout attributes. attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The tile needs no lookup or null check because it is the root. Its only requirement is the
      // cast, so a root of another type throws ClassCastException here, before courseCode is
      // searched.
      ConstraintLayout bgTile = (ConstraintLayout) rootView;

      id = R.id.courseCode;
      TextView courseCode = ViewBindings.findChildViewById(rootView, id);
      if (courseCode == null) {
        break missingId;
      }

      id = R.id.courseTitle;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      return new ItemCourseListBinding((ConstraintLayout) rootView, arrow, bgTile, courseCode,
          courseTitle);
    }
    // id here is arrow, courseCode or courseTitle. The tile can never be reported missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
