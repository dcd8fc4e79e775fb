/*
 * Robolectric tests of MusicService driven only through its MusicBinder. setUp starts the music
 * test environment and gives the binder a four-song list built from the backend's musics rows.
 * startAt plays one song by aid and checks that it is playing. Simulated time from play lets songs
 * prepare, finish and reach the preview limit, covering list loop, single loop, random, the member
 * preview cut, and Bluetooth broadcasts.
 */
package com.ixvera.hotmusic.music;

import static com.ixvera.hotmusic.music.MusicTestSupport.binder;
import static com.ixvera.hotmusic.music.MusicTestSupport.login;
import static com.ixvera.hotmusic.music.MusicTestSupport.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.base.app.BaseRequestApi;
import com.ixvera.hotmusic.music.bean.PlaySongBean;
import com.ixvera.hotmusic.music.service.MusicService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The player service through its binder: the play-mode rules, the preview stop, the headset receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicServiceTest {

    private Backend backend;
    private MusicService.MusicBinder binder;

    @Before
    public void setUp() {
        backend = MusicTestSupport.start();
        binder = binder();
        List<PlaySongBean> list = new ArrayList<>();
        for (String aid : new String[]{"101", "102", "103", "104"}) {
            list.add(song(aid));
        }
        binder.setPlaySongBeanList(list);
    }

    /** A row of the stand-in's songs as the lists hand it to the player. */
    private PlaySongBean song(String aid) {
        JSONObject row = backend.store().find("musics", "aid", aid);
        PlaySongBean song = new PlaySongBean();
        song.setAid(aid);
        song.setSong_name(row.getString("title"));
        // fastjson's getIntValue returns 0 for an absent key, so songs without preview fields get
        // 0 there.
        song.setPlay_url(BaseRequestApi.getUrl(row.getJSONObject("file").getString("path")));
        song.setDuration(row.getJSONObject("file").getIntValue("duration"));
        song.setVip(row.getIntValue("vip"));
        song.setVip_starttime(row.getIntValue("vip_starttime"));
        song.setVip_listentime(row.getIntValue("vip_listentime"));
        return song;
    }

    private void startAt(String aid) {
        binder.playMusic(aid);
        play(100);
        assertEquals(aid, binder.getCurrentSong().getAid());
        assertTrue(binder.getPlayState());
    }

    @Test
    public void listLoopWrapsAtBothEndsAndPlaysOnAfterASong() {
        startAt("104");
        // The default model wraps at both ends: next from 104, the last song, goes to 101, and
        // previous from 101 goes back to 104.
        assertEquals(187_000, binder.getDuration());
        binder.next();
        play(100);
        assertEquals("101", binder.getCurrentSong().getAid());
        binder.previous();
        play(100);
        assertEquals("104", binder.getCurrentSong().getAid());

        startAt("103");
        // 241 seconds outlasts song 103, so on completion the service moves on to 104 and keeps
        // playing.
        play(240_000 + 1000);
        assertEquals("104", binder.getCurrentSong().getAid());
        assertTrue(binder.getPlayState());
    }

    @Test
    public void singleLoopReplaysTheSongAndRandomPicksAnother() {
        // In model 2, the finished song starts again, so 103 is still current and its progress is
        // back under 5 seconds.
        binder.setPlayModel(2);
        startAt("103");
        play(240_000 + 1000);
        assertEquals("103", binder.getCurrentSong().getAid());
        assertTrue(binder.getPlayState());
        assertTrue(binder.getProgress() < 5000);

        // In model 3, each of five next calls must land on a different song than the one playing,
        // and playback continues.
        binder.setPlayModel(3);
        for (int i = 0; i < 5; i++) {
            String before = binder.getCurrentSong().getAid();
            binder.next();
            play(100);
            assertNotEquals(before, binder.getCurrentSong().getAid());
            assertTrue(binder.getPlayState());
        }
    }

    @Test
    public void memberSongStopsWhereThePreviewEndsUnlessTheUserIsAMember() {
        // Song 102 is a member song. At 29 s it is still playing, and by 31 s the service has
        // paused it between 30000 and 31500 ms. A later seek to 100000 is held at or below 30000.
        login(backend, 1);
        startAt("102");
        play(29_000);
        assertTrue(binder.getPlayState());
        play(2_000);
        assertFalse(binder.getPlayState());
        assertTrue(binder.getProgress() >= 30_000 && binder.getProgress() < 31_500);
        binder.seekTo(100_000);
        assertTrue(binder.getProgress() <= 30_000);

        // the same user once a membership is bought (the member area's payment)
        backend.store().find("users", "id", 1).fluentPut("is_vip", 1);
        // Changing the backend row is not enough on its own. login runs again so the local
        // UserInfo gets is_vip 1, and then song 102 plays past 40 seconds.
        login(backend, 1);
        startAt("102");
        play(40_000);
        assertTrue(binder.getPlayState());
    }

    @Test
    public void headsetDisconnectPausesAndConnectResumes() {
        startAt("101");
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric delivers broadcasts to registered receivers when the main looper runs, hence
        // play(100) after each. A disconnect pauses and a connect resumes.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED));
        play(100);
        assertFalse(binder.getPlayState());
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        play(100);
        assertTrue(binder.getPlayState());
    }
}
