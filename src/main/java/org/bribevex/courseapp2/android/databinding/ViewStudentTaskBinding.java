/*
 * Wraps the view_student_task layout, whose root may be any View. inflate passes it to bind, which
 * checks for null and builds the binding without searching for children.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.bribevex.courseapp2.android.R;

public final class ViewStudentTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as the root: bind passes rootView for both parameters, so blob and getRoot()
   * return one view.
   */
  @NonNull
  public final View blob;

  private ViewStudentTaskBinding(@NonNull View rootView, @NonNull View blob) {
    this.rootView = rootView;
    this.blob = blob;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_student_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudentTaskBinding bind(@NonNull View rootView) {
    // Null throws with the message rootView; no cast is needed, since the root stays typed as
    // View.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewStudentTaskBinding(rootView, rootView);
  }
}
