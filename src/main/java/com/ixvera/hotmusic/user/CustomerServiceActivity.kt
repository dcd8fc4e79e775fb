/*
 * Lets the user write a message to customer service and submit it, with a live character counter
 * and an icon that opens a call dialog. initViewsAndEvents attaches a text watcher and click
 * listeners, and onClickEvent sends each tap to the matching action by view id. Submitting reads
 * the current text, rejects it when empty, posts it, and closes the screen only after the server
 * reports success.
 */
package com.ixvera.hotmusic.user

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixvera.hotmusic.UserRequestApi
import com.ixvera.hotmusic.base.BaseActivity
import com.ixvera.hotmusic.base.dialog.CallPhoneDialog
import com.ixvera.hotmusic.base.utils.SystemConfigUtil
import com.ixvera.hotmusic.user.databinding.ActivityCustomerServiceBinding
import com.ixvera.network.ProRequest
import com.ixvera.network.bean.BaseBean
import com.ixvera.network.noHttp.core.ICallback
import com.lxj.xpopup.XPopup

/**
 * 我的客服
 */
class CustomerServiceActivity : BaseActivity<ActivityCustomerServiceBinding?>() {
    override fun initViewsAndEvents() {
        initTitle("我的客服")
        binding!!.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The counter shows the current length over 300, so 12 typed characters give
                // "12/300"; it is refreshed after every edit.
                binding!!.tvCount.text = editable?.length.toString() + "/300"
            }
        })
        binding!!.tvSubmit.setOnClickListener(this)
        binding!!.ivCall.setOnClickListener(this)
    }

    override fun onClickEvent(view: View?) {
        if (view?.id == R.id.tv_submit) {
            submit()
        } else if (view?.id ==  R.id.iv_call) {
            // The dialog opens only when the shared system config has been loaded; otherwise the
            // tap does nothing. The number shown comes from that config's tel field.
            var data = SystemConfigUtil.getInstance().config
            if (null != data) {
                XPopup.Builder(this).asCustom(CallPhoneDialog(this, data?.tel)).show()
            }
        }
    }

    private fun submit() {
        // Only zero-length text is rejected, so content made only of spaces is still sent.
        if (binding!!.etContent.text.toString().isEmpty()) {
            showToast("请输入内容")
            return
        }
        // The text goes as the content parameter. On success the server's message is toasted and
        // the activity finishes; a non-success reply or a failure leaves the screen open with no
        // message.
        ProRequest.get(mActivity!!)
            .setUrl(UserRequestApi.getUrl("/api/m7440/66cd75298de27"))
            .addParam("content", binding!!.etContent.text.toString())
            .build().postAsync(object : ICallback<BaseBean<*>> {
                override fun onSuccess(data: BaseBean<*>?) {
                    if (data != null && data.isSucc) {
                        toast(data.msg)
                        finish()
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {

                }
            })
    }
}
