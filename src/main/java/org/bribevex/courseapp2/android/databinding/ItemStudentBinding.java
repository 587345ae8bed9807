/*
 * Binds a student card layout to fourteen typed child views plus its root, so code filling a card
 * needs no repeated lookups. The card has two parallel unit sections. Each has a title, a
 * submitted text and a LinearLayoutCompat for tasks. The binding only holds the task containers
 * and adds no task views itself. bind looks up all fourteen children in declaration order and
 * returns the binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first missing id. Both inflate overloads end in bind, and the constructor is private,
 * so bind is the only path to an instance.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class ItemStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as plain View, so any widget with this id satisfies bind. Only View methods are
   * available through this field.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView lastLogin;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView studentDisplayName;

  @NonNull
  public final TextView studentFullName;

  @NonNull
  public final TextView studentID;

  @NonNull
  public final TextView unit1Submitted;

  /**
   * The binding holds only this container. Any views placed in it are managed by the calling code.
   */
  @NonNull
  public final LinearLayoutCompat unit1Tasks;

  @NonNull
  public final TextView unit1Title;

  @NonNull
  public final TextView unit2Submitted;

  /**
   * Same role as unit1Tasks for the second unit. The two sections share no views.
   */
  @NonNull
  public final LinearLayoutCompat unit2Tasks;

  @NonNull
  public final TextView unit2Title;

  /**
   * Takes fourteen children plus the root, in the order bind finds them. Every argument was
   * null-checked by bind.
   */
  private ItemStudentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionMore,
      @NonNull ImageView avatar, @NonNull View clickArea, @NonNull TextView lastLogin,
      @NonNull TextView points, @NonNull TextView studentDisplayName,
      @NonNull TextView studentFullName, @NonNull TextView studentID,
      @NonNull TextView unit1Submitted, @NonNull LinearLayoutCompat unit1Tasks,
      @NonNull TextView unit1Title, @NonNull TextView unit2Submitted,
      @NonNull LinearLayoutCompat unit2Tasks, @NonNull TextView unit2Title) {
    this.rootView = rootView;
    this.actionMore = actionMore;
    this.avatar = avatar;
    this.clickArea = clickArea;
    this.lastLogin = lastLogin;
    this.points = points;
    this.studentDisplayName = studentDisplayName;
    this.studentFullName = studentFullName;
    this.studentID = studentID;
    this.unit1Submitted = unit1Submitted;
    this.unit1Tasks = unit1Tasks;
    this.unit1Title = unit1Title;
    this.unit2Submitted = unit2Submitted;
    this.unit2Tasks = unit2Tasks;
    this.unit2Title = unit2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card that the caller attaches through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout attributes while attaching stays a separate step. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Say the layout lacks unit2Tasks. The twelve lookups before it succeed, the exception names
    // unit2Tasks, and unit2Title is never searched.
    missingId: {
      id = R.id.actionMore;
      ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.clickArea;
      // Found without a narrower type, so any view class with this id passes.
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.lastLogin;
      TextView lastLogin = ViewBindings.findChildViewById(rootView, id);
      if (lastLogin == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.studentDisplayName;
      TextView studentDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (studentDisplayName == null) {
        break missingId;
      }

      id = R.id.studentFullName;
      TextView studentFullName = ViewBindings.findChildViewById(rootView, id);
      if (studentFullName == null) {
        break missingId;
      }

      id = R.id.studentID;
      TextView studentID = ViewBindings.findChildViewById(rootView, id);
      if (studentID == null) {
        break missingId;
      }

      id = R.id.unit1Submitted;
      TextView unit1Submitted = ViewBindings.findChildViewById(rootView, id);
      if (unit1Submitted == null) {
        break missingId;
      }

      id = R.id.unit1Tasks;
      // The task containers are looked up like any other child. An empty container still counts as
      // found.
      LinearLayoutCompat unit1Tasks = ViewBindings.findChildViewById(rootView, id);
      if (unit1Tasks == null) {
        break missingId;
      }

      id = R.id.unit1Title;
      TextView unit1Title = ViewBindings.findChildViewById(rootView, id);
      if (unit1Title == null) {
        break missingId;
      }

      id = R.id.unit2Submitted;
      TextView unit2Submitted = ViewBindings.findChildViewById(rootView, id);
      if (unit2Submitted == null) {
        break missingId;
      }

      id = R.id.unit2Tasks;
      LinearLayoutCompat unit2Tasks = ViewBindings.findChildViewById(rootView, id);
      if (unit2Tasks == null) {
        break missingId;
      }

      id = R.id.unit2Title;
      TextView unit2Title = ViewBindings.findChildViewById(rootView, id);
      if (unit2Title == null) {
        break missingId;
      }

      // The root is cast last, so a card whose root is not a ConstraintLayout fails with
      // ClassCastException only after all fourteen lookups succeed.
      return new ItemStudentBinding((ConstraintLayout) rootView, actionMore, avatar, clickArea,
          lastLogin, points, studentDisplayName, studentFullName, studentID, unit1Submitted,
          unit1Tasks, unit1Title, unit2Submitted, unit2Tasks, unit2Title);
    }
    // Runs only after a break, with id naming the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
