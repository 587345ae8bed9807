/*
 * Binds the five required views of the import-check layout, one button and four text views, to
 * final fields. inflate builds R.layout.fragment_import_check and passes the root to bind. bind
 * finds btnNext, hintContinue, hintError, statusFolder and statusSD in that order and throws a
 * NullPointerException naming the first one missing. The object is built only inside bind, and
 * getRoot returns the ConstraintLayout under which the views were found.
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

import org.bribevex.courseapp2.android.R;

public final class FragmentImportCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView hintContinue;

  @NonNull
  public final TextView hintError;

  @NonNull
  public final TextView statusFolder;

  @NonNull
  public final TextView statusSD;

  /**
   * Private; its only caller is bind, after each argument has been checked for null.
   */
  private FragmentImportCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextView hintContinue, @NonNull TextView hintError,
      @NonNull TextView statusFolder, @NonNull TextView statusSD) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.hintContinue = hintContinue;
    this.hintError = hintError;
    this.statusFolder = statusFolder;
    this.statusSD = statusSD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so layout parameters stay unset until the
    // caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; the parent only supplies layout
    // parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_import_check, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // On a layout with none of these views, this first lookup already fails, and btnNext is the
      // id named in the exception.
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.hintContinue;
      TextView hintContinue = ViewBindings.findChildViewById(rootView, id);
      if (hintContinue == null) {
        break missingId;
      }

      id = R.id.hintError;
      TextView hintError = ViewBindings.findChildViewById(rootView, id);
      if (hintError == null) {
        break missingId;
      }

      id = R.id.statusFolder;
      TextView statusFolder = ViewBindings.findChildViewById(rootView, id);
      if (statusFolder == null) {
        break missingId;
      }

      id = R.id.statusSD;
      TextView statusSD = ViewBindings.findChildViewById(rootView, id);
      if (statusSD == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentImportCheckBinding((ConstraintLayout) rootView, btnNext, hintContinue,
          hintError, statusFolder, statusSD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
