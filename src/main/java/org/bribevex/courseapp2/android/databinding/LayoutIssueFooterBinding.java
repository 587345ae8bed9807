/*
 * Binds the issue-footer layout, whose root is a RadioGroup and whose descendants include four
 * priority radio buttons, two text inputs, an error label and a submit button. The inflate
 * overloads create the view tree and hand it to bind. bind looks up all eight views by id and
 * returns a binding only when every one is found; otherwise it throws, naming the first absent id.
 * Callers then reach the widgets through the public final fields instead of searching the tree
 * again.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import org.bribevex.courseapp2.android.R;

/**
 * Only the root is kept private and exposed through getRoot(); the eight widgets are public final
 * fields set once from bind's lookups.
 */
public final class LayoutIssueFooterBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etNegative;

  @NonNull
  public final TextInputEditText etPositive;

  @NonNull
  public final TextView labelError;

  @NonNull
  public final MaterialRadioButton prio1;

  @NonNull
  public final MaterialRadioButton prio2;

  @NonNull
  public final MaterialRadioButton prio3;

  @NonNull
  public final MaterialRadioButton prio4;

  private LayoutIssueFooterBinding(@NonNull RadioGroup rootView, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etNegative, @NonNull TextInputEditText etPositive,
      @NonNull TextView labelError, @NonNull MaterialRadioButton prio1,
      @NonNull MaterialRadioButton prio2, @NonNull MaterialRadioButton prio3,
      @NonNull MaterialRadioButton prio4) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNegative = etNegative;
    this.etPositive = etPositive;
    this.labelError = labelError;
    this.prio1 = prio1;
    this.prio2 = prio2;
    this.prio3 = prio3;
    this.prio4 = prio4;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIssueFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIssueFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back for bind.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_issue_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIssueFooterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    // Lookups run in field order, btnSubmit first. If several views are absent, only the first one
    // met is reported, so once that one is present the next absent view surfaces on the following
    // run.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etNegative;
      TextInputEditText etNegative = ViewBindings.findChildViewById(rootView, id);
      if (etNegative == null) {
        break missingId;
      }

      id = R.id.etPositive;
      TextInputEditText etPositive = ViewBindings.findChildViewById(rootView, id);
      if (etPositive == null) {
        break missingId;
      }

      id = R.id.labelError;
      // labelError is required like the inputs, so a layout without it cannot be bound at all.
      TextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      id = R.id.prio1;
      MaterialRadioButton prio1 = ViewBindings.findChildViewById(rootView, id);
      if (prio1 == null) {
        break missingId;
      }

      id = R.id.prio2;
      MaterialRadioButton prio2 = ViewBindings.findChildViewById(rootView, id);
      if (prio2 == null) {
        break missingId;
      }

      id = R.id.prio3;
      MaterialRadioButton prio3 = ViewBindings.findChildViewById(rootView, id);
      if (prio3 == null) {
        break missingId;
      }

      id = R.id.prio4;
      MaterialRadioButton prio4 = ViewBindings.findChildViewById(rootView, id);
      if (prio4 == null) {
        break missingId;
      }

      // This line is reached only after all eight checks pass. The cast requires the inflated root
      // to be a RadioGroup and throws ClassCastException otherwise.
      return new LayoutIssueFooterBinding((RadioGroup) rootView, btnSubmit, etNegative, etPositive,
          labelError, prio1, prio2, prio3, prio4);
    }
    // For example, if etPositive is absent, id is R.id.etPositive here, and the message ends with
    // its resource name in the package:id/etPositive form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
