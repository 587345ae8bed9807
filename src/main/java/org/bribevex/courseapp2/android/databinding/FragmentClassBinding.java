/*
 * Gives typed access to the views of the fragment_class layout: two floating action buttons, a
 * label, a progress bar and a RecyclerView under a ConstraintLayout root. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by id and calls the private
 * constructor, so an instance exists only when all five were found.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.bribevex.courseapp2.android.R;

public final class FragmentClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabContactAll;

  @NonNull
  public final FloatingActionButton fabGradeBook;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView studentsRv;

  private FragmentClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabContactAll, @NonNull FloatingActionButton fabGradeBook,
      @NonNull TextView labelInfo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView studentsRv) {
    this.rootView = rootView;
    this.fabContactAll = fabContactAll;
    this.fabGradeBook = fabGradeBook;
    this.labelInfo = labelInfo;
    this.progressBar = progressBar;
    this.studentsRv = studentsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build the root's layout params.
    // Attaching happens below, so attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report in the exception.
    int id;
    // Lookups run in field order and stop at the first miss. Setting id before each one means
    // that, when break jumps past the constructor call, id names exactly the view that was absent.
    missingId: {
      id = R.id.fabContactAll;
      FloatingActionButton fabContactAll = ViewBindings.findChildViewById(rootView, id);
      if (fabContactAll == null) {
        break missingId;
      }

      id = R.id.fabGradeBook;
      FloatingActionButton fabGradeBook = ViewBindings.findChildViewById(rootView, id);
      if (fabGradeBook == null) {
        break missingId;
      }

      id = R.id.labelInfo;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.studentsRv;
      RecyclerView studentsRv = ViewBindings.findChildViewById(rootView, id);
      if (studentsRv == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a ConstraintLayout; any other root throws
      // ClassCastException here, even after every child was found.
      return new FragmentClassBinding((ConstraintLayout) rootView, fabContactAll, fabGradeBook,
          labelInfo, progressBar, studentsRv);
    }
    // Java keeps labels in their own namespace, so this String may reuse the label's name without
    // a clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
