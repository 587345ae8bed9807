/*
 * Wraps the loading overlay layout, a ConstraintLayout root holding one required Material
 * CircularProgressIndicator, progressCircle. inflate builds the tree from R.layout.overlay_loading
 * and passes it to bind. bind finds the indicator under the root and either builds the binding or
 * throws a NullPointerException naming the missing id.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.bribevex.courseapp2.android.R;

public final class OverlayLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressCircle;

  private OverlayLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressCircle) {
    this.rootView = rootView;
    this.progressCircle = progressCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params and the layout's own
    // root reaches bind.
    View root = inflater.inflate(R.layout.overlay_loading, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.progressCircle;
      // The lookup result is assigned to the indicator type without a check. A view of another
      // class under this id fails with ClassCastException rather than with the missing-view error.
      CircularProgressIndicator progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class throws ClassCastException.
      return new OverlayLoadingBinding((ConstraintLayout) rootView, progressCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
