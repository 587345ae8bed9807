/*
 * Binds the views of the view_transfer_course layout into one object, so callers reach each of its
 * eight children through a typed field instead of repeated lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind finds the children by ID and throws if any is
 * absent; otherwise it passes them, with the root, to the private constructor. After that every
 * field is fixed, and getRoot returns the same root view bind received.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.bribevex.courseapp2.android.R;

public final class ViewTransferCourseBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a ConstraintLayout so getRoot can return that type without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialCheckBox cbCourse;

  @NonNull
  public final RelativeLayout cbCourseOuter;

  @NonNull
  public final TextView courseCode;

  @NonNull
  public final TextView courseTitle;

  /**
   * Found under the root by ID, so it is a separate view from rootView even though both are
   * ConstraintLayouts; the lookup in bind never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout tileCourse;

  @NonNull
  public final ExpandableLayout tileUnits;

  @NonNull
  public final LinearLayoutCompat unitContainer;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once the
   * instance exists.
   */
  private ViewTransferCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull MaterialCheckBox cbCourse, @NonNull RelativeLayout cbCourseOuter,
      @NonNull TextView courseCode, @NonNull TextView courseTitle,
      @NonNull ConstraintLayout tileCourse, @NonNull ExpandableLayout tileUnits,
      @NonNull LinearLayoutCompat unitContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cbCourse = cbCourse;
    this.cbCourseOuter = cbCourseOuter;
    this.courseCode = courseCode;
    this.courseTitle = courseTitle;
    this.tileCourse = tileCourse;
    this.tileUnits = tileUnits;
    this.unitContainer = unitContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params.
    // Attaching is done below by hand, which keeps the returned root the inflated view rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_transfer_course, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // IDs are checked in a fixed order, so when several views are absent the message names the
    // first. For example, with courseCode and tileUnits both gone it reports courseCode, and
    // tileUnits is never looked up.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches only the descendants of rootView. It returns null if rootView
      // is not a ViewGroup, in which case bind fails on this first ID.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cbCourse;
      MaterialCheckBox cbCourse = ViewBindings.findChildViewById(rootView, id);
      if (cbCourse == null) {
        break missingId;
      }

      id = R.id.cbCourseOuter;
      RelativeLayout cbCourseOuter = ViewBindings.findChildViewById(rootView, id);
      if (cbCourseOuter == null) {
        break missingId;
      }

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

      id = R.id.tileCourse;
      ConstraintLayout tileCourse = ViewBindings.findChildViewById(rootView, id);
      if (tileCourse == null) {
        break missingId;
      }

      id = R.id.tileUnits;
      ExpandableLayout tileUnits = ViewBindings.findChildViewById(rootView, id);
      if (tileUnits == null) {
        break missingId;
      }

      id = R.id.unitContainer;
      LinearLayoutCompat unitContainer = ViewBindings.findChildViewById(rootView, id);
      if (unitContainer == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root of another ViewGroup type that
      // holds all eight IDs therefore fails here with a ClassCastException instead of the
      // missing-view message.
      return new ViewTransferCourseBinding((ConstraintLayout) rootView, arrow, cbCourse,
          cbCourseOuter, courseCode, courseTitle, tileCourse, tileUnits, unitContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
