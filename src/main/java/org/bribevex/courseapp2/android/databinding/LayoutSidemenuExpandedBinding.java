/*
 * Binds the expanded side-menu layout: a ConstraintLayout root whose descendants include menu rows
 * as RelativeLayout groups, their text labels, a close icon, a network icon and two spacers. bind
 * resolves each required id in declaration order and returns an instance only when every one is
 * present; otherwise it throws with the name of the first absent id. labelCopyright and
 * spaceLabels are looked up without failing and may be null, so callers must check them.
 * labelContainer is not looked up but is the root itself, so it and getRoot() hold the same
 * object.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

/**
 * The public fields are set once in the private constructor from bind's results and never
 * reassigned. A binding therefore stays tied to the one tree it was built from, and a fresh tree
 * needs a new instance.
 */
public final class LayoutSidemenuExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorClose;

  @NonNull
  public final RelativeLayout groupArchive;

  @NonNull
  public final RelativeLayout groupBurger;

  @NonNull
  public final RelativeLayout groupCleanup;

  @NonNull
  public final RelativeLayout groupCourses;

  @NonNull
  public final RelativeLayout groupDashboard;

  @NonNull
  public final RelativeLayout groupHelpdesk;

  @NonNull
  public final RelativeLayout groupItinerary;

  @NonNull
  public final RelativeLayout groupLms;

  @NonNull
  public final RelativeLayout groupLogout;

  @NonNull
  public final RelativeLayout groupNetwork;

  @NonNull
  public final RelativeLayout groupSync;

  @NonNull
  public final RelativeLayout groupTerms;

  @NonNull
  public final RelativeLayout groupTransfer;

  @NonNull
  public final TextView labelArchive;

  @NonNull
  public final TextView labelCleanup;

  /**
   * Holds the same ConstraintLayout as rootView; bind assigns the root here rather than searching
   * for a child with this id.
   */
  @NonNull
  public final ConstraintLayout labelContainer;

  /**
   * Null when the inflated layout has no view with this id. bind does not fail for it, so every
   * read needs a null check.
   */
  @Nullable
  public final TextView labelCopyright;

  @NonNull
  public final TextView labelCourses;

  @NonNull
  public final TextView labelDashboard;

  @NonNull
  public final TextView labelHelpdesk;

  @NonNull
  public final TextView labelItinerary;

  @NonNull
  public final TextView labelLms;

  @NonNull
  public final TextView labelNetwork;

  @NonNull
  public final TextView labelTransfer;

  @NonNull
  public final TextView labelVersion;

  @NonNull
  public final ImageView menuNetwork;

  @NonNull
  public final Space midSpace;

  /**
   * May be null for the same reason as labelCopyright; read it only after a null check.
   */
  @Nullable
  public final Space spaceLabels;

  /**
   * The parameter order must match the call in bind exactly. Many arguments share a type, so
   * swapping two RelativeLayouts or two TextViews still compiles and silently binds the wrong view
   * to a field.
   */
  private LayoutSidemenuExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorClose, @NonNull RelativeLayout groupArchive,
      @NonNull RelativeLayout groupBurger, @NonNull RelativeLayout groupCleanup,
      @NonNull RelativeLayout groupCourses, @NonNull RelativeLayout groupDashboard,
      @NonNull RelativeLayout groupHelpdesk, @NonNull RelativeLayout groupItinerary,
      @NonNull RelativeLayout groupLms, @NonNull RelativeLayout groupLogout,
      @NonNull RelativeLayout groupNetwork, @NonNull RelativeLayout groupSync,
      @NonNull RelativeLayout groupTerms, @NonNull RelativeLayout groupTransfer,
      @NonNull TextView labelArchive, @NonNull TextView labelCleanup,
      @NonNull ConstraintLayout labelContainer, @Nullable TextView labelCopyright,
      @NonNull TextView labelCourses, @NonNull TextView labelDashboard,
      @NonNull TextView labelHelpdesk, @NonNull TextView labelItinerary,
      @NonNull TextView labelLms, @NonNull TextView labelNetwork, @NonNull TextView labelTransfer,
      @NonNull TextView labelVersion, @NonNull ImageView menuNetwork, @NonNull Space midSpace,
      @Nullable Space spaceLabels) {
    this.rootView = rootView;
    this.anchorClose = anchorClose;
    this.groupArchive = groupArchive;
    this.groupBurger = groupBurger;
    this.groupCleanup = groupCleanup;
    this.groupCourses = groupCourses;
    this.groupDashboard = groupDashboard;
    this.groupHelpdesk = groupHelpdesk;
    this.groupItinerary = groupItinerary;
    this.groupLms = groupLms;
    this.groupLogout = groupLogout;
    this.groupNetwork = groupNetwork;
    this.groupSync = groupSync;
    this.groupTerms = groupTerms;
    this.groupTransfer = groupTransfer;
    this.labelArchive = labelArchive;
    this.labelCleanup = labelCleanup;
    this.labelContainer = labelContainer;
    this.labelCopyright = labelCopyright;
    this.labelCourses = labelCourses;
    this.labelDashboard = labelDashboard;
    this.labelHelpdesk = labelHelpdesk;
    this.labelItinerary = labelItinerary;
    this.labelLms = labelLms;
    this.labelNetwork = labelNetwork;
    this.labelTransfer = labelTransfer;
    this.labelVersion = labelVersion;
    this.menuNetwork = menuNetwork;
    this.midSpace = midSpace;
    this.spaceLabels = spaceLabels;
  }

  /**
   * Returns the same instance that labelContainer holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSidemenuExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSidemenuExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root rather than the parent,
    // which bind needs. The parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_sidemenu_expanded, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSidemenuExpandedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    // Required ids are tried in the order the fields are declared, anchorClose first and midSpace
    // last. The first absent one ends the search, so later absent views go unreported until it is
    // present.
    missingId: {
      id = R.id.anchorClose;
      // findChildViewById searches below the root, not the root itself. Its result is assigned to
      // the declared type without a check here, so a view with this id but of another class fails
      // with ClassCastException on assignment.
      ImageView anchorClose = ViewBindings.findChildViewById(rootView, id);
      if (anchorClose == null) {
        break missingId;
      }

      id = R.id.groupArchive;
      RelativeLayout groupArchive = ViewBindings.findChildViewById(rootView, id);
      if (groupArchive == null) {
        break missingId;
      }

      id = R.id.groupBurger;
      RelativeLayout groupBurger = ViewBindings.findChildViewById(rootView, id);
      if (groupBurger == null) {
        break missingId;
      }

      id = R.id.groupCleanup;
      RelativeLayout groupCleanup = ViewBindings.findChildViewById(rootView, id);
      if (groupCleanup == null) {
        break missingId;
      }

      id = R.id.groupCourses;
      RelativeLayout groupCourses = ViewBindings.findChildViewById(rootView, id);
      if (groupCourses == null) {
        break missingId;
      }

      id = R.id.groupDashboard;
      RelativeLayout groupDashboard = ViewBindings.findChildViewById(rootView, id);
      if (groupDashboard == null) {
        break missingId;
      }

      id = R.id.groupHelpdesk;
      RelativeLayout groupHelpdesk = ViewBindings.findChildViewById(rootView, id);
      if (groupHelpdesk == null) {
        break missingId;
      }

      id = R.id.groupItinerary;
      RelativeLayout groupItinerary = ViewBindings.findChildViewById(rootView, id);
      if (groupItinerary == null) {
        break missingId;
      }

      id = R.id.groupLms;
      RelativeLayout groupLms = ViewBindings.findChildViewById(rootView, id);
      if (groupLms == null) {
        break missingId;
      }

      id = R.id.groupLogout;
      RelativeLayout groupLogout = ViewBindings.findChildViewById(rootView, id);
      if (groupLogout == null) {
        break missingId;
      }

      id = R.id.groupNetwork;
      RelativeLayout groupNetwork = ViewBindings.findChildViewById(rootView, id);
      if (groupNetwork == null) {
        break missingId;
      }

      id = R.id.groupSync;
      RelativeLayout groupSync = ViewBindings.findChildViewById(rootView, id);
      if (groupSync == null) {
        break missingId;
      }

      id = R.id.groupTerms;
      RelativeLayout groupTerms = ViewBindings.findChildViewById(rootView, id);
      if (groupTerms == null) {
        break missingId;
      }

      id = R.id.groupTransfer;
      RelativeLayout groupTransfer = ViewBindings.findChildViewById(rootView, id);
      if (groupTransfer == null) {
        break missingId;
      }

      id = R.id.labelArchive;
      TextView labelArchive = ViewBindings.findChildViewById(rootView, id);
      if (labelArchive == null) {
        break missingId;
      }

      id = R.id.labelCleanup;
      TextView labelCleanup = ViewBindings.findChildViewById(rootView, id);
      if (labelCleanup == null) {
        break missingId;
      }

      // There is no lookup and no id check here; the root itself serves as labelContainer. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException before any later view
      // is checked.
      ConstraintLayout labelContainer = (ConstraintLayout) rootView;

      // Optional view, absent in some layout variants.
      TextView labelCopyright = ViewBindings.findChildViewById(rootView, R.id.labelCopyright);

      // If labelCopyright is absent, the search simply continues here. If labelCourses is absent
      // too, bind throws naming labelCourses, never labelCopyright, because the optional lookup
      // does not assign id.
      id = R.id.labelCourses;
      TextView labelCourses = ViewBindings.findChildViewById(rootView, id);
      if (labelCourses == null) {
        break missingId;
      }

      id = R.id.labelDashboard;
      TextView labelDashboard = ViewBindings.findChildViewById(rootView, id);
      if (labelDashboard == null) {
        break missingId;
      }

      id = R.id.labelHelpdesk;
      TextView labelHelpdesk = ViewBindings.findChildViewById(rootView, id);
      if (labelHelpdesk == null) {
        break missingId;
      }

      id = R.id.labelItinerary;
      TextView labelItinerary = ViewBindings.findChildViewById(rootView, id);
      if (labelItinerary == null) {
        break missingId;
      }

      id = R.id.labelLms;
      TextView labelLms = ViewBindings.findChildViewById(rootView, id);
      if (labelLms == null) {
        break missingId;
      }

      id = R.id.labelNetwork;
      TextView labelNetwork = ViewBindings.findChildViewById(rootView, id);
      if (labelNetwork == null) {
        break missingId;
      }

      id = R.id.labelTransfer;
      TextView labelTransfer = ViewBindings.findChildViewById(rootView, id);
      if (labelTransfer == null) {
        break missingId;
      }

      // labelVersion is required, unlike labelCopyright, so a layout variant that drops it cannot
      // be bound.
      id = R.id.labelVersion;
      TextView labelVersion = ViewBindings.findChildViewById(rootView, id);
      if (labelVersion == null) {
        break missingId;
      }

      id = R.id.menuNetwork;
      ImageView menuNetwork = ViewBindings.findChildViewById(rootView, id);
      if (menuNetwork == null) {
        break missingId;
      }

      // midSpace is the last required lookup, so reaching the optional spaceLabels below means
      // every required view was found.
      id = R.id.midSpace;
      Space midSpace = ViewBindings.findChildViewById(rootView, id);
      if (midSpace == null) {
        break missingId;
      }

      // Optional view, absent in some layout variants.
      Space spaceLabels = ViewBindings.findChildViewById(rootView, R.id.spaceLabels);

      // Arguments follow the constructor's parameter order one for one. Only labelCopyright and
      // spaceLabels can be null here; the checks above make every other argument non-null.
      return new LayoutSidemenuExpandedBinding((ConstraintLayout) rootView, anchorClose,
          groupArchive, groupBurger, groupCleanup, groupCourses, groupDashboard, groupHelpdesk,
          groupItinerary, groupLms, groupLogout, groupNetwork, groupSync, groupTerms, groupTransfer,
          labelArchive, labelCleanup, labelContainer, labelCopyright, labelCourses, labelDashboard,
          labelHelpdesk, labelItinerary, labelLms, labelNetwork, labelTransfer, labelVersion,
          menuNetwork, midSpace, spaceLabels);
    }
    // id holds the last required lookup that ran. For example, R.id.groupSync when that row is
    // absent makes getResourceName give its package:id/groupSync name for the message. A
    // NullPointerException is thrown rather than returning a binding with a null required field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
