/*
 * Shows results for a search key by hosting a MusicListFragment in fl_content. Each change of the
 * input text, and each keyboard search action, pushes the key to that fragment through
 * setSearchKey. The starting key comes from the launch bundle.
 */
package com.ixvera.hotmusic.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.music.fragment.MusicListFragment;
import com.ixvera.hotmusic.search.databinding.ActivitySearchResultBinding;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 搜索结果页
 */

public class SearchResultActivity extends BaseActivity<ActivitySearchResultBinding> {
    private String searchKey = "";
    private MusicListFragment musicListFragment;

    @Override
    protected void getBundleData(Bundle bundle) {
        this.bundle = bundle;
        // A missing key becomes an empty string, so searchKey starts non-null.
        searchKey = bundle.getString("searchKey", "");
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("搜索");

        if (!TextUtils.isEmpty(searchKey)) {
            // The text is set before the watcher below is attached, so the watcher does not fire
            // here; it uses musicListFragment, which is created only at the end of this method.
            binding.etInput.setText(searchKey);
            binding.ivClear.setVisibility(View.VISIBLE);
        }

        binding.ivClear.setOnClickListener(this::onClick);
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing to empty, stores the untrimmed text in searchKey
                // and sends it to the fragment.
                searchKey = binding.etInput.getText().toString();
                if (TextUtils.isEmpty(searchKey)) {
                    binding.ivClear.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
                musicListFragment.setSearchKey(searchKey);
            }
        });
        binding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(SearchResultActivity.this);
                    // An empty key shows the hint as a toast but is still passed to the fragment;
                    // returning false leaves the action unconsumed.
                    if (TextUtils.isEmpty(searchKey)) {
                        toast(binding.etInput.getHint().toString());
                    }
                    musicListFragment.setSearchKey(searchKey);
                }
                return false;
            }
        });
        musicListFragment = new MusicListFragment();
        Bundle bundle = new Bundle();
        // The fragment starts with the key from the previous page, which may be empty.
        bundle.putString("searchKey", searchKey);
        bundle.putBoolean("isSearch", true);
        musicListFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, musicListFragment).commit();
    }

    @Override
    public void onClickEvent(View v) {
        // Setting empty text fires the watcher, which sends an empty key to the fragment.
        int id = v.getId();
        if (id == R.id.iv_clear) {//清空输入框
            binding.etInput.setText("");
        }
    }
}
