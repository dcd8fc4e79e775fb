/*
 * Plays a looping sound through a single MediaPlayer owned by a lazily created singleton. Each
 * playMedia overload first tears down any earlier player with stopMedia, then builds a new one
 * from a bundled raw resource or from a URL, and starts it once asynchronous preparation finishes.
 * The pause, seek, loop and query methods all act on that same player, and they do nothing or
 * return 0 while it is null. Durations and positions are reported in whole seconds.
 */
package com.ixvera.hotmusic.base.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hotmusic.base.R;

/**
 * 循环播放背景声音
 */
public class BgMediaUtil {

    /**
     * Created on the first getInstance call; the second null check inside the lock keeps two
     * racing threads from each building an instance.
     */
    private static BgMediaUtil mInstance = null;

    /**
     * Null before the first playMedia and after stopMedia.
     */
    private MediaPlayer mediaPlayer = null;

    private BgMediaUtil() {

    }

    public static BgMediaUtil getInstance() {
        if (mInstance == null) {
            synchronized (BgMediaUtil.class) {
                if (mInstance == null) {
                    mInstance = new BgMediaUtil();
                }
            }
        }
        return mInstance;
    }

    public MediaPlayer getPlayMedia() {
        return mediaPlayer;
    }

    public void playMedia(Activity context) {
        // stopMedia releases and nulls any current player, so the null check below creates a fresh
        // one on each call.
        stopMedia();
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setLooping(true);
            // Builds an android.resource Uri from the app's package name and the raw resource id.
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.qishibao_call2));
            // prepareAsync returns at once, and playback begins only in the prepared callback.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Log.e("api2", "开始播放");
                    mediaPlayer.start();
                }
            });

        } catch (Exception e) {
            // Any failure while setting the source or preparing is only printed, and no sound
            // plays.
            e.printStackTrace();
        }

    }

    public void playMedia(Activity context, String url) {
        stopMedia();
        // The earlier player has already been stopped, so an empty or null url leaves nothing
        // playing and only shows a toast.
        if (TextUtils.isEmpty(url)){
            ToastUtils.showCustom(context,"音乐地址不存在");
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Log.e("api2", "开始播放");
                    mediaPlayer.start();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void resumePlayMedia(final OnMediaPrepareListener listener) {
        if (mediaPlayer != null) {
            // The listener must be non-null because it is called here before the check below. It
            // receives the duration in seconds straight away.
            listener.onPrepare(getMediaMax());
            // Both playMedia overloads turn looping on, and a looping MediaPlayer does not report
            // completion, so onComplete arrives only after setMediaPlayerLoop(false).
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Log.e("api2", "onCompletion");
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            });
        }
    }

    public void setMediaPlayerLoop(boolean isLoop){
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(isLoop);
        }
    }

    public int getMediaMax() {
        if (mediaPlayer != null) {
            // Integer division truncates, so 185400 ms is reported as 185.
            return mediaPlayer.getDuration() / 1000;
        }
        return 0;
    }

    public int getProgress() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition() / 1000;
        }
        return 0;
    }

    public void setSeekTo(int progress) {
        if (mediaPlayer != null) {
            // The value goes to MediaPlayer.seekTo unchanged, so it is read as milliseconds.
            mediaPlayer.seekTo(progress);
        }
    }

    public void stopMedia() {
        if (mediaPlayer != null) {
            Log.e("api2 ", "播放停止");
            mediaPlayer.stop();
            // Releasing frees the native player, and nulling the field makes every other method a
            // no-op until the next playMedia.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void pauseMedia() {
        // The isPlaying check skips pause while the player is still preparing or already paused.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resumeMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * 快退
     */
    public void backMedia() {
        if (mediaPlayer != null) {
            int progress = mediaPlayer.getCurrentPosition();
            // Moves back 30000 ms, so a position of 45000 ms seeks to 15000 ms.
            mediaPlayer.seekTo(progress - 30000);
        }
    }

    /**
     * 快进
     */
    public void forwardMedia() {
        if (mediaPlayer != null) {
            int progress = mediaPlayer.getCurrentPosition();
            mediaPlayer.seekTo(progress + 30000);
        }
    }

    /**
     * 设置音乐的播放倍速
     */
    public boolean setPlaySpeed(float speed) {
        try {
            // There is no null check here, so with no player the exception is caught below and
            // false is returned, as it is for any rejected speed.
            PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
            playbackParams.setSpeed(speed);
            mediaPlayer.setPlaybackParams(playbackParams);
            return true;
        } catch (Exception e) {
            Log.e("api2", "setPlaySpeed: ", e);
            return false;
        }
    }

    public interface OnMediaPrepareListener {
        void onPrepare(int max);

        void onComplete();
    }
}
