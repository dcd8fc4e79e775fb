/*
 * Binds the item_music_type_two layout, a FrameLayout root holding a CircleImageView, a
 * LinearLayout and two text views, to public final fields. inflate builds the tree, and bind finds
 * the four children by id in order. The binding is built only when all four are present; otherwise
 * a NullPointerException names the first missing id.
 */
package com.ixvera.hotmusic.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.hotmusic.music.R;

public final class ItemMusicTypeTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemMusicTypeTwoBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView ivImg,
      @NonNull LinearLayout llImg, @NonNull TextView tvName, @NonNull TextView tvType) {
    // Each reference is set once here and, being final, stays fixed for the life of the binding.
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llImg = llImg;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the FrameLayout root. A given parent only lends
    // layout parameters; the next line does any attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_music_type_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicTypeTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_img;
      // Searches below the root, not the root itself. A view of another class under iv_img throws
      // ClassCastException here.
      CircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all four lookups succeed.
      return new ItemMusicTypeTwoBinding((FrameLayout) rootView, ivImg, llImg, tvName, tvType);
    }
    // If, for example, tv_name is missing, then ivImg and llImg were found, tv_type was never
    // searched, and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
