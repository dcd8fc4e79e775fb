/*
 * Registers and unregisters a MusicBroadcastReceiver for ten fixed custom action strings, so the
 * same receiver instance has to go to both calls.
 */
package com.ixvera.hotmusic.music.receiver;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public class ReceiverManager {

    public static void registerMusicReceiver(Context context, MusicBroadcastReceiver musicBroadcastReceiver) {

        IntentFilter intentFilter = new IntentFilter();
        // A broadcast reaches the receiver only if its action equals one of these strings exactly.
        intentFilter.addAction("com.tenz.tenzmusic_music_register_success");
        intentFilter.addAction("com.tenz.tenzmusic_music_play_null");
        intentFilter.addAction("com.tenz.tenzmusic_music_play_song");
        intentFilter.addAction("com.tenz.tenzmusic_music_playing");
        intentFilter.addAction("com.tenz.tenzmusic_music_play_start");
        intentFilter.addAction("com.tenz.tenzmusic_music_play_pause");
        intentFilter.addAction("com.tenz.tenzmusic_music_play_stop");
        intentFilter.addAction("com.tenz.tenzmusic_music_play_previous");
        intentFilter.addAction("com.tenz.tenzmusic_music_play_next");
        intentFilter.addAction("com.tenz.tenzmusic_music_play_error");

        // From Android 8.0 the flags overload is available, and RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out; older versions fall back to the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(musicBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(musicBroadcastReceiver, intentFilter);
        }

    }


    public static void unRegisterMusicReceiver(Context context, MusicBroadcastReceiver musicBroadcastReceiver){
        // Android throws IllegalArgumentException if this receiver is not currently registered on
        // this context.
        context.unregisterReceiver(musicBroadcastReceiver);
    }

}
