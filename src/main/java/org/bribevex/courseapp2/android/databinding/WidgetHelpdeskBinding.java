/*
 * Binds the widget_helpdesk layout: a button, two inner ConstraintLayouts, an image, a progress
 * bar and six text views, eleven children in all, held as final fields. The inflate overloads
 * build the tree and pass its root to bind. bind looks up each child by ID under that root, in the
 * order the fields are declared. It then either hands all of them to the private constructor or
 * throws, naming the first one missing. getRoot returns the root that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.bribevex.courseapp2.android.R;

public final class WidgetHelpdeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTicket;

  /**
   * helpdeskBody and ticketContainer are found under the root like the other children, so each is
   * a separate view from rootView even though all three are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout helpdeskBody;

  @NonNull
  public final TextView issuesCount;

  @NonNull
  public final TextView noTicketsText;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout ticketContainer;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final TextView ticketSubject;

  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final TextView titleTickets;

  /**
   * Takes the eleven children in the same order bind finds them. Only bind calls it, after every
   * lookup has succeeded, so no field can be null.
   */
  private WidgetHelpdeskBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTicket, @NonNull ConstraintLayout helpdeskBody,
      @NonNull TextView issuesCount, @NonNull TextView noTicketsText, @NonNull ImageView notification,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout ticketContainer,
      @NonNull TextView ticketStatus, @NonNull TextView ticketSubject,
      @NonNull TextView ticketTitle, @NonNull TextView titleTickets) {
    this.rootView = rootView;
    this.btnTicket = btnTicket;
    this.helpdeskBody = helpdeskBody;
    this.issuesCount = issuesCount;
    this.noTicketsText = noTicketsText;
    this.notification = notification;
    this.progressBar = progressBar;
    this.ticketContainer = ticketContainer;
    this.ticketStatus = ticketStatus;
    this.ticketSubject = ticketSubject;
    this.ticketTitle = ticketTitle;
    this.titleTickets = titleTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHelpdeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes produce no layout params; the
    // caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHelpdeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated view itself and not the
    // parent. That is what bind needs as its root.
    View root = inflater.inflate(R.layout.widget_helpdesk, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHelpdeskBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // With eleven lookups in sequence, a layout lacking both notification and ticketTitle makes
    // the exception name notification, the fifth ID checked, and ticketTitle is never looked up.
    missingId: {
      id = R.id.btnTicket;
      // findChildViewById searches rootView's descendants only. If rootView is not a ViewGroup, it
      // returns null and bind throws on btnTicket.
      MaterialButton btnTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnTicket == null) {
        break missingId;
      }

      id = R.id.helpdeskBody;
      ConstraintLayout helpdeskBody = ViewBindings.findChildViewById(rootView, id);
      if (helpdeskBody == null) {
        break missingId;
      }

      id = R.id.issuesCount;
      TextView issuesCount = ViewBindings.findChildViewById(rootView, id);
      if (issuesCount == null) {
        break missingId;
      }

      id = R.id.noTicketsText;
      TextView noTicketsText = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsText == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // R.id.progressBar is shared with other layouts bound in this package. The search stays
      // within this root, so only the progress bar under it can match.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ticketContainer;
      ConstraintLayout ticketContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketContainer == null) {
        break missingId;
      }

      id = R.id.ticketStatus;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.ticketSubject;
      TextView ticketSubject = ViewBindings.findChildViewById(rootView, id);
      if (ticketSubject == null) {
        break missingId;
      }

      id = R.id.ticketTitle;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      id = R.id.titleTickets;
      TextView titleTickets = ViewBindings.findChildViewById(rootView, id);
      if (titleTickets == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eleven children are found. A root of
      // another type would throw ClassCastException here rather than the missing-view exception.
      return new WidgetHelpdeskBinding((ConstraintLayout) rootView, btnTicket, helpdeskBody,
          issuesCount, noTicketsText, notification, progressBar, ticketContainer, ticketStatus,
          ticketSubject, ticketTitle, titleTickets);
    }
    // getResourceName gives the readable name of the ID left by the break, so the message says
    // which view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
