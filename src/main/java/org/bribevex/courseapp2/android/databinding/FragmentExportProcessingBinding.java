/*
 * Gives typed access to the fragment_export_processing layout. Each inflate overload builds the
 * layout and passes its root to bind. bind looks up seven required views in a fixed order. These
 * include a linear and a circular progress indicator alongside buttons and text views. The private
 * constructor runs only after all seven are found, so every field of a returned instance is
 * non-null. getRoot returns the same ConstraintLayout that bind received.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.bribevex.courseapp2.android.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final
 * references into one inflated tree.
 */
public final class FragmentExportProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPrev;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final TextView exportSize;

  @NonNull
  public final TextView hint;

  /**
   * Here the field is a LinearProgressIndicator, so code reading R.id.progressBar in this layout
   * gets that class rather than a platform ProgressBar.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * A separate circular indicator. bind requires it just as strictly as the linear one.
   */
  @NonNull
  public final CircularProgressIndicator progressCircle;

  @NonNull
  public final TextView progressText;

  /**
   * Stores the seven views bind found and does no checks of its own.
   */
  private FragmentExportProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPrev, @NonNull MaterialButton btnStart,
      @NonNull TextView exportSize, @NonNull TextView hint,
      @NonNull LinearProgressIndicator progressBar,
      @NonNull CircularProgressIndicator progressCircle, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.btnPrev = btnPrev;
    this.btnStart = btnStart;
    this.exportSize = exportSize;
    this.hint = hint;
    this.progressBar = progressBar;
    this.progressCircle = progressCircle;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_export_processing, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The add happens before bind, so a missing view is reported after
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportProcessingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Order matters only for error reporting. If both btnStart and hint are absent, btnStart is
    // named because it is checked first.
    missingId: {
      id = R.id.btnPrev;
      MaterialButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.exportSize;
      TextView exportSize = ViewBindings.findChildViewById(rootView, id);
      if (exportSize == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The result is cast to LinearProgressIndicator on assignment. A view with this id of any
      // other class throws ClassCastException instead of taking the break.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressCircle;
      CircularProgressIndicator progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentExportProcessingBinding((ConstraintLayout) rootView, btnPrev, btnStart,
          exportSize, hint, progressBar, progressCircle, progressText);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing progressCircle produces a message ending in :id/progressCircle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
