/*
 * Gives typed access to the login screen layout. It holds user and password inputs with their
 * TextInputLayout wrappers, login and offline buttons, four further buttons, two floating action
 * buttons, an error label, a progress bar, a logo, a gradient view and a nested loading overlay
 * binding. inflate() builds the layout and passes its root to bind(), which performs twenty-one
 * required lookups in a fixed order. It either constructs the binding or throws a
 * NullPointerException naming the first view it could not find. Every public field is non-null
 * once bind() returns.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.bribevex.courseapp2.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot(); it is kept private and is not found by
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  @NonNull
  public final MaterialButton btn3;

  @NonNull
  public final MaterialButton btn4;

  /**
   * Found by its own ID lookup like the other children; the root is reachable only through
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout containerLogin;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUser;

  @NonNull
  public final FloatingActionButton fabRefresh;

  @NonNull
  public final FloatingActionButton fabSupport;

  @NonNull
  public final TextView forgotPassword;

  /**
   * Typed as a plain View, so any view class carrying this ID passes the lookup.
   */
  @NonNull
  public final View gradient;

  /**
   * Binding for the included loading overlay, built from the view found under R.id.importOverlay.
   */
  @NonNull
  public final OverlayLoadingBinding importOverlay;

  @NonNull
  public final TextView labelError;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ConstraintLayout loginForm;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton offlineButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tipPassword;

  @NonNull
  public final TextInputLayout tipUser;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn1,
      @NonNull MaterialButton btn2, @NonNull MaterialButton btn3, @NonNull MaterialButton btn4,
      @NonNull ConstraintLayout containerLogin, @NonNull TextView description,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUser,
      @NonNull FloatingActionButton fabRefresh, @NonNull FloatingActionButton fabSupport,
      @NonNull TextView forgotPassword, @NonNull View gradient,
      @NonNull OverlayLoadingBinding importOverlay, @NonNull TextView labelError,
      @NonNull MaterialButton loginButton, @NonNull ConstraintLayout loginForm,
      @NonNull ImageView logo, @NonNull MaterialButton offlineButton,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tipPassword,
      @NonNull TextInputLayout tipUser) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.containerLogin = containerLogin;
    this.description = description;
    this.etPassword = etPassword;
    this.etUser = etUser;
    this.fabRefresh = fabRefresh;
    this.fabSupport = fabSupport;
    this.forgotPassword = forgotPassword;
    this.gradient = gradient;
    this.importOverlay = importOverlay;
    this.labelError = labelError;
    this.loginButton = loginButton;
    this.loginForm = loginForm;
    this.logo = logo;
    this.offlineButton = offlineButton;
    this.progressBar = progressBar;
    this.tipPassword = tipPassword;
    this.tipUser = tipUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout's own root, sized with the
    // parent's layout parameters, and that root is the view bind() must receive. Attaching is then
    // done by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its ID in id before searching, so a break out of this labelled block
    // leaves id on the missing view. Lookups run top to bottom: if btn3 and tipUser were both
    // absent, the message would name btn3 because it is checked first.
    missingId: {
      id = R.id.btn1;
      // findChildViewById() is generic, so the result is cast to the declared type on assignment.
      // A view of another class under this ID raises ClassCastException rather than the
      // missing-view exception.
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      MaterialButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      MaterialButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      MaterialButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.containerLogin;
      ConstraintLayout containerLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUser;
      TextInputEditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.fabRefresh;
      FloatingActionButton fabRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fabRefresh == null) {
        break missingId;
      }

      id = R.id.fabSupport;
      FloatingActionButton fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.importOverlay;
      View importOverlay = ViewBindings.findChildViewById(rootView, id);
      if (importOverlay == null) {
        break missingId;
      }
      // The overlay view is wrapped in its own binding at once, so any failure in that nested
      // bind() happens before labelError and the later views are checked.
      OverlayLoadingBinding binding_importOverlay = OverlayLoadingBinding.bind(importOverlay);

      id = R.id.labelError;
      TextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginForm;
      ConstraintLayout loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.offlineButton;
      MaterialButton offlineButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tipPassword;
      TextInputLayout tipPassword = ViewBindings.findChildViewById(rootView, id);
      if (tipPassword == null) {
        break missingId;
      }

      id = R.id.tipUser;
      TextInputLayout tipUser = ViewBindings.findChildViewById(rootView, id);
      if (tipUser == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root is cast to ConstraintLayout,
      // which throws ClassCastException if the layout root has another type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btn1, btn2, btn3, btn4,
          containerLogin, description, etPassword, etUser, fabRefresh, fabSupport, forgotPassword,
          gradient, binding_importOverlay, labelError, loginButton, loginForm, logo, offlineButton,
          progressBar, tipPassword, tipUser);
    }
    // Converts the numeric ID left in id into its resource name, so the NullPointerException
    // message reads as the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
