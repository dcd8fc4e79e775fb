/*
 * Runs the search entry page: the user types a query, sees suggestion titles fetched as they type,
 * and can pick from a stored history or a server-supplied discovery list, and each of these paths
 * leads into search(). The history is a list of strings stored through SPObjectUtils under a
 * per-user key, newest first. search() and the delete handlers rewrite that stored list and then
 * mirror it in historyAdapter, keeping the empty-state text and delete icon in step. search()
 * opens SearchResultActivity with the trimmed key, then cancels this page's pending requests and
 * hides and clears the suggestion list.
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

import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.hotmusic.SearchRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.app.BaseRequestApi;
import com.ixvera.hotmusic.base.dialog.ConfirmDialog;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.music.bean.MusicBean;
import com.ixvera.hotmusic.search.adapter.SearchDiscoveryAdapter;
import com.ixvera.hotmusic.search.adapter.SearchHistoryAdapter;
import com.ixvera.hotmusic.search.adapter.SearchLenovoAdapter;
import com.ixvera.hotmusic.search.bean.SearchDiscoveryBean;
import com.ixvera.hotmusic.search.bean.SearchHistoryBean;
import com.ixvera.hotmusic.search.databinding.ActivitySearchBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.bean.ListBean;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * Read from the launch bundle, 0 when absent; passed to the history adapter and as the type
     * parameter of the discovery request.
     */
    private int type;
    private SearchLenovoAdapter lenovoAdapter;
    private SearchHistoryAdapter historyAdapter;
    private SearchDiscoveryAdapter discoverAdapter;
    /**
     * Built once, when the activity is constructed, from the current user id, so each user id has
     * its own stored history list.
     */
    private String historKey = AccountManger.getInstance().getUserId() + "_searchHistory";

    @Override
    protected void getBundleData(Bundle bundle) {
        type = bundle.getInt("type", 0);
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("搜索");

        binding.ivClear.setOnClickListener(this::onClickEvent);

        // Picking a suggestion fills the input, which fires the text watcher and a new suggestion
        // request; search() then cancels requests and clears this list.
        binding.rvLenovo.setAdapter(lenovoAdapter = new SearchLenovoAdapter());
        lenovoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                binding.etInput.setText(lenovoAdapter.getData().get(position));
                search();
            }
        });

        binding.rvContent.setAdapter(historyAdapter = new SearchHistoryAdapter(type));
        binding.rvContent.setItemAnimator(null);

        binding.rvDiscover.setAdapter(discoverAdapter = new SearchDiscoveryAdapter());

        // The stored strings are wrapped in beans for display; the empty-state text and delete
        // icon follow whether the stored list is empty.
        List<String> strings = SPObjectUtils.getInstance().getDataList(this.historKey, new TypeToken<List<String>>(){}.getType());
        List<SearchHistoryBean> historyBeans = new ArrayList<>();
        for (String item : strings) {
            historyBeans.add(new SearchHistoryBean(item));
        }
        historyAdapter.addNewData(historyBeans);
        if (strings.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.ivDelete.setVisibility(View.VISIBLE);
        }
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                binding.etInput.setText(historyAdapter.getData().get(position).getContent());
                // Unlike the suggestion and discovery clicks, search() runs 500 ms after the text
                // is set rather than at once.
                view.postDelayed(() -> search(), 500);
            }
        });
        historyAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press toggles this row's delete mark and redraws only that row; returning
                // true consumes the press.
                historyAdapter.getData().get(position).setShowDel(!historyAdapter.getData().get(position).isShowDel());
                historyAdapter.notifyItemChanged(position);
                return true;
            }
        });
        historyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.iv_del || view.getId() == R.id.iv_delCookbook) {
                    // Re-reads the stored list and removes the first string equal to the row's
                    // content, so the stored data and the adapter shrink together; the empty state
                    // appears only once the stored list is empty.
                    List<String> data = SPObjectUtils.getInstance().getDataList(historKey, new TypeToken<List<String>>(){}.getType());
                    data.remove(historyAdapter.getData().get(position).getContent());
                    SPObjectUtils.getInstance().saveObject(historKey, data);
                    historyAdapter.removeAt(position);
                    if (data.isEmpty()) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.ivDelete.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        discoverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                binding.etInput.setText(discoverAdapter.getData().get(position).getName());
                search();
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 0 means the soft keyboard has closed; suggestions are then hidden
                // only if the input is empty.
                if (height == 0) {
                    if (TextUtils.isEmpty(binding.etInput.getText().toString())) {
                        binding.rvLenovo.setVisibility(View.GONE);
                    }
                } else {
                    if (binding.rvLenovo.getVisibility() == View.VISIBLE) {
                    }
                }
            }
        });
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit, including text set by a click, sends a suggestion request
                // with the untrimmed text; clearing the input hides the clear icon and the
                // suggestions.
                if (TextUtils.isEmpty(s)) {
                    binding.ivClear.setVisibility(View.INVISIBLE);
                    binding.rvLenovo.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                    getSuggestions(binding.etInput.getText().toString());
                }
            }
        });
        binding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; a blank or whitespace-only query
                // shows the input's hint as a toast instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(binding.etInput.getText().toString().trim())) {
                        toast(binding.etInput.getHint().toString());
                    } else {
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
        binding.ivDelete.setOnClickListener(this);
        binding.tvRefresh.setOnClickListener(this);
        // The discovery list is requested once on open, and again from the refresh button.
        discoverySearch();

        KeyboardUtils.showSoftInput(binding.etInput);
    }

    //搜索
    private void search() {
        // Moves the key to the front of the history: any equal entry is removed first, so with
        // stored [a, b, c], searching b gives [b, a, c] with no duplicate. The loop stops right
        // after the removal, so the iterator is not advanced over the changed list.
        final String key = binding.etInput.getText().toString().trim();
        List<String> strings = SPObjectUtils.getInstance().getDataList(historKey, new TypeToken<List<String>>(){}.getType());
        for (String item : strings) {
            if (TextUtils.equals(item, key)) {
                strings.remove(item);
                break;
            }
        }
        strings.add(0, key);
        SPObjectUtils.getInstance().saveObject(historKey, strings);
        // The adapter is refilled from the whole saved list, which now holds at least the key, so
        // the empty state is hidden.
        List<SearchHistoryBean> historyBeans = new ArrayList<>();
        for (String item : strings) {
            historyBeans.add(new SearchHistoryBean(item));
        }
        historyAdapter.addNewData(historyBeans);
        binding.tvNoData.setVisibility(View.GONE);
        binding.ivDelete.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putString("searchKey", key);
        bundle.putBoolean("isSearch", true);
        openActivity(SearchResultActivity.class, bundle);
        // Suggestions are hidden and cleared, and pending suggestion requests dropped, so they are
        // not shown when the user returns to this page.
        CallServer.getRequestInstance().cancelBySign(mActivity);
        binding.rvLenovo.setVisibility(View.GONE);
        lenovoAdapter.clearData();
    }

    @Override
    public void onClickEvent(View v) {
        // Every click handled here first hides the soft keyboard.
        KeyboardUtils.hideSoftInput(SearchActivity.this);
        int id = v.getId();
        if (id == R.id.iv_delete) {
            new XPopup.Builder(this)
                    .asCustom(new ConfirmDialog(this, "确定删除历史记录？", new ConfirmDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            // Only on confirmation is the stored list replaced with an empty one
                            // and the adapter data cleared, with a full redraw.
                            SPObjectUtils.getInstance().saveObject(historKey, new ArrayList<String>());
                            historyAdapter.getData().clear();
                            historyAdapter.notifyDataSetChanged();
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.ivDelete.setVisibility(View.INVISIBLE);
                            toast("删除成功");
                        }
                    }))
                    .show();

        } else if (id == R.id.tv_refresh) {//换一批
            discoverySearch();
        } else if (id == R.id.iv_clear) {//清空输入框
            binding.etInput.setText("");
        }
    }

    /**
     * Requests suggestion titles for the given text; the request is built on mActivity, the same
     * object search() passes to cancelBySign.
     */
    private void getSuggestions(String key) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m7440/66bc85f95e4f0"))
                .addParam("title", key)
                .build()
                .postAsync(true, new ICallback<BaseBean<ListBean<MusicBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<MusicBean>> result) {
                        // Replies arriving after the page starts finishing are ignored. A
                        // successful reply with no list, or an empty one, hides the suggestions;
                        // otherwise each MusicBean's title becomes a row. Failed or unsuccessful
                        // replies leave the list as it was.
                        if (isFinishing()) return;
                        if (result.isSucc(false)) {
                            if (result.getData() == null || result.getData().getData() == null || result.getData().getData().isEmpty()) {
                                binding.rvLenovo.setVisibility(View.GONE);
                            } else {
                                binding.rvLenovo.setVisibility(View.VISIBLE);
                                List<String> strings = new ArrayList<>();
                                for (MusicBean item : result.getData().getData()) {
                                    strings.add(item.getTitle());
                                }
                                lenovoAdapter.addNewData(strings);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                    }
                });
    }

    /**
     * Fetches discovery terms for this page's type. A successful reply with data shows the section
     * and wraps each string in a SearchDiscoveryBean, so an empty list still shows the section,
     * with no rows. Any other reply hides the section, and a failed request changes nothing.
     */
    private void discoverySearch() {
        ProRequest.get(mActivity)
                .setUrl(SearchRequestApi.getUrl("/api/m7440/62bd05d34f6b5"))
                .addParam("type", type)
                .build()
                .getAsync(true, new ICallback<BaseBean<List<String>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<String>> result) {
                        if (isFinishing()) return;
                        if (result.isSucc(false) && result.getData() != null) {
                            binding.rlDiscover.setVisibility(View.VISIBLE);
                            List<SearchDiscoveryBean> beans = new ArrayList<>();
                            for (String item : result.getData()) {
                                SearchDiscoveryBean bean = new SearchDiscoveryBean();
                                bean.setName(item);
                                beans.add(bean);
                            }
                            discoverAdapter.addNewData(beans);
                        } else {
                            binding.rlDiscover.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // While suggestions are visible, back only hides them; the next back press leaves the
        // page.
        if (binding.rvLenovo.getVisibility() == View.VISIBLE) {
            binding.rvLenovo.setVisibility(View.GONE);
            return;
        } else {
            super.onBackPressed();
        }
    }
}
