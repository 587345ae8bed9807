/*
 * Connects the step2_error_info layout, whose RadioGroup root holds a text view, a checkbox and a
 * text input field, to typed fields. The inflate overloads read the layout and pass its root to
 * bind. bind succeeds only when all three children are present, and otherwise throws.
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

public final class Step2ErrorInfoBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final MaterialCheckBox cbPrivacy;

  @NonNull
  public final TextInputEditText step2Description;

  /**
   * Private; the fields it sets are final, so a binding is fixed to one view tree.
   */
  private Step2ErrorInfoBinding(@NonNull RadioGroup rootView, @NonNull TextView btnUpload,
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
  public static Step2ErrorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step2ErrorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params. Attaching is left to the addView
    // below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.step2_error_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step2ErrorInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If only step2Description were missing, the first two lookups pass, the third breaks out, and
    // id holds that view's ID for the error below.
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

      // Casting requires the root element to be a RadioGroup.
      return new Step2ErrorInfoBinding((RadioGroup) rootView, btnUpload, cbPrivacy,
          step2Description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
