package com.ixvera.hotmusic.base.app;

import android.app.Application;

/**
 * A module's start hooks, run by AppApplication over its apps list.
 */
public abstract class BaseApp extends Application {

    /**
     * Runs at every process start.
     */
    public abstract void initModuleApp(Application application);

    /**
     * Runs once the user agreement is accepted.
     */
    public abstract void initSdk(Application application);
}
