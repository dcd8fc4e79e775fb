/*
 * Robolectric tests of the player screen, reached the way a song list reaches it. openFromList
 * puts a MusicListFragment for sub-category 11 into a bare activity, taps a row, and builds
 * MusicPlayActivity from the Intent that tap started. It then lets the service run for 100 ms.
 * Assertions read both the shared MusicBinder and the screen's views, covering lyrics and seeking,
 * next and previous with the mode dialog, collecting for a logged-in user, speed and volume,
 * downloads, and the member preview.
 */
package com.ixvera.hotmusic.music;

import static com.ixvera.hotmusic.music.MusicTestSupport.binder;
import static com.ixvera.hotmusic.music.MusicTestSupport.click;
import static com.ixvera.hotmusic.music.MusicTestSupport.login;
import static com.ixvera.hotmusic.music.MusicTestSupport.play;
import static com.ixvera.hotmusic.music.MusicTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.Aria;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.music.bean.MusicTypeBean;
import com.ixvera.hotmusic.music.fragment.MusicListFragment;
import com.ixvera.hotmusic.music.widget.lyric.LrcView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The player screen, opened as a song list opens it (a row tap), over the player service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicPlayActivityTest {

    /**
     * The backend returned by MusicTestSupport.start, used to log users in and to find rows the
     * screen writes.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = MusicTestSupport.start();
    }

    /** The 华语 list; a tap on the row at position; the screen it opens, started with that intent. */
    private MusicPlayActivity openFromList(int position) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MusicTypeBean type = new MusicTypeBean();
        type.setAid("11");
        MusicListFragment list = new MusicListFragment();
        Bundle args = new Bundle();
        args.putSerializable("musicType", type);
        list.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView grid = list.requireView().findViewById(R.id.rv_content);
        // Only the first page of 10 is loaded, so position must stay below 10. The measure and
        // layout below are needed before the row's view holder can be found.
        until("songs", () -> grid.getAdapter().getItemCount() == 10);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        click(grid.findViewHolderForAdapterPosition(position).itemView);
        // Under Robolectric the tap only records the activity start. The screen is built from that
        // exact Intent, so it gets whatever extras the list passed.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MusicPlayActivity.class.getName(), next.getComponent().getClassName());
        MusicPlayActivity activity = Robolectric.buildActivity(MusicPlayActivity.class, next).setup().get();
        // 100 ms of simulated time lets the service prepare and start the chosen song before the
        // test looks.
        play(100);
        return activity;
    }

    private static String text(MusicPlayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int image(MusicPlayActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowTapOpensTheScreenThatPlaysTheSongWithLyricsProgressSeekAndPause() {
        MusicPlayActivity activity = openFromList(0);
        assertEquals("101", binder().getCurrentSong().getAid());
        assertTrue(binder().getPlayState());
        assertEquals("晴天的风", text(activity, R.id.tv_title));
        assertEquals("林一", text(activity, R.id.tv_subtitle));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_tag)).getAdapter().getItemCount());
        assertEquals(R.mipmap.ic_player_pause, image(activity, R.id.iv_paue));
        LrcView lyrics = activity.findViewById(R.id.lrcview_song);
        assertEquals("晴天的风", lyrics.getCurrentLineText());

        // Six seconds in, the lyric view has moved past the title line and tv_playTime reads
        // 00:06. tv_time keeps 03:35, which is 215 seconds written as mm:ss.
        play(6_000);
        assertEquals("吹过山岗", lyrics.getCurrentLineText());
        assertEquals("00:06", text(activity, R.id.tv_playTime));
        assertEquals("03:35", text(activity, R.id.tv_time));

        SeekBar seek = activity.findViewById(R.id.seekbar_progress);
        // setProgress alone does not seek; the seek happens in onStopTrackingTouch, as after a
        // drag, so the test calls it directly. Progress counts milliseconds: 100000 ms is 01:40,
        // so one second later the time text starts with "01:4".
        seek.setProgress(100_000);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        play(1_000);
        assertTrue(binder().getProgress() >= 100_000);
        assertTrue(text(activity, R.id.tv_playTime).startsWith("01:4"));

        // The two taps toggle pause and then play again, and the button icon follows the play
        // state.
        click(activity, R.id.iv_paue);
        assertFalse(binder().getPlayState());
        assertEquals(R.mipmap.ic_player_play, image(activity, R.id.iv_paue));
        click(activity, R.id.iv_paue);
        assertTrue(binder().getPlayState());
    }

    @Test
    public void nextPreviousAndThePlayModeDialog() {
        // Row 2 opens first. Next moves to row 3, and two taps on previous land on row 1, so the
        // titles check the list order the service got.
        MusicPlayActivity activity = openFromList(2);
        assertEquals("远方来信", text(activity, R.id.tv_title));
        click(activity, R.id.iv_next);
        play(100);
        assertEquals("小巷雨天", text(activity, R.id.tv_title));
        click(activity, R.id.iv_last);
        click(activity, R.id.iv_last);
        play(100);
        assertEquals("城市夜色", text(activity, R.id.tv_title));

        // Picking ll_one closes the dialog and sets play model 2, the value the service tests use
        // for repeating one song. The mode icon and a toast confirm the choice.
        click(activity, R.id.iv_mode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.ll_one));
        assertFalse(dialog.isShowing());
        assertEquals(2, binder().getPlayModel());
        assertEquals(R.mipmap.ic_player_mode_one, image(activity, R.id.iv_mode));
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectAndUncollectAsTheLoggedInUser() {
        // User 1 logs in before the screen opens, so its requests carry that token. Opening writes
        // a recent_plays row for song 101, and the test waits for it so the collection icon has
        // its loaded state before it is read.
        login(backend, 1);
        MusicPlayActivity activity = openFromList(0);
        until("detail", () -> backend.store().find("recent_plays", "music_id", "101") != null);
        assertEquals(R.mipmap.ic_player_collection_no, image(activity, R.id.iv_collection));

        // The first tap adds a collections row owned by user 1 and swaps the icon. The second tap
        // deletes the row and swaps it back. Both steps are asynchronous, hence until.
        click(activity, R.id.iv_collection);
        until("collected", () -> backend.store().find("collections", "music_id", "101") != null);
        until("icon", () -> image(activity, R.id.iv_collection) == R.mipmap.ic_player_collection);
        assertEquals(1, backend.store().find("collections", "music_id", "101").getIntValue("user_id"));

        click(activity, R.id.iv_collection);
        until("un-collected", () -> backend.store().find("collections", "music_id", "101") == null);
        until("icon", () -> image(activity, R.id.iv_collection) == R.mipmap.ic_player_collection_no);
    }

    @Test
    public void settingsDialogSetsSpeedAndVolume() {
        MusicPlayActivity activity = openFromList(0);
        click(activity, R.id.iv_set);
        // The dialog's bars act on a progress change alone, with no touch release. Volume 40 must
        // reach both channels of the service's MediaPlayer as 0.4, and speed step 4 must give 1.5.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seek_volume)).setProgress(40);
        ((SeekBar) dialog.findViewById(R.id.seek_speed)).setProgress(4);
        assertEquals(1.5f, binder().getSpeed(), 0f);
        assertEquals(0.4f, MusicTestSupport.mediaPlayer.getLeftVolume(), 0.001f);
        assertEquals(0.4f, MusicTestSupport.mediaPlayer.getRightVolume(), 0.001f);
    }

    @Test
    public void downloadIsHandedToTheDownloadsExceptAMemberSongForAGuest() {
        // Row 1 is a member song and no user is logged in. The download is refused with a toast,
        // and no Aria task exists for its URL.
        MusicPlayActivity activity = openFromList(1);
        click(activity, R.id.iv_down);
        assertEquals("开通会员后可下载", ShadowToast.getTextOfLatestToast());
        String vipUrl = binder().getCurrentSong().getPlay_url();
        assertFalse(Aria.download(activity).taskExists(vipUrl));

        // Previous moves back to song 101, which any user may download.
        click(activity, R.id.iv_last);
        play(100);
        String url = binder().getCurrentSong().getPlay_url();
        click(activity, R.id.iv_down);
        assertEquals("已加入下载列表", ShadowToast.getTextOfLatestToast());
        until("download task", () -> Aria.download(activity).taskExists(url));
        // The queued task's entity holds the song as JSON in its str field, parsed back here to
        // confirm the aid.
        JSONObject song = JSONObject.parseObject(Aria.download(activity).getFirstDownloadEntity(url).getStr());
        assertEquals("101", song.getString("aid"));
    }

    @Test
    public void memberSongPreviewEndsWithAPromptForAGuest() {
        // The preview toast appears on opening. After 31 seconds of simulated play, the service
        // has paused and shown the end-of-preview toast.
        MusicPlayActivity activity = openFromList(1);
        assertNotNull(activity);
        assertTrue(ShadowToast.showedToast("会员歌曲，可试听30秒"));
        play(31_000);
        assertFalse(binder().getPlayState());
        assertEquals("试听结束，开通会员可收听完整版", ShadowToast.getTextOfLatestToast());
    }
}
