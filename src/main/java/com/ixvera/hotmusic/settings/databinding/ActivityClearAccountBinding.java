/*
 * Gives typed access to the account-cancellation layout. The layout holds four LinearLayout
 * containers, a reason RecyclerView, a reason EditText and four action text views. bind looks up
 * these ten views by id in a fixed order, and the first one not found ends the search with a
 * NullPointerException naming it. When all are found, the root is cast to LinearLayout and wrapped
 * with them. inflate only builds activity_clear_account and calls bind.
 */
package com.ixvera.hotmusic.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.settings.R;

public final class ActivityClearAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only exposed here; the binding neither reads nor validates the text.
   */
  @NonNull
  public final EditText edWriteReason;

  @NonNull
  public final LinearLayout llCheckClear;

  @NonNull
  public final LinearLayout llStartClear;

  @NonNull
  public final LinearLayout llWriteClear;

  @NonNull
  public final LinearLayout llWriteOther;

  /**
   * Exposed without an adapter or layout manager; the caller must set both before any items
   * appear.
   */
  @NonNull
  public final RecyclerView rcvReason;

  @NonNull
  public final TextView tvCheckCancel;

  @NonNull
  public final TextView tvCheckOk;

  @NonNull
  public final TextView tvStartWriteClear;

  @NonNull
  public final TextView tvWriteNext;

  /**
   * The argument order must match the return in bind. Several parameters share a type, so a
   * swapped pair would still compile but bind the wrong view.
   */
  private ActivityClearAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText edWriteReason, @NonNull LinearLayout llCheckClear, @NonNull LinearLayout llStartClear, @NonNull LinearLayout llWriteClear, @NonNull LinearLayout llWriteOther, @NonNull RecyclerView rcvReason, @NonNull TextView tvCheckCancel, @NonNull TextView tvCheckOk, @NonNull TextView tvStartWriteClear, @NonNull TextView tvWriteNext) {
    this.rootView = rootView;
    this.edWriteReason = edWriteReason;
    this.llCheckClear = llCheckClear;
    this.llStartClear = llStartClear;
    this.llWriteClear = llWriteClear;
    this.llWriteOther = llWriteOther;
    this.rcvReason = rcvReason;
    this.tvCheckCancel = tvCheckCancel;
    this.tvCheckOk = tvCheckOk;
    this.tvStartWriteClear = tvStartWriteClear;
    this.tvWriteNext = tvWriteNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clear_account, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearAccountBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order only decides which id is reported when several views are missing.
    missingId: {
      id = R.id.ed_write_reason;
      EditText edWriteReason = ViewBindings.findChildViewById(rootView, id);
      if (edWriteReason == null) {
        break missingId;
      }

      id = R.id.ll_check_clear;
      LinearLayout llCheckClear = ViewBindings.findChildViewById(rootView, id);
      if (llCheckClear == null) {
        break missingId;
      }

      id = R.id.ll_start_clear;
      LinearLayout llStartClear = ViewBindings.findChildViewById(rootView, id);
      if (llStartClear == null) {
        break missingId;
      }

      id = R.id.ll_write_clear;
      LinearLayout llWriteClear = ViewBindings.findChildViewById(rootView, id);
      if (llWriteClear == null) {
        break missingId;
      }

      id = R.id.ll_write_other;
      LinearLayout llWriteOther = ViewBindings.findChildViewById(rootView, id);
      if (llWriteOther == null) {
        break missingId;
      }

      id = R.id.rcv_reason;
      RecyclerView rcvReason = ViewBindings.findChildViewById(rootView, id);
      if (rcvReason == null) {
        break missingId;
      }

      id = R.id.tv_check_cancel;
      TextView tvCheckCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_ok;
      TextView tvCheckOk = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOk == null) {
        break missingId;
      }

      id = R.id.tv_start_write_clear;
      TextView tvStartWriteClear = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWriteClear == null) {
        break missingId;
      }

      id = R.id.tv_write_next;
      TextView tvWriteNext = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteNext == null) {
        break missingId;
      }

      // All ten references are non-null here; the root is cast and passed first.
      return new ActivityClearAccountBinding((LinearLayout) rootView, edWriteReason, llCheckClear, llStartClear, llWriteClear, llWriteOther, rcvReason, tvCheckCancel, tvCheckOk, tvStartWriteClear, tvWriteNext);
    }
    // If rcv_reason and tv_write_next are both absent, the search stops at rcv_reason, so only
    // that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
