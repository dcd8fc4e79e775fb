/*
 * Shows the current user's invite card with avatar, nickname, invite code and a QR code fetched
 * from the server, and offers three actions. Share opens a share dialog built from the invite code
 * and the app name. Save hides the buttons, title bar and copy icon, renders the whole root view
 * to a bitmap, stores it in the photo album, then restores them. Tapping the code copies it to the
 * clipboard. User fields are read from the account singleton each time they are needed.
 */
package com.ixvera.hotmusic.user

import android.graphics.Bitmap
import android.view.View
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.hotmusic.UserRequestApi
import com.ixvera.hotmusic.base.BaseActivity
import com.ixvera.hotmusic.base.dialog.ShareDialog
import com.ixvera.hotmusic.base.manager.AccountManger
import com.ixvera.hotmusic.user.bean.QRCodeBean
import com.ixvera.hotmusic.user.databinding.ActivityInvitationBinding
import com.ixvera.network.ProRequest
import com.ixvera.network.bean.BaseBean
import com.ixvera.network.noHttp.core.ICallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.lxj.xpopup.XPopup

/**
 * 邀请好友
 */
class InvitationActivity : BaseActivity<ActivityInvitationBinding?>() {
    override fun initViewsAndEvents() {
        initTitle("邀请好友")
        // The title bar is made transparent and its divider hidden, so the page background shows
        // behind it.
        binding!!.titleBar.llytTitle.setBackgroundResource(R.color.transparent)
        binding!!.titleBar.viewLine.visibility = View.GONE
        binding!!.tvShare.setOnClickListener(this)
        binding!!.tvSave.setOnClickListener(this)
        binding!!.tvCode.setOnClickListener(this)
        // When userInfo is null the safe call yields null, and the label ends with the text
        // "null".
        binding!!.tvCode.text = "邀请码：" + AccountManger.getInstance().userInfo?.invite_code
        ImageLoader.loadAvatarImage(
            this, AccountManger.getInstance().userInfo?.avatar, binding!!.ivHead
        )
        binding!!.tvName.text = AccountManger.getInstance().userInfo?.nickname
        getConfig()
    }

    override fun onClickEvent(view: View?) {
        if (view?.id == R.id.tv_share) {
            // The share link carries the invite code as its id parameter, and the description
            // joins the nickname with the app name.
            XPopup.Builder(this)
                .asCustom(
                    ShareDialog(this)
                        .setCircular(true)
                        .setShareUrl(
                            "https://api.share-host.example/h5/registered/?id=" + AccountManger.getInstance()
                                .userInfo.invite_code
                        )
                        .setName("欢迎加入" + AppUtils.getAppName())
                        .setDescription(AccountManger.getInstance().userInfo.nickname + "邀请您加入" + AppUtils.getAppName())
                ).show()
        } else if (view?.id == R.id.tv_save) {
            // The decorations are hidden before the snapshot so that the saved image holds only
            // the card. They are restored in the same call, right after the bitmap is drawn.
            binding!!.tvCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding!!.tvShare.visibility = View.INVISIBLE
            binding!!.tvSave.visibility = View.INVISIBLE
            binding!!.titleBar.root.visibility = View.INVISIBLE
            val saved = ImageUtils.save2Album(ImageUtils.view2Bitmap(binding!!.root), Bitmap.CompressFormat.JPEG)
            binding!!.tvCode.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_invitation_copy, 0
            )
            binding!!.tvShare.visibility = View.VISIBLE
            binding!!.tvSave.visibility = View.VISIBLE
            binding!!.titleBar.root.visibility = View.VISIBLE
            // The save call gives back null when it fails, and that null selects the failure
            // toast.
            toast(if (saved != null) "保存成功，请前往相册查看" else "保存失败")
        } else if (view?.id == R.id.tv_code) {
            // The label prefix is stripped so that only the code is copied, so "邀请码：AB12" becomes
            // "AB12".
            ClipboardUtils.copyText(binding!!.tvCode.text.toString().replace("邀请码：", ""))
            toast("复制成功")
        }
    }

    private fun getConfig() {
        ProRequest.get(mActivity!!).setUrl(UserRequestApi.getUrl("/api/m7440/66cd30d886ee3")).build()
            .postAsync(object : ICallback<BaseBean<QRCodeBean?>?> {
                override fun onSuccess(data: BaseBean<QRCodeBean?>?) {
                    // The QR image is loaded only when a URL comes back; a failure is ignored,
                    // leaving ivCode as it was laid out.
                    if (data?.data?.qrcode_url != null) {
                        ImageLoader.loadAvatarImage(
                            this@InvitationActivity, data?.data?.qrcode_url, binding!!.ivCode
                        )
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {}
            })
    }
}
