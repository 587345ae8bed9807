/*
 * Gives a fragment typed, final references to the views of the ticket form layout, so it does not
 * have to look them up one by one. Both inflate overloads create the layout and pass its root to
 * bind. bind finds each required child by id, wraps the four included sub-layouts in their own
 * binding types, and only then calls the private constructor. A missing child ends bind with a
 * NullPointerException naming that view's resource.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class FragmentTicketFormBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView formContainer;

  /**
   * Holds a binding for an included sub-layout rather than a plain view, so callers reach that
   * sub-layout's views through this object.
   */
  @NonNull
  public final LayoutIssueCoursesBinding formCourses;

  @NonNull
  public final LayoutIssueErrorBinding formError;

  @NonNull
  public final LayoutIssueFeedbackBinding formFeedback;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LayoutIssueFooterBinding step3Footer;

  private FragmentTicketFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView formContainer, @NonNull LayoutIssueCoursesBinding formCourses,
      @NonNull LayoutIssueErrorBinding formError, @NonNull LayoutIssueFeedbackBinding formFeedback,
      @NonNull ProgressBar progressBar, @NonNull LayoutIssueFooterBinding step3Footer) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.formCourses = formCourses;
    this.formError = formError;
    this.formFeedback = formFeedback;
    this.progressBar = progressBar;
    this.step3Footer = step3Footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, while attaching is
    // left to the next step. attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_ticket_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run in a fixed order, so if both formError and progressBar are absent, only
    // formError is reported.
    missingId: {
      id = R.id.formContainer;
      ScrollView formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.formCourses;
      View formCourses = ViewBindings.findChildViewById(rootView, id);
      if (formCourses == null) {
        break missingId;
      }
      // Each included view is wrapped right after it is found, before the next lookup runs.
      LayoutIssueCoursesBinding binding_formCourses = LayoutIssueCoursesBinding.bind(formCourses);

      id = R.id.formError;
      View formError = ViewBindings.findChildViewById(rootView, id);
      if (formError == null) {
        break missingId;
      }
      LayoutIssueErrorBinding binding_formError = LayoutIssueErrorBinding.bind(formError);

      id = R.id.formFeedback;
      View formFeedback = ViewBindings.findChildViewById(rootView, id);
      if (formFeedback == null) {
        break missingId;
      }
      LayoutIssueFeedbackBinding binding_formFeedback = LayoutIssueFeedbackBinding.bind(formFeedback);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.step3Footer;
      View step3Footer = ViewBindings.findChildViewById(rootView, id);
      if (step3Footer == null) {
        break missingId;
      }
      LayoutIssueFooterBinding binding_step3Footer = LayoutIssueFooterBinding.bind(step3Footer);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentTicketFormBinding((ConstraintLayout) rootView, formContainer,
          binding_formCourses, binding_formError, binding_formFeedback, progressBar,
          binding_step3Footer);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
