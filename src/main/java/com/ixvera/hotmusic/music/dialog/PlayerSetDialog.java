/*
 * Bottom sheet with two seek bars that read the current speed and volume from the music service
 * binder and push every change straight back to it.
 */
package com.ixvera.hotmusic.music.dialog;

import android.content.Context;
import android.widget.SeekBar;

import com.ixvera.hotmusic.music.R;
import com.ixvera.hotmusic.music.app.MusicApplication;
import com.ixvera.hotmusic.music.databinding.DialogPlayerSetBinding;
import com.ixvera.hotmusic.music.service.MusicService;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 播放设置: 倍速和音量
 */
public class PlayerSetDialog extends BottomPopupView {
    //倍速 0.5 - 2.0, 每档 0.25
    private static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f};

    private DialogPlayerSetBinding binding;

    public PlayerSetDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_player_set;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogPlayerSetBinding.bind(getPopupImplView());
        MusicService.MusicBinder binder = MusicApplication.getApplication().getmMusicBinder();
        // Without a bound service the bars keep their layout defaults and get no listeners.
        if (binder == null) return;
        // Progress is an index into SPEEDS, so the bar runs from 0 to 6; a speed of 1.25 maps to
        // 3.
        binding.seekSpeed.setMax(SPEEDS.length - 1);
        for (int i = 0; i < SPEEDS.length; i++) {
            // Exact float match; a speed missing from SPEEDS leaves the bar where it was.
            if (SPEEDS[i] == binder.getSpeed()) {
                binding.seekSpeed.setProgress(i);
            }
        }
        binding.seekVolume.setMax(100);
        // Volume from 0 to 1 is shown as 0 to 100, so 0.8 becomes 80.
        binding.seekVolume.setProgress(Math.round(binder.getVolume() * 100));
        // Listeners are attached only after the starting progress is set, so filling the bars does
        // not write the values back to the service.
        binding.seekSpeed.setOnSeekBarChangeListener(new Listener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binder.setSpeed(SPEEDS[progress]);
            }
        });
        binding.seekVolume.setOnSeekBarChangeListener(new Listener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binder.setVolume(progress / 100f);
            }
        });
    }

    /**
     * Empty touch callbacks, so each bar only has to supply onProgressChanged.
     */
    private abstract static class Listener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
