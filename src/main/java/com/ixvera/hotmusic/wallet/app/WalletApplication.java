/*
 * Application for the wallet module. On creation it stores itself and its application context in
 * public static fields that other code can reach, and its SDK setup hook is empty.
 */
package com.ixvera.hotmusic.wallet.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.hotmusic.base.app.BaseApp;

public class WalletApplication extends BaseApp {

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
