/*
 * Binds the fragment_sidemenu layout, whose root is a CoordinatorLayout, to a FrameLayout field
 * and to a nested LayoutSidemenuExpandedBinding for the child with id includeLabels. inflate
 * creates the view tree and hands its root to bind. bind checks the two children in order and
 * throws a NullPointerException naming the first one absent.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class FragmentSidemenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutSidemenuExpandedBinding includeLabels;

  @NonNull
  public final FrameLayout nestyMenu;

  private FragmentSidemenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutSidemenuExpandedBinding includeLabels, @NonNull FrameLayout nestyMenu) {
    this.rootView = rootView;
    this.includeLabels = includeLabels;
    this.nestyMenu = nestyMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSidemenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSidemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_sidemenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSidemenuBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeLabels;
      // Looked up as a plain View because it is passed straight to
      // LayoutSidemenuExpandedBinding.bind rather than stored; any exception from that call is not
      // caught here.
      View includeLabels = ViewBindings.findChildViewById(rootView, id);
      if (includeLabels == null) {
        break missingId;
      }
      LayoutSidemenuExpandedBinding binding_includeLabels = LayoutSidemenuExpandedBinding.bind(includeLabels);

      id = R.id.nestyMenu;
      FrameLayout nestyMenu = ViewBindings.findChildViewById(rootView, id);
      if (nestyMenu == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout and throws ClassCastException
      // otherwise.
      return new FragmentSidemenuBinding((CoordinatorLayout) rootView, binding_includeLabels,
          nestyMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
