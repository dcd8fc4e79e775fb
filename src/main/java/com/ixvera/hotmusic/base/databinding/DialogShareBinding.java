/*
 * Binds the dialog_share layout: a close ImageView and six TextViews inside a LinearLayout root,
 * each exposed as a final public field. inflate creates the tree and delegates to bind. bind
 * checks the seven ids one by one and throws on the first absent one, so a returned binding always
 * has all seven views.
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
import com.ixvera.hotmusic.base.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvQq;

  /**
   * Looked up by the mixed-case id tv_weChat, so the layout must use exactly that spelling.
   */
  @NonNull
  public final TextView tvWeChat;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCopy, @NonNull TextView tvFamily, @NonNull TextView tvPoster, @NonNull TextView tvPyq, @NonNull TextView tvQq, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCopy = tvCopy;
    this.tvFamily = tvFamily;
    this.tvPoster = tvPoster;
    this.tvPyq = tvPyq;
    this.tvQq = tvQq;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the root receives layout params suited to it.
    // Attaching is done afterwards only on request, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The shared id variable tracks which lookup is in progress. A failed check breaks to the
      // code after the block, which turns that id into a resource name for the message.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_family;
      TextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_poster;
      TextView tvPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvPoster == null) {
        break missingId;
      }

      id = R.id.tv_pyq;
      TextView tvPyq = ViewBindings.findChildViewById(rootView, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_weChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order. Six of the seven
      // views share the TextView type, so a swap would still compile and bind the wrong views.
      return new DialogShareBinding((LinearLayout) rootView, ivClose, tvCopy, tvFamily, tvPoster, tvPyq, tvQq, tvWeChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
