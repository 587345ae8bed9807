/*
 * Gives typed access to the views of the fragment_courses_tabs layout. Each inflate overload
 * builds the layout and passes its root to bind. A caller holding an already inflated root can
 * call bind directly. bind looks up all nine required child views by id in a fixed order and runs
 * the private constructor only after every lookup succeeds, so each public field of a returned
 * instance points at a view in that tree. The instance holds no other state, and getRoot returns
 * the same ConstraintLayout that bind received.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.bribevex.courseapp2.android.R;

/**
 * The constructor is private, so every instance comes from bind, either called directly or reached
 * through inflate.
 */
public final class FragmentCoursesTabsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGrid;

  @NonNull
  public final ImageView btnList;

  @NonNull
  public final ConstraintLayout courseContent;

  @NonNull
  public final ViewPager2 coursePager;

  @NonNull
  public final TabLayout courseTabs;

  @NonNull
  public final FloatingActionButton fabArchive;

  @NonNull
  public final FloatingActionButton fabCleanup;

  @NonNull
  public final FloatingActionButton fabEmergency;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the views exactly as bind found them and does no checks of its own. The NonNull markers
   * hold only because bind leaves the block before reaching this call when any view is null.
   */
  private FragmentCoursesTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnGrid,
      @NonNull ImageView btnList, @NonNull ConstraintLayout courseContent,
      @NonNull ViewPager2 coursePager, @NonNull TabLayout courseTabs,
      @NonNull FloatingActionButton fabArchive, @NonNull FloatingActionButton fabCleanup,
      @NonNull FloatingActionButton fabEmergency, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnGrid = btnGrid;
    this.btnList = btnList;
    this.courseContent = courseContent;
    this.coursePager = coursePager;
    this.courseTabs = courseTabs;
    this.fabArchive = fabArchive;
    this.fabCleanup = fabCleanup;
    this.fabEmergency = fabEmergency;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent still lets the inflater create the root's layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_courses_tabs, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing view throws while the root is already
    // a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesTabsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Lookups run in declaration order, so when several views are missing only the first one is
    // reported, for example btnGrid before btnList.
    missingId: {
      id = R.id.btnGrid;
      // The generic lookup result is cast to ImageView on assignment. A view with this id but a
      // different class throws ClassCastException rather than taking the break.
      ImageView btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btnList;
      ImageView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.courseContent;
      ConstraintLayout courseContent = ViewBindings.findChildViewById(rootView, id);
      if (courseContent == null) {
        break missingId;
      }

      id = R.id.coursePager;
      ViewPager2 coursePager = ViewBindings.findChildViewById(rootView, id);
      if (coursePager == null) {
        break missingId;
      }

      id = R.id.courseTabs;
      TabLayout courseTabs = ViewBindings.findChildViewById(rootView, id);
      if (courseTabs == null) {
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

      id = R.id.fabEmergency;
      FloatingActionButton fabEmergency = ViewBindings.findChildViewById(rootView, id);
      if (fabEmergency == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose top element is not a ConstraintLayout
      // fails with ClassCastException after all child lookups have succeeded.
      return new FragmentCoursesTabsBinding((ConstraintLayout) rootView, btnGrid, btnList,
          courseContent, coursePager, courseTabs, fabArchive, fabCleanup, fabEmergency, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing btnList produces a message ending in :id/btnList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
