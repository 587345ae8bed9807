/*
 * Exposes typed references to a dialog layout with two buttons, an icon, a title, text and an
 * optional ScrollView. inflate creates the tree from R.layout.dialog_two_options and delegates to
 * bind. bind resolves children one by one in a fixed order and throws a NullPointerException
 * naming the first required view it cannot locate. Every returned binding therefore has non-null
 * references for all required views, and the root doubles as bgTile.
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

public final class DialogTwoOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Identical to rootView, since bind derives it by casting the root rather than searching
   * children.
   */
  @NonNull
  public final ConstraintLayout bgTile;

  @NonNull
  public final MaterialButton btnDismiss;

  /**
   * Required: if the layout lacks it, bind throws rather than returning a binding with a null
   * button.
   */
  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The only nullable view; bind reads it without recording its id, so its absence never triggers
   * the exception.
   */
  @Nullable
  public final ScrollView scrolly;

  private DialogTwoOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgTile, @NonNull MaterialButton btnDismiss,
      @NonNull MaterialButton btnPositive, @NonNull ImageView dialogIcon,
      @NonNull TextView dialogText, @NonNull TextView dialogTitle, @Nullable ScrollView scrolly) {
    this.rootView = rootView;
    this.bgTile = bgTile;
    this.btnDismiss = btnDismiss;
    this.btnPositive = btnPositive;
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
  public static DialogTwoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout params, and the addView below attaches
    // on request. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_two_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoOptionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
      ConstraintLayout bgTile = (ConstraintLayout) rootView;

      id = R.id.btnDismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // Because lookups follow this order, a layout missing both btnPositive and dialogText
      // reports only btnPositive.
      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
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

      // ClassCastException results if the inflated root is not a ConstraintLayout.
      return new DialogTwoOptionsBinding((ConstraintLayout) rootView, bgTile, btnDismiss,
          btnPositive, dialogIcon, dialogText, dialogTitle, scrolly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
