/*
 * Holds typed references to the item_wbt layout: a CardView root, an inner ConstraintLayout, three
 * ImageView buttons, five TextView labels, a ProgressBar and a Barrier. Callers get an instance
 * from an inflate overload, or from bind when the view tree already exists. bind is the single
 * place where the eleven children are looked up. Every field is final and set once, so a binding
 * can be kept and reused to update the same views without searching again.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class ItemWbtBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ConstraintLayout cardBack;

  /**
   * A ConstraintLayout helper that positions sibling views from the views it references. It is
   * exposed like the other children but shows no content itself.
   */
  @NonNull
  public final Barrier iconBarrier;

  @NonNull
  public final TextView labelCode;

  @NonNull
  public final TextView labelProgress;

  @NonNull
  public final TextView labelSize;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelUnit;

  @NonNull
  public final ProgressBar progressDownload;

  /**
   * Private, so the only way to build an instance is through bind, after all eleven lookups have
   * succeeded.
   */
  private ItemWbtBinding(@NonNull CardView rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView btnDownload, @NonNull ImageView btnStart,
      @NonNull ConstraintLayout cardBack, @NonNull Barrier iconBarrier, @NonNull TextView labelCode,
      @NonNull TextView labelProgress, @NonNull TextView labelSize, @NonNull TextView labelTitle,
      @NonNull TextView labelUnit, @NonNull ProgressBar progressDownload) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.btnStart = btnStart;
    this.cardBack = cardBack;
    this.iconBarrier = iconBarrier;
    this.labelCode = labelCode;
    this.labelProgress = labelProgress;
    this.labelSize = labelSize;
    this.labelTitle = labelTitle;
    this.labelUnit = labelUnit;
    this.progressDownload = progressDownload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWbtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent. The root gets no parent-derived layout params and stays
    // detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so the parent only supplies layout params. The explicit
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_wbt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWbtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The eleven lookups run in field order. The first null jumps past the return to the error
    // path, so later children are never searched. For example, if labelCode and labelUnit are both
    // absent, the message names labelCode.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cardBack;
      ConstraintLayout cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.iconBarrier;
      // The Barrier is a View in the tree, so it is found by id like any widget.
      Barrier iconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconBarrier == null) {
        break missingId;
      }

      id = R.id.labelCode;
      TextView labelCode = ViewBindings.findChildViewById(rootView, id);
      if (labelCode == null) {
        break missingId;
      }

      id = R.id.labelProgress;
      TextView labelProgress = ViewBindings.findChildViewById(rootView, id);
      if (labelProgress == null) {
        break missingId;
      }

      id = R.id.labelSize;
      TextView labelSize = ViewBindings.findChildViewById(rootView, id);
      if (labelSize == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.labelUnit;
      TextView labelUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelUnit == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      // The root is cast to CardView. A layout whose root is another type throws
      // ClassCastException here, even when all children are present.
      return new ItemWbtBinding((CardView) rootView, btnDelete, btnDownload, btnStart, cardBack,
          iconBarrier, labelCode, labelProgress, labelSize, labelTitle, labelUnit,
          progressDownload);
    }
    // At this point id holds the id of the first lookup that returned null. It is turned into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
