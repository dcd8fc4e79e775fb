/*
 * Sets process-wide defaults at startup. The static block registers the pull-to-refresh header and
 * footer factories. onCreate publishes the application and its context as static fields and runs
 * each module's initModuleApp by reflection over apps. It then configures the shared network layer
 * with headers and a token interceptor, and starts ARouter. SDK setup is split out into initSdk,
 * which SplashActivity calls only once the user has accepted the agreement.
 */
package com.ixvera.hotmusic;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.hotmusic.base.app.BaseApp;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.ixvera.hotmusic.intercept.TokenInterceptor;
import com.ixvera.network.noHttp.core.NetSetting;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class AppApplication extends Application {
    /**
     * Assigned in onCreate before any module init runs, so module code can read it; it is null
     * until onCreate.
     */
    public static AppApplication instance;
    public static Context mContext;

    /**
     * Fully qualified names of module entry classes. Each must extend BaseApp and have an
     * accessible no-argument constructor, and array order is the order both init loops run in.
     */
    public static final String[] apps = new String[]{
            "com.ixvera.hotmusic.base.app.BaseApplication",
            "com.ixvera.hotmusic.login.app.LoginApplication",
            "com.ixvera.hotmusic.home.app.HomeApplication",
            "com.ixvera.hotmusic.settings.app.SettingsApplication",
            "com.ixvera.hotmusic.message.app.MessageApplication",
            "com.ixvera.hotmusic.user.app.UserApplication",
            "com.ixvera.hotmusic.music.app.MusicApplication",
            "com.ixvera.hotmusic.wallet.app.WalletApplication",
    };

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Set in a static block so the factories are registered when the class loads, before
            // any screen builds a refresh layout.
            layout.setPrimaryColorsId(R.color.transparent, R.color.color_333333);//全局设置主题颜色
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.transparent, R.color.color_333333);//全局设置主题颜色
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        instance = this;
        // Module init runs before NetSetting.init, so the network layer is not yet configured
        // while modules initialise.
        initModuleApp(this);
        NetSetting.getInstance().init(this);
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
        NetSetting.getInstance().addNetworkInterceptor(new TokenInterceptor());

        ARouter.init(this);
    }

    public void initSdk() {
        for (final String app : apps) {
            // Each pass creates a fresh instance per name. A missing or non-instantiable class is
            // logged and skipped, while a class that is not a BaseApp throws a ClassCastException
            // out of the loop.
            try {
                ((BaseApp) Class.forName(app).newInstance()).initSdk(this);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    public void initModuleApp(Application application) {
        for (final String app : apps) {
            try {
                ((BaseApp) Class.forName(app).newInstance()).initModuleApp(application);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
    }
}
