/*
 * Binds each download row, pairing an Aria download entity with a song bean, and applies entity
 * updates as row refreshes. mPositions maps each entity's URL to its row index: the constructor,
 * updatePositions and the state-7 branch of updateState rebuild it, and updateState and
 * setProgress read it through indexItem to find the row to redraw. setProgress posts the entity as
 * a payload that is routed back to the full convert, while setEdit and setSelectAll post string
 * payloads that redraw only the checkbox. Tapping the status label starts, resumes or stops the
 * task through Aria, depending on the entity's state at tap time.
 */
package com.ixvera.hotmusic.music.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.music.R;
import com.ixvera.hotmusic.music.bean.MyDownloadBean;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MyDownloadAdapter extends CommonQuickAdapter<MyDownloadBean> {
    /**
     * Edit-mode flag; the "changeEdit" payload shows the checkbox only while this is true.
     */
    private boolean isEdit = false;

    /**
     * Indexes each entity's URL by its position in data before handing the list to the adapter, so
     * lookups match list order; if two entities share a URL, the later index overwrites the
     * earlier one.
     */
    public MyDownloadAdapter(List<MyDownloadBean> data) {
        super(R.layout.item_my_download);
        int i = 0;
        mPositions = new ConcurrentHashMap<>();

        for (MyDownloadBean bean : data){
            AbsEntity entity = bean.getEntity();
            mPositions.put(getKey(entity), i);
            i++;
        }
        setNewInstance(data);
    }

    /**
     * Full bind: derives the status label, colour and view visibility from the entity state, then
     * fills the progress bar, sizes and speed, and wires the status click.
     */
    @Override
    public void convert(BaseViewHolder helper, MyDownloadBean item) {
        TextView mFile = helper.getView(R.id.tv_name);
        ProgressBar mPb = helper.getView(R.id.pb_download);
        TextView mTvCurrentSize = helper.getView(R.id.tv_current_size);
        TextView mTvTotalSize = helper.getView(R.id.tv_total_size);
        TextView mTvSpeed = helper.getView(R.id.tv_speed);
        TextView mTvState = helper.getView(R.id.tv_status);

        // Rows are recycled and state 1 hides these views, so each bind first makes them visible
        // again.
        mPb.setVisibility(View.VISIBLE);
        mTvCurrentSize.setVisibility(View.VISIBLE);
        mTvSpeed.setVisibility(View.VISIBLE);
        // These defaults apply to any state not listed below, and state 1 keeps the default label
        // "完成".
        int color = R.color.gray_98;
        String state = "完成";
        switch (item.getEntity().getState()) {
            case 0:
            case -1:
                color = R.color.color_yellow;
                state = "开始";
                break;
            case 2:
                color = R.color.font_blue;
                state = "恢复";
                break;
            case 4:
            case 5:
            case 6:
                color = R.color.color_red;
                state = "暂停";
                break;
            case 1:
                color = R.color.colorGreen;
                mPb.setProgress(100);
                mPb.setVisibility(View.GONE);
                mTvCurrentSize.setVisibility(View.GONE);
                mTvSpeed.setVisibility(View.GONE);
                break;
            case 3:
                color = R.color.gray_98;
                state = "等待中";
                break;

        }

        //获取文件大小
        long fileSize = item.getEntity().getFileSize();
        //获取完成进度
        long progress = item.getEntity().getCurrentProgress();
        //设置进度条的百分比效果
        int p = 0;
        // A zero file size leaves the bar at 0 instead of dividing by zero; otherwise progress 512
        // of fileSize 2048 gives 512*100/2048 = 25, multiplying first so the long division keeps
        // the percentage.
        if (fileSize != 0) {
            p = (int) (progress * 100 / fileSize);
        }

        // Casts to DownloadEntity, so any other AbsEntity subtype throws ClassCastException here.
        mFile.setText(((DownloadEntity) item.getEntity()).getFileName());
        mPb.setProgress(p);
        mTvCurrentSize.setText(StringUtils.formatFileSize(progress)+"/");
        mTvTotalSize.setText(StringUtils.formatFileSize(fileSize));
        mTvSpeed.setText(StringUtils.formatFileSize(item.getEntity().getSpeed()) + "/s");

        mTvState.setText(state);
        mTvState.setTextColor(getContext().getColor(color));

        // The listener reads the entity from the bean when tapped, so it acts on the latest entity
        // stored by updateState or setProgress, not the state seen at bind time.
        mTvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getEntity().getState()) {
                    case 0:
                    case 3:
                    case -1:
                    case 2:
                        // A negative id starts a new task from the entity's key and file path;
                        // otherwise the existing task is resumed by id.
                        if (item.getEntity().getId() < 0)
                            start(item.getEntity());
                        else
                            resume(item.getEntity());
                        break;
                    case 1:
                        LogUtils.e("任务已完成");
                        break;
                    case 4:
                    case 5:
                    case 6:
                        // States 4, 5 and 6 show the "暂停" label, and tapping them stops the task.
                        stop(item.getEntity());
                        break;
                }
            }
        });

        // MyDownloadBean creates an empty song bean when none is set, so these reads never hit a
        // null bean; the VIP badge is hidden unless vip is exactly 1.
        ImageLoader.loadNetImage(getContext(), item.getPlaySongBean().getImg(), helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title, item.getPlaySongBean().getSong_name())
                .setText(R.id.tv_num, StringUtils.getWanStr(item.getPlaySongBean().getLooknum()))
                .setText(R.id.tv_time, StringUtils.secondConversionTime(item.getPlaySongBean().getDuration()))
                .setGone(R.id.iv_vip, !item.getPlaySongBean().isVip());
    }

    /**
     * A non-empty payload redraws only the checkbox, and only the first payload is checked. The
     * entity payload sent by setProgress redraws the whole row (progress, size, speed, state).
     */
    @Override
    protected void convert(BaseViewHolder helper, MyDownloadBean item, List<?> payloads) {
        super.convert(helper, item, payloads);
        if (!payloads.isEmpty()) {
            // "isSelect" redraws just the checkbox image from the bean's selection flag.
            if ("isSelect".equals(payloads.get(0))) {
                helper.setImageResource(R.id.iv_check, item.getPlaySongBean().isSelect() ? R.mipmap.ic_check_selected : R.mipmap.ic_check_unselected);
            } else if ("changeEdit".equals(payloads.get(0))) {
                // In edit mode the checkbox is shown and refreshed; otherwise it is hidden.
                if (isEdit) {
                    helper.setGone(R.id.iv_check, false);
                    helper.setImageResource(R.id.iv_check, item.getPlaySongBean().isSelect() ? R.mipmap.ic_check_selected : R.mipmap.ic_check_unselected);
                } else {
                    helper.setGone(R.id.iv_check, true);
                }
            } else if (payloads.get(0) instanceof AbsEntity) {
                convert(helper, item);
            }
        }
    }

    /**
     * Stores the flag, then posts "changeEdit" to every row so that only the checkboxes redraw.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        for (int i = 0; i < getData().size(); i++) {
            notifyItemChanged(i, "changeEdit");
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Sets every bean's selection flag and posts "isSelect" per row, redrawing only the
     * checkboxes.
     */
    public void setSelectAll(boolean isAll) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).getPlaySongBean().setSelect(isAll);
            notifyItemChanged(i, "isSelect");
        }
    }

    public boolean isSelectAll() {
        // An empty list counts as not all selected.
        if (getData().isEmpty()) {
            return false;
        }
        for (MyDownloadBean bean : getData()) {
            if (!bean.getPlaySongBean().isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the aids of selected rows with commas: each aid is prefixed with a comma and the
     * leading one is dropped, so selected aids "3" and "8" give ",3,8" and then "3,8"; with none
     * selected the result is an empty string.
     */
    public String getSelectIds() {
        StringBuilder builder = new StringBuilder();
        for (MyDownloadBean bean : getData()) {
            if (bean.getPlaySongBean().isSelect()) {
                builder.append(",");
                builder.append(bean.getPlaySongBean().getAid());
            }
        }
        if (builder.length() > 0) {
            return builder.substring(1);
        } else {
            return builder.toString();
        }
    }

    /**
     * 恢复下载
     */
    public void resume(AbsEntity data) {
        // Loads the existing task by id and resumes it without Aria's permission check.
        Aria.download(getContext())
                .load(data.getId())
                .ignoreCheckPermissions()
                .resume(true);
    }


    /**
     * Creates a new task from the entity's key, saving to the DownloadEntity's file path.
     */
    public void start(AbsEntity data) {
        Aria.download(getContext())
                .load(data.getKey())
                .ignoreCheckPermissions()
                .setFilePath(((DownloadEntity) data).getFilePath())
                .create();
    }

    /**
     * 停止下载
     */
    public void stop(AbsEntity data) {
        // A null entity or an id of -1 returns without calling Aria.
        if (data == null || data.getId() == -1)
            return;
        Aria.download(getContext())
                .load(data.getId())
                .ignoreCheckPermissions()
                .stop();
    }

    /**
     * 删除下载
     */

    public void cancel(AbsEntity data) {
        // Same guard as stop.
        if (data == null || data.getId() == -1)
            return;
        Aria.download(getContext())
                .load(data.getId())
                .ignoreCheckPermissions()
                .cancel(true);
    }

    /**
     * 更新位置
     */
    public void updatePositions(List<MyDownloadBean> data) {
        // Clears the map first so entries for removed rows do not linger; the list must be in
        // adapter order for the indices to match rows.
        int i = 0;
        mPositions.clear();
        for (MyDownloadBean bean : data) {
            AbsEntity entity = bean.getEntity();
            mPositions.put(getKey(entity), i);
            i++;
        }
    }

    /**
     * 更新下载状态
     */
    public synchronized void updateState(AbsEntity entity) {
        // State 7 removes every row whose entity matches on both id and str, rebuilds the position
        // map from the remaining rows and refreshes the whole list, since later indices shift. Any
        // other state replaces the row's entity and rebinds the row without a payload, which runs
        // the full convert.
        if(entity.getState()==7){
            Iterator<MyDownloadBean> iterator = getData().iterator();
            while (iterator.hasNext()) {
                AbsEntity downEntity=iterator.next().getEntity();
                if(downEntity.getId()==entity.getId()&&TextUtils.equals(downEntity.getStr(), entity.getStr())){
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // walking the adapter's own list.
                    iterator.remove();
                }
            }
            int i = 0;
            mPositions.clear();
            for (MyDownloadBean bean : getData()) {
                AbsEntity dEntity = bean.getEntity();
                mPositions.put(getKey(dEntity), i);
                i++;
            }
            notifyDataSetChanged();
        }else {
            // A URL missing from the map yields -1, and the size check skips an index beyond the
            // current list.
            int p = indexItem(getKey(entity));
            if (p == -1) {
                return;
            }
            if (p >= getData().size()) {
                return;
            }
            getItem(p).setEntity(entity);
            notifyItemChanged(p);
        }

    }

    /**
     * Rows are keyed by download URL; the cast throws for entities that are not DownloadEntity.
     */
    private String getKey(AbsEntity entity) {
        return ((DownloadEntity) entity).getUrl();
    }

    /**
     * 更新进度
     */
    public synchronized void setProgress(AbsEntity entity) {
        // Looks up the row by entity.getKey() and passes the entity as the payload, which the
        // payload overload turns into a full rebind.
        int p = indexItem(entity.getKey());
        if (p == -1) return;
        if (p >= getData().size()) return;
        getItem(p).setEntity(entity);
        notifyItemChanged(p, entity);
    }

    /**
     * Scans the keys for an equal string and returns its index, or -1 when none matches.
     */
    private synchronized int indexItem(String key) {
        for (String k : mPositions.keySet()) {
            if (k.equals(key)) {
                return mPositions.get(k);
            }
        }
        return -1;
    }

    /**
     * URL-to-row index map; ConcurrentHashMap rejects null keys, so an entity with a null URL
     * makes put throw.
     */
    private Map<String, Integer> mPositions;
}
