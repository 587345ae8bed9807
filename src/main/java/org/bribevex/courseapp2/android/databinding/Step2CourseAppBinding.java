/*
 * Gives typed access to the views of the step2_course_app layout, whose root is a RadioGroup
 * containing a text view, a checkbox, two dropdowns and two text input fields. inflate builds the
 * tree from that layout and passes its root to bind. bind can also be used on a tree inflated
 * elsewhere; it returns a binding only when all six children are found, and otherwise throws
 * naming the first missing one.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import org.bribevex.courseapp2.android.R;

public final class Step2CourseAppBinding implements ViewBinding {
  /**
   * getRoot returns this as a RadioGroup, narrowing the View type that the ViewBinding interface
   * declares.
   */
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final MaterialCheckBox cbPrivacy;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownConnection;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownOS;

  @NonNull
  public final TextInputEditText step2Description;

  @NonNull
  public final TextInputEditText step2Device;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private Step2CourseAppBinding(@NonNull RadioGroup rootView, @NonNull TextView btnUpload,
      @NonNull MaterialCheckBox cbPrivacy,
      @NonNull MaterialAutoCompleteTextView dropdownConnection,
      @NonNull MaterialAutoCompleteTextView dropdownOS,
      @NonNull TextInputEditText step2Description, @NonNull TextInputEditText step2Device) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.cbPrivacy = cbPrivacy;
    this.dropdownConnection = dropdownConnection;
    this.dropdownOS = dropdownOS;
    this.step2Description = step2Description;
    this.step2Device = step2Device;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static Step2CourseAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step2CourseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. The view is added by the
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.step2_course_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step2CourseAppBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the listed order. If dropdownConnection and dropdownOS were both absent, id
    // would hold dropdownConnection's ID when the block is left, and only that one would be
    // reported.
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

      id = R.id.dropdownConnection;
      MaterialAutoCompleteTextView dropdownConnection = ViewBindings.findChildViewById(rootView, id);
      if (dropdownConnection == null) {
        break missingId;
      }

      id = R.id.dropdownOS;
      MaterialAutoCompleteTextView dropdownOS = ViewBindings.findChildViewById(rootView, id);
      if (dropdownOS == null) {
        break missingId;
      }

      id = R.id.step2Description;
      TextInputEditText step2Description = ViewBindings.findChildViewById(rootView, id);
      if (step2Description == null) {
        break missingId;
      }

      id = R.id.step2Device;
      TextInputEditText step2Device = ViewBindings.findChildViewById(rootView, id);
      if (step2Device == null) {
        break missingId;
      }

      // The cast means the layout's root must be a RadioGroup; otherwise ClassCastException is
      // thrown after all lookups pass.
      return new Step2CourseAppBinding((RadioGroup) rootView, btnUpload, cbPrivacy,
          dropdownConnection, dropdownOS, step2Description, step2Device);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
