/*
 * Wraps the view_form_radio layout, whose root is itself a single material radio button, so there
 * are no children to look up. inflate reads the layout and passes the root to bind, which only
 * checks for null and casts.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import org.bribevex.courseapp2.android.R;

public final class ViewFormRadioBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  private ViewFormRadioBinding(@NonNull MaterialRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_form_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormRadioBinding bind(@NonNull View rootView) {
    // A null root throws here, with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a MaterialRadioButton; other types throw
    // ClassCastException.
    return new ViewFormRadioBinding((MaterialRadioButton) rootView);
  }
}
