/*
 * Application for the login module: after base setup, onCreate passes itself to initModuleApp,
 * which keeps the application and its context in static fields, while initSdk initialises the
 * UMShareUtils share setup.
 */
package com.ixvera.hotmusic.login.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.hotmusic.base.app.BaseApp;
import com.ixvera.share.utils.UMShareUtils;

public class LoginApplication extends BaseApp {
    public static Application instance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = application.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {
        //初始化友盟
        UMShareUtils.getInstance().initUm(application);
    }
}
