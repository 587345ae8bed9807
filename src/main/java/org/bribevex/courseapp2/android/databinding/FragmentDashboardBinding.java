/*
 * Gives typed access to the fragment_dashboard layout. Each inflate overload builds the layout and
 * passes its root to bind. bind reads one optional button, then eight required entries in a fixed
 * order. Two of those entries are included sub-layouts: bind wraps each one in its own binding
 * class, and only those wrappers are stored here. The private constructor runs only after every
 * required lookup succeeds. Callers therefore get non-null fields except fabItinerary, which is
 * null whenever the inflated layout lacks it.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.bribevex.courseapp2.android.R;

/**
 * The constructor is private, so every instance comes from bind. The fields are final and set once
 * from the views bind found.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before use.
   * The other public fields cannot be null.
   */
  @Nullable
  public final FloatingActionButton fabItinerary;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final TextView headline;

  /**
   * Holds a nested binding rather than a raw view. Its root is the included subtree that bind
   * found under this id.
   */
  @NonNull
  public final LayoutConnectionWidgetOfflineBinding tileConnectionOffline;

  @NonNull
  public final LayoutConnectionWidgetSaintBinding tileConnectionSaint;

  @NonNull
  public final FragmentContainerView tileItinerary;

  @NonNull
  public final FragmentContainerView tileProgress;

  @NonNull
  public final FragmentContainerView tileTickets;

  @NonNull
  public final FragmentContainerView tileUnits;

  /**
   * Stores what bind passes in without any checks. fabItinerary is the only argument that may
   * legitimately be null.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @Nullable FloatingActionButton fabItinerary, @NonNull Guideline gl,
      @NonNull TextView headline,
      @NonNull LayoutConnectionWidgetOfflineBinding tileConnectionOffline,
      @NonNull LayoutConnectionWidgetSaintBinding tileConnectionSaint,
      @NonNull FragmentContainerView tileItinerary, @NonNull FragmentContainerView tileProgress,
      @NonNull FragmentContainerView tileTickets, @NonNull FragmentContainerView tileUnits) {
    this.rootView = rootView;
    this.fabItinerary = fabItinerary;
    this.gl = gl;
    this.headline = headline;
    this.tileConnectionOffline = tileConnectionOffline;
    this.tileConnectionSaint = tileConnectionSaint;
    this.tileItinerary = tileItinerary;
    this.tileProgress = tileProgress;
    this.tileTickets = tileTickets;
    this.tileUnits = tileUnits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when parent is given, so parent only supplies layout
    // parameters. Attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // fabItinerary is read at the start of the block without assigning id and without a null
    // check, so it can never cause the break. Its absence only leaves the field null.
    missingId: {
      // Optional view, may be absent in some layout variants
      FloatingActionButton fabItinerary = ViewBindings.findChildViewById(rootView, R.id.fabItinerary);

      id = R.id.gl;
      // The lookup result is cast on assignment, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.tileConnectionOffline;
      // The include is fetched as a plain View, because only the nested binding below needs to
      // know what type its root is.
      View tileConnectionOffline = ViewBindings.findChildViewById(rootView, id);
      if (tileConnectionOffline == null) {
        break missingId;
      }
      // The found subtree goes to the nested class's own bind, which performs its lookups within
      // that subtree rather than in this layout's root.
      LayoutConnectionWidgetOfflineBinding binding_tileConnectionOffline = LayoutConnectionWidgetOfflineBinding.bind(tileConnectionOffline);

      id = R.id.tileConnectionSaint;
      View tileConnectionSaint = ViewBindings.findChildViewById(rootView, id);
      if (tileConnectionSaint == null) {
        break missingId;
      }
      // The second include is handled the same way as the first: it is found here, then wrapped,
      // and only the wrapper is kept.
      LayoutConnectionWidgetSaintBinding binding_tileConnectionSaint = LayoutConnectionWidgetSaintBinding.bind(tileConnectionSaint);

      id = R.id.tileItinerary;
      FragmentContainerView tileItinerary = ViewBindings.findChildViewById(rootView, id);
      if (tileItinerary == null) {
        break missingId;
      }

      id = R.id.tileProgress;
      FragmentContainerView tileProgress = ViewBindings.findChildViewById(rootView, id);
      if (tileProgress == null) {
        break missingId;
      }

      id = R.id.tileTickets;
      FragmentContainerView tileTickets = ViewBindings.findChildViewById(rootView, id);
      if (tileTickets == null) {
        break missingId;
      }

      id = R.id.tileUnits;
      FragmentContainerView tileUnits = ViewBindings.findChildViewById(rootView, id);
      if (tileUnits == null) {
        break missingId;
      }

      // Reached only when all eight required lookups succeeded. The root is cast to
      // ConstraintLayout here, which throws ClassCastException for any other root type.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, fabItinerary, gl, headline,
          binding_tileConnectionOffline, binding_tileConnectionSaint, tileItinerary, tileProgress,
          tileTickets, tileUnits);
    }
    // Only the first missing required view in lookup order is named. For example, if headline and
    // tileUnits are both absent, the message ends in :id/headline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
