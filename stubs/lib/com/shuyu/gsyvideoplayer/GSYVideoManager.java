/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: one player plays at a time; starting another releases the one before. */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> sPlaying;

    /** Called by a player that starts; the player playing before is released. */
    public static void setPlaying(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer before = sPlaying != null ? sPlaying.get() : null;
        sPlaying = new WeakReference<>(player);
        if (before != null && before != player) {
            before.release();
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = sPlaying != null ? sPlaying.get() : null;
        sPlaying = null;
        if (player != null) {
            player.release();
        }
    }
}
