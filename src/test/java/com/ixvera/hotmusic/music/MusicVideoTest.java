/*
 * Robolectric tests that drive a song-list fragment for category aid "3", whose one item is video
 * 401, against the backend from MusicTestSupport.start, with login called for id 1. The first test
 * starts with no order: a tap shows a price prompt, confirm writes an order row and starts the pay
 * screen with that order's values, a reload is still locked, and a MusicVideoBuyEvent on EventBus
 * then opens VideoPlayActivity. The second seeds a status-1 order and a playing song first, then
 * checks that the tap pauses the music and opens the player, and checks fullscreen and back in
 * that activity. openVideoList must run before grid or tapVideo, since both read the fragment it
 * stores in list.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.hotmusic.base.VideoPlayActivity;
import com.ixvera.hotmusic.base.event.MusicVideoBuyEvent;
import com.ixvera.hotmusic.music.bean.MusicTypeBean;
import com.ixvera.hotmusic.music.bean.PlaySongBean;
import com.ixvera.hotmusic.music.fragment.MusicListFragment;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Video items of a song list: the paid video's price prompt and order, locked until its order is paid; a
 * bought video pauses the music and opens the video player, with fullscreen and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicVideoTest {

    /**
     * Returned by MusicTestSupport.start in setUp; the tests seed and read its store's orders
     * table directly.
     */
    private Backend backend;
    /**
     * Fragment under test, set by openVideoList and read by grid and the refresh call.
     */
    private MusicListFragment list;

    @Before
    public void setUp() {
        backend = MusicTestSupport.start();
        login(backend, 1);
    }

    /** The 视频 category's list and a tap on its only item. */
    private void openVideoList() {
        // A plain AppCompatActivity is enough as host, because the fragment is added to
        // android.R.id.content by hand below.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MusicTypeBean type = new MusicTypeBean();
        // The fragment reads this type from its "musicType" argument; with aid "3" the wait below
        // expects exactly one item.
        type.setAid("3");
        list = new MusicListFragment();
        Bundle args = new Bundle();
        args.putSerializable("musicType", type);
        list.setArguments(args);
        // commitNow rather than commit, so the fragment's view exists when grid calls requireView
        // right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // The list loads asynchronously, so nothing is tapped until the adapter holds its one
        // item.
        until("videos", () -> grid().getAdapter().getItemCount() == 1);
    }

    private RecyclerView grid() {
        return list.requireView().findViewById(R.id.rv_content);
    }

    private void tapVideo() {
        RecyclerView grid = grid();
        // An explicit measure and layout at 1080 by 2000 makes the RecyclerView bind row 0, so
        // findViewHolderForAdapterPosition(0) has a holder to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
    }

    private static Intent nextStarted() {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the following one and null once none remain.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void paidVideoAsksThePriceOrdersAndStaysLockedUntilPaid() {
        openVideoList();
        tapVideo();
        // No order exists for 401 yet, so the tap shows the price prompt instead of starting the
        // player.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("该视频需要付费6.00元解锁", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        click(prompt.findViewById(R.id.tv_confirm));
        // The order is written after the confirm, so the wait ends once the orders table has any
        // row.
        until("order", () -> !backend.store().table("orders").isEmpty());
        // The row is found by music_id "401" and carries the 6.00 shown in the prompt and status
        // 0.
        JSONObject order = backend.store().find("orders", "music_id", "401");
        assertEquals(7, order.getIntValue("order_type"));
        assertEquals("6.00", order.getString("order_money"));
        assertEquals(0, order.getIntValue("status"));
        // peekNextStartedActivity only looks, leaving the intent in place for nextStarted to take.
        until("pay screen", () -> shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = nextStarted();
        assertEquals("com.ixvera.hotmusic.member.MemberUpPayActivity", pay.getComponent().getClassName());
        assertEquals("6.00", pay.getStringExtra("price"));
        // The pay screen receives the order_sn the backend stored, which ties its intent to this
        // row.
        assertEquals(order.getString("order_sn"), pay.getStringExtra("order_sn"));
        assertEquals("401", pay.getStringExtra("buyId"));

        // unpaid: a new list still has it locked
        list.onRefresh();
        // The refresh reloads from the backend while the order still has status 0, so the tap
        // below shows the prompt again.
        until("reloaded", () -> grid().getAdapter().getItemCount() == 1);
        tapVideo();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // the pay screen marks the order paid and posts the event
        order.put("status", 1);
        // The event carries the music id; after it the player starts for 401 with no further tap,
        // as the intent below shows.
        EventBus.getDefault().post(new MusicVideoBuyEvent("401"));
        // The started intent is read only after play(100), letting the work triggered by the event
        // run.
        play(100);
        Intent video = nextStarted();
        assertNotNull(video);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("现场演奏", video.getStringExtra("videoTitle"));
    }

    @Test
    public void boughtVideoPausesTheMusicAndOpensThePlayerWithFullscreenAndBack() {
        // A status-1 order for user 1 and music 401, the status the first test sets before posting
        // its event.
        backend.store().insert("orders", new JSONObject(true).fluentPut("order_sn", "HM1").fluentPut("user_id", 1)
                .fluentPut("order_type", 7).fluentPut("music_id", "401").fluentPut("order_money", "6.00").fluentPut("status", 1));
        PlaySongBean song = new PlaySongBean();
        song.setAid("101");
        song.setPlay_url(com.ixvera.hotmusic.base.app.BaseRequestApi.getUrl("/files/music/101.wav"));
        // A one-song queue started through the binder, so music is playing for the video tap to
        // pause.
        binder().setPlaySongBeanList(Collections.singletonList(song));
        binder().playMusic("101");
        play(100);
        assertTrue(binder().getPlayState());

        openVideoList();
        tapVideo();
        // With the paid order there is no price prompt at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(binder().getPlayState());
        Intent intent = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        // The video URL uses music id 401 under the same /files/music path as the songs.
        assertTrue(intent.getStringExtra("videoUrl").endsWith("/files/music/401.wav"));

        // The captured intent is fed to a real VideoPlayActivity so its player view and back
        // handling can be checked.
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity activity = controller.get();
        StandardGSYVideoPlayer player = activity.findViewById(R.id.video_player);
        assertEquals("现场演奏", player.getTitleTextView().getText().toString());
        assertEquals("白桦", ((TextView) player.findViewById(R.id.tv_subtitle)).getText().toString());

        // After fullscreen the first back leaves the activity running and only the second one
        // finishes it.
        click(player.getFullscreenButton());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
