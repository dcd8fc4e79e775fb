/*
 * Shows a personal customization form with a phone field prefilled from the account, a contact
 * name and a content field with a live character count. Two buttons open a QR-code dialog or a
 * call dialog, built from the cached system config. Submitting validates the three fields in order
 * and posts them asynchronously. On a success response it shows a success dialog, and dismissing
 * that dialog finishes the activity.
 */
package com.ixvera.hotmusic

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.ixvera.hotmusic.base.BaseActivity
import com.ixvera.hotmusic.base.app.BaseRequestApi
import com.ixvera.hotmusic.base.dialog.CallPhoneDialog
import com.ixvera.hotmusic.base.dialog.SuccDialog
import com.ixvera.hotmusic.base.manager.AccountManger
import com.ixvera.hotmusic.base.utils.SystemConfigUtil
import com.ixvera.hotmusic.databinding.ActivityPersonalCustomizedBinding
import com.ixvera.hotmusic.dialog.WxDialog
import com.ixvera.network.ProRequest
import com.ixvera.network.bean.BaseBean
import com.ixvera.network.noHttp.core.ICallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class PersonalCustomizedActivity : BaseActivity<ActivityPersonalCustomizedBinding>() {

    override fun initViewsAndEvents() {
        initTitle("个人定制")
        binding.etPhone.setText(AccountManger.getInstance().phone)
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A safe call on a null Editable would print "null/300"; after typing 12
                // characters the counter reads "12/300".
                binding.tvCount.text = "${s?.length}/300"
            }
        })
        // The activity itself is registered as the listener for all three views, and onClickEvent
        // tells them apart by view id.
        binding.tvSubmit.setOnClickListener(this)
        binding.ivWx.setOnClickListener(this)
        binding.ivCall.setOnClickListener(this)
    }

    override fun onClickEvent(view: View?) {
        when (view?.id) {
            R.id.tv_submit ->
                submitCustomization()
            // If the system config has not been loaded yet, config is null and the tap does
            // nothing; the same holds for the call button.
            R.id.iv_wx ->
                SystemConfigUtil.getInstance().config?.let { config ->
                    XPopup.Builder(this)
                        .asCustom(
                            WxDialog(
                                this,
                                config.web_site_qrcode
                            )
                        )
                        .show()
                };
            R.id.iv_call ->
                SystemConfigUtil.getInstance().config?.let { config ->
                    XPopup.Builder(this).asCustom(
                        CallPhoneDialog(
                            this,
                            config.tel
                        )
                    ).show()
                }
        }
    }

    private fun submitCustomization() {
        // The phone rule checks only that the text is exactly 11 characters long, not that it is
        // digits. For example, a 10-character entry is rejected. Each check shows its own toast
        // and returns, so only the first failing field is reported.
        if (binding.etPhone.text.toString().isEmpty() || binding.etPhone.text.toString().length != 11) {
            showToast("请输入正确的手机号")
            return
        }
        if (binding.etContact.text.toString().isEmpty()) {
            showToast("请输入联系人")
            return
        }
        if (binding.etContent.text.toString().isEmpty()) {
            showToast("请输入内容")
            return
        }
        // The field values are read again here at send time, so the request carries whatever text
        // the fields hold after validation.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m7440/66bc60687bae8"))
            .addParam("mobile", binding.etPhone.text.toString())
            .addParam("name", binding.etContact.text.toString())
            .addParam("content", binding.etContent.text.toString())
            .build()
            .postAsync(true, object : ICallback<BaseBean<*>> {
                override fun onSuccess(response: BaseBean<*>) {
                    // Only a success response closes the screen; otherwise, and in onFail, it
                    // stays open with the message.
                    if (response.isSucc) {
                        XPopup.Builder(this@PersonalCustomizedActivity)
                            .setPopupCallback(object : SimpleCallback() {
                                // finish() runs however the success dialog is dismissed, so the
                                // form closes once the user leaves the dialog.
                                override fun onDismiss(popupView: BasePopupView?) {
                                    super.onDismiss(popupView)
                                    finish()
                                }
                            })
                            .asCustom(SuccDialog(this@PersonalCustomizedActivity, "提交成功，后续有专员给您联系，请耐心等待。"))
                            .show()
                    } else {
                        showToast(response.msg)
                    }
                }

                // A failed request leaves the form filled in and only shows the error text, so the
                // user can submit again.
                override fun onFail(errorCode: Int, errorMsg: String) {
                    showToast(errorMsg)
                }
            })

    }
}
