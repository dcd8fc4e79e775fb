/*
 * Keeps the running Application and its application context in static fields; onCreate fills them
 * through initModuleApp, so they stay null until then, and initSdk does nothing.
 */
package com.ixvera.hotmusic.member.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.hotmusic.base.app.BaseApp;

public class MemberApplication extends BaseApp {

    public static Application instance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        MemberApplication.instance = application;
        mContext = application.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {

    }
}
