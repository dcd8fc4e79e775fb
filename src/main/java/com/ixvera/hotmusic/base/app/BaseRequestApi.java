package com.ixvera.hotmusic.base.app;

import com.ixvera.hotmusic.base.R;

/**
 * The one place the host lives: the string resource base_url (res/values/config.xml).
 */
public class BaseRequestApi {

    /**
     * base_url + path, e.g. "/api/m7440/66cd382fce539".
     */
    public static String getUrl(String path) {
        return BaseApplication.mContext.getString(R.string.base_url) + path;
    }

    /**
     * An image path from the server as a full URL; a full URL is kept as it is.
     */
    public static String getImageUrl(String path) {
        if (path != null && path.startsWith("http")) {
            return path;
        }
        return getUrl(path);
    }
}
