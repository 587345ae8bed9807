/*
 * Binds the import-processing layout, which holds two buttons, three text views and two Material
 * progress indicators. Callers get an instance either from inflate, which builds
 * R.layout.fragment_import_processing, optionally attaches it to a parent and then calls bind, or
 * from bind on a root they already have. bind checks the seven required ids in declaration order
 * and throws a NullPointerException naming the first one absent. The finished object exposes the
 * views as final fields and the root through getRoot.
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

public final class FragmentImportProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPrev;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView importSize;

  /**
   * Despite the name, this is a LinearProgressIndicator, not the android.widget.ProgressBar used
   * in the helpdesk binding, so its API comes from the Material library.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * A second, circular indicator; both indicators are required and held independently.
   */
  @NonNull
  public final CircularProgressIndicator progressCircle;

  @NonNull
  public final TextView progressText;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private FragmentImportProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPrev, @NonNull MaterialButton btnStart, @NonNull TextView hint,
      @NonNull TextView importSize, @NonNull LinearProgressIndicator progressBar,
      @NonNull CircularProgressIndicator progressCircle, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.btnPrev = btnPrev;
    this.btnStart = btnStart;
    this.hint = hint;
    this.importSize = importSize;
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
  public static FragmentImportProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the inflated root itself rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_import_processing, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportProcessingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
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

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.importSize;
      TextView importSize = ViewBindings.findChildViewById(rootView, id);
      if (importSize == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The result is cast to the declared local type, so a view with this id but of another class
      // throws ClassCastException here rather than a NullPointerException.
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

      return new FragmentImportProcessingBinding((ConstraintLayout) rootView, btnPrev, btnStart,
          hint, importSize, progressBar, progressCircle, progressText);
    }
    // getResourceName yields the full package:type/entry name of the failed id, for example
    // <package>:id/importSize if that view were the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
