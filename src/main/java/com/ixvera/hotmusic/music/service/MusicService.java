/*
 * Bound service that owns one MediaPlayer and plays songs from its own copy of a playlist,
 * reporting state changes as broadcasts limited to this app's package. Clients go through
 * MusicBinder: setPlaySongBeanList first, then playMusic, which resets the player and prepares
 * asynchronously; the prepared listener starts playback, and a main-thread runnable then sends a
 * progress broadcast each second. Completion picks the next track by play mode. VIP songs heard by
 * a non-VIP account are held to a preview window, which seeking, resuming and the progress tick
 * all enforce.
 */
package com.ixvera.hotmusic.music.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.music.bean.PlaySongBean;
import com.ixvera.hotmusic.music.receiver.BluetoothReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 音乐播放服务
 */
public class MusicService extends Service {

    private final MusicBinder mMusicBinder = new MusicBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    private final BluetoothReceiver mBluetoothReceiver = new BluetoothReceiver();
    private MediaPlayer mMediaPlayer;
    /**
     * Replaced, never changed in place, by setPlaySongBeanList; positions in it are looked up by
     * aid each time.
     */
    private List<PlaySongBean> mPlaySongBeanList = new ArrayList<>();
    private PlaySongBean mCurrentSong;
    /**
     * False from reset until onPrepared and again after an error; it keeps start, seekTo and the
     * position getters off an unprepared player.
     */
    private boolean isPrepared;
    //播放模式 1列表循环 2单曲循环 3随机
    private int mPlayModel = 1;
    private float mSpeed = 1f;
    private float mVolume = 1f;

    //播放中每秒发送进度
    private final Runnable mPlayingRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop, since the runnable schedules itself again
            // only while playing.
            if (!mMusicBinder.getPlayState()) {
                return;
            }
            // Checked once a second, so a preview can run up to about a second past its end before
            // it pauses.
            if (isPreview(mCurrentSong) && mMediaPlayer.getCurrentPosition() >= previewEnd(mCurrentSong)) {
                //试听结束
                mMusicBinder.pause();
                return;
            }
            sendMusicBroadcast("com.tenz.tenzmusic_music_playing");
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        // A preview song starts at vip_starttime seconds, turned into milliseconds for seekTo.
        mMediaPlayer.setOnPreparedListener(mp -> {
            isPrepared = true;
            if (isPreview(mCurrentSong)) {
                mp.seekTo(mCurrentSong.getVip_starttime() * 1000);
            }
            play();
        });
        // Mode 2 replays the same song; modes 1 and 3 both go through next, which picks at random
        // only in mode 3.
        mMediaPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mPlayingRunnable);
            sendMusicBroadcast("com.tenz.tenzmusic_music_play_stop");
            if (mPlayModel == 2) {
                mMusicBinder.start();
            } else {
                mMusicBinder.next();
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            isPrepared = false;
            mHandler.removeCallbacks(mPlayingRunnable);
            sendMusicBroadcast("com.tenz.tenzmusic_music_play_error");
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and jump to the next song.
            return true;
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered here and unregistered in onDestroy, so the receiver lasts as long as the
        // service.
        registerReceiver(mBluetoothReceiver, filter);
        sendMusicBroadcast("com.tenz.tenzmusic_music_register_success");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mMusicBinder;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mBluetoothReceiver);
        mHandler.removeCallbacks(mPlayingRunnable);
        mMediaPlayer.release();
        super.onDestroy();
    }

    private void sendMusicBroadcast(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * 会员歌曲, 非会员只能试听
     */
    private boolean isPreview(PlaySongBean song) {
        return song != null && song.isVip() && !AccountManger.getInstance().isVip();
    }

    private int previewEnd(PlaySongBean song) {
        // Milliseconds: a vip_starttime of 30 and a vip_listentime of 60 give 90000.
        return (song.getVip_starttime() + song.getVip_listentime()) * 1000;
    }

    private void play() {
        mMediaPlayer.start();
        // Only a speed other than 1 is set here, and only on API 23 or later, where PlaybackParams
        // exists.
        if (mSpeed != 1f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
        }
        sendMusicBroadcast("com.tenz.tenzmusic_music_play_start");
        // Removing before posting keeps a single progress loop running even when play is called
        // repeatedly.
        mHandler.removeCallbacks(mPlayingRunnable);
        mHandler.post(mPlayingRunnable);
    }

    private int currentIndex() {
        return mCurrentSong == null ? -1 : indexOf(mCurrentSong.getAid());
    }

    private int indexOf(String aid) {
        for (int i = 0; i < mPlaySongBeanList.size(); i++) {
            if (mPlaySongBeanList.get(i).getAid().equals(aid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 随机模式下换一首不同的歌
     */
    private int randomIndex() {
        int size = mPlaySongBeanList.size();
        int current = currentIndex();
        // With one song, or when the current song is not in the list, any index may be chosen, so
        // the pick can repeat.
        if (size == 1 || current < 0) {
            return mRandom.nextInt(size);
        }
        // Offsets of 1 to size-1 from the current index skip it: with size 5 and current 3 the
        // result is 4, 0, 1 or 2.
        return (current + 1 + mRandom.nextInt(size - 1)) % size;
    }

    public class MusicBinder extends Binder {

        /**
         * 播放列表, 复制一份, 列表页刷新不影响播放
         */
        public void setPlaySongBeanList(List<PlaySongBean> list) {
            mPlaySongBeanList = new ArrayList<>(list);
        }

        public PlaySongBean getCurrentSong() {
            return mCurrentSong;
        }

        public boolean getPlayState() {
            // Both checks are needed, because while a new source is loading the player is not
            // prepared.
            return isPrepared && mMediaPlayer.isPlaying();
        }

        /**
         * 播放列表中的歌曲
         */
        public void playMusic(String aid) {
            int index = indexOf(aid);
            if (index < 0) {
                sendMusicBroadcast("com.tenz.tenzmusic_music_play_null");
                return;
            }
            mCurrentSong = mPlaySongBeanList.get(index);
            // Cleared before reset so that start, seekTo and getPlayState leave the player alone
            // until the new source is prepared.
            isPrepared = false;
            mHandler.removeCallbacks(mPlayingRunnable);
            // reset returns the player to the idle state, the only state in which setDataSource is
            // allowed.
            mMediaPlayer.reset();
            sendMusicBroadcast("com.tenz.tenzmusic_music_play_song");
            try {
                mMediaPlayer.setDataSource(mCurrentSong.getPlay_url());
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                sendMusicBroadcast("com.tenz.tenzmusic_music_play_error");
            }
        }

        public void start() {
            if (isPrepared && !mMediaPlayer.isPlaying()) {
                // Resuming a preview that already reached its end rewinds to the preview start
                // instead of playing past it.
                if (isPreview(mCurrentSong) && mMediaPlayer.getCurrentPosition() >= previewEnd(mCurrentSong)) {
                    mMediaPlayer.seekTo(mCurrentSong.getVip_starttime() * 1000);
                }
                play();
            }
        }

        public void pause() {
            if (getPlayState()) {
                mMediaPlayer.pause();
                mHandler.removeCallbacks(mPlayingRunnable);
                sendMusicBroadcast("com.tenz.tenzmusic_music_play_pause");
            }
        }

        /**
         * 下一首, 到列表末尾回到第一首
         */
        public void next() {
            if (mPlaySongBeanList.isEmpty()) {
                sendMusicBroadcast("com.tenz.tenzmusic_music_play_null");
                return;
            }
            // A current index of -1, when the current song is not in the list, gives 0, so
            // playback restarts at the first song.
            int index = mPlayModel == 3 ? randomIndex() : (currentIndex() + 1) % mPlaySongBeanList.size();
            sendMusicBroadcast("com.tenz.tenzmusic_music_play_next");
            playMusic(mPlaySongBeanList.get(index).getAid());
        }

        /**
         * 上一首, 在第一首时到列表末尾
         */
        public void previous() {
            if (mPlaySongBeanList.isEmpty()) {
                sendMusicBroadcast("com.tenz.tenzmusic_music_play_null");
                return;
            }
            int size = mPlaySongBeanList.size();
            // Index 0 or -1 wraps to the last song; random mode ignores direction.
            int index = mPlayModel == 3 ? randomIndex() : currentIndex() <= 0 ? size - 1 : currentIndex() - 1;
            sendMusicBroadcast("com.tenz.tenzmusic_music_play_previous");
            playMusic(mPlaySongBeanList.get(index).getAid());
        }

        /**
         * 拖动进度(毫秒), 试听歌曲不超出试听范围
         */
        public void seekTo(int progress) {
            if (!isPrepared) {
                return;
            }
            if (isPreview(mCurrentSong)) {
                // Clamped into the preview window: with a start of 30 and a length of 60 seconds,
                // 10000 becomes 30000 and 120000 becomes 90000.
                progress = Math.max(mCurrentSong.getVip_starttime() * 1000, Math.min(progress, previewEnd(mCurrentSong)));
            }
            mMediaPlayer.seekTo(progress);
        }

        public int getPlayModel() {
            return mPlayModel;
        }

        public void setPlayModel(int playModel) {
            mPlayModel = playModel;
        }

        public float getSpeed() {
            return mSpeed;
        }

        /**
         * 倍速, 播放中立即生效, 否则下次播放时生效
         */
        public void setSpeed(float speed) {
            mSpeed = speed;
            // When not playing, only the stored value changes, and play applies it on the next
            // start.
            if (getPlayState() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            }
        }

        public float getVolume() {
            return mVolume;
        }

        public void setVolume(float volume) {
            mVolume = volume;
            // Applied to the player at once and kept in mVolume so the settings dialog can read it
            // back.
            mMediaPlayer.setVolume(volume, volume);
        }

        /**
         * 总时长(毫秒)
         */
        public long getDuration() {
            if (isPrepared) {
                return mMediaPlayer.getDuration();
            }
            // Before preparation the song's own duration in seconds is used, multiplied as a long.
            return mCurrentSong == null ? 0 : mCurrentSong.getDuration() * 1000L;
        }

        /**
         * 当前进度(毫秒)
         */
        public long getProgress() {
            // Returns 0 while a song is loading or after an error.
            return isPrepared ? mMediaPlayer.getCurrentPosition() : 0;
        }
    }
}
