/*
 * Binds the fragment_run_tabs layout to typed fields: a ViewPager2, a nested ConstraintLayout, a
 * ProgressBar and a TabLayout under a ConstraintLayout root. Both inflate overloads create the
 * view tree and pass its root to bind. bind looks up each child by id and either builds the
 * binding or throws, naming the first view it could not find. The fields are final and set once in
 * the private constructor, which only bind calls, and only after all four lookups succeed.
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

public final class FragmentRunTabsBinding implements ViewBinding {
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

  private FragmentRunTabsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRunTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root in XML are not applied, and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_run_tabs, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunTabsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentRunTabsBinding((ConstraintLayout) rootView, classPager, courseContent,
          progressBar, runsTabs);
    }
    // Reached only through a break. For example, if classPager is found but courseContent is not,
    // id still holds R.id.courseContent, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
