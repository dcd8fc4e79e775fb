/*
 * List adapter that puts each suggestion string into the tv_name view of an item_search_lenovo
 * row.
 */
package com.ixvera.hotmusic.search.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hotmusic.search.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/*
 * *
 *   搜索联想
 *
 * */
public class SearchLenovoAdapter extends CommonQuickAdapter<String> {

    public SearchLenovoAdapter() {
        super(R.layout.item_search_lenovo);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
