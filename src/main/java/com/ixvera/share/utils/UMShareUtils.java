/*
 * Thin wrapper over the Umeng share SDK, reached through a lazily created singleton that keeps no
 * state of its own. preInit and initUm set up the SDK and register the WeChat and QQ keys and file
 * provider, which the auth and share calls rely on. authWx and authQQ fetch the user's platform
 * profile through a caller's UMAuthListener. Every share method funnels into shareUMWeb, which
 * builds a web card or, via getUMMin, a mini-program card, starts a ShareAction and turns the SDK
 * callback into a localized message for OnShareInfoListener.
 */
package com.ixvera.share.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixvera.share.Constants;
import com.ixvera.share.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟
 */

public class UMShareUtils {
    private static UMShareUtils instance;

    /**
     * Creation is double-checked under the class lock; since the object has no fields, callers get
     * no shared state through it.
     */
    public static UMShareUtils getInstance() {
        if (instance == null) {
            synchronized (UMShareUtils.class) {
                if (instance == null) {
                    instance = new UMShareUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 预初始化友盟
     *
     * @param context
     */
    public void preInit(Context context) {
        UMConfigure.preInit(context, Constants.UM_KEY, Constants.UM_DEFAULT_CHANNEL);
    }

    /**
     * 初始化友盟
     *
     * @param context
     */
    public void initUm(Context context) {
        //初始化友盟sdk
        UMConfigure.init(context, Constants.UM_KEY, "umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        //微信配置
        PlatformConfig.setWeixin(Constants.WX_APP_ID, Constants.WX_APP_SECRET);
        // The SDK uses this authority to expose image files to the WeChat app through a
        // FileProvider, so it has to match a provider with the same authority declared by the app;
        // QQ below uses the same one.
        PlatformConfig.setWXFileProvider("com.ixvera.share.base.fileprovider");

        //qq配置
        PlatformConfig.setQQZone(Constants.QQ_APP_ID, Constants.QQ_APP_SECRET);
        PlatformConfig.setQQFileProvider("com.ixvera.share.base.fileprovider");

    }

    /**
     * 获取腾讯微信授权信息
     *
     * @param activity
     * @param listener
     */
    public void authWx(Activity activity, UMAuthListener listener) {
        // Starts WeChat authorization; the profile, error or cancel arrives later on the given
        // listener, not as a return value.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * 获取腾讯QQ授权信息
     *
     * @param activity
     * @param listener
     */
    public void authQQ(Activity activity, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, listener);
    }

    /**
     * 分享给微信好友
     *
     * @param activity
     * @param url
     * @param title
     * @param des
     * @param shareIcon
     * @param shareIconId
     * @param listener
     */
    public void shareUMWebToWx(Activity activity, String url, String title, String des,
                               String shareIcon, int shareIconId, OnShareInfoListener listener) {
        // The three fixed-platform helpers pass empty mini-program fields and isMin false, so they
        // always share a web card and differ only in the platform.
        shareUMWeb(activity, url, title, des, shareIcon, shareIconId,
                "", "",
                false, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * 分享到微信朋友圈
     * SHARE_MEDIA.WEIXIN_CIRCLE
     *
     * @param activity
     * @param url
     * @param title
     * @param des
     * @param shareIcon
     * @param shareIconId
     * @param listener
     */
    public void shareUMWebToWxCircle(Activity activity, String url, String title, String des,
                                     String shareIcon, int shareIconId, OnShareInfoListener listener) {
        shareUMWeb(activity, url, title, des, shareIcon, shareIconId,
                "", "",
                false, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
    }

    /**
     * 分享给QQ
     * SHARE_MEDIA.QQ
     *
     * @param activity
     * @param url
     * @param title
     * @param des
     * @param shareIcon   图片网络地址
     * @param shareIconId 图片在res里面的id
     * @param listener
     */
    public void shareUMWebToQQ(Activity activity, String url, String title, String des,
                               String shareIcon, int shareIconId, OnShareInfoListener listener) {
        shareUMWeb(activity, url, title, des, shareIcon, shareIconId,
                "", "",
                false, SHARE_MEDIA.QQ, listener);
    }


    /**
     * @param activity
     * @param url
     * @param title
     * @param des
     * @param shareIcon   图片网络地址
     * @param shareIconId 图片在res里面的id
     * @param miniUserName
     * @param miniPath
     * @param isMin        true 分享小程序 false 分享网页
     * @param from
     * @param listener
     */
    public void shareUMWeb(final Activity activity, String url, String title, String des,
                           String shareIcon, int shareIconId, String miniUserName
            , String miniPath, boolean isMin, final SHARE_MEDIA from, final OnShareInfoListener listener) {
        // With isMin true, getUMMin does the whole share, thumbnail and callbacks included, and
        // url is handed to the UMMin constructor.
        if (isMin) {
            getUMMin(activity, url, title, des, shareIcon, shareIconId,
                    miniUserName, miniPath, from, listener);
            return;
        }
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setDescription(des);
        // A non-empty shareIcon wins and is treated as an image URL; null or "" falls back to the
        // resource id, so shareIcon null with a drawable id uses that drawable. If building the
        // thumbnail throws, the error is only printed and the card is shared without a thumbnail.
        try {
            if (TextUtils.isEmpty(shareIcon)) {
                umWeb.setThumb(new UMImage(activity, shareIconId));
            } else {
                umWeb.setThumb(new UMImage(activity, shareIcon));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Each SDK outcome becomes one string: onResult gives success, onError failed and onCancel
        // cancel, while onStart reports nothing. listener may be null, and then the outcome is
        // dropped.
        new ShareAction(activity).setPlatform(from).withMedia(umWeb).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (listener != null) {
                    listener.onInfo(activity.getString(R.string.umeng_lib_str_share_success));
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (listener != null) {
                    listener.onInfo(activity.getString(R.string.umeng_lib_str_share_failed));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (listener != null) {
                    listener.onInfo(activity.getString(R.string.umeng_lib_str_share_cancel));
                }
            }
        }).share();
    }

    /**
     * Mirrors the web path for WeChat mini-programs, with the same thumbnail rule and exception
     * handling plus the page path and mini-program user name; its callbacks differ from
     * shareUMWeb's only on cancel.
     */
    private void getUMMin(Activity activity, String url, String title, String description, final String shareIcon, int shareIconId,
                          String miniUserName, String miniPath, final SHARE_MEDIA from, final OnShareInfoListener listener) {
        UMMin umMin = new UMMin(url);
        // 小程序消息封面图片
        try {
            if (TextUtils.isEmpty(shareIcon)) {
                umMin.setThumb(new UMImage(activity, shareIconId));
            } else {
                umMin.setThumb(new UMImage(activity, shareIcon));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // 小程序消息title
        umMin.setTitle(title);
        // 小程序消息描述
        umMin.setDescription(description);
        // 小程序页面路径
        umMin.setPath(miniPath);
        // 小程序原始id,在微信平台查询
        umMin.setUserName(miniUserName);
        new ShareAction(activity).setPlatform(from).withMedia(umMin).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (listener != null) {
                    listener.onInfo(activity.getString(R.string.umeng_lib_str_share_success));
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (listener != null) {
                    listener.onInfo(activity.getString(R.string.umeng_lib_str_share_failed));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (listener != null) {
                    //取消也按失败提示
                    listener.onInfo(activity.getString(R.string.umeng_lib_str_share_failed));
                }
            }
        }).share();
    }


    /**
     * Callers get only a localized display string, not a status, so telling outcomes apart means
     * comparing against the resource strings.
     */
    public interface OnShareInfoListener {
        void onInfo(String info);
    }

}
