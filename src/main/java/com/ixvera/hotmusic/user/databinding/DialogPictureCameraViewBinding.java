/*
 * Keeps typed, final references to the views of the dialog_picture_camera_view layout, all set
 * once by the private constructor. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up the five children by id and returns an instance only when all of them are
 * present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.ixvera.hotmusic.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.user.R;

public final class DialogPictureCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editPictures;

  @NonNull
  public final View linePictures;

  @NonNull
  public final TextView selectCancel;

  @NonNull
  public final TextView selectPhoto;

  @NonNull
  public final TextView takePictures;

  private DialogPictureCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editPictures, @NonNull View linePictures,
      @NonNull TextView selectCancel, @NonNull TextView selectPhoto,
      @NonNull TextView takePictures) {
    this.rootView = rootView;
    this.editPictures = editPictures;
    this.linePictures = linePictures;
    this.selectCancel = selectCancel;
    this.selectPhoto = selectPhoto;
    this.takePictures = takePictures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent build layout params from the
    // root's layout attributes without adding it. Adding is done by hand below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_picture_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureCameraViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest.
    // For example, with select_cancel and take_pictures both missing, the block exits at
    // select_cancel and take_pictures is never searched.
    missingId: {
      id = R.id.edit_pictures;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when nothing carries the id.
      TextView editPictures = ViewBindings.findChildViewById(rootView, id);
      if (editPictures == null) {
        break missingId;
      }

      id = R.id.line_pictures;
      View linePictures = ViewBindings.findChildViewById(rootView, id);
      if (linePictures == null) {
        break missingId;
      }

      id = R.id.select_cancel;
      TextView selectCancel = ViewBindings.findChildViewById(rootView, id);
      if (selectCancel == null) {
        break missingId;
      }

      id = R.id.select_photo;
      TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.take_pictures;
      TextView takePictures = ViewBindings.findChildViewById(rootView, id);
      if (takePictures == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout as the layout root. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new DialogPictureCameraViewBinding((ConstraintLayout) rootView, editPictures,
          linePictures, selectCancel, selectPhoto, takePictures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
