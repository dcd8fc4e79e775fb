/*
 * Gives typed access to the 22 id'd views of the activity_music_play layout. Among them are a blur
 * view, a lyric view, a RecyclerView, a custom progress bar, ten ImageViews and four TextViews.
 * Data flows one way: inflate builds the view tree from a LayoutInflater and hands the root to
 * bind. bind resolves every id in turn and passes the results to the private constructor. The
 * instance keeps no state beyond these references, and getRoot returns the RelativeLayout to set
 * as content.
 */
package com.ixvera.hotmusic.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.MyProgressBar;
import com.ixvera.hotmusic.music.R;
import com.ixvera.hotmusic.music.widget.lyric.LrcView;

import net.center.blurview.ShapeBlurView;

public final class ActivityMusicPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final CircleImageView civCover;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDownloaded;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPaue;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LrcView lrcviewSong;

  /**
   * A RelativeLayout separate from the root. Both have the same type, so only the id tells them
   * apart.
   */
  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final MyProgressBar seekbarProgress;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match bind's final call. Ten parameters share the ImageView type and
   * four share TextView, so a swap would still compile and silently bind the wrong view to a
   * field.
   */
  private ActivityMusicPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeBlurView blurview, @NonNull CircleImageView civCover,
      @NonNull ConstraintLayout clBottom, @NonNull FrameLayout flProgress, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivCollection, @NonNull ImageView ivDown,
      @NonNull ImageView ivDownloaded, @NonNull ImageView ivLast, @NonNull ImageView ivMode,
      @NonNull ImageView ivNext, @NonNull ImageView ivPaue, @NonNull ImageView ivSet,
      @NonNull LrcView lrcviewSong, @NonNull RelativeLayout rlCover, @NonNull RecyclerView rvTag,
      @NonNull MyProgressBar seekbarProgress, @NonNull TextView tvPlayTime,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.civCover = civCover;
    this.clBottom = clBottom;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCollection = ivCollection;
    this.ivDown = ivDown;
    this.ivDownloaded = ivDownloaded;
    this.ivLast = ivLast;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPaue = ivPaue;
    this.ivSet = ivSet;
    this.lrcviewSong = lrcviewSong;
    this.rlCover = rlCover;
    this.rvTag = rvTag;
    this.seekbarProgress = seekbarProgress;
    this.tvPlayTime = tvPlayTime;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached by hand, because inflating with true returns
    // the parent and bind needs the layout root. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside the block, so falling out of it always means one lookup returned
    // null.
    missingId: {
      id = R.id.blurview;
      // Lookups go in field order. When several views are absent, the exception names only the
      // first one in this sequence, here blurview if it is missing.
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.civ_cover;
      CircleImageView civCover = ViewBindings.findChildViewById(rootView, id);
      if (civCover == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_downloaded;
      ImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_paue;
      ImageView ivPaue = ViewBindings.findChildViewById(rootView, id);
      if (ivPaue == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.lrcview_song;
      LrcView lrcviewSong = ViewBindings.findChildViewById(rootView, id);
      if (lrcviewSong == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      // findChildViewById searches the root's descendants, so the root RelativeLayout itself is
      // not taken for this id even though the types match.
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      // The lookup's result is cast to the requested type at this assignment. A layout that
      // declares seekbar_progress as another widget fails with ClassCastException here, rather
      // than with the missing-view message.
      MyProgressBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.tv_playTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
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

      // Reached only when all 22 lookups succeeded. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityMusicPlayBinding((RelativeLayout) rootView, blurview, civCover, clBottom,
          flProgress, ivBack, ivBg, ivCollection, ivDown, ivDownloaded, ivLast, ivMode, ivNext,
          ivPaue, ivSet, lrcviewSong, rlCover, rvTag, seekbarProgress, tvPlayTime, tvSubtitle,
          tvTime, tvTitle);
    }
    // id still holds the id whose lookup failed. getResourceName expands it to package:type/name
    // for the message, for example a name ending in id/tv_title when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
