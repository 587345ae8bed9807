/*
 * Holds typed references to a dialog layout's title, text, icon, one dismiss button and an
 * optional ScrollView. inflate creates the tree from R.layout.dialog_confirmation and hands it to
 * bind. bind resolves each child by id in a fixed order, and the first required view it cannot
 * find aborts with a NullPointerException naming that resource. Every non-null field is therefore
 * set on any binding that exists, and the root view doubles as bgTile.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.bribevex.courseapp2.android.R;

public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout bgTile;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Null when the inflated layout has no view with the scrolly id, so callers must check it before
   * use.
   */
  @Nullable
  public final ScrollView scrolly;

  private DialogConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgTile, @NonNull MaterialButton btnDismiss,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogText, @NonNull TextView dialogTitle,
      @Nullable ScrollView scrolly) {
    this.rootView = rootView;
    this.bgTile = bgTile;
    this.btnDismiss = btnDismiss;
    this.dialogIcon = dialogIcon;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
    this.scrolly = scrolly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // addView below then attaches only on request, and it throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
      ConstraintLayout bgTile = (ConstraintLayout) rootView;

      // Lookups run in this order, so when btnDismiss and dialogTitle are both missing only
      // btnDismiss is named in the exception.
      id = R.id.btnDismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialogText;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Optional view, may be absent.
      ScrollView scrolly = ViewBindings.findChildViewById(rootView, R.id.scrolly);

      // Casting to ConstraintLayout fails with ClassCastException if the root has another type;
      // the same cast already ran for bgTile.
      return new DialogConfirmationBinding((ConstraintLayout) rootView, bgTile, btnDismiss,
          dialogIcon, dialogText, dialogTitle, scrolly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
