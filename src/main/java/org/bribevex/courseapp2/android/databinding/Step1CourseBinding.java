/*
 * Wraps the first course step layout: a LinearLayout root holding a Material dropdown, three
 * TextViews (headline, titleCourses, userInfo) and a LinearLayout, userInfoContainer. inflate
 * builds the tree from R.layout.step1_course and passes it to bind. bind looks up the five views
 * in field order and builds the binding, or it throws a NullPointerException naming the first id
 * it cannot find.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.bribevex.courseapp2.android.R;

public final class Step1CourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialAutoCompleteTextView, so it takes the typed or picked entry; bind requires it like
   * every other field.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView titleCourses;

  @NonNull
  public final TextView userInfo;

  /**
   * A nested LinearLayout found by lookup under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout userInfoContainer;

  private Step1CourseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropdown, @NonNull TextView headline,
      @NonNull TextView titleCourses, @NonNull TextView userInfo,
      @NonNull LinearLayout userInfoContainer) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.headline = headline;
    this.titleCourses = titleCourses;
    this.userInfo = userInfo;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Step1CourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step1CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate is false, so the parent only supplies layout params and
    // the layout's own root reaches bind.
    View root = inflater.inflate(R.layout.step1_course, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step1CourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The dropdown is checked first. A layout missing it together with other views reports only
      // the dropdown's id.
      id = R.id.dropdown;
      MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.titleCourses;
      TextView titleCourses = ViewBindings.findChildViewById(rootView, id);
      if (titleCourses == null) {
        break missingId;
      }

      id = R.id.userInfo;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      LinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new Step1CourseBinding((LinearLayout) rootView, dropdown, headline, titleCourses,
          userInfo, userInfoContainer);
    }
    // id is the id of the failing lookup, turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
