/*
 * Gives typed access to the views of the fragment_class_tabs layout: a ViewPager2, a nested
 * ConstraintLayout, a progress bar and a TabLayout. Inflating goes through bind, which must find
 * all four children by id before the private constructor runs. bind also works on a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.bribevex.courseapp2.android.R;

public final class FragmentClassTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 classPager;

  @NonNull
  public final ConstraintLayout courseContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout runsTabs;

  private FragmentClassTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 classPager, @NonNull ConstraintLayout courseContent,
      @NonNull ProgressBar progressBar, @NonNull TabLayout runsTabs) {
    this.rootView = rootView;
    this.classPager = classPager;
    this.courseContent = courseContent;
    this.progressBar = progressBar;
    this.runsTabs = runsTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout params from, so the root's layout_
    // attributes from the layout file go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_class_tabs, parent, false);
    if (attachToParent) {
      // Inflating with attach false and adding the view afterwards keeps the inflated root as the
      // value handed to bind; inflating with attach true would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassTabsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report in the exception.
    int id;
    missingId: {
      id = R.id.classPager;
      ViewPager2 classPager = ViewBindings.findChildViewById(rootView, id);
      if (classPager == null) {
        break missingId;
      }

      id = R.id.courseContent;
      ConstraintLayout courseContent = ViewBindings.findChildViewById(rootView, id);
      if (courseContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.runsTabs;
      TabLayout runsTabs = ViewBindings.findChildViewById(rootView, id);
      if (runsTabs == null) {
        break missingId;
      }

      return new FragmentClassTabsBinding((ConstraintLayout) rootView, classPager, courseContent,
          progressBar, runsTabs);
    }
    // getResourceName turns the recorded id into its full resource name for the message. The
    // exception ends binding without ever creating a partly filled instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
