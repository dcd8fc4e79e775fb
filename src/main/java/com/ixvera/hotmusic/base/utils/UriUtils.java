/*
 * Handles a stored incoming Uri once. For host hotmusic.com it opens the goods detail page with
 * the goods_id query value, or launches the app when that value is missing. Other hosts do
 * nothing.
 */
package com.ixvera.hotmusic.base.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;

/**
 * Uri数据解析
 */
public class UriUtils {
    /**
     * Must be assigned before initUri runs; it is cleared afterwards.
     */
    public static Uri uri;

    /**
     * 初始化Uri数据
     */
    public static void initUri() {
        if (uri == null) {
            return;
        }

        String host = uri.getHost();
        if (!TextUtils.isEmpty(host)){
            switch (host){
                case "hotmusic.com":
                    String goodId = uri.getQueryParameter("goods_id");
                    if (!TextUtils.isEmpty(goodId)){
                        Bundle bundle = new Bundle();
                        bundle.putString("id", goodId);
                        ARouter.getInstance().build("/malllib/CommodityDetActivity").with(bundle).navigation();
                    }else{
                        AppUtils.launchApp(AppUtils.getAppPackageName());
                    }
                    break;
            }
        }

        // Clearing it means the same link is not handled again on the next initUri call.
        uri = null;
    }
}
