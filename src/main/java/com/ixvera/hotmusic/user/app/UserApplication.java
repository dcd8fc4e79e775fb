/*
 * Application for the user module: onCreate runs the base setup, then stores the application and
 * its application context in two static fields.
 */
package com.ixvera.hotmusic.user.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.hotmusic.base.app.BaseApp;

public class UserApplication extends BaseApp {
    public static Application instance;
    public static Context mContext;
    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }


    @Override
    public void initModuleApp(Application application) {
        // Both statics stay null until initModuleApp runs.
        instance = application;
        mContext = application.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {

    }
}
