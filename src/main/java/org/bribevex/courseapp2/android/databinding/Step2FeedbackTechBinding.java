/*
 * Gives typed access to the step2_feedback_tech layout, whose RadioGroup root holds seven radio
 * buttons along with a text view, a checkbox and a text input field. The inflate overloads build
 * the tree and pass its root to bind, which also accepts a tree inflated elsewhere. bind looks up
 * all ten children and either returns a binding with every final field set or throws naming the
 * first absent view.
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
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import org.bribevex.courseapp2.android.R;

public final class Step2FeedbackTechBinding implements ViewBinding {
  /**
   * Exposed as a RadioGroup through getRoot; the seven radio button fields are found under it by
   * ID.
   */
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final MaterialRadioButton android;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final MaterialCheckBox cbPrivacy;

  @NonNull
  public final MaterialRadioButton clc;

  @NonNull
  public final MaterialRadioButton jwldevices;

  @NonNull
  public final MaterialRadioButton lms;

  @NonNull
  public final MaterialRadioButton saint;

  @NonNull
  public final MaterialRadioButton sis;

  @NonNull
  public final TextInputEditText step2Description;

  @NonNull
  public final MaterialRadioButton windows;

  /**
   * Private and reached only from bind once all ten lookups succeed; the parameters come in
   * alphabetical order of the field names.
   */
  private Step2FeedbackTechBinding(@NonNull RadioGroup rootView,
      @NonNull MaterialRadioButton android, @NonNull TextView btnUpload,
      @NonNull MaterialCheckBox cbPrivacy, @NonNull MaterialRadioButton clc,
      @NonNull MaterialRadioButton jwldevices, @NonNull MaterialRadioButton lms,
      @NonNull MaterialRadioButton saint, @NonNull MaterialRadioButton sis,
      @NonNull TextInputEditText step2Description, @NonNull MaterialRadioButton windows) {
    this.rootView = rootView;
    this.android = android;
    this.btnUpload = btnUpload;
    this.cbPrivacy = cbPrivacy;
    this.clc = clc;
    this.jwldevices = jwldevices;
    this.lms = lms;
    this.saint = saint;
    this.sis = sis;
    this.step2Description = step2Description;
    this.windows = windows;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static Step2FeedbackTechBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step2FeedbackTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. When attachToParent is true, the parent must be non-null because
    // addView is called on it; otherwise the parent only shapes layout params.
    View root = inflater.inflate(R.layout.step2_feedback_tech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step2FeedbackTechBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow the same alphabetical order. If both clc and windows were missing, the block
    // would be left at clc, the fourth lookup, and only clc would be reported.
    missingId: {
      id = R.id.android;
      // findChildViewById searches below the root, so the root view itself never matches.
      MaterialRadioButton android = ViewBindings.findChildViewById(rootView, id);
      if (android == null) {
        break missingId;
      }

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

      id = R.id.clc;
      MaterialRadioButton clc = ViewBindings.findChildViewById(rootView, id);
      if (clc == null) {
        break missingId;
      }

      id = R.id.jwldevices;
      MaterialRadioButton jwldevices = ViewBindings.findChildViewById(rootView, id);
      if (jwldevices == null) {
        break missingId;
      }

      id = R.id.lms;
      MaterialRadioButton lms = ViewBindings.findChildViewById(rootView, id);
      if (lms == null) {
        break missingId;
      }

      id = R.id.saint;
      MaterialRadioButton saint = ViewBindings.findChildViewById(rootView, id);
      if (saint == null) {
        break missingId;
      }

      id = R.id.sis;
      MaterialRadioButton sis = ViewBindings.findChildViewById(rootView, id);
      if (sis == null) {
        break missingId;
      }

      id = R.id.step2Description;
      TextInputEditText step2Description = ViewBindings.findChildViewById(rootView, id);
      if (step2Description == null) {
        break missingId;
      }

      id = R.id.windows;
      MaterialRadioButton windows = ViewBindings.findChildViewById(rootView, id);
      if (windows == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RadioGroup; another type throws
      // ClassCastException after all ten views were found.
      return new Step2FeedbackTechBinding((RadioGroup) rootView, android, btnUpload, cbPrivacy, clc,
          jwldevices, lms, saint, sis, step2Description, windows);
    }
    // getResourceName gives the package:type/entry name, so the message ends in, for example,
    // id/clc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
