/*
 * Shows a bottom popup with three play-mode rows, checks the row for the mode the music binder
 * reports, and turns a tap into a mode number. onCreate wires the rows and draws the first check
 * marks through showSelect. onClick maps the tapped row to a mode and ignores the mode already
 * active; otherwise it redraws the checks, passes the mode to the PlayModeListener and closes the
 * popup. The binder is fetched from the application object on each use rather than kept.
 */
package com.ixvera.hotmusic.music.dialog;

import android.content.Context;
import android.view.View;

import com.ixvera.hotmusic.music.R;
import com.ixvera.hotmusic.music.app.MusicApplication;
import com.ixvera.hotmusic.music.databinding.DialogPlayerModeBinding;
import com.lxj.xpopup.core.BottomPopupView;

public class PlayModeDialgo extends BottomPopupView {
    /**
     * Receives the chosen mode; when null, a selection only redraws the checks and dismisses.
     */
    private PlayModeListener listener;

    private DialogPlayerModeBinding binding;

    public PlayModeDialgo(Context context, PlayModeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_player_mode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding has to exist before the click listeners or showSelect touch its views.
        binding = DialogPlayerModeBinding.bind(getPopupImplView());
        binding.llOne.setOnClickListener(this::onClick);
        binding.llSj.setOnClickListener(this::onClick);
        binding.llList.setOnClickListener(this::onClick);
        // With no binder yet, the icons keep whatever the layout itself shows.
        if (MusicApplication.getApplication().getmMusicBinder() == null) return;
        int playModel = MusicApplication.getApplication().getmMusicBinder().getPlayModel();
        showSelect(playModel);
    }

    /**
     * Exactly one icon gets the checked image: 1 checks the list row, 2 the ll_one row, 3 the
     * ll_sj row; any other value leaves all icons unchanged.
     */
    private void showSelect(int playModel){
        switch (playModel) {
            case 1:
                binding.ivOne.setImageResource(R.mipmap.ic_music_mode_check_no);
                binding.ivSj.setImageResource(R.mipmap.ic_music_mode_check_no);
                binding.ivList.setImageResource(R.mipmap.ic_music_mode_check);
                break;
            case 2:
                binding.ivOne.setImageResource(R.mipmap.ic_music_mode_check);
                binding.ivSj.setImageResource(R.mipmap.ic_music_mode_check_no);
                binding.ivList.setImageResource(R.mipmap.ic_music_mode_check_no);
                break;
            case 3:
                binding.ivOne.setImageResource(R.mipmap.ic_music_mode_check_no);
                binding.ivSj.setImageResource(R.mipmap.ic_music_mode_check);
                binding.ivList.setImageResource(R.mipmap.ic_music_mode_check_no);
                break;
        }
    }


    /***
     * 播放模式改变 会在里面 主动 改变图标
     * @param view
     */
    public void onClick(View view) {
        int id = view.getId();

        int currentMode = 0;//播放模式 1列表循环 2单曲循环 3随机
        if (id == R.id.ll_one) {
            currentMode = 2;
        } else if (id == R.id.ll_sj) {
            currentMode = 3;
        } else if (id == R.id.ll_list) {
            currentMode = 1;
        }


        // Without a binder the tap is dropped and the popup stays open.
        if (MusicApplication.getApplication().getmMusicBinder() == null) return;
        int playModel = MusicApplication.getApplication().getmMusicBinder().getPlayModel();
        // Tapping the active row, e.g. ll_list while the binder reports 1, returns with no
        // callback and no dismiss.
        if(playModel == currentMode){
            return;
        }


        showSelect(currentMode);
        if (listener != null) {
            listener.onSelect(currentMode);
        }
        dismiss();

    }

    public interface PlayModeListener {
        void onSelect(int playMode);
    }
}
