/*
 * Binds the views of the helpdesk layout to typed, final fields, so callers reach them without
 * repeated lookups. A caller gets an instance from one of the inflate overloads, which build
 * R.layout.fragment_helpdesk and pass the result to bind, or from bind directly on a root that is
 * already inflated. bind finds sixteen required child views in a fixed order and builds the object
 * only when every one is found. Otherwise it throws with the resource name of the first absent id.
 * getRoot then returns the ConstraintLayout under which the lookups were made.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.bribevex.courseapp2.android.R;

public final class FragmentHelpdeskBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view; it is looked up and held like the others, so its absence also
   * makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnCourses;

  @NonNull
  public final MaterialButton btnError;

  @NonNull
  public final MaterialButton btnFeedback;

  @NonNull
  public final MaterialButton btnSupport;

  /**
   * The three card fields are LinearLayoutCompat containers, not buttons, and each must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat cardCourse;

  @NonNull
  public final LinearLayoutCompat cardError;

  @NonNull
  public final LinearLayoutCompat cardFeedback;

  @NonNull
  public final FloatingActionButton fabRefresh;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView issuesCount;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView ticketRv;

  @NonNull
  public final TextView titleHelpdesk;

  @NonNull
  public final TextView titleTickets;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentHelpdeskBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnCourses, @NonNull MaterialButton btnError,
      @NonNull MaterialButton btnFeedback, @NonNull MaterialButton btnSupport,
      @NonNull LinearLayoutCompat cardCourse, @NonNull LinearLayoutCompat cardError,
      @NonNull LinearLayoutCompat cardFeedback, @NonNull FloatingActionButton fabRefresh,
      @NonNull TextView headline, @NonNull TextView issuesCount, @NonNull ImageView notification,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView ticketRv,
      @NonNull TextView titleHelpdesk, @NonNull TextView titleTickets) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCourses = btnCourses;
    this.btnError = btnError;
    this.btnFeedback = btnFeedback;
    this.btnSupport = btnSupport;
    this.cardCourse = cardCourse;
    this.cardError = cardError;
    this.cardFeedback = cardFeedback;
    this.fabRefresh = fabRefresh;
    this.headline = headline;
    this.issuesCount = issuesCount;
    this.notification = notification;
    this.progressBar = progressBar;
    this.ticketRv = ticketRv;
    this.titleHelpdesk = titleHelpdesk;
    this.titleTickets = titleTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call: the view that inflate produced or the one passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentHelpdeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpdeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // from parent without attaching. The inflater then returns the inflated root itself rather
    // than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_helpdesk, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHelpdeskBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent. For
      // example, if both btnError and ticketRv are missing, only btnError is named.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCourses;
      MaterialButton btnCourses = ViewBindings.findChildViewById(rootView, id);
      if (btnCourses == null) {
        break missingId;
      }

      id = R.id.btnError;
      MaterialButton btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      MaterialButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      MaterialButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.cardCourse;
      LinearLayoutCompat cardCourse = ViewBindings.findChildViewById(rootView, id);
      if (cardCourse == null) {
        break missingId;
      }

      id = R.id.cardError;
      LinearLayoutCompat cardError = ViewBindings.findChildViewById(rootView, id);
      if (cardError == null) {
        break missingId;
      }

      id = R.id.cardFeedback;
      LinearLayoutCompat cardFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cardFeedback == null) {
        break missingId;
      }

      id = R.id.fabRefresh;
      FloatingActionButton fabRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fabRefresh == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.issuesCount;
      TextView issuesCount = ViewBindings.findChildViewById(rootView, id);
      if (issuesCount == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ticketRv;
      RecyclerView ticketRv = ViewBindings.findChildViewById(rootView, id);
      if (ticketRv == null) {
        break missingId;
      }

      id = R.id.titleHelpdesk;
      TextView titleHelpdesk = ViewBindings.findChildViewById(rootView, id);
      if (titleHelpdesk == null) {
        break missingId;
      }

      id = R.id.titleTickets;
      TextView titleTickets = ViewBindings.findChildViewById(rootView, id);
      if (titleTickets == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentHelpdeskBinding((ConstraintLayout) rootView, barrier, btnCourses, btnError,
          btnFeedback, btnSupport, cardCourse, cardError, cardFeedback, fabRefresh, headline,
          issuesCount, notification, progressBar, ticketRv, titleHelpdesk, titleTickets);
    }
    // Reached only through a break, so id holds the id of the failed lookup. getResourceName turns
    // it into a full name such as <package>:id/btnError for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
