/*
 * Binds the fragment_sidemenu_phone layout to 38 final fields under a ConstraintLayout root: 13
 * LinearLayoutCompat fields named group*, 13 TextViews named label* and 12 ImageViews named menu*.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up every child
 * by id in a fixed order: groups, then labels, then icons, each alphabetical within its kind. It
 * builds the binding only when all children are present; on the first absent id it stops and
 * throws a NullPointerException naming that resource, so it never returns a partly filled
 * instance.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class FragmentSidemenuPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Row containers. groupBurger, groupLogout and groupTerms have no label field, and groupTerms
   * has no icon field either.
   */
  @NonNull
  public final LinearLayoutCompat groupArchive;

  @NonNull
  public final LinearLayoutCompat groupBurger;

  @NonNull
  public final LinearLayoutCompat groupCleanup;

  @NonNull
  public final LinearLayoutCompat groupCourses;

  @NonNull
  public final LinearLayoutCompat groupDashboard;

  @NonNull
  public final LinearLayoutCompat groupHelpdesk;

  @NonNull
  public final LinearLayoutCompat groupItinerary;

  @NonNull
  public final LinearLayoutCompat groupLms;

  @NonNull
  public final LinearLayoutCompat groupLogout;

  @NonNull
  public final LinearLayoutCompat groupNetwork;

  @NonNull
  public final LinearLayoutCompat groupSync;

  @NonNull
  public final LinearLayoutCompat groupTerms;

  @NonNull
  public final LinearLayoutCompat groupTransfer;

  /**
   * Text views. labelCopyright, labelSizeList and labelVersion have no matching group or icon
   * field, while each other label shares its suffix with a group field.
   */
  @NonNull
  public final TextView labelArchive;

  @NonNull
  public final TextView labelCleanup;

  @NonNull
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
  public final TextView labelSizeList;

  @NonNull
  public final TextView labelSync;

  @NonNull
  public final TextView labelTransfer;

  @NonNull
  public final TextView labelVersion;

  /**
   * Icon views, twelve in all, one for each group except groupTerms.
   */
  @NonNull
  public final ImageView menuArchive;

  @NonNull
  public final ImageView menuBurger;

  @NonNull
  public final ImageView menuCleanup;

  @NonNull
  public final ImageView menuCourses;

  /**
   * Spelled exactly as its id R.id.menuDashbard, not with the suffix of groupDashboard and
   * labelDashboard; code reaching this view must use that spelling.
   */
  @NonNull
  public final ImageView menuDashbard;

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
  public final ImageView menuTransfer;

  /**
   * Parameters are positional and many share a type, so their order must match the argument order
   * in bind. Swapping two TextViews or two ImageViews would still compile but bind each field to
   * the wrong view.
   */
  private FragmentSidemenuPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat groupArchive, @NonNull LinearLayoutCompat groupBurger,
      @NonNull LinearLayoutCompat groupCleanup, @NonNull LinearLayoutCompat groupCourses,
      @NonNull LinearLayoutCompat groupDashboard, @NonNull LinearLayoutCompat groupHelpdesk,
      @NonNull LinearLayoutCompat groupItinerary, @NonNull LinearLayoutCompat groupLms,
      @NonNull LinearLayoutCompat groupLogout, @NonNull LinearLayoutCompat groupNetwork,
      @NonNull LinearLayoutCompat groupSync, @NonNull LinearLayoutCompat groupTerms,
      @NonNull LinearLayoutCompat groupTransfer, @NonNull TextView labelArchive,
      @NonNull TextView labelCleanup, @NonNull TextView labelCopyright,
      @NonNull TextView labelCourses, @NonNull TextView labelDashboard,
      @NonNull TextView labelHelpdesk, @NonNull TextView labelItinerary, @NonNull TextView labelLms,
      @NonNull TextView labelNetwork, @NonNull TextView labelSizeList, @NonNull TextView labelSync,
      @NonNull TextView labelTransfer, @NonNull TextView labelVersion,
      @NonNull ImageView menuArchive, @NonNull ImageView menuBurger, @NonNull ImageView menuCleanup,
      @NonNull ImageView menuCourses, @NonNull ImageView menuDashbard,
      @NonNull ImageView menuHelpdesk, @NonNull ImageView menuItinerary, @NonNull ImageView menuLms,
      @NonNull ImageView menuLogout, @NonNull ImageView menuNetwork, @NonNull ImageView menuSync,
      @NonNull ImageView menuTransfer) {
    // Only bind calls this constructor, after every lookup returned non-null, so each field is set
    // to a view found in the layout.
    this.rootView = rootView;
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
    this.labelCopyright = labelCopyright;
    this.labelCourses = labelCourses;
    this.labelDashboard = labelDashboard;
    this.labelHelpdesk = labelHelpdesk;
    this.labelItinerary = labelItinerary;
    this.labelLms = labelLms;
    this.labelNetwork = labelNetwork;
    this.labelSizeList = labelSizeList;
    this.labelSync = labelSync;
    this.labelTransfer = labelTransfer;
    this.labelVersion = labelVersion;
    this.menuArchive = menuArchive;
    this.menuBurger = menuBurger;
    this.menuCleanup = menuCleanup;
    this.menuCourses = menuCourses;
    this.menuDashbard = menuDashbard;
    this.menuHelpdesk = menuHelpdesk;
    this.menuItinerary = menuItinerary;
    this.menuLms = menuLms;
    this.menuLogout = menuLogout;
    this.menuNetwork = menuNetwork;
    this.menuSync = menuSync;
    this.menuTransfer = menuTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind was given, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSidemenuPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root in XML are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSidemenuPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attachment happens only through the explicit addView
    // below, after the inflater has used parent for layout parameters.
    View root = inflater.inflate(R.layout.fragment_sidemenu_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException before bind runs. If bind later throws, the root is already attached.
      parent.addView(root);
    }
    // A missing id surfaces from inflate as the same NullPointerException that bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentSidemenuPhoneBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The block ends in a return, so the statements after it run only after a break.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when no child carries the id.
      id = R.id.groupArchive;
      LinearLayoutCompat groupArchive = ViewBindings.findChildViewById(rootView, id);
      if (groupArchive == null) {
        break missingId;
      }

      // groupBurger is required here even though no label belongs to it; only its icon,
      // menuBurger, is looked up later.
      id = R.id.groupBurger;
      LinearLayoutCompat groupBurger = ViewBindings.findChildViewById(rootView, id);
      if (groupBurger == null) {
        break missingId;
      }

      id = R.id.groupCleanup;
      LinearLayoutCompat groupCleanup = ViewBindings.findChildViewById(rootView, id);
      if (groupCleanup == null) {
        break missingId;
      }

      id = R.id.groupCourses;
      LinearLayoutCompat groupCourses = ViewBindings.findChildViewById(rootView, id);
      if (groupCourses == null) {
        break missingId;
      }

      id = R.id.groupDashboard;
      LinearLayoutCompat groupDashboard = ViewBindings.findChildViewById(rootView, id);
      if (groupDashboard == null) {
        break missingId;
      }

      id = R.id.groupHelpdesk;
      LinearLayoutCompat groupHelpdesk = ViewBindings.findChildViewById(rootView, id);
      if (groupHelpdesk == null) {
        break missingId;
      }

      id = R.id.groupItinerary;
      LinearLayoutCompat groupItinerary = ViewBindings.findChildViewById(rootView, id);
      if (groupItinerary == null) {
        break missingId;
      }

      id = R.id.groupLms;
      LinearLayoutCompat groupLms = ViewBindings.findChildViewById(rootView, id);
      if (groupLms == null) {
        break missingId;
      }

      id = R.id.groupLogout;
      LinearLayoutCompat groupLogout = ViewBindings.findChildViewById(rootView, id);
      if (groupLogout == null) {
        break missingId;
      }

      id = R.id.groupNetwork;
      LinearLayoutCompat groupNetwork = ViewBindings.findChildViewById(rootView, id);
      if (groupNetwork == null) {
        break missingId;
      }

      id = R.id.groupSync;
      LinearLayoutCompat groupSync = ViewBindings.findChildViewById(rootView, id);
      if (groupSync == null) {
        break missingId;
      }

      // groupTerms is checked like the others even though no label or icon goes with it, so the
      // layout must still contain it.
      id = R.id.groupTerms;
      LinearLayoutCompat groupTerms = ViewBindings.findChildViewById(rootView, id);
      if (groupTerms == null) {
        break missingId;
      }

      id = R.id.groupTransfer;
      LinearLayoutCompat groupTransfer = ViewBindings.findChildViewById(rootView, id);
      if (groupTransfer == null) {
        break missingId;
      }

      // Labels are checked only after all thirteen groups were found. A layout missing both a
      // group and a label reports only the group.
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

      // labelCopyright, labelSizeList and labelVersion are required just like the row labels, so a
      // layout without them cannot be bound.
      id = R.id.labelCopyright;
      TextView labelCopyright = ViewBindings.findChildViewById(rootView, id);
      if (labelCopyright == null) {
        break missingId;
      }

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

      id = R.id.labelSizeList;
      TextView labelSizeList = ViewBindings.findChildViewById(rootView, id);
      if (labelSizeList == null) {
        break missingId;
      }

      id = R.id.labelSync;
      TextView labelSync = ViewBindings.findChildViewById(rootView, id);
      if (labelSync == null) {
        break missingId;
      }

      id = R.id.labelTransfer;
      TextView labelTransfer = ViewBindings.findChildViewById(rootView, id);
      if (labelTransfer == null) {
        break missingId;
      }

      id = R.id.labelVersion;
      TextView labelVersion = ViewBindings.findChildViewById(rootView, id);
      if (labelVersion == null) {
        break missingId;
      }

      // Icons come last, so an error naming an icon id means every group and label was present.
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

      id = R.id.menuDashbard;
      ImageView menuDashbard = ViewBindings.findChildViewById(rootView, id);
      if (menuDashbard == null) {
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

      // menuLogout goes with groupLogout; there is no labelLogout to check.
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

      // Last lookup; reaching the return below means all 38 children exist.
      id = R.id.menuTransfer;
      ImageView menuTransfer = ViewBindings.findChildViewById(rootView, id);
      if (menuTransfer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise. The arguments must follow the constructor's parameter order exactly.
      return new FragmentSidemenuPhoneBinding((ConstraintLayout) rootView, groupArchive, groupBurger,
          groupCleanup, groupCourses, groupDashboard, groupHelpdesk, groupItinerary, groupLms,
          groupLogout, groupNetwork, groupSync, groupTerms, groupTransfer, labelArchive, labelCleanup,
          labelCopyright, labelCourses, labelDashboard, labelHelpdesk, labelItinerary, labelLms,
          labelNetwork, labelSizeList, labelSync, labelTransfer, labelVersion, menuArchive, menuBurger,
          menuCleanup, menuCourses, menuDashbard, menuHelpdesk, menuItinerary, menuLms, menuLogout,
          menuNetwork, menuSync, menuTransfer);
    }
    // Example: if groupArchive is found but groupBurger is missing, id still holds
    // R.id.groupBurger. getResourceName turns it into its full resource name, and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
