/*
 * Binds a LinearLayout-rooted view tree holding two TextViews and a WebView, created from the
 * activity_notice_detail layout. inflate builds the tree and hands it to bind, which finds each
 * child by id in a fixed order and returns a binding only when all three are present. getRoot
 * returns the LinearLayout so a screen can set it as its content, while the public final fields
 * give direct access to the children.
 */
package com.ixvera.hotmusic.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.message.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoticeDetailTime;

  @NonNull
  public final TextView tvNoticeDetailTitle;

  @NonNull
  public final WebView wvDet;

  private ActivityNoticeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoticeDetailTime, @NonNull TextView tvNoticeDetailTitle, @NonNull WebView wvDet) {
    this.rootView = rootView;
    this.tvNoticeDetailTime = tvNoticeDetailTime;
    this.tvNoticeDetailTitle = tvNoticeDetailTitle;
    this.wvDet = wvDet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes have no container to build
    // parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false goes to the inflater and attachment is done afterwards with addView, so
    // the returned root is the inflated LinearLayout; attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run time, title, then WebView; id is set before each, so the break leaves it on the
    // first missing view in that order and the exception names that one.
    missingId: {
      id = R.id.tv_notice_detail_time;
      TextView tvNoticeDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_detail_title;
      TextView tvNoticeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDetailTitle == null) {
        break missingId;
      }

      id = R.id.wv_det;
      WebView wvDet = ViewBindings.findChildViewById(rootView, id);
      if (wvDet == null) {
        break missingId;
      }

      // Unchecked cast: a layout root that is not a LinearLayout raises a ClassCastException here.
      return new ActivityNoticeDetailBinding((LinearLayout) rootView, tvNoticeDetailTime, tvNoticeDetailTitle, wvDet);
    }
    // getResourceName turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
