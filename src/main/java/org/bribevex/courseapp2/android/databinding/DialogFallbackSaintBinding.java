/*
 * Binds a dialog layout that has two buttons, btnDismiss and btnPositive, plus an icon, a title,
 * text and an optional ScrollView. Both inflate overloads end in bind, which finds each required
 * child by id in a fixed order. bind stops at the first missing child and throws a
 * NullPointerException carrying that child's resource name. A constructed binding therefore has
 * all six required references non-null, with the root itself reused as bgTile.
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

public final class DialogFallbackSaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself: bind gets it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout bgTile;

  @NonNull
  public final MaterialButton btnDismiss;

  /**
   * Required just like btnDismiss, so a layout variant without it makes bind throw instead of
   * returning a binding.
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
   * Left null when no scrolly view exists in the inflated tree; code using it has to handle that
   * case.
   */
  @Nullable
  public final ScrollView scrolly;

  private DialogFallbackSaintBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogFallbackSaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFallbackSaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through the explicit addView.
    // That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fallback_saint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFallbackSaintBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
      ConstraintLayout bgTile = (ConstraintLayout) rootView;

      id = R.id.btnDismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // Checked second, so if both buttons are missing the exception names btnDismiss and not
      // btnPositive.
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

      return new DialogFallbackSaintBinding((ConstraintLayout) rootView, bgTile, btnDismiss,
          btnPositive, dialogIcon, dialogText, dialogTitle, scrolly);
    }
    // getResourceName turns the numeric id left by the last failed lookup into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
