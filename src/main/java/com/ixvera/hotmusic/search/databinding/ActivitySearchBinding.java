/*
 * Holds typed references to the views of the activity_search layout, whose root is a LinearLayout.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up thirteen child views by id, fails
 * on the first one absent, and only then calls the private constructor. After construction every
 * public field is final and non-null, so callers can use the views without their own null checks.
 */
package com.ixvera.hotmusic.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.search.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlDiscover;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvDiscover;

  @NonNull
  public final RecyclerView rvLenovo;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvLsss;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSsfx;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClear, @NonNull ImageView ivDelete, @NonNull RelativeLayout rlDiscover,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvDiscover,
      @NonNull RecyclerView rvLenovo, @NonNull RecyclerView rvRecommend, @NonNull TextView tvLsss,
      @NonNull TextView tvNoData, @NonNull TextView tvRefresh, @NonNull TextView tvSsfx,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.ivDelete = ivDelete;
    this.rlDiscover = rlDiscover;
    this.rvContent = rvContent;
    this.rvDiscover = rvDiscover;
    this.rvLenovo = rvLenovo;
    this.rvRecommend = rvRecommend;
    this.tvLsss = tvLsss;
    this.tvNoData = tvNoData;
    this.tvRefresh = tvRefresh;
    this.tvSsfx = tvSsfx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params for
    // the root from it, while adding the root stays under the explicit check below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each failed lookup breaks past the return, and id still holds the identifier
    // being searched, so the error below names the first missing view in this fixed order.
    missingId: {
      id = R.id.et_input;
      // findChildViewById searches the children of rootView for the id; a null result means the
      // inflated layout lacks that view.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_discover;
      RelativeLayout rlDiscover = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscover == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_discover;
      RecyclerView rvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscover == null) {
        break missingId;
      }

      id = R.id.rv_lenovo;
      RecyclerView rvLenovo = ViewBindings.findChildViewById(rootView, id);
      if (rvLenovo == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_lsss;
      TextView tvLsss = ViewBindings.findChildViewById(rootView, id);
      if (tvLsss == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_ssfx;
      TextView tvSsfx = ViewBindings.findChildViewById(rootView, id);
      if (tvSsfx == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySearchBinding((LinearLayout) rootView, etInput, ivClear, ivDelete,
          rlDiscover, rvContent, rvDiscover, rvLenovo, rvRecommend, tvLsss, tvNoData, tvRefresh,
          tvSsfx, tvTitle);
    }
    // Example: if et_input and iv_clear exist but iv_delete does not, id equals R.id.iv_delete
    // when the break fires, and getResourceName turns it into that entry's full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
