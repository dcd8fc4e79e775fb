/*
 * Binds the item_music_list layout, a ConstraintLayout with four images (one a RadiusImageView)
 * and three text views, to public final fields. Either inflate method builds the tree and passes
 * it to bind. bind finds all seven children by id in field order before calling the private
 * constructor. The first absent id aborts with a NullPointerException naming it, so callers can
 * use every field without null checks.
 */
package com.ixvera.hotmusic.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hotmusic.music.R;

public final class ItemMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Declared as RadiusImageView, so the view under iv_image must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RadiusImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMusicListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RadiusImageView ivImage, @NonNull ImageView ivPlay, @NonNull ImageView ivVip,
      @NonNull TextView tvNum, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivVip = ivVip;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have no container to be built
    // from. The three-argument form with a parent and false resolves them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the item root. A given parent only lends layout
    // parameters, and any attachment waits for the next line.
    View root = inflater.inflate(R.layout.item_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // id is set before each search, so after a break it names the one that failed. If only iv_vip
    // is absent, iv_check, iv_image and iv_play have already been found and the message names
    // iv_vip.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RadiusImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found.
      return new ItemMusicListBinding((ConstraintLayout) rootView, ivCheck, ivImage, ivPlay, ivVip,
          tvNum, tvTime, tvTitle);
    }
    // getResourceName gives the id's name rather than its number, so the failure message points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
