/*
 * Gives typed access to the fragment_connection layout: dividers, a headline and option texts,
 * plus three included sub-layouts exposed as their own binding objects. bind looks up each child
 * by id. For an included layout it finds the container view and hands it to that layout's bind, so
 * the nested bindings are built inside this one on the same view tree. Any missing view stops
 * binding with an exception.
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

public final class FragmentConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get no subclass methods; bind still requires the view to
   * exist.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView headline;

  /**
   * Built by LayoutConnectionOfflineBinding.bind from the view found under the id layoutOffline,
   * not looked up by callers themselves.
   */
  @NonNull
  public final LayoutConnectionOfflineBinding layoutOffline;

  @NonNull
  public final LayoutConnectionOnlineBinding layoutOnline;

  @NonNull
  public final LayoutConnectionSaintBinding layoutSaint;

  @NonNull
  public final TextView optionOffline;

  @NonNull
  public final TextView optionOnline;

  @NonNull
  public final TextView optionSaint;

  @NonNull
  public final TextView titleConnection;

  /**
   * Takes the three nested bindings already built, so constructing an instance never triggers
   * further lookups.
   */
  private FragmentConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView headline,
      @NonNull LayoutConnectionOfflineBinding layoutOffline,
      @NonNull LayoutConnectionOnlineBinding layoutOnline,
      @NonNull LayoutConnectionSaintBinding layoutSaint, @NonNull TextView optionOffline,
      @NonNull TextView optionOnline, @NonNull TextView optionSaint,
      @NonNull TextView titleConnection) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.headline = headline;
    this.layoutOffline = layoutOffline;
    this.layoutOnline = layoutOnline;
    this.layoutSaint = layoutSaint;
    this.optionOffline = optionOffline;
    this.optionOnline = optionOnline;
    this.optionSaint = optionSaint;
    this.titleConnection = titleConnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report in the exception.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // The included layout is first found as a plain View. The null check comes before the nested
      // bind, so a missing container is reported with this layout's id.
      id = R.id.layoutOffline;
      View layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }
      // Any exception the nested bind throws is not caught here; it leaves this method as is and
      // bypasses the message built below.
      LayoutConnectionOfflineBinding binding_layoutOffline = LayoutConnectionOfflineBinding.bind(layoutOffline);

      id = R.id.layoutOnline;
      View layoutOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnline == null) {
        break missingId;
      }
      LayoutConnectionOnlineBinding binding_layoutOnline = LayoutConnectionOnlineBinding.bind(layoutOnline);

      id = R.id.layoutSaint;
      View layoutSaint = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaint == null) {
        break missingId;
      }
      LayoutConnectionSaintBinding binding_layoutSaint = LayoutConnectionSaintBinding.bind(layoutSaint);

      // The option texts are looked up separately from the sub-layouts; binding does not link an
      // option to any layout.
      id = R.id.optionOffline;
      TextView optionOffline = ViewBindings.findChildViewById(rootView, id);
      if (optionOffline == null) {
        break missingId;
      }

      id = R.id.optionOnline;
      TextView optionOnline = ViewBindings.findChildViewById(rootView, id);
      if (optionOnline == null) {
        break missingId;
      }

      id = R.id.optionSaint;
      TextView optionSaint = ViewBindings.findChildViewById(rootView, id);
      if (optionSaint == null) {
        break missingId;
      }

      id = R.id.titleConnection;
      TextView titleConnection = ViewBindings.findChildViewById(rootView, id);
      if (titleConnection == null) {
        break missingId;
      }

      // The nested bindings are passed in where their views were found, so a complete instance
      // holds bound sub-layouts rather than bare views.
      return new FragmentConnectionBinding((ConstraintLayout) rootView, divider1, divider2,
          headline, binding_layoutOffline, binding_layoutOnline, binding_layoutSaint, optionOffline,
          optionOnline, optionSaint, titleConnection);
    }
    // Only a break arrives here; failures inside the nested bind calls never do.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
