/*
 * Gives typed, final references to the views of the transfer layout, including a
 * FragmentContainerView that can host a child fragment. Creation always passes through bind,
 * because the constructor is private and both inflate overloads end there. bind looks up seven
 * children by id in declaration order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. No child here is an included layout,
 * so every field is a plain view.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.bribevex.courseapp2.android.R;

public final class FragmentTransferBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot. Its type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnExport;

  @NonNull
  public final MaterialButton btnImport;

  @NonNull
  public final LinearLayoutCompat cardExport;

  @NonNull
  public final LinearLayoutCompat cardImport;

  @NonNull
  public final TextView headline;

  /**
   * The binding only holds this container. Putting a fragment into it is left to the code that
   * uses the binding.
   */
  @NonNull
  public final FragmentContainerView screenContainer;

  @NonNull
  public final TextView titleTransfer;

  /**
   * Arguments follow the order in which bind finds them. bind has checked each one for null before
   * calling.
   */
  private FragmentTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnExport, @NonNull MaterialButton btnImport,
      @NonNull LinearLayoutCompat cardExport, @NonNull LinearLayoutCompat cardImport,
      @NonNull TextView headline, @NonNull FragmentContainerView screenContainer,
      @NonNull TextView titleTransfer) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.btnImport = btnImport;
    this.cardExport = cardExport;
    this.cardImport = cardImport;
    this.headline = headline;
    this.screenContainer = screenContainer;
    this.titleTransfer = titleTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree, which the caller attaches by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes resolve while
    // keeping attachment a separate step. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // The seven lookups run top to bottom. With btnImport and headline both absent, the exception
    // names btnImport.
    missingId: {
      id = R.id.btnExport;
      MaterialButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnImport;
      MaterialButton btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.cardExport;
      LinearLayoutCompat cardExport = ViewBindings.findChildViewById(rootView, id);
      if (cardExport == null) {
        break missingId;
      }

      id = R.id.cardImport;
      LinearLayoutCompat cardImport = ViewBindings.findChildViewById(rootView, id);
      if (cardImport == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.screenContainer;
      FragmentContainerView screenContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenContainer == null) {
        break missingId;
      }

      id = R.id.titleTransfer;
      TextView titleTransfer = ViewBindings.findChildViewById(rootView, id);
      if (titleTransfer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is another type fails here with
      // ClassCastException.
      return new FragmentTransferBinding((ConstraintLayout) rootView, btnExport, btnImport,
          cardExport, cardImport, headline, screenContainer, titleTransfer);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
