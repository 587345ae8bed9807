/*
 * Binds the issue-feedback layout. It takes a LinearLayout root, finds four child views by id and
 * wraps each one in its own nested binding, so callers reach the first step and the three
 * second-step panels through typed fields. Both inflate overloads end in bind. bind checks the
 * children in a fixed order and throws on the first one that is absent, so a returned instance has
 * every field set.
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

/**
 * The constructor is private, so instances come only from bind. All fields are final, so one
 * binding describes one view tree for its whole life.
 */
public final class LayoutIssueFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Step1FeedbackBinding step1Feedback;

  @NonNull
  public final Step2FeedbackCourseBinding step2Courses;

  @NonNull
  public final Step2FeedbackOtherBinding step2Other;

  @NonNull
  public final Step2FeedbackTechBinding step2Technical;

  private LayoutIssueFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Step1FeedbackBinding step1Feedback, @NonNull Step2FeedbackCourseBinding step2Courses,
      @NonNull Step2FeedbackOtherBinding step2Other,
      @NonNull Step2FeedbackTechBinding step2Technical) {
    this.rootView = rootView;
    this.step1Feedback = step1Feedback;
    this.step2Courses = step2Courses;
    this.step2Other = step2Other;
    this.step2Technical = step2Technical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIssueFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIssueFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root rather than the parent. Attaching is then done by
    // hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_issue_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIssueFeedbackBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
      id = R.id.step1Feedback;
      View step1Feedback = ViewBindings.findChildViewById(rootView, id);
      if (step1Feedback == null) {
        break missingId;
      }
      // The nested binding runs its own lookups inside this child and may throw for a view missing
      // there, before the remaining ids here are checked.
      Step1FeedbackBinding binding_step1Feedback = Step1FeedbackBinding.bind(step1Feedback);

      id = R.id.step2Courses;
      View step2Courses = ViewBindings.findChildViewById(rootView, id);
      if (step2Courses == null) {
        break missingId;
      }
      Step2FeedbackCourseBinding binding_step2Courses = Step2FeedbackCourseBinding.bind(step2Courses);

      id = R.id.step2Other;
      View step2Other = ViewBindings.findChildViewById(rootView, id);
      if (step2Other == null) {
        break missingId;
      }
      Step2FeedbackOtherBinding binding_step2Other = Step2FeedbackOtherBinding.bind(step2Other);

      id = R.id.step2Technical;
      View step2Technical = ViewBindings.findChildViewById(rootView, id);
      if (step2Technical == null) {
        break missingId;
      }
      Step2FeedbackTechBinding binding_step2Technical = Step2FeedbackTechBinding.bind(step2Technical);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutIssueFeedbackBinding((LinearLayout) rootView, binding_step1Feedback,
          binding_step2Courses, binding_step2Other, binding_step2Technical);
    }
    // getResourceName turns the failing id into a readable name for the message, in the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
