/*
 * Shows a centered popup that loads a QR-code image from the given URL and closes through its
 * close button. Its width is capped at 87.2% of the app screen width.
 */
package com.ixvera.hotmusic.dialog

import android.content.Context

import com.ixvera.base.imageload.ImageLoader
import com.ixvera.hotmusic.R
import com.ixvera.hotmusic.databinding.DialogWxBinding
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

class WxDialog constructor(context: Context, private val qrCode: String) : CenterPopupView(context) {

    /**
     * The binding is lazy, so it attaches on first use in onCreate, after the popup's layout
     * exists.
     */
    private val binding by lazy {
        DialogWxBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_wx

    override fun onCreate() {
        super.onCreate()
        ImageLoader.loadNetImage(context, qrCode, binding.ivQrCode)
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun getMaxWidth(): Int {
        // For example, on a screen 1080 px wide, 1080 × 0.872 = 941.76, which truncates to 941.
        return ((ScreenUtils.getAppScreenWidth() * 0.872).toInt())
    }

}
