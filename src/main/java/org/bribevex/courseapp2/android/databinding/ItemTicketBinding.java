/*
 * Wraps the item_ticket layout. It holds the ConstraintLayout root and three TextViews, so callers
 * can set ticket text without repeated id lookups. Both inflate overloads end in bind, which
 * resolves every child by id once and fails fast if one is absent. The resulting object only holds
 * references and keeps no other state.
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

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final TextView ticketSubject;

  @NonNull
  public final TextView ticketTitle;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null before
   * construction.
   */
  private ItemTicketBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ticketStatus,
      @NonNull TextView ticketSubject, @NonNull TextView ticketTitle) {
    this.rootView = rootView;
    this.ticketStatus = ticketStatus;
    this.ticketSubject = ticketSubject;
    this.ticketTitle = ticketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater builds layout params from it
    // without adding the view. Attaching is done separately below. A true attachToParent with a
    // null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in field order. If both ticketSubject and ticketTitle are absent, the error
    // names ticketSubject. Reaching the return inside the block means all three were found.
    missingId: {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemTicketBinding((ConstraintLayout) rootView, ticketStatus, ticketSubject,
          ticketTitle);
    }
    // id still holds the last id tried, which is the missing one. It is turned into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
