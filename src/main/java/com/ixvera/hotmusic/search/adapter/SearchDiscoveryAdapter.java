/*
 * Binds each SearchDiscoveryBean to an item_search_find row by writing the bean's name into the
 * tv_content text view; the superclass constructor sets the row layout once.
 */
package com.ixvera.hotmusic.search.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hotmusic.search.R;
import com.ixvera.hotmusic.search.bean.SearchDiscoveryBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchDiscoveryAdapter extends CommonQuickAdapter<SearchDiscoveryBean> {
    public SearchDiscoveryAdapter() {
        super(R.layout.item_search_find);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDiscoveryBean item) {
        helper.setText(R.id.tv_content, item.getName());
    }
}
