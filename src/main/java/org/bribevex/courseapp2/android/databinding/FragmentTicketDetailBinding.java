/*
 * Binds the fragment_ticket_detail layout to typed fields under a ConstraintLayout root: a
 * ProgressBar, five TextViews from ticketDate to ticketTitle, and a LinearLayout named ticketView.
 * The inflate overloads create the view tree and pass it to bind. bind resolves each child by id
 * in field order and either returns a complete binding or throws a NullPointerException naming the
 * first missing id.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class FragmentTicketDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ticketDate;

  @NonNull
  public final TextView ticketDescription;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final TextView ticketSubject;

  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final LinearLayout ticketView;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes only views it has
   * found.
   */
  private FragmentTicketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView ticketDate,
      @NonNull TextView ticketDescription, @NonNull TextView ticketStatus,
      @NonNull TextView ticketSubject, @NonNull TextView ticketTitle,
      @NonNull LinearLayout ticketView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ticketDate = ticketDate;
    this.ticketDescription = ticketDescription;
    this.ticketStatus = ticketStatus;
    this.ticketSubject = ticketSubject;
    this.ticketTitle = ticketTitle;
    this.ticketView = ticketView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens in the addView below, before bind,
    // so if bind throws, the root has already been added to parent.
    View root = inflater.inflate(R.layout.fragment_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // progressBar is checked first, so a layout lacking several of these views reports progressBar
    // whenever it is among them.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ticketDate;
      TextView ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketDescription;
      TextView ticketDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescription == null) {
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

      // ticketView is checked last; an error naming it means the other six children were all
      // found.
      id = R.id.ticketView;
      LinearLayout ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // even after every lookup succeeded.
      return new FragmentTicketDetailBinding((ConstraintLayout) rootView, progressBar, ticketDate,
          ticketDescription, ticketStatus, ticketSubject, ticketTitle, ticketView);
    }
    // Example: with ticketStatus absent, id holds R.id.ticketStatus, and the message is the fixed
    // prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
