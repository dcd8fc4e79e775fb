/*
 * Binds an item_first_upload_image layout: a RelativeLayout root with an ImageView at del_pic and
 * a RadiusImageView at pic. inflate creates the tree and passes it to bind. bind returns a binding
 * once both ids resolve and otherwise throws naming the first one missing. The two fields are
 * final, so a binding always refers to one fixed tree.
 */
package com.ixvera.hotmusic.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hotmusic.user.R;

public final class ItemFirstUploadImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delPic;

  @NonNull
  public final RadiusImageView pic;

  private ItemFirstUploadImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView delPic, @NonNull RadiusImageView pic) {
    this.rootView = rootView;
    this.delPic = delPic;
    this.pic = pic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Adding it to parent is done by hand
    // below when attachToParent is set.
    View root = inflater.inflate(R.layout.item_first_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstUploadImageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // del_pic is checked before pic. If both are missing, only del_pic appears in the error.
      id = R.id.del_pic;
      ImageView delPic = ViewBindings.findChildViewById(rootView, id);
      if (delPic == null) {
        break missingId;
      }

      id = R.id.pic;
      // The result is cast to RadiusImageView on assignment. A plain ImageView at this id would
      // raise a ClassCastException, not the missing-view error.
      RadiusImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after both lookups have succeeded.
      return new ItemFirstUploadImageBinding((RelativeLayout) rootView, delPic, pic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
