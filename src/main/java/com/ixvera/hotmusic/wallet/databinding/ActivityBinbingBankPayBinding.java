/*
 * Holds typed references to the root LinearLayout and the five required children of
 * activity_binbing_bank_pay: four EditTexts and a confirm TextView. inflate builds the view tree
 * and passes it to bind. bind looks up each child by id in a fixed order, then either builds the
 * holder or throws an exception naming the first id it could not find. The root must be a
 * LinearLayout for the cast in bind to succeed.
 */
package com.ixvera.hotmusic.wallet.databinding;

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

import com.ixvera.hotmusic.wallet.R;

public final class ActivityBinbingBankPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBankCard;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOpeningBank;

  @NonNull
  public final TextView tvConfirm;

  private ActivityBinbingBankPayBinding(@NonNull LinearLayout rootView, @NonNull EditText etBankCard, @NonNull EditText etBankName, @NonNull EditText etName, @NonNull EditText etOpeningBank, @NonNull TextView tvConfirm) {
    // Each reference is fixed at construction, so it always points into the tree bind was given.
    this.rootView = rootView;
    this.etBankCard = etBankCard;
    this.etBankName = etBankName;
    this.etName = etName;
    this.etOpeningBank = etOpeningBank;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinbingBankPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinbingBankPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand, so the root view is returned
    // rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_binbing_bank_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinbingBankPayBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break the error names the view that was missing.
    int id;
    // Any missing child breaks out of this labelled block to the throw below; only the success
    // path returns from inside it.
    missingId: {
      id = R.id.et_bank_card;
      EditText etBankCard = ViewBindings.findChildViewById(rootView, id);
      if (etBankCard == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_opening_bank;
      EditText etOpeningBank = ViewBindings.findChildViewById(rootView, id);
      if (etOpeningBank == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed view is not a LinearLayout.
      return new ActivityBinbingBankPayBinding((LinearLayout) rootView, etBankCard, etBankName, etName, etOpeningBank, tvConfirm);
    }
    // getResourceName gives the full "package:type/entry" name, so the message identifies the
    // missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
