/*
 * Maps the step2_feedback_other layout, a RadioGroup root holding a text view, a checkbox and a
 * text input field, onto typed final fields. Its inflate overloads read the layout and send the
 * root to bind. bind returns a binding only when all three children exist, and otherwise throws.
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

public final class Step2FeedbackOtherBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final MaterialCheckBox cbPrivacy;

  @NonNull
  public final TextInputEditText step2Description;

  /**
   * Private, so every instance comes from bind with non-null views.
   */
  private Step2FeedbackOtherBinding(@NonNull RadioGroup rootView, @NonNull TextView btnUpload,
      @NonNull MaterialCheckBox cbPrivacy, @NonNull TextInputEditText step2Description) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.cbPrivacy = cbPrivacy;
    this.step2Description = step2Description;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static Step2FeedbackOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step2FeedbackOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null, since addView is called on it;
    // otherwise the parent only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.step2_feedback_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step2FeedbackOtherBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each miss breaks out with id holding the ID just searched, so the error names the first
    // missing view in the order btnUpload, cbPrivacy, step2Description.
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

      id = R.id.step2Description;
      TextInputEditText step2Description = ViewBindings.findChildViewById(rootView, id);
      if (step2Description == null) {
        break missingId;
      }

      // Requires the root to be a RadioGroup for the cast.
      return new Step2FeedbackOtherBinding((RadioGroup) rootView, btnUpload, cbPrivacy,
          step2Description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
