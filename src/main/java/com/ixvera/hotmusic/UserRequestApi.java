/*
 * Collects profile-area endpoint paths: user info and editing, rule configuration, file upload, QR
 * business card, team details, questionnaire questions and submission, playlist creation and the
 * unread message count.
 */
package com.ixvera.hotmusic;

import com.ixvera.hotmusic.base.app.BaseRequestApi;

/**
 * URL_ADD_CUSTOMIZATION holds a different path from HomeRequestApi.URL_ADD_CUSTOMIZATION despite
 * the same name. URL_USER_INFO equals the member and wallet info paths, and URL_RULE_CONFIG equals
 * the shared agreement path.
 */
public class UserRequestApi extends BaseRequestApi {

    /**
     * 获取用户信息
     */
    public static final String URL_USER_INFO = "/api/m7440/5c78c4772da97";

    /**
     * 编辑用户信息
     */
    public static final String URL_EDIT_USER_INFO = "/api/m7440/5cb54af125f1c";

    /**
     * 规则配置
     */
    public static final String URL_RULE_CONFIG = "/api/m7440/641568f1b6f87";

    /**
     * 上传文件
     */
    public static final String URL_UP_FILE = "/api/m7440/5d5fa8984f0c2";

    /**
     * 二维码名片
     */
    public static final String URL_QR_CODE_BUSINESS_CARD = "/api/m7440/66cd30d886ee3";

    /**
     * 我的团队
     */
    public static final String URL_MINE_TEAM_DETAIL = "/api/m7440/66c2ac709cc0f";

    /**
     * 问卷调查 问题列表
     */
    public static final String URL_QUESTIONNAIRE_QUESTION = "/api/m7440/66c2c21a639e8";
    /**
     * 问卷调查 提交
     */
    public static final String URL_QUESTIONNAIRE_SUBMIT = "/api/m7440/66c2e81f59b1b";
    /**
     * 推荐界面创建歌单
     */
    public static final String URL_ADD_CUSTOMIZATION = "/api/m7440/66cd75298de27";
    /**
     * 获取未读信息的个数
     */
    public static final String URL_GET_SYSTEM_MSG_NOREAD = "/api/m7440/64241ca6cf066";

}
