/*
 * Gives typed access to the course content layout, which holds a close button and a web view on a
 * ConstraintLayout root. inflate() builds the layout and passes its root to bind(), which finds
 * each required child by ID. It either returns a binding or throws a NullPointerException naming
 * the first view it could not find.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class ActivityCourseContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout courseRoot;

  @NonNull
  public final WebView courseWebView;

  private ActivityCourseContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout courseRoot,
      @NonNull WebView courseWebView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.courseRoot = courseRoot;
    this.courseWebView = courseWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout parameters but returns
    // the layout's own root, which is what bind() expects. Attaching is done by hand afterwards,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the missing view for the message
    // below.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root doubles as courseRoot without a lookup; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout courseRoot = (ConstraintLayout) rootView;

      id = R.id.courseWebView;
      WebView courseWebView = ViewBindings.findChildViewById(rootView, id);
      if (courseWebView == null) {
        break missingId;
      }

      return new ActivityCourseContentBinding((ConstraintLayout) rootView, btnClose, courseRoot,
          courseWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
