/*
 * Gives typed access to the views of the step1_feedback layout, whose root is a LinearLayout
 * holding two radio buttons, a dropdown, three text views and an inner linear layout. Both inflate
 * overloads build that tree and pass its root to bind, which can also take a tree inflated
 * elsewhere. bind either returns a binding with every field set or throws.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.bribevex.courseapp2.android.R;

public final class Step1FeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton anon;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final TextView headline;

  @NonNull
  public final MaterialRadioButton named;

  @NonNull
  public final TextView titleCourses;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final LinearLayout userInfoContainer;

  /**
   * Private, so a binding exists only after bind has found every required child.
   */
  private Step1FeedbackBinding(@NonNull LinearLayout rootView, @NonNull MaterialRadioButton anon,
      @NonNull MaterialAutoCompleteTextView dropdown, @NonNull TextView headline,
      @NonNull MaterialRadioButton named, @NonNull TextView titleCourses,
      @NonNull TextView userInfo, @NonNull LinearLayout userInfoContainer) {
    this.rootView = rootView;
    this.anon = anon;
    this.dropdown = dropdown;
    this.headline = headline;
    this.named = named;
    this.titleCourses = titleCourses;
    this.userInfo = userInfo;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Step1FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step1FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view. A true attachToParent needs a non-null parent, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.step1_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step1FeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID searched for;
    // the return inside runs only when all seven lookups succeed.
    missingId: {
      id = R.id.anon;
      MaterialRadioButton anon = ViewBindings.findChildViewById(rootView, id);
      if (anon == null) {
        break missingId;
      }

      id = R.id.dropdown;
      MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.named;
      MaterialRadioButton named = ViewBindings.findChildViewById(rootView, id);
      if (named == null) {
        break missingId;
      }

      id = R.id.titleCourses;
      TextView titleCourses = ViewBindings.findChildViewById(rootView, id);
      if (titleCourses == null) {
        break missingId;
      }

      id = R.id.userInfo;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      LinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all children
      // were found.
      return new Step1FeedbackBinding((LinearLayout) rootView, anon, dropdown, headline, named,
          titleCourses, userInfo, userInfoContainer);
    }
    // getResourceName gives the package:type/entry form, so a missing dropdown yields a message
    // ending in id/dropdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
