/*
 * Holds typed references to the six id'd views of the activity_lock layout: a blur view, a
 * background ImageView, a CircleImageView, a lyric view and two TextViews. inflate builds the view
 * tree and passes its root to bind. bind resolves every id and either builds the instance or
 * throws, naming the first id it could not find. Callers read the public final fields and use
 * getRoot as the screen's content.
 */
package com.ixvera.hotmusic.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.hotmusic.music.R;
import com.ixvera.hotmusic.music.widget.lyric.LrcView;

import net.center.blurview.ShapeBlurView;

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final LrcView lrcviewSong;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSongName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * instance is null.
   */
  private ActivityLockBinding(@NonNull RelativeLayout rootView, @NonNull ShapeBlurView blurview,
      @NonNull ImageView ivBg, @NonNull CircleImageView ivImage, @NonNull LrcView lrcviewSong,
      @NonNull TextView tvSinger, @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
    this.lrcviewSong = lrcviewSong;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and attached afterwards. With true, inflate
    // would return the parent instead of the layout root, and bind must receive the root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blurview;
      // findChildViewById searches below the root. Lookups run in field order, so if several ids
      // are absent, only the first one in this order is reported.
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lrcview_song;
      LrcView lrcviewSong = ViewBindings.findChildViewById(rootView, id);
      if (lrcviewSong == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityLockBinding((RelativeLayout) rootView, blurview, ivBg, ivImage,
          lrcviewSong, tvSinger, tvSongName);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into a package:type/name string, so a missing tv_singer is reported with a name ending in
    // id/tv_singer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
