/*
 * Binds the views of the dialog_player_mode layout to typed, final fields so callers can reach
 * them without repeated lookups. Either inflate method builds the view tree and hands it to bind.
 * bind looks up each required child by id in a fixed order and passes all of them to the private
 * constructor. A missing child stops construction with a NullPointerException naming the id, so an
 * instance exists only when every field is non-null. The root must be a LinearLayout, and llView
 * is that same root object.
 */
package com.ixvera.hotmusic.music.databinding;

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

import com.ixvera.hotmusic.music.R;

public final class DialogPlayerModeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as llView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivSj;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llSj;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvDqxh;

  @NonNull
  public final TextView tvLbxh;

  @NonNull
  public final TextView tvLbxhbf;

  @NonNull
  public final TextView tvSjbf;

  @NonNull
  public final TextView tvSjbfyp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXhbfdqyp;

  /**
   * Private, so instances come only from bind, which supplies the arguments in the order it finds
   * the views.
   */
  private DialogPlayerModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivList,
      @NonNull ImageView ivOne, @NonNull ImageView ivSj, @NonNull LinearLayout llList,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llSj, @NonNull LinearLayout llView,
      @NonNull TextView tvDqxh, @NonNull TextView tvLbxh, @NonNull TextView tvLbxhbf,
      @NonNull TextView tvSjbf, @NonNull TextView tvSjbfyp, @NonNull TextView tvTitle,
      @NonNull TextView tvXhbfdqyp) {
    this.rootView = rootView;
    this.ivList = ivList;
    this.ivOne = ivOne;
    this.ivSj = ivSj;
    this.llList = llList;
    this.llOne = llOne;
    this.llSj = llSj;
    this.llView = llView;
    this.tvDqxh = tvDqxh;
    this.tvLbxh = tvLbxh;
    this.tvLbxhbf = tvLbxhbf;
    this.tvSjbf = tvSjbf;
    this.tvSjbfyp = tvSjbfyp;
    this.tvTitle = tvTitle;
    this.tvXhbfdqyp = tvXhbfdqyp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is wanted. A given parent still supplies
    // layout parameters for the root, and inflate returns the layout root rather than the parent.
    // The add is done on the next line.
    View root = inflater.inflate(R.layout.dialog_player_mode, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each failed lookup jumps past the return to the error code. For example, if iv_list and
    // iv_one are found but iv_sj is not, the third break leaves id at R.id.iv_sj, and that name is
    // reported.
    missingId: {
      id = R.id.iv_list;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view with this id but another class throws
      // ClassCastException here.
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_sj;
      ImageView ivSj = ViewBindings.findChildViewById(rootView, id);
      if (ivSj == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_sj;
      LinearLayout llSj = ViewBindings.findChildViewById(rootView, id);
      if (llSj == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the search covers only descendants. A
      // root that is not a LinearLayout throws ClassCastException here, after the first six
      // lookups have already passed.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.tv_dqxh;
      TextView tvDqxh = ViewBindings.findChildViewById(rootView, id);
      if (tvDqxh == null) {
        break missingId;
      }

      id = R.id.tv_lbxh;
      TextView tvLbxh = ViewBindings.findChildViewById(rootView, id);
      if (tvLbxh == null) {
        break missingId;
      }

      id = R.id.tv_lbxhbf;
      TextView tvLbxhbf = ViewBindings.findChildViewById(rootView, id);
      if (tvLbxhbf == null) {
        break missingId;
      }

      id = R.id.tv_sjbf;
      TextView tvSjbf = ViewBindings.findChildViewById(rootView, id);
      if (tvSjbf == null) {
        break missingId;
      }

      id = R.id.tv_sjbfyp;
      TextView tvSjbfyp = ViewBindings.findChildViewById(rootView, id);
      if (tvSjbfyp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xhbfdqyp;
      TextView tvXhbfdqyp = ViewBindings.findChildViewById(rootView, id);
      if (tvXhbfdqyp == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast again for the private
      // field, giving the same object as llView.
      return new DialogPlayerModeBinding((LinearLayout) rootView, ivList, ivOne, ivSj, llList,
          llOne, llSj, llView, tvDqxh, tvLbxh, tvLbxhbf, tvSjbf, tvSjbfyp, tvTitle, tvXhbfdqyp);
    }
    // Turns the numeric id into its readable resource name, for example one ending in id/iv_sj, so
    // the failure points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by this exception, so bind and inflate never return a partial or null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
