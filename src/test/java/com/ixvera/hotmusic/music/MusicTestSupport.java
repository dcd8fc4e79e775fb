package com.ixvera.hotmusic.music;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.backend.TestBackend;
import com.ixvera.host.HostMedia;
import com.ixvera.hotmusic.base.app.BaseApplication;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.ixvera.hotmusic.music.app.MusicApplication;
import com.ixvera.hotmusic.music.service.MusicService;
import com.ixvera.network.noHttp.core.NetSetting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * What AppApplication.onCreate does for the music module (context, network, ARouter, MusicApplication
 * starting and binding the player service), with the service run as the system runs it: created, bound to
 * the app and listed as running; the storage has room for downloads. Media data for MediaPlayer comes from the backend stand-in (HostMedia).
 */
final class MusicTestSupport {

    /** The service's MediaPlayer. */
    static ShadowMediaPlayer mediaPlayer;

    private MusicTestSupport() {
    }

    static Backend start() {
        Backend backend = TestBackend.start();
        HostMedia.install();
        Application app = RuntimeEnvironment.getApplication();
        new BaseApplication().initModuleApp(app);
        NetSetting.getInstance().init(app);
        AccountManger.getInstance().logout();
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notYet) {
            // first test of this sandbox
        }
        ARouter.init(app);

        ShadowMediaPlayer.setCreateListener((player, shadow) -> mediaPlayer = shadow);
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        ComponentName name = new ComponentName(app, MusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(null));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = name;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        new MusicApplication().initModuleApp(app);
        // the phone's storage has room for downloaded songs
        ShadowStatFs.registerStats(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), 100_000, 100_000, 100_000);
        shadowOf(Looper.getMainLooper()).idle();
        return backend;
    }

    static MusicService.MusicBinder binder() {
        return MusicApplication.getApplication().getmMusicBinder();
    }

    /** The user of the stand-in's "users" row id, logged in as the login screens leave it. */
    static void login(Backend backend, int id) {
        JSONObject row = backend.store().find("users", "id", id);
        UserInfo user = new UserInfo();
        user.id = row.getString("id");
        user.user_token = row.getString("user_token");
        user.is_vip = row.getIntValue("is_vip");
        AccountManger.getInstance().setUserToken(user.user_token);
        AccountManger.getInstance().setUserInfo(user);
        CommonConfig.setHeaders();
    }

    /** Runs the main looper until cond holds (requests finish on other threads). */
    static void until(String what, BooleanSupplier cond) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the player run on for that long (the simulated clock). */
    static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap on a view; time moves on first, as BaseActivity drops a second tap within 500 ms. */
    static void click(View view) {
        play(600);
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }
}
