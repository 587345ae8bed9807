/*
 * Gives typed access to the dashboard layout: a fragment container for navigation, a side menu
 * container, a MenuOverlay, a nested binding for the included side menu icons, and an optional
 * menu burger image. bind() checks the required children by ID and throws naming the first missing
 * one. It looks up the burger without that check, so that field may be null.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;
import org.bribevex.courseapp2.android.helpers.ui.MenuOverlay;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSidemenuIconsBinding includeIcons;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MenuOverlay nestyIcons;

  /**
   * Null when the inflated layout has no view with this ID, so callers must test it before use.
   */
  @Nullable
  public final ImageView phoneMenuBurger;

  @NonNull
  public final FragmentContainerView sideMenu;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSidemenuIconsBinding includeIcons,
      @NonNull FragmentContainerView navHostFragment, @NonNull MenuOverlay nestyIcons,
      @Nullable ImageView phoneMenuBurger, @NonNull FragmentContainerView sideMenu) {
    this.rootView = rootView;
    this.includeIcons = includeIcons;
    this.navHostFragment = navHostFragment;
    this.nestyIcons = nestyIcons;
    this.phoneMenuBurger = phoneMenuBurger;
    this.sideMenu = sideMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind(). parent must be non-null when
    // attachToParent is true, since addView() is called on it.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each required lookup, so the exception after the block names the view
    // that was missing. The burger lookup does not touch id, so its absence never reaches that
    // path.
    missingId: {
      id = R.id.includeIcons;
      View includeIcons = ViewBindings.findChildViewById(rootView, id);
      if (includeIcons == null) {
        break missingId;
      }
      // The included icons view is wrapped in its own binding before the next check runs.
      LayoutSidemenuIconsBinding binding_includeIcons = LayoutSidemenuIconsBinding.bind(includeIcons);

      // The resource ID is nav_host_fragment while the field is navHostFragment.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nestyIcons;
      MenuOverlay nestyIcons = ViewBindings.findChildViewById(rootView, id);
      if (nestyIcons == null) {
        break missingId;
      }

      // Optional: only present in some layout variants
      ImageView phoneMenuBurger = ViewBindings.findChildViewById(rootView, R.id.phoneMenuBurger);

      id = R.id.sideMenu;
      FragmentContainerView sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((ConstraintLayout) rootView, binding_includeIcons,
          navHostFragment, nestyIcons, phoneMenuBurger, sideMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
