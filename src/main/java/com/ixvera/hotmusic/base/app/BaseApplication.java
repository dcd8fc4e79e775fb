package com.ixvera.hotmusic.base.app;

import android.app.Application;
import android.content.Context;

/**
 * The base module: keeps the application context that AccountManger and CacheUtil read.
 */
public class BaseApplication extends BaseApp {

    public static Context mContext;

    @Override
    public void initModuleApp(Application application) {
        mContext = application;
    }

    @Override
    public void initSdk(Application application) {
    }
}
