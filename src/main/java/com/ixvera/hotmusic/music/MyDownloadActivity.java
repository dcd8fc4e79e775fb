/*
 * Lists every Aria download task, rebuilding each song from the JSON that MusicPlayActivity stored
 * in the task's extend field, and keeps the rows current through the DownloadTaskListener
 * callbacks. Completed downloads are copied into the PlaySongDao as downloaded rows pointing at
 * the local file, both when the list is built and when a task finishes while the screen is open.
 * Tapping a finished row plays it from the database copy, and an edit mode lets rows be selected
 * and deleted, which cancels the Aria task and removes the database row. Aria registration comes
 * at the end of setup and is undone in onDestroy.
 */
package com.ixvera.hotmusic.music;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.dialog.ConfirmDialog;
import com.ixvera.hotmusic.music.adapter.MyDownloadAdapter;
import com.ixvera.hotmusic.music.app.MusicApplication;
import com.ixvera.hotmusic.music.bean.MyDownloadBean;
import com.ixvera.hotmusic.music.bean.PlaySongBean;
import com.ixvera.hotmusic.music.databinding.ActivityMyDownloadBinding;
import com.ixvera.hotmusic.music.db.PlaySongDao;
import com.ixvera.hotmusic.music.service.MusicService;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的下载
 */
public class MyDownloadActivity extends BaseActivity<ActivityMyDownloadBinding> implements DownloadTaskListener {
    /**
     * Owns the row list; the listener callbacks update it, so it must exist before Aria
     * registration.
     */
    private MyDownloadAdapter mAdapter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的下载");
        initRightTextTitle("编辑");
        binding.titleBar.rightTitle.setTextColor(getColor(R.color.theme_color));
        binding.srlRefresh.setEnableRefresh(false);
        binding.srlRefresh.setEnableLoadMore(false);

        // Built once from Aria's current tasks; later changes arrive only through the callbacks or
        // local deletes.
        mAdapter = new MyDownloadAdapter(getDownloadList());
        binding.rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyDownloadBean bean = mAdapter.getItem(position);
            // In edit mode a tap flips the row's selection and refreshes just that row with the
            // isSelect payload; outside it, only completed downloads play and unfinished rows
            // ignore the tap.
            if (mAdapter.isEdit()) {
                bean.getPlaySongBean().setSelect(!bean.getPlaySongBean().isSelect());
                mAdapter.notifyItemChanged(position, "isSelect");
                showSelectAll();
            } else if (bean.getEntity().isComplete()) {
                play(bean.getPlaySongBean().getAid());
            }
        });

        binding.titleBar.rightTitle.setOnClickListener(this);
        binding.tvSelectAll.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        // Registered last, after mAdapter exists, because every callback below calls into it.
        Aria.download(this).register();
    }

    /**
     * Aria 的下载任务, 歌曲信息在任务的扩展字段
     */
    private List<MyDownloadBean> getDownloadList() {
        List<MyDownloadBean> list = new ArrayList<>();
        List<DownloadEntity> entities = Aria.download(this).getTaskList();
        // A null task list yields an empty list, which shows the empty view.
        if (entities == null) return list;
        for (DownloadEntity entity : entities) {
            MyDownloadBean bean = new MyDownloadBean();
            bean.setEntity(entity);
            // Tasks without an extend field keep a null song.
            if (!TextUtils.isEmpty(entity.getStr())) {
                bean.setPlaySongBean(new Gson().fromJson(entity.getStr(), PlaySongBean.class));
            }
            // Completed tasks are saved here as well as in onTaskComplete, covering downloads that
            // finished while this screen was closed; saveDownload skips ones already stored.
            if (entity.isComplete()) {
                saveDownload(entity);
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * 下载完成的歌曲存入本地数据库, 播放本地文件
     */
    private void saveDownload(DownloadEntity entity) {
        if (TextUtils.isEmpty(entity.getStr())) return;
        PlaySongBean song = new Gson().fromJson(entity.getStr(), PlaySongBean.class);
        PlaySongDao dao = MusicApplication.getApplication().getPlaySongDao();
        // Dedupe by aid: an existing downloaded row for this aid means the song is already saved,
        // so repeated calls insert nothing.
        if (dao.getDownloadPlaySongByHash(true, song.getAid()) != null) return;
        song.setIs_download(true);
        // The stored copy swaps the remote URL for the local file path and is flagged downloaded,
        // which MusicPlayActivity checks to hide its download button.
        song.setPlay_url(entity.getFilePath());
        // add_time records the save moment in epoch milliseconds.
        song.setAdd_time(System.currentTimeMillis());
        dao.insert(song);
    }

    private void play(String aid) {
        MusicService.MusicBinder binder = MusicApplication.getApplication().getmMusicBinder();
        if (binder == null) return;
        PlaySongDao dao = MusicApplication.getApplication().getPlaySongDao();
        // Looks up the saved database copy rather than the task's JSON, so a completed task that
        // was never saved is not played.
        PlaySongBean song = dao.getDownloadPlaySongByHash(true, aid);
        if (song == null) return;
        // The whole downloaded list becomes the play queue before the player opens;
        // MusicPlayActivity then calls playMusic with this aid if a different song is current.
        binder.setPlaySongBeanList(dao.getPlaySongByDownload(true));

        // Extras carry the song id and trial settings; MusicPlayActivity reads aid, vip and
        // vip_listentime from them.
        Bundle bundle = new Bundle();
        bundle.putString("aid", song.getAid());
        bundle.putString("play_url", song.getPlay_url());
        bundle.putBoolean("vip", song.isVip());
        bundle.putInt("vip_starttime", song.getVip_starttime());
        bundle.putInt("vip_listentime", song.getVip_listentime());
        openActivity(MusicPlayActivity.class, bundle);
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.right_title) {
            // Edit mode is tracked by the edit bar's visibility: visible means editing, so a tap
            // leaves edit mode, otherwise it enters it.
            if (binding.rlEdit.getVisibility() == View.VISIBLE) {
                binding.titleBar.rightTitle.setText("编辑");
                binding.rlEdit.setVisibility(View.GONE);
                mAdapter.setEdit(false);
            } else {
                binding.titleBar.rightTitle.setText("完成");
                binding.rlEdit.setVisibility(View.VISIBLE);
                mAdapter.setEdit(true);
                // Entering edit mode resets the select-all icon to unchecked.
                binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_check_unselected, 0, 0, 0);
            }
        } else if (id == R.id.tv_selectAll) {
            // Select-all flips from the adapter's current all-selected state, then the icon is
            // redrawn from it.
            mAdapter.setSelectAll(!mAdapter.isSelectAll());
            showSelectAll();
        } else if (id == R.id.tv_delete) {
            // With nothing selected a toast replaces the confirm dialog; delete runs only after
            // confirmation.
            if (mAdapter.getSelectIds().isEmpty()) {
                toast("请选择要删除的歌曲");
                return;
            }
            new XPopup.Builder(this).asCustom(new ConfirmDialog(this, "确定要删除吗？", this::delete)).show();
        }
    }

    /**
     * 删除选中的任务和文件
     */
    private void delete() {
        PlaySongDao dao = MusicApplication.getApplication().getPlaySongDao();
        // An iterator is used so rows can be removed while walking the list without a
        // ConcurrentModificationException.
        Iterator<MyDownloadBean> iterator = mAdapter.getData().iterator();
        while (iterator.hasNext()) {
            MyDownloadBean bean = iterator.next();
            if (bean.getPlaySongBean().isSelect()) {
                // For each selected row the Aria task is cancelled through the adapter and the
                // saved database copy is removed by aid.
                mAdapter.cancel(bean.getEntity());
                dao.deleteByHash(bean.getPlaySongBean().getAid());
                iterator.remove();
            }
        }
        // Several rows may have gone, so positions are recomputed and the whole list redrawn, then
        // the select-all icon refreshed.
        mAdapter.updatePositions(mAdapter.getData());
        mAdapter.notifyDataSetChanged();
        showSelectAll();
    }

    private void showSelectAll() {
        binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                mAdapter.isSelectAll() ? R.mipmap.ic_check_selected : R.mipmap.ic_check_unselected, 0, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // Stops Aria callbacks before the activity is torn down.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    @Override
    public void onWait(DownloadTask task) {
        // State callbacks hand the task's entity to the adapter so it redraws that row's status.
        mAdapter.updateState(task.getEntity());
    }

    @Override
    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // This callback guards against a null task before reading its entity.
        if (task != null) mAdapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        // A task finishing while the screen is open is saved right away so its row can be played.
        saveDownload(task.getEntity());
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        // Running ticks update only the row's progress, not its state.
        mAdapter.setProgress(task.getEntity());
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
    }
}
