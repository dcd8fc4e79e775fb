/*
 * Inflates the activity_personal layout, or wraps a view already inflated from it, and exposes its
 * LinearLayout root and seventeen child views as typed final fields. The children are four
 * EditTexts, a CircleImageView, five LinearLayouts and seven TextViews. Both inflate overloads end
 * in bind, which resolves every id in field order. bind is the only caller of the private
 * constructor, so an instance exists only when all seventeen lookups succeed.
 */
package com.ixvera.hotmusic.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.hotmusic.user.R;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four EditText fields give callers direct access to the input boxes, since each must be
   * present for bind to succeed.
   */
  @NonNull
  public final EditText edtNickName;

  @NonNull
  public final EditText edtProfile;

  @NonNull
  public final EditText etAutograph;

  @NonNull
  public final EditText etBody;

  @NonNull
  public final CircleImageView ivHeader;

  /**
   * The five LinearLayout fields are looked up as containers in their own right, separate from the
   * TextViews and image they hold.
   */
  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llInfoHeader;

  @NonNull
  public final LinearLayout llInfoSex;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llytBirthday;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Called solely from bind with arguments already checked against null, in the same order as the
   * lookups.
   */
  private ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull EditText edtNickName,
      @NonNull EditText edtProfile, @NonNull EditText etAutograph, @NonNull EditText etBody,
      @NonNull CircleImageView ivHeader, @NonNull LinearLayout llBindPhone,
      @NonNull LinearLayout llInfoHeader, @NonNull LinearLayout llInfoSex,
      @NonNull LinearLayout llRegion, @NonNull LinearLayout llytBirthday,
      @NonNull TextView tvBirthday, @NonNull TextView tvId, @NonNull TextView tvNum,
      @NonNull TextView tvPhone, @NonNull TextView tvRegion, @NonNull TextView tvSex,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtNickName = edtNickName;
    this.edtProfile = edtProfile;
    this.etAutograph = etAutograph;
    this.etBody = etBody;
    this.ivHeader = ivHeader;
    this.llBindPhone = llBindPhone;
    this.llInfoHeader = llInfoHeader;
    this.llInfoSex = llInfoSex;
    this.llRegion = llRegion;
    this.llytBirthday = llytBirthday;
    this.tvBirthday = tvBirthday;
    this.tvId = tvId;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvRegion = tvRegion;
    this.tvSex = tvSex;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the root without container layout params.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root itself rather than the
    // parent. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    // Attaching is a separate step taken only on request, after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every child beneath rootView by id. The cast in the success path assumes the root is a
   * LinearLayout.
   */
  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.edt_nick_name;
      EditText edtNickName = ViewBindings.findChildViewById(rootView, id);
      if (edtNickName == null) {
        break missingId;
      }

      id = R.id.edt_profile;
      EditText edtProfile = ViewBindings.findChildViewById(rootView, id);
      if (edtProfile == null) {
        break missingId;
      }

      id = R.id.et_autograph;
      EditText etAutograph = ViewBindings.findChildViewById(rootView, id);
      if (etAutograph == null) {
        break missingId;
      }

      id = R.id.et_body;
      EditText etBody = ViewBindings.findChildViewById(rootView, id);
      if (etBody == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_info_header;
      LinearLayout llInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llInfoHeader == null) {
        break missingId;
      }

      id = R.id.ll_info_sex;
      LinearLayout llInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (llInfoSex == null) {
        break missingId;
      }

      id = R.id.ll_region;
      LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.llyt_birthday;
      LinearLayout llytBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llytBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Every lookup must return non-null to reach this point, so a partly built binding is never
      // returned.
      return new ActivityPersonalBinding((LinearLayout) rootView, edtNickName, edtProfile,
          etAutograph, etBody, ivHeader, llBindPhone, llInfoHeader, llInfoSex, llRegion, llytBirthday,
          tvBirthday, tvId, tvNum, tvPhone, tvRegion, tvSex, tvSubmit);
    }
    // Only the first miss in lookup order is named. If ll_region and tv_sex were both absent, id
    // would hold R.id.ll_region here, and the message would end with its name in
    // package:id/ll_region form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
