/*
 * Collects music endpoint paths: search and recommended lists, category tags, details, order
 * creation, favourites, purchases, recent deletions and clearing song data.
 */
package com.ixvera.hotmusic;

import com.ixvera.hotmusic.base.app.BaseRequestApi;

/**
 * URL_ADD_ORDER holds the same path as MemberRequestApi.URL_ADD_ORDER. URL_MUSIC_LIST equals
 * SearchRequestApi.URL_GET_SEARCH_ASSOCIATION, so search suggestions and the search music list
 * share one endpoint.
 */
public class MusicRequestApi extends BaseRequestApi {


    /**
     * 搜索界面音乐列表
     */
    public static final String URL_MUSIC_LIST = "/api/m7440/66bc85f95e4f0";

    /**
     * 推荐界面音乐标签列表
     */
    public static final String URL_MUSIC_CATEGORY = "/api/m7440/66bc636b11d2b";

    /**
     * 推荐界面音乐列表
     */
    public static final String URL_MUSIC_CUSTOMIZATION_LIST = "/api/m7440/66bef99ca8ba1";

    /**
     * 推荐界面音乐详情
     */
    public static final String URL_MUSIC_DETAIL = "/api/m7440/66bdbddc001fa";

    /**
     * 推荐界面创建订单
     */
    public static final String URL_ADD_ORDER = "/api/m7440/66bf14e13a15f";

    /**
     * 添加或取消歌曲收藏
     */
    public static final String URL_MUSIC_COLLECTION = "/api/m7440/66bdd8e4ed577";

    /**
     * 音乐收藏列表
     */
    public static final String URL_MUSIC_COLLECTION_LIST = "/api/m7440/66bebfbe734fd";

    /**
     * 购买音乐列表
     */
    public static final String URL_MUSIC_PURCHASE_LIST = "/api/m7440/68529fc4352ab";

    /**
     * 最近刪除
     */
    public static final String URL_MUSIC_DELETE = "/api/m7440/66cd39c127c88";

    /**
     * 清空歌曲数据
     */
    public static final String URL_MUSIC_RECENT_DELETE = "/api/m7440/66c85025cefee";

}
