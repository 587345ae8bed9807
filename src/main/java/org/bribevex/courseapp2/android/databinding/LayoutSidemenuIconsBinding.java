/*
 * Wraps the side-menu icon layout so that callers reach its fourteen image views, its container
 * and its spacer through typed final fields. Either inflate overload builds the view tree from
 * R.layout.layout_sidemenu_icons and passes it to bind. bind can also be called alone on a tree
 * built elsewhere. It looks up every required child by id and hands the views to the private
 * constructor, or it throws when one is absent. The root itself serves as iconsContainer, so
 * getRoot() and that field return the same object.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class LayoutSidemenuIconsBinding implements ViewBinding {
  /**
   * Root of the tree, typed LinearLayoutCompat because bind casts the root to that class; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView dummyLabel;

  /**
   * Not a child lookup: bind fills this field by casting the root, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayoutCompat iconsContainer;

  @NonNull
  public final ImageView menuArchive;

  @NonNull
  public final ImageView menuBurger;

  @NonNull
  public final ImageView menuCleanup;

  @NonNull
  public final ImageView menuCourses;

  @NonNull
  public final ImageView menuDashboard;

  @NonNull
  public final ImageView menuHelpdesk;

  @NonNull
  public final ImageView menuItinerary;

  @NonNull
  public final ImageView menuLms;

  @NonNull
  public final ImageView menuLogout;

  @NonNull
  public final ImageView menuNetwork;

  @NonNull
  public final ImageView menuSync;

  @NonNull
  public final ImageView menuTerms;

  @NonNull
  public final ImageView menuTransfer;

  /**
   * Required like the icons, so a layout without this spacer makes bind throw.
   */
  @NonNull
  public final Space midSpace;

  /**
   * Private, so every instance comes from bind, which has already found each view it passes in.
   */
  private LayoutSidemenuIconsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView dummyLabel, @NonNull LinearLayoutCompat iconsContainer,
      @NonNull ImageView menuArchive, @NonNull ImageView menuBurger, @NonNull ImageView menuCleanup,
      @NonNull ImageView menuCourses, @NonNull ImageView menuDashboard,
      @NonNull ImageView menuHelpdesk, @NonNull ImageView menuItinerary, @NonNull ImageView menuLms,
      @NonNull ImageView menuLogout, @NonNull ImageView menuNetwork, @NonNull ImageView menuSync,
      @NonNull ImageView menuTerms, @NonNull ImageView menuTransfer, @NonNull Space midSpace) {
    this.rootView = rootView;
    this.dummyLabel = dummyLabel;
    this.iconsContainer = iconsContainer;
    this.menuArchive = menuArchive;
    this.menuBurger = menuBurger;
    this.menuCleanup = menuCleanup;
    this.menuCourses = menuCourses;
    this.menuDashboard = menuDashboard;
    this.menuHelpdesk = menuHelpdesk;
    this.menuItinerary = menuItinerary;
    this.menuLms = menuLms;
    this.menuLogout = menuLogout;
    this.menuNetwork = menuNetwork;
    this.menuSync = menuSync;
    this.menuTerms = menuTerms;
    this.menuTransfer = menuTransfer;
    this.midSpace = midSpace;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSidemenuIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSidemenuIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so a given parent only supplies layout params.
    // Attaching is left to addView below, because inflate with attach true would return the parent
    // instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.layout_sidemenu_icons, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSidemenuIconsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first missing id ends the block. If several views are
    // absent, only the earliest one is named.
    missingId: {
      id = R.id.dummyLabel;
      ImageView dummyLabel = ViewBindings.findChildViewById(rootView, id);
      if (dummyLabel == null) {
        break missingId;
      }

      // This casts the root itself. A root of another class throws ClassCastException here, and
      // only after dummyLabel was found, instead of the missing-view error.
      LinearLayoutCompat iconsContainer = (LinearLayoutCompat) rootView;

      id = R.id.menuArchive;
      ImageView menuArchive = ViewBindings.findChildViewById(rootView, id);
      if (menuArchive == null) {
        break missingId;
      }

      id = R.id.menuBurger;
      ImageView menuBurger = ViewBindings.findChildViewById(rootView, id);
      if (menuBurger == null) {
        break missingId;
      }

      id = R.id.menuCleanup;
      ImageView menuCleanup = ViewBindings.findChildViewById(rootView, id);
      if (menuCleanup == null) {
        break missingId;
      }

      id = R.id.menuCourses;
      ImageView menuCourses = ViewBindings.findChildViewById(rootView, id);
      if (menuCourses == null) {
        break missingId;
      }

      id = R.id.menuDashboard;
      ImageView menuDashboard = ViewBindings.findChildViewById(rootView, id);
      if (menuDashboard == null) {
        break missingId;
      }

      id = R.id.menuHelpdesk;
      ImageView menuHelpdesk = ViewBindings.findChildViewById(rootView, id);
      if (menuHelpdesk == null) {
        break missingId;
      }

      id = R.id.menuItinerary;
      ImageView menuItinerary = ViewBindings.findChildViewById(rootView, id);
      if (menuItinerary == null) {
        break missingId;
      }

      id = R.id.menuLms;
      ImageView menuLms = ViewBindings.findChildViewById(rootView, id);
      if (menuLms == null) {
        break missingId;
      }

      id = R.id.menuLogout;
      ImageView menuLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }

      id = R.id.menuNetwork;
      ImageView menuNetwork = ViewBindings.findChildViewById(rootView, id);
      if (menuNetwork == null) {
        break missingId;
      }

      id = R.id.menuSync;
      ImageView menuSync = ViewBindings.findChildViewById(rootView, id);
      if (menuSync == null) {
        break missingId;
      }

      id = R.id.menuTerms;
      ImageView menuTerms = ViewBindings.findChildViewById(rootView, id);
      if (menuTerms == null) {
        break missingId;
      }

      id = R.id.menuTransfer;
      ImageView menuTransfer = ViewBindings.findChildViewById(rootView, id);
      if (menuTransfer == null) {
        break missingId;
      }

      id = R.id.midSpace;
      Space midSpace = ViewBindings.findChildViewById(rootView, id);
      if (midSpace == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so no field of a binding is ever null.
      return new LayoutSidemenuIconsBinding((LinearLayoutCompat) rootView, dummyLabel,
          iconsContainer, menuArchive, menuBurger, menuCleanup, menuCourses, menuDashboard,
          menuHelpdesk, menuItinerary, menuLms, menuLogout, menuNetwork, menuSync, menuTerms,
          menuTransfer, midSpace);
    }
    // id still holds the id of the lookup that failed. getResourceName gives it in
    // package:type/entry form, so a missing menuSync yields a name ending in id/menuSync.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partly filled binding; they get this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
