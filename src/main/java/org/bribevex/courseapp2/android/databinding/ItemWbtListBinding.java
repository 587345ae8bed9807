/*
 * Holds typed references to the item_wbt_list layout. Like the item_wbt binding, it has a CardView
 * root, an inner ConstraintLayout, three ImageView buttons, a Barrier and a ProgressBar, but it
 * has four TextView labels, with no code label. Every id carries a List suffix. bind performs the
 * ten lookups once and is the only path to a constructed instance. The fields stay fixed for the
 * binding's lifetime.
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

public final class ItemWbtListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Like the other buttons, this is a plain ImageView. Any click handling is attached by whoever
   * holds the binding.
   */
  @NonNull
  public final ImageView btnDeleteList;

  @NonNull
  public final ImageView btnDownloadList;

  @NonNull
  public final ImageView btnStartList;

  @NonNull
  public final ConstraintLayout cardBackList;

  /**
   * A ConstraintLayout helper that aligns other views against the edge of the views it references.
   * It is looked up by id like the rest.
   */
  @NonNull
  public final Barrier iconBarrierList;

  @NonNull
  public final TextView labelProgressList;

  @NonNull
  public final TextView labelSizeList;

  @NonNull
  public final TextView labelTitleList;

  @NonNull
  public final TextView labelUnitList;

  @NonNull
  public final ProgressBar progressDownloadList;

  /**
   * Private, so every instance has passed the non-null checks in bind.
   */
  private ItemWbtListBinding(@NonNull CardView rootView, @NonNull ImageView btnDeleteList,
      @NonNull ImageView btnDownloadList, @NonNull ImageView btnStartList,
      @NonNull ConstraintLayout cardBackList, @NonNull Barrier iconBarrierList,
      @NonNull TextView labelProgressList, @NonNull TextView labelSizeList,
      @NonNull TextView labelTitleList, @NonNull TextView labelUnitList,
      @NonNull ProgressBar progressDownloadList) {
    this.rootView = rootView;
    this.btnDeleteList = btnDeleteList;
    this.btnDownloadList = btnDownloadList;
    this.btnStartList = btnStartList;
    this.cardBackList = cardBackList;
    this.iconBarrierList = iconBarrierList;
    this.labelProgressList = labelProgressList;
    this.labelSizeList = labelSizeList;
    this.labelTitleList = labelTitleList;
    this.labelUnitList = labelUnitList;
    this.progressDownloadList = progressDownloadList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWbtListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The returned root has default layout params until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWbtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only provides layout params for the root. Adding is left
    // to the attachToParent branch, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_wbt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWbtListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ten ids are checked in field order, and the first failure ends the search. For example,
    // with btnStartList and labelSizeList both absent, the error reports btnStartList and neither
    // labelSizeList nor any later id is looked up.
    missingId: {
      id = R.id.btnDeleteList;
      ImageView btnDeleteList = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteList == null) {
        break missingId;
      }

      id = R.id.btnDownloadList;
      ImageView btnDownloadList = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadList == null) {
        break missingId;
      }

      id = R.id.btnStartList;
      ImageView btnStartList = ViewBindings.findChildViewById(rootView, id);
      if (btnStartList == null) {
        break missingId;
      }

      id = R.id.cardBackList;
      // The inner ConstraintLayout is searched for under the root CardView, like the other
      // children.
      ConstraintLayout cardBackList = ViewBindings.findChildViewById(rootView, id);
      if (cardBackList == null) {
        break missingId;
      }

      id = R.id.iconBarrierList;
      Barrier iconBarrierList = ViewBindings.findChildViewById(rootView, id);
      if (iconBarrierList == null) {
        break missingId;
      }

      id = R.id.labelProgressList;
      TextView labelProgressList = ViewBindings.findChildViewById(rootView, id);
      if (labelProgressList == null) {
        break missingId;
      }

      id = R.id.labelSizeList;
      TextView labelSizeList = ViewBindings.findChildViewById(rootView, id);
      if (labelSizeList == null) {
        break missingId;
      }

      id = R.id.labelTitleList;
      TextView labelTitleList = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleList == null) {
        break missingId;
      }

      id = R.id.labelUnitList;
      TextView labelUnitList = ViewBindings.findChildViewById(rootView, id);
      if (labelUnitList == null) {
        break missingId;
      }

      id = R.id.progressDownloadList;
      ProgressBar progressDownloadList = ViewBindings.findChildViewById(rootView, id);
      if (progressDownloadList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. Otherwise ClassCastException is thrown
      // after all ten lookups have already succeeded.
      return new ItemWbtListBinding((CardView) rootView, btnDeleteList, btnDownloadList,
          btnStartList, cardBackList, iconBarrierList, labelProgressList, labelSizeList,
          labelTitleList, labelUnitList, progressDownloadList);
    }
    // Only the failing path reaches here, with id left at the id whose lookup returned null. Its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
