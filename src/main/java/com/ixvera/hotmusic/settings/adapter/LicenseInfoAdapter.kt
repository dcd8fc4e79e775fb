/*
 * Binds each license URL string to the row's ImageView through ImageLoader.loadNetImage.
 */
package com.ixvera.hotmusic.settings.adapter

import android.widget.ImageView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.hotmusic.settings.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LicenseInfoAdapter :
    CommonQuickAdapter<String>(R.layout.item_license_info) {
    override fun convert(holder: BaseViewHolder?, item: String?) {
        // A null holder or item is passed on to the loader as is.
        ImageLoader.loadNetImage(context, item, holder?.getView<ImageView>(R.id.iv_image))

    }
}
