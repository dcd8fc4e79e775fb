/*
 * Renders SearchHistoryBean rows from item_search_history, showing each entry's content and at
 * most one of two delete icons, chosen by the row's showDel flag and the adapter's type.
 */
package com.ixvera.hotmusic.search.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hotmusic.search.R;
import com.ixvera.hotmusic.search.bean.SearchHistoryBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/*
 * *
 *   历史搜索
 *
 * */
public class SearchHistoryAdapter extends CommonQuickAdapter<SearchHistoryBean> {

    private int type;

    public SearchHistoryAdapter(int type) {
        super(R.layout.item_search_history);
        this.type = type;
        // Both icons are registered for child-click callbacks, so a click on either reaches the
        // adapter's child click listener rather than the row's item click.
        addChildClickViewIds(R.id.iv_del, R.id.iv_delCookbook);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        // Trace: showDel true with type 0 shows iv_del and removes iv_delCookbook; showDel true
        // with any other type makes iv_del invisible but keeps its space, and shows
        // iv_delCookbook; showDel false hides iv_del and removes iv_delCookbook.
        helper.setText(R.id.tv_content, item.getContent())
                .setVisible(R.id.iv_del, item.isShowDel() && type == 0)
                .setGone(R.id.iv_delCookbook, !item.isShowDel() || type == 0);

    }
}
