/*
 * Lists permission items with a name, a description and an on/off label. Whether a permission is
 * granted is checked through PermissionUtils.isGranted every time a row binds, so a refresh after
 * changing permissions updates the labels.
 */
package com.ixvera.hotmusic.settings.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hotmusic.settings.R;
import com.ixvera.hotmusic.settings.bean.PermissionItem;
import com.ixvera.hotmusic.settings.databinding.ListItemPermissionBinding;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PermissionManagerAdapter extends CommonQuickAdapter<PermissionItem> {
    public PermissionManagerAdapter() {
        super(R.layout.list_item_permission);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionItem item) {
        // A fresh view binding is made over the row's item_view on every bind instead of being
        // kept with the holder.
        ListItemPermissionBinding viewBinding = ListItemPermissionBinding.bind(helper.findView(R.id.item_view));
        viewBinding.tvName.setText(item.getName());
        viewBinding.tvDescription.setText(item.getDescription());
        if (PermissionUtils.isGranted(item.getPermissionGroup())) {
            viewBinding.tvOpenCloseTag.setText("已开启");
        } else {
            viewBinding.tvOpenCloseTag.setText("未开启");
        }
    }
}
