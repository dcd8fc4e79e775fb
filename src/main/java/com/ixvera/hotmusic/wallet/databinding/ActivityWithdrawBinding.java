/*
 * Binds the activity_withdraw layout: a LinearLayout root holding the amount field edt_money, the
 * ll_withdraw_rule container, the rg_pay radio group with three radio buttons, and the text views
 * tv_all, tv_fee and tv_withdraw. inflate produces the view tree and hands it to bind. bind
 * resolves all nine children by id in a fixed order and returns the holder only if every one is
 * found. A missing child ends bind with a NullPointerException naming that child's resource.
 */
package com.ixvera.hotmusic.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.wallet.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMoney;

  @NonNull
  public final LinearLayout llWithdrawRule;

  @NonNull
  public final RadioButton rbAli;

  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private, so instances only come from bind, which ensures every field refers to a view found
   * under the root.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMoney,
      @NonNull LinearLayout llWithdrawRule, @NonNull RadioButton rbAli,
      @NonNull RadioButton rbBank, @NonNull RadioButton rbWechat, @NonNull RadioGroup rgPay,
      @NonNull TextView tvAll, @NonNull TextView tvFee, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.edtMoney = edtMoney;
    this.llWithdrawRule = llWithdrawRule;
    this.rbAli = rbAli;
    this.rbBank = rbBank;
    this.rbWechat = rbWechat;
    this.rgPay = rgPay;
    this.tvAll = tvAll;
    this.tvFee = tvFee;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. With false, the caller adds getRoot()
   * itself.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in the order written and stop at the first miss. If rb_bank and tv_fee are both
    // absent, the message names rb_bank only.
    missingId: {
      id = R.id.edt_money;
      EditText edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_rule;
      LinearLayout llWithdrawRule = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawRule == null) {
        break missingId;
      }

      // Each radio button is searched from the root, not from rgPay, so it is found wherever it
      // sits below the root.
      id = R.id.rb_ali;
      RadioButton rbAli = ViewBindings.findChildViewById(rootView, id);
      if (rbAli == null) {
        break missingId;
      }

      id = R.id.rb_bank;
      RadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      RadioGroup rgPay = ViewBindings.findChildViewById(rootView, id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order. Several share a type (three RadioButtons,
      // three TextViews), so a swap would still compile but wire the wrong views.
      return new ActivityWithdrawBinding((LinearLayout) rootView, edtMoney, llWithdrawRule, rbAli,
          rbBank, rbWechat, rgPay, tvAll, tvFee, tvWithdraw);
    }
    // Reached only through a break, after which id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
