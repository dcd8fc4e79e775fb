/*
 * Receiver that forwards every broadcast it gets to one settable listener, so the registering code
 * handles intents without subclassing.
 */
package com.ixvera.hotmusic.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MusicBroadcastReceiver extends BroadcastReceiver {

    private MusicReceiverListener mMusicReceiverListener;

    public void setmMusicReceiverListener(MusicReceiverListener musicReceiverListener) {
        this.mMusicReceiverListener = musicReceiverListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, received broadcasts are dropped.
        if (mMusicReceiverListener != null) {
            mMusicReceiverListener.onReceive(context, intent);
        }
    }

    public interface MusicReceiverListener {
        void onReceive(Context context, Intent intent);
    }
}
