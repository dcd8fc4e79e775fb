/*
 * Application that, on creation, sets up the Aria downloader, opens the Room play-song database,
 * and starts and binds MusicService, keeping the binder once the connection delivers it. Static
 * fields expose the application, its context, a main-thread Handler and the main thread id to the
 * rest of the app.
 */
package com.ixvera.hotmusic.music.app;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import androidx.room.Room;

import com.arialyy.aria.core.Aria;
import com.ixvera.hotmusic.base.app.BaseApp;
import com.ixvera.hotmusic.music.db.PlaySongDao;
import com.ixvera.hotmusic.music.db.PlaySongDatabase;
import com.ixvera.hotmusic.music.service.MusicService;
import com.blankj.utilcode.util.ServiceUtils;

public class MusicApplication extends BaseApp {

    public static Context mContext;
    public static Application instance;
    /**
     * Created in initModuleApp during onCreate, so it is bound to the main thread's Looper.
     */
    protected static Handler sHandler;
    protected static int sMainThreadId;
    protected MusicService.MusicBinder mMusicBinder;
    protected MusicServiceConnection mMusicServiceConnection;
    protected PlaySongDatabase mPlaySongDatabase;

    /**
     * The service is started and bound when the module starts (initModuleApp); binding completes
     * asynchronously, so this returns null until onServiceConnected runs.
     */
    public MusicService.MusicBinder getmMusicBinder(){
        // When the service is not running, it is started and bound again, but this call still
        // returns the previous binder or null, because binding completes later.
        if(!ServiceUtils.isServiceRunning(MusicService.class.getName())){
            startMusicService();
        }
        return mMusicBinder;
    }

    /**
     * Throws NullPointerException if called before initModuleApp has built the database.
     */
    public PlaySongDao getPlaySongDao() {
        return mPlaySongDatabase.playSongDao();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initSdk(Application application) {

    }

    private static MusicApplication mApplication;

    @Override
    public void initModuleApp(Application application) {
        // instance must be set before initDownload and startMusicService, which both use it; the
        // database built next allows main-thread queries, so DAO calls from the UI thread do not
        // make Room throw.
        mApplication = this;
        instance = application;
        mContext = application.getApplicationContext();
        //主线程的线程id
        sHandler = new Handler();
        sMainThreadId = android.os.Process.myTid();
        initDownload();
        //本地歌曲数据库
        mPlaySongDatabase = Room.databaseBuilder(mContext, PlaySongDatabase.class, "play_song.db")
                .allowMainThreadQueries().build();
        startMusicService();
    }

    /**
     * Aria is initialised before its config is read; at most three tasks download at once.
     */
    private void initDownload() {
        //开启下载信息记录
        Aria.init(instance);
        //配置下载器
        Aria.get(instance).getDownloadConfig().setMaxTaskNum(3);
        //下载器最大的下载速度，0表示不限速
        Aria.get(instance).getDownloadConfig().setMaxSpeed(0);
    }

    private void startMusicService() {
        //启动音乐的播发的服务
        Intent intent = new Intent(mContext, MusicService.class);
        mMusicServiceConnection = new MusicServiceConnection();
        // startService keeps the service running after an unbind, while bindService with
        // BIND_AUTO_CREATE delivers the binder to the new connection.
        instance.startService(intent);
        instance.bindService(intent, mMusicServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public class MusicServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //在服务被创建的时候，获取得到的binder对象
            mMusicBinder = (MusicService.MusicBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    public static MusicApplication getApplication() {
        return mApplication;
    }

}
