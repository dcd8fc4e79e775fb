/*
 * Binds the dialog_share_poster layout to typed fields: CircleImageView and RadiusImageView
 * widgets from com.ixvera.base.widget, a close ImageView, a nested LinearLayout and four
 * TextViews. bind performs eight required lookups in a fixed order and throws on the first miss,
 * so a returned binding never holds a null view.
 */
package com.ixvera.hotmusic.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hotmusic.base.R;

public final class DialogSharePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivClose;

  /**
   * A LinearLayout below the root, distinct from rootView, which is what getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadiusImageView rivImg;

  @NonNull
  public final TextView tvCommodityTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSave;

  private DialogSharePosterBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civAvatar, @NonNull ImageView ivClose, @NonNull LinearLayout llContent, @NonNull RadiusImageView rivImg, @NonNull TextView tvCommodityTitle, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.rivImg = rivImg;
    this.tvCommodityTitle = tvCommodityTitle;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater. When attachToParent is true, the root is
    // added to parent explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The custom image views are found through the generic findChildViewById. If the layout
      // declares a different class under civ_avatar or riv_img, the assignment fails with
      // ClassCastException instead of the missing-id error.
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RadiusImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      // tv_commodity_title is the fifth lookup. The message reports only one id, so a layout
      // missing several views needs repeated runs to find them all.
      id = R.id.tv_commodity_title;
      TextView tvCommodityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The four TextView arguments share one type, so their order must match the constructor's
      // parameters; a swap would compile and bind the wrong views.
      return new DialogSharePosterBinding((LinearLayout) rootView, civAvatar, ivClose, llContent, rivImg, tvCommodityTitle, tvName, tvPrice, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
