/*
 * Binds the file-import list layout, which holds two buttons and a RecyclerView, all required.
 * inflate builds R.layout.fragment_import_list and calls bind. bind looks up btnNext, btnPrev and
 * filesRv in that order. It returns a binding only when all three exist and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.bribevex.courseapp2.android.R;

public final class FragmentImportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrev;

  /**
   * Only located here; no adapter or layout manager is set on it in this class, so callers supply
   * them.
   */
  @NonNull
  public final RecyclerView filesRv;

  private FragmentImportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrev,
      @NonNull RecyclerView filesRv) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.filesRv = filesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout parameters; the view is attached by hand
    // just after, and only if requested.
    View root = inflater.inflate(R.layout.fragment_import_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // If both buttons are missing, btnNext is reported because it is checked first.
      id = R.id.btnPrev;
      MaterialButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.filesRv;
      RecyclerView filesRv = ViewBindings.findChildViewById(rootView, id);
      if (filesRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new FragmentImportListBinding((ConstraintLayout) rootView, btnNext, btnPrev, filesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
