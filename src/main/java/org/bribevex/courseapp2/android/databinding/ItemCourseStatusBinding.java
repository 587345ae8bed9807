/*
 * Binds a row that shows a course title next to a progress value, using a title text, a percent
 * text and a LinearProgressIndicator. The inflate overloads create the row layout and pass it to
 * bind. bind finds the three children in order and returns a binding whose fields never change.
 * The percent text and the indicator are separate views, so code that shows progress has to set
 * both to keep them in step.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.bribevex.courseapp2.android.R;

public final class ItemCourseStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView percent;

  /**
   * The binding sets no progress or range on this indicator. The code using it must do that.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  private ItemCourseStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseTitle, @NonNull TextView percent,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.courseTitle = courseTitle;
    this.percent = percent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout attributes without attaching. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_course_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Checks courseTitle, then percent, then progressBar. A layout missing both percent and
    // progressBar reports percent.
    missingId: {
      id = R.id.courseTitle;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast is the last check. It fails with ClassCastException for a root that is not a
      // ConstraintLayout.
      return new ItemCourseStatusBinding((ConstraintLayout) rootView, courseTitle, percent,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
