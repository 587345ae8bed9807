/*
 * Binds the archive screen layout: a back control, grid and list toggles, a fragment container,
 * two floating action buttons and a headline. inflate creates the tree from
 * R.layout.fragment_archive and always routes it through bind. bind looks up all seven children by
 * id in a fixed order and throws a NullPointerException naming the first one missing. A returned
 * binding therefore holds every reference non-null, and its root must be a ConstraintLayout.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.bribevex.courseapp2.android.R;

public final class FragmentArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout rather than a button widget, so only general View APIs such as click
   * listeners are available through it.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView btnGrid;

  @NonNull
  public final ImageView btnList;

  /**
   * Only the container view is held here; fragments placed in it are managed by a FragmentManager,
   * not by this binding.
   */
  @NonNull
  public final FragmentContainerView courseContainer;

  @NonNull
  public final FloatingActionButton fabCleanup;

  @NonNull
  public final FloatingActionButton fabCourses;

  @NonNull
  public final TextView headline;

  private FragmentArchiveBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageView btnGrid, @NonNull ImageView btnList,
      @NonNull FragmentContainerView courseContainer, @NonNull FloatingActionButton fabCleanup,
      @NonNull FloatingActionButton fabCourses, @NonNull TextView headline) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGrid = btnGrid;
    this.btnList = btnList;
    this.courseContainer = courseContainer;
    this.fabCleanup = fabCleanup;
    this.fabCourses = fabCourses;
    this.headline = headline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and addView then needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
      // Each required view sets id before its lookup. Whichever lookup fails first leaves its id
      // behind for the error message, and later views are never checked.
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGrid;
      ImageView btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btnList;
      ImageView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.courseContainer;
      FragmentContainerView courseContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.fabCleanup;
      FloatingActionButton fabCleanup = ViewBindings.findChildViewById(rootView, id);
      if (fabCleanup == null) {
        break missingId;
      }

      id = R.id.fabCourses;
      FloatingActionButton fabCourses = ViewBindings.findChildViewById(rootView, id);
      if (fabCourses == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, even after
      // all children were found.
      return new FragmentArchiveBinding((ConstraintLayout) rootView, btnBack, btnGrid, btnList,
          courseContainer, fabCleanup, fabCourses, headline);
    }
    // Converts the id of the view that was not found into a package:type/entry resource name so
    // the exception identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
