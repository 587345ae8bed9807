/*
 * Gives typed access to the PDF screen layout, which holds a close button and a PDFView on a
 * ConstraintLayout root. inflate() produces the layout and passes its root to bind(), which either
 * returns a binding or throws naming the missing child.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import org.bribevex.courseapp2.android.R;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout pdfRoot;

  @NonNull
  public final PDFView pdfView;

  private ActivityPdfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout pdfRoot, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pdfRoot = pdfRoot;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation yields the layout's own root for bind(); parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it on the view that was not found.
    // btnClose is checked before pdfView, so it is the one named if both are absent.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // pdfRoot is the root view itself, so it cannot be missing; a root of another class fails
      // this cast.
      ConstraintLayout pdfRoot = (ConstraintLayout) rootView;

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new ActivityPdfBinding((ConstraintLayout) rootView, btnClose, pdfRoot, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
