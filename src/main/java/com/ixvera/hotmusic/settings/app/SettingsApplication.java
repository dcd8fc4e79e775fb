package com.ixvera.hotmusic.settings.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.hotmusic.base.app.BaseApp;

/**
 * Module application of the settings module; keeps the app and its context in static fields.
 */
public class SettingsApplication extends BaseApp {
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

    }
}
