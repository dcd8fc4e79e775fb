/*
 * Holds one endpoint path constant, for adding a playlist.
 */
package com.ixvera.hotmusic;

import com.ixvera.hotmusic.base.app.BaseRequestApi;

public class HomeRequestApi extends BaseRequestApi {

    public static final String URL_ADD_CUSTOMIZATION = "/api/m7440/66bc60687bae8";//添加歌单


}
