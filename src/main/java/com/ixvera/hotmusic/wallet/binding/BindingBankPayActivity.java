/*
 * Lets the user bind a bank card by entering a name, two bank name fields and a card number. On
 * start it requests the existing bank binding and prefills all four fields from it. Confirm checks
 * the four trimmed fields in order. When all are filled, it submits them through the presenter
 * with the activity as callback, and the activity closes the screen only on a successful response.
 */
package com.ixvera.hotmusic.wallet.binding;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.widget.selectorimage.UpdatePhotoInfo;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.wallet.R;
import com.ixvera.hotmusic.wallet.bean.BindingAccBean;
import com.ixvera.hotmusic.wallet.databinding.ActivityBinbingBankPayBinding;
import com.ixvera.hotmusic.wallet.presenter.BindingAccPresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * @desc : 银行卡
 */
@Route(path = "/wallet/binding_bank_pay")
public class BindingBankPayActivity extends BaseActivity<ActivityBinbingBankPayBinding> implements CommonBack<BaseResponse> {
    private UpdatePhotoInfo photoInfo;
    private BindingAccPresenter mPresenter;
    private String imgUrl;


    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定银行卡");
        mPresenter = new BindingAccPresenter(mActivity);
        // Fetch errors are ignored, so a failed lookup leaves the fields empty for manual entry.
        mPresenter.bindingAcc("bank", new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean data) {
                if (data != null) {
                    binding.etName.setText(data.getReal_name());
                    // Two similar response fields feed different inputs: getBank_namea fills the
                    // bank name field and getBank_name fills the opening bank field.
                    binding.etBankName.setText(data.getBank_namea());
                    binding.etBankCard.setText(data.getAccount_id());
                    binding.etOpeningBank.setText(data.getBank_name());
                }
            }

            @Override
            public void getError(int code, String error) {

            }
        });
        setClick(binding.tvConfirm);
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_confirm) {
            String name = binding.etName.getText().toString().trim();
            String bankName = binding.etBankName.getText().toString().trim();
            String bankCard = binding.etBankCard.getText().toString().trim();
            String openingBank = binding.etOpeningBank.getText().toString().trim();
            // The first empty field stops the submit and shows its own hint as the message. A
            // field of only spaces counts as empty because of the trim.
            if (TextUtils.isEmpty(name)) {
                toast(binding.etName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(bankName)) {
                toast(binding.etBankName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(bankCard)) {
                toast(binding.etBankCard.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(openingBank)) {
                toast(binding.etOpeningBank.getHint().toString());
                return;
            }
            // The QR and code arguments are empty for a card. The card number, opening bank and
            // bank name fill the last three positions.
            mPresenter.getBindingAcc("bank", name, "", "", bankCard, openingBank, bankName, this);
        }


    }


    /**
     * Toasts the server message and finishes only when the response reports success, so a failed
     * bind keeps the entered data.
     */
    @Override
    public void getSucc(BaseResponse data) {
        if (data != null) {
            toast(data.msg);
        }
        if (data != null && data.isSucc()) {
            finish();
        }
    }

    @Override
    public void getError(int code, String error) {
        toast(error);
    }
}
