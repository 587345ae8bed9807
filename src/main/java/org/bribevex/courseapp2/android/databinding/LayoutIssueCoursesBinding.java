/*
 * Binds the layout_issue_courses layout, a LinearLayout containing three included sub-layouts.
 * Each sub-layout is exposed as its own binding object rather than as a plain View. bind finds
 * each included root by id and passes it to that sub-layout's own bind method. Callers reach the
 * nested views through step1Course, step2App and step2Other. The sub-bindings are created in
 * lookup order, so a failure in an earlier one stops the later lookups.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class LayoutIssueCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the included view with id step1Course. Its child views are reached
   * through this object's fields.
   */
  @NonNull
  public final Step1CourseBinding step1Course;

  @NonNull
  public final Step2CourseAppBinding step2App;

  @NonNull
  public final Step2CourseOtherBinding step2Other;

  private LayoutIssueCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull Step1CourseBinding step1Course, @NonNull Step2CourseAppBinding step2App,
      @NonNull Step2CourseOtherBinding step2Other) {
    this.rootView = rootView;
    this.step1Course = step1Course;
    this.step2App = step2App;
    this.step2Other = step2Other;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIssueCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIssueCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false means the parent only supplies layout params. The branch below attaches the
    // view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_issue_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIssueCoursesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each included root is looked up in turn. A missing one exits to the error path with its id
    // still in id. For example, if step2App is absent, step1Course has already been bound and
    // step2Other is never searched.
    missingId: {
      id = R.id.step1Course;
      View step1Course = ViewBindings.findChildViewById(rootView, id);
      if (step1Course == null) {
        break missingId;
      }
      // The found view is passed to Step1CourseBinding.bind. Whatever that call requires of the
      // view applies here. Any exception it throws propagates directly rather than through the
      // missing-id message below.
      Step1CourseBinding binding_step1Course = Step1CourseBinding.bind(step1Course);

      id = R.id.step2App;
      View step2App = ViewBindings.findChildViewById(rootView, id);
      if (step2App == null) {
        break missingId;
      }
      // This sub-binding is only created once step1Course has been bound successfully.
      Step2CourseAppBinding binding_step2App = Step2CourseAppBinding.bind(step2App);

      id = R.id.step2Other;
      View step2Other = ViewBindings.findChildViewById(rootView, id);
      if (step2Other == null) {
        break missingId;
      }
      Step2CourseOtherBinding binding_step2Other = Step2CourseOtherBinding.bind(step2Other);

      // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException is
      // thrown after all three sub-bindings have been built.
      return new LayoutIssueCoursesBinding((LinearLayout) rootView, binding_step1Course,
          binding_step2App, binding_step2Other);
    }
    // Reached only when a lookup returned null. id names the first included view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
