/*
 * Asks the server for the latest app version and hands the answer to a CheckVersionRunnable from
 * the update library. checkUpdate builds and configures the runnable, then calls getNetVersion to
 * post the request. On a non-null response, the runnable is filled with the download URL, force
 * flag, notes and version fields and started on a new thread. Both the runnable and the last
 * UpdateBean live in fields of a process-wide singleton, so getNetVersion uses whatever runnable
 * checkUpdate set last.
 */
package com.ixvera.hotmusic.settings.util;

import android.app.Activity;

import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.settings.util.bean.UpdateBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.nature.update.util.CheckVersionRunnable;

public class AppUpdateCheckUtil {
    public static AppUpdateCheckUtil instance;
    private CheckVersionRunnable runnable;
    private UpdateBean mUpdate;

    /**
     * Creates the single instance lazily, checking again inside a lock on the class so that racing
     * callers build one object.
     */
    public static AppUpdateCheckUtil getInstance() {
        if (instance == null) {
            synchronized (AppUpdateCheckUtil.class) {
                if (null == instance) {
                    instance = new AppUpdateCheckUtil();
                }
            }
        }
        return instance;
    }


    /**
     * Each call replaces the previous runnable; isToast goes straight to setToast, and the
     * library's custom dialog mode is switched on.
     */
    public void checkUpdate(Activity context, boolean isToast) {
        runnable = CheckVersionRunnable.from(context)
                .setToast(isToast)
                .isUseCustomDialog(true);
        runnable.setListener(new CheckVersionRunnable.OnEventCallbackListener() {
            @Override
            public void noRemindListener() {

            }
        });
        getNetVersion(context);
    }

    public void getNetVersion(Activity context) {
        // Posts app_ident "user" and client 3 to the version endpoint; onFail is empty, so a
        // failed request shows nothing.
        ProRequest.get(context).setUrl(SettingsRequestApi.getUrl("/api/m7440/6423fb49bc82c"))
                .addParam("app_ident", "user")
                .addParam("client", 3)
                .build().postAsync(new ICallback<MyBaseResponse<UpdateBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UpdateBean> data) {
                        if (data != null && data.data != null) {
                            mUpdate = data.data;
                            // setHandleQzgx gets true only when is_force is 1; for example,
                            // is_force 0 or 2 gives false.
                            runnable.setDownLoadUrl(mUpdate.url)
                                    .setHandleQzgx(mUpdate.is_force == 1)
                                    .setUpdateMsg(mUpdate.readme)
                                    .setNotifyTitle("版本更新")
                                    .setServerVersion(mUpdate.version)
                                    .setVersionShow(mUpdate.version_name);
                            // Each successful response starts the runnable on a new thread.
                            new Thread(runnable).start();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
