/*
 * Wraps the manual error variant of the first step: a LinearLayout root with five Material
 * TextInputEditText fields (displayName, email, firstName, jwlId, lastName) and a headline
 * TextView. inflate builds the tree from R.layout.step1_error_manual and hands it to bind. bind
 * looks up the six views and either builds the binding or throws a NullPointerException naming the
 * first id it cannot find.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import org.bribevex.courseapp2.android.R;

public final class Step1ErrorManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five TextInputEditText fields are editable inputs; the headline is the only plain TextView
   * in this layout.
   */
  @NonNull
  public final TextInputEditText displayName;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextInputEditText jwlId;

  @NonNull
  public final TextInputEditText lastName;

  /**
   * Private, so instances come only from bind, after each of the six views has been found.
   */
  private Step1ErrorManualBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText displayName, @NonNull TextInputEditText email,
      @NonNull TextInputEditText firstName, @NonNull TextView headline,
      @NonNull TextInputEditText jwlId, @NonNull TextInputEditText lastName) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.email = email;
    this.firstName = firstName;
    this.headline = headline;
    this.jwlId = jwlId;
    this.lastName = lastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Step1ErrorManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step1ErrorManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so bind gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.step1_error_manual, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step1ErrorManualBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups follow field order, displayName first and lastName last. The first absent id stops
    // the block, so later views are never searched for.
    missingId: {
      id = R.id.displayName;
      TextInputEditText displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.jwlId;
      TextInputEditText jwlId = ViewBindings.findChildViewById(rootView, id);
      if (jwlId == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new Step1ErrorManualBinding((LinearLayout) rootView, displayName, email, firstName,
          headline, jwlId, lastName);
    }
    // id is the id of the failing lookup; a missing lastName gives a name ending in id/lastName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
