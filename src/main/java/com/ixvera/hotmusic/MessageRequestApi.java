/*
 * Collects message-centre endpoint paths: system message categories, their lists and deletion,
 * interactive message lists and removal, notices, notice details and system notices.
 */
package com.ixvera.hotmusic;

import com.ixvera.hotmusic.base.app.BaseRequestApi;

/**
 * URL_GET_VIDEO_INTERACTIVE_MESSAGES_LIST holds the same path as URL_GET_SYSTEM_MSG_LIST, so both
 * reach one endpoint. URL_GET_NOTICE_LIST likewise equals SettingsRequestApi.URL_HELPER_LIST.
 */
public class MessageRequestApi extends BaseRequestApi {

    /**
     * 获取系统消息分类列表
     */
    public static final String URL_GET_SYSTEM_MSG_TYPE = "/api/m7440/6424235abdc3c";
    /**
     * 获取系统消息列表
     */
    public static final String URL_GET_SYSTEM_MSG_LIST = "/api/m7440/5cc56966e9287";
    /**
     * 删除系统消息分类
     */
    public static final String URL_GET_SYSTEM_MSG_DELETE = "/api/m7440/5cc56bffbfe7a";
    /**
     * 获取视频互动消息列表
     */
    public static final String URL_GET_VIDEO_INTERACTIVE_MESSAGES_LIST = "/api/m7440/5cc56966e9287";

    /**
     * 获取消息公告
     */
    public static final String URL_GET_NOTICE_LIST = "/api/m7440/6415752f56d0f";

    /**
     * 公告详情
     */
    public static final String URL_NOTICE_DETAIL = "/api/m7440/64219c5dc8d0d";
    /**
     * 删除互动消息
     */
    public static final String URL_REMOVAL_MESSAGE = "/api/m7440/645a1dbae36b2";
    /**
     * 系统消息
     */
    public static final String URL_SYSTEM_NOTICE = "/api/m7440/6424280846288";


}
