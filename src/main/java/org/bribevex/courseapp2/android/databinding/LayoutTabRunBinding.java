/*
 * Wraps the run tab layout: a ConstraintLayout root with two required TextViews, tabDate and
 * tabTitle. inflate builds the tree from R.layout.layout_tab_run and passes it to bind. bind looks
 * up both views and builds the binding, or it throws a NullPointerException naming the first id
 * that is missing.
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

import org.bribevex.courseapp2.android.R;

public final class LayoutTabRunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabDate;

  @NonNull
  public final TextView tabTitle;

  private LayoutTabRunBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabDate,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabDate = tabDate;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false on purpose: the parent, if given, only supplies layout params, and
    // addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.layout_tab_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabRunBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // tabDate is checked before tabTitle, so when both are absent the error names tabDate.
      id = R.id.tabDate;
      TextView tabDate = ViewBindings.findChildViewById(rootView, id);
      if (tabDate == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Reached only when both text views exist; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutTabRunBinding((ConstraintLayout) rootView, tabDate, tabTitle);
    }
    // id is the failing lookup's id, turned into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
