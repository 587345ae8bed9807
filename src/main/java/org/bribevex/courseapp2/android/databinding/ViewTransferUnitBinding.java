/*
 * Binds the four children of the view_transfer_unit layout, a checkbox and three text views, to
 * final fields of one object. inflate builds the tree and passes its root to bind. bind looks up
 * each child by ID under that root, then either constructs the binding or throws, naming the first
 * ID it could not find.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import org.bribevex.courseapp2.android.R;

public final class ViewTransferUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbUnit;

  @NonNull
  public final TextView unitCode;

  @NonNull
  public final TextView unitSize;

  @NonNull
  public final TextView unitTitle;

  /**
   * Reached only from bind, which has already found all four views, so the fields hold non-null
   * references from the start.
   */
  private ViewTransferUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbUnit, @NonNull TextView unitCode, @NonNull TextView unitSize,
      @NonNull TextView unitTitle) {
    this.rootView = rootView;
    this.cbUnit = cbUnit;
    this.unitCode = unitCode;
    this.unitSize = unitSize;
    this.unitTitle = unitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated view rather
    // than the parent. If attachToParent is true, parent must not be null or addView below throws.
    View root = inflater.inflate(R.layout.view_transfer_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferUnitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Checked in the order cbUnit, unitCode, unitSize, unitTitle. If unitSize and unitTitle are
    // both missing, the exception names unitSize and unitTitle is never searched.
    missingId: {
      // findChildViewById looks only at rootView's descendants and returns null when rootView is
      // not a ViewGroup, so such a root fails on cbUnit.
      id = R.id.cbUnit;
      MaterialCheckBox cbUnit = ViewBindings.findChildViewById(rootView, id);
      if (cbUnit == null) {
        break missingId;
      }

      id = R.id.unitCode;
      TextView unitCode = ViewBindings.findChildViewById(rootView, id);
      if (unitCode == null) {
        break missingId;
      }

      id = R.id.unitSize;
      TextView unitSize = ViewBindings.findChildViewById(rootView, id);
      if (unitSize == null) {
        break missingId;
      }

      id = R.id.unitTitle;
      TextView unitTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout throws ClassCastException, but
      // only once all four children have been found.
      return new ViewTransferUnitBinding((ConstraintLayout) rootView, cbUnit, unitCode, unitSize,
          unitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
