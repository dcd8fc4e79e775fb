package com.ixvera.hotmusic.music.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.ixvera.hotmusic.music.bean.PlaySongBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐播放服务
 */
public class MusicService extends Service {

    private final MusicBinder mMusicBinder = new MusicBinder();
    private MediaPlayer mMediaPlayer;
    private List<PlaySongBean> mPlaySongBeanList = new ArrayList<>();
    private PlaySongBean mCurrentSong;
    private boolean isPrepared;

    @Override
    public void onCreate() {
        super.onCreate();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mMediaPlayer.setOnPreparedListener(mp -> {
            isPrepared = true;
            mp.start();
            sendMusicBroadcast("com.tenz.tenzmusic_music_play_start");
        });
        mMediaPlayer.setOnCompletionListener(mp -> sendMusicBroadcast("com.tenz.tenzmusic_music_play_stop"));
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            isPrepared = false;
            sendMusicBroadcast("com.tenz.tenzmusic_music_play_error");
            return true;
        });
        sendMusicBroadcast("com.tenz.tenzmusic_music_register_success");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mMusicBinder;
    }

    @Override
    public void onDestroy() {
        mMediaPlayer.release();
        super.onDestroy();
    }

    private void sendMusicBroadcast(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public class MusicBinder extends Binder {

        public void setPlaySongBeanList(List<PlaySongBean> list) {
            mPlaySongBeanList = list;
        }

        public PlaySongBean getCurrentSong() {
            return mCurrentSong;
        }

        public boolean getPlayState() {
            return isPrepared && mMediaPlayer.isPlaying();
        }

        /**
         * 播放列表中的歌曲
         */
        public void playMusic(String aid) {
            PlaySongBean song = null;
            for (PlaySongBean bean : mPlaySongBeanList) {
                if (bean.getAid().equals(aid)) {
                    song = bean;
                }
            }
            if (song == null) {
                sendMusicBroadcast("com.tenz.tenzmusic_music_play_null");
                return;
            }
            mCurrentSong = song;
            isPrepared = false;
            mMediaPlayer.reset();
            sendMusicBroadcast("com.tenz.tenzmusic_music_play_song");
            try {
                mMediaPlayer.setDataSource(song.getPlay_url());
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                sendMusicBroadcast("com.tenz.tenzmusic_music_play_error");
            }
        }

        public void start() {
            if (isPrepared && !mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
                sendMusicBroadcast("com.tenz.tenzmusic_music_play_start");
            }
        }

        public void pause() {
            if (getPlayState()) {
                mMediaPlayer.pause();
                sendMusicBroadcast("com.tenz.tenzmusic_music_play_pause");
            }
        }

        /**
         * 总时长(毫秒)
         */
        public long getDuration() {
            if (isPrepared) {
                return mMediaPlayer.getDuration();
            }
            return mCurrentSong == null ? 0 : mCurrentSong.getDuration() * 1000L;
        }

        /**
         * 当前进度(毫秒)
         */
        public long getProgress() {
            return isPrepared ? mMediaPlayer.getCurrentPosition() : 0;
        }
    }
}
