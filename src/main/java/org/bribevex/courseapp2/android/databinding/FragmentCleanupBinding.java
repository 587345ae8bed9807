/*
 * Gives typed access to the thirteen child views of the fragment_cleanup layout. These include two
 * delete buttons, two floating action buttons, a RecyclerView, four text views and a RadioGroup
 * with two material radio buttons. inflate builds the tree, and bind looks up every child by id in
 * a fixed order. Only a complete set reaches the private constructor, whose final fields never
 * change afterwards.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import org.bribevex.courseapp2.android.R;

public final class FragmentCleanupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnDelete and btnDeleteAll share a type, so only their ids in bind tell them apart.
   */
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnDeleteAll;

  @NonNull
  public final RecyclerView coursesRv;

  @NonNull
  public final FloatingActionButton fabArchive;

  @NonNull
  public final FloatingActionButton fabCleanup;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView labelEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialRadioButton radioDeselect;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton radioSelect;

  @NonNull
  public final TextView titleCleanup;

  /**
   * Private, so instances come only from bind. Argument order matches bind's call and the fields'
   * alphabetical order. Swapping two same-typed arguments, such as btnDelete and btnDeleteAll,
   * would still compile but would wire the wrong views.
   */
  private FragmentCleanupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnDeleteAll,
      @NonNull RecyclerView coursesRv, @NonNull FloatingActionButton fabArchive,
      @NonNull FloatingActionButton fabCleanup, @NonNull TextView fileSize,
      @NonNull TextView headline, @NonNull TextView labelEmpty, @NonNull ProgressBar progressBar,
      @NonNull MaterialRadioButton radioDeselect, @NonNull RadioGroup radioGroup,
      @NonNull MaterialRadioButton radioSelect, @NonNull TextView titleCleanup) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDeleteAll = btnDeleteAll;
    this.coursesRv = coursesRv;
    this.fabArchive = fabArchive;
    this.fabCleanup = fabCleanup;
    this.fileSize = fileSize;
    this.headline = headline;
    this.labelEmpty = labelEmpty;
    this.progressBar = progressBar;
    this.radioDeselect = radioDeselect;
    this.radioGroup = radioGroup;
    this.radioSelect = radioSelect;
    this.titleCleanup = titleCleanup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. With attachToParent true, addView below requires
    // it to be non-null, otherwise a NullPointerException is thrown before bind runs.
    View root = inflater.inflate(R.layout.fragment_cleanup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report in the exception.
    int id;
    // Thirteen lookups follow, each storing its id first. The first null breaks out of the block,
    // so later views are never searched and the message names only that first absent view.
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeleteAll;
      MaterialButton btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.coursesRv;
      RecyclerView coursesRv = ViewBindings.findChildViewById(rootView, id);
      if (coursesRv == null) {
        break missingId;
      }

      id = R.id.fabArchive;
      FloatingActionButton fabArchive = ViewBindings.findChildViewById(rootView, id);
      if (fabArchive == null) {
        break missingId;
      }

      id = R.id.fabCleanup;
      FloatingActionButton fabCleanup = ViewBindings.findChildViewById(rootView, id);
      if (fabCleanup == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.labelEmpty;
      TextView labelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (labelEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The radio buttons are found from rootView like any other view, not through radioGroup, so
      // binding does not check that they sit inside that group.
      id = R.id.radioDeselect;
      MaterialRadioButton radioDeselect = ViewBindings.findChildViewById(rootView, id);
      if (radioDeselect == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioSelect;
      MaterialRadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.titleCleanup;
      TextView titleCleanup = ViewBindings.findChildViewById(rootView, id);
      if (titleCleanup == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast also needs the root to be a
      // ConstraintLayout, else a ClassCastException is thrown.
      return new FragmentCleanupBinding((ConstraintLayout) rootView, btnDelete, btnDeleteAll,
          coursesRv, fabArchive, fabCleanup, fileSize, headline, labelEmpty, progressBar,
          radioDeselect, radioGroup, radioSelect, titleCleanup);
    }
    // Only the break path gets here, with id set to the view that was absent. getResourceName
    // turns it into the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
