/*
 * Holds two search paths, hot searches and suggestions; the suggestion path equals
 * MusicRequestApi.URL_MUSIC_LIST.
 */
package com.ixvera.hotmusic;

import com.ixvera.hotmusic.base.app.BaseRequestApi;

public class SearchRequestApi extends BaseRequestApi {

    /**
     * 获取热门搜索
     */
    public static final String URL_GET_DISCOVERY_SEARCH = "/api/m7440/62bd05d34f6b5";
    /**
     * 获取搜索联想
     */
    public static final String URL_GET_SEARCH_ASSOCIATION = "/api/m7440/66bc85f95e4f0";
}
