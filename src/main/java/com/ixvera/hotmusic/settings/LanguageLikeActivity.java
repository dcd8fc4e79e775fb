/*
 * Shows a fixed list of five languages with their locale codes and records which one the user
 * taps. The list is built locally from two parallel arrays, with no network request. A tap stores
 * the bean in curBean and tells the adapter which position to mark, and the right-hand title is
 * shown as the confirm control routed to onClickEvent.
 */
package com.ixvera.hotmusic.settings;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.adapter.ListItemDecoration;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.settings.adapter.LanguageLikeAdapter;
import com.ixvera.hotmusic.settings.bean.LanguageBean;
import com.ixvera.hotmusic.settings.databinding.ActivityLanguageLikeBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LanguageLikeActivity extends BaseActivity<ActivityLanguageLikeBinding> {
    private LanguageLikeAdapter mAdapter;
    /**
     * The last tapped language, null until the user taps a row.
     */
    private LanguageBean curBean;

    /**
     * Display names paired by index with locals. Both arrays must keep the same order and length,
     * because setLanguageList reads locals[i] for each languages[i], and a shorter locals array
     * throws ArrayIndexOutOfBoundsException.
     */
    private String[] languages = new String[]{
            "中文", "English", "français", "español", "língua portuguesa"
    };
    private String[] locals = new String[]{
            "zh", "en", "fr", "es", "pt"
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_language_like;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getString(R.string.setting_language_like));
        // The right title is made visible with the confirm string, and its clicks reach
        // onClickEvent through the listener set after the list is built.
        binding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        binding.includeTitle.rightTitle.setText(getString(R.string.setting_sure));
        binding.rcvLanguage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanguageLikeAdapter();
        binding.rcvLanguage.addItemDecoration(new ListItemDecoration(this, 1));
        binding.rcvLanguage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LanguageBean bean = (LanguageBean) adapter.getData().get(position);
                curBean = bean;
                // Selection is by position, so it follows the order built in setLanguageList:
                // position 1 is English with locale "en".
                mAdapter.setSelectLanguage(position);
            }
        });
        setLanguageList();
        binding.includeTitle.rightTitle.setOnClickListener(this);
    }

    /**
     * Builds one bean per display name in array order and replaces the adapter data in a single
     * call.
     */
    public void setLanguageList() {
        List<LanguageBean> list = new ArrayList<>();
        for (int i = 0; i < languages.length; i++) {
            LanguageBean bean = new LanguageBean();
            bean.name = languages[i];
            bean.local = locals[i];
            list.add(bean);
        }
        mAdapter.addNewData(list);
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.right_title) {

        }
    }
}
