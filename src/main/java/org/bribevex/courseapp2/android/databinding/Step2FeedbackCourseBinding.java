/*
 * Gives typed access to the step2_feedback_course layout: a RadioGroup root holding a text view, a
 * checkbox, an inner RadioGroup and a text input field. Inflation and an existing tree both end in
 * bind, which returns a binding with all four children or throws naming the first absent one.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import org.bribevex.courseapp2.android.R;

public final class Step2FeedbackCourseBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final MaterialCheckBox cbPrivacy;

  /**
   * A second RadioGroup, found under the root by ID and separate from the root group returned by
   * getRoot.
   */
  @NonNull
  public final RadioGroup coursesContainer;

  @NonNull
  public final TextInputEditText step2Description;

  /**
   * Private; called once per bind, after all four lookups succeed.
   */
  private Step2FeedbackCourseBinding(@NonNull RadioGroup rootView, @NonNull TextView btnUpload,
      @NonNull MaterialCheckBox cbPrivacy, @NonNull RadioGroup coursesContainer,
      @NonNull TextInputEditText step2Description) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.cbPrivacy = cbPrivacy;
    this.coursesContainer = coursesContainer;
    this.step2Description = step2Description;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static Step2FeedbackCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step2FeedbackCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is used only for layout params. addView below
    // needs the parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.step2_feedback_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step2FeedbackCourseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup leaves the labelled block with id set to the missing view's ID;
    // coursesContainer is checked third, after btnUpload and cbPrivacy.
    missingId: {
      id = R.id.btnUpload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cbPrivacy;
      MaterialCheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.coursesContainer;
      RadioGroup coursesContainer = ViewBindings.findChildViewById(rootView, id);
      if (coursesContainer == null) {
        break missingId;
      }

      id = R.id.step2Description;
      TextInputEditText step2Description = ViewBindings.findChildViewById(rootView, id);
      if (step2Description == null) {
        break missingId;
      }

      return new Step2FeedbackCourseBinding((RadioGroup) rootView, btnUpload, cbPrivacy,
          coursesContainer, step2Description);
    }
    // The resource name, rather than the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
