/*
 * Binds the layout_issue_error layout, a LinearLayout that includes three sub-layouts, each
 * exposed through its own binding class. bind looks up each included root by id and converts it
 * with that class's bind method, so nested views are reached through step1Auto, step1Manual and
 * step2Info. Lookups and sub-binds alternate in field order, and the first missing id aborts the
 * rest.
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

public final class LayoutIssueErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included view with id step1Auto. Its own fields give access to that
   * sub-layout's children.
   */
  @NonNull
  public final Step1ErrorAutoBinding step1Auto;

  @NonNull
  public final Step1ErrorManualBinding step1Manual;

  @NonNull
  public final Step2ErrorInfoBinding step2Info;

  private LayoutIssueErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Step1ErrorAutoBinding step1Auto, @NonNull Step1ErrorManualBinding step1Manual,
      @NonNull Step2ErrorInfoBinding step2Info) {
    this.rootView = rootView;
    this.step1Auto = step1Auto;
    this.step1Manual = step1Manual;
    this.step2Info = step2Info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIssueErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIssueErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params during inflation. Attaching is done in the
    // branch below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_issue_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIssueErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step finds an included root and immediately binds it before moving on. If step1Manual
    // is missing, the error names it after step1Auto has already been bound, and step2Info is
    // never looked up.
    missingId: {
      id = R.id.step1Auto;
      View step1Auto = ViewBindings.findChildViewById(rootView, id);
      if (step1Auto == null) {
        break missingId;
      }
      // Any exception from Step1ErrorAutoBinding.bind propagates directly instead of reaching the
      // missing-id message at the end.
      Step1ErrorAutoBinding binding_step1Auto = Step1ErrorAutoBinding.bind(step1Auto);

      id = R.id.step1Manual;
      View step1Manual = ViewBindings.findChildViewById(rootView, id);
      if (step1Manual == null) {
        break missingId;
      }
      Step1ErrorManualBinding binding_step1Manual = Step1ErrorManualBinding.bind(step1Manual);

      id = R.id.step2Info;
      View step2Info = ViewBindings.findChildViewById(rootView, id);
      if (step2Info == null) {
        break missingId;
      }
      // The last included layout. If this view is found, all three sub-bindings exist when the
      // constructor runs.
      Step2ErrorInfoBinding binding_step2Info = Step2ErrorInfoBinding.bind(step2Info);

      // A root that is not a LinearLayout throws ClassCastException here, after the three nested
      // bindings have been created.
      return new LayoutIssueErrorBinding((LinearLayout) rootView, binding_step1Auto,
          binding_step1Manual, binding_step2Info);
    }
    // id holds the included view whose lookup returned null. Its full resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
