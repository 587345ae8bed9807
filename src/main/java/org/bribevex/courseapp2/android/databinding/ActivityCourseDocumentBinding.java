/*
 * Gives typed access to the course document layout: close buttons, audio controls (time text, seek
 * bar, play and pause buttons), a video area with a media3 PlayerView, and a nested binding for
 * the included content view. inflate() builds the layout and passes its root to bind(), which
 * checks the required children in a fixed order. It either returns a filled binding or throws
 * naming the first absent one. Callers read the public fields after binding, and getRoot() returns
 * the ConstraintLayout that was passed in.
 */
package org.bribevex.courseapp2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.bribevex.courseapp2.android.R;

public final class ActivityCourseDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView closeVideo;

  @NonNull
  public final ConstraintLayout courseDocumentRoot;

  /**
   * Binding of the included content layout, built by ContentCourseDocumentBinding.bind() on the
   * view found under R.id.include.
   */
  @NonNull
  public final ContentCourseDocumentBinding include;

  @NonNull
  public final TextView lessonAudioSecondsText;

  @NonNull
  public final SeekBar lessonAudioSeekbar;

  @NonNull
  public final ImageButton lessonPauseButton;

  @NonNull
  public final ImageButton lessonPlayButton;

  @NonNull
  public final ConstraintLayout mediaControls;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final PlayerView videoView;

  private ActivityCourseDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView closeVideo,
      @NonNull ConstraintLayout courseDocumentRoot, @NonNull ContentCourseDocumentBinding include,
      @NonNull TextView lessonAudioSecondsText, @NonNull SeekBar lessonAudioSeekbar,
      @NonNull ImageButton lessonPauseButton, @NonNull ImageButton lessonPlayButton,
      @NonNull ConstraintLayout mediaControls, @NonNull ConstraintLayout videoContainer,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.closeVideo = closeVideo;
    this.courseDocumentRoot = courseDocumentRoot;
    this.include = include;
    this.lessonAudioSecondsText = lessonAudioSecondsText;
    this.lessonAudioSeekbar = lessonAudioSeekbar;
    this.lessonPauseButton = lessonPauseButton;
    this.lessonPlayButton = lessonPlayButton;
    this.mediaControls = mediaControls;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate() returns the layout's own root, still laid out with the
    // parent's parameters. When attaching is requested, parent must be non-null because addView()
    // is called on it.
    View root = inflater.inflate(R.layout.activity_course_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the search, so a break leaves id on the view that was
    // not found. Checks run in declaration order: if lessonPlayButton and videoView were both
    // absent, lessonPlayButton would be reported.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.closeVideo;
      ImageView closeVideo = ViewBindings.findChildViewById(rootView, id);
      if (closeVideo == null) {
        break missingId;
      }

      // The root itself serves as courseDocumentRoot, so it is never searched for; the cast fails
      // with ClassCastException if the root is of another type.
      ConstraintLayout courseDocumentRoot = (ConstraintLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is bound on its own here, so any failure in that nested bind() surfaces
      // before the remaining checks in this method run.
      ContentCourseDocumentBinding binding_include = ContentCourseDocumentBinding.bind(include);

      id = R.id.lessonAudioSecondsText;
      TextView lessonAudioSecondsText = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioSecondsText == null) {
        break missingId;
      }

      id = R.id.lessonAudioSeekbar;
      SeekBar lessonAudioSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioSeekbar == null) {
        break missingId;
      }

      id = R.id.lessonPauseButton;
      ImageButton lessonPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (lessonPauseButton == null) {
        break missingId;
      }

      id = R.id.lessonPlayButton;
      ImageButton lessonPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (lessonPlayButton == null) {
        break missingId;
      }

      id = R.id.mediaControls;
      ConstraintLayout mediaControls = ViewBindings.findChildViewById(rootView, id);
      if (mediaControls == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityCourseDocumentBinding((ConstraintLayout) rootView, btnClose, closeVideo,
          courseDocumentRoot, binding_include, lessonAudioSecondsText, lessonAudioSeekbar,
          lessonPauseButton, lessonPlayButton, mediaControls, videoContainer, videoView);
    }
    // getResourceName() turns the numeric ID left in id into its resource name, so the message
    // identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
