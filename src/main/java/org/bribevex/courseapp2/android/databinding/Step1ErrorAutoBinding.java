/*
 * Wraps the automatic error variant of the first step: a LinearLayout root holding the headline,
 * titleCourses and userInfo TextViews and the userInfoContainer LinearLayout. Unlike the course
 * step, it has no dropdown. inflate builds the tree from R.layout.step1_error_auto and passes it
 * to bind. bind looks up the four views in field order, then builds the binding or throws a
 * NullPointerException naming the first missing id.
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

import org.bribevex.courseapp2.android.R;

public final class Step1ErrorAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView titleCourses;

  @NonNull
  public final TextView userInfo;

  /**
   * A nested LinearLayout found by lookup, distinct from the root.
   */
  @NonNull
  public final LinearLayout userInfoContainer;

  private Step1ErrorAutoBinding(@NonNull LinearLayout rootView, @NonNull TextView headline,
      @NonNull TextView titleCourses, @NonNull TextView userInfo,
      @NonNull LinearLayout userInfoContainer) {
    this.rootView = rootView;
    this.headline = headline;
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
  public static Step1ErrorAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step1ErrorAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that layout params come from the parent while bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.step1_error_auto, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step1ErrorAutoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // headline is looked up first, so it is the one reported when several views are absent.
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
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

      // Reached only once all four views exist; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new Step1ErrorAutoBinding((LinearLayout) rootView, headline, titleCourses, userInfo,
          userInfoContainer);
    }
    // id holds the failing lookup's id, which getResourceName gives as package:type/entry, for
    // example ending in id/userInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
