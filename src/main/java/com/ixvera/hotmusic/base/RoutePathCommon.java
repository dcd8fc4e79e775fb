/*
 * Gathers the route path strings used to open pages and fragments through ARouter, for example by
 * passing one to routeActivity in BaseStateFragment. Each value has two segments; ARouter takes
 * the first segment as the route's group, so entries sharing a first segment, such as every
 * "/wallet/..." path, are loaded together. The grouping banners in the file do not always match
 * that first segment: entries under one banner may live in several groups, for instance "/home",
 * "/search" and "/malllib". A path only works when a page elsewhere registers the identical
 * string, including letter case, so editing a value here requires editing the matching
 * registration as well.
 */
package com.ixvera.hotmusic.base;

/**
 * Only static constants; no instances or behaviour. Constant names prefixed ACTIVITY_ or FRAGMENT_
 * follow the kind of page, but routing depends solely on the string value, so a value whose last
 * segment names an activity still opens whatever is registered under that exact path.
 */
public class RoutePathCommon {


    //=======================登录模块===========================
    /**
     * 登录页面
     */
    public static final String ACTIVITY_LOGIN = "/login/login";
    /**
     * 忘记密码
     */
    public static final String ACTIVITY_FORGET_PWD = "/login/forget";

    /**
     * 注册
     */
    public static final String ACTIVITY_REGISTER = "/login/register";

    //=======================首页模块===========================
    /**
     * 主页
     */
    public static final String ACTIVITY_MAIN = "/main/main";
    /**
     * 动态主页
     */
    public static final String FRAGMENT_DEMO = "/main/demo";
    /**
     * 首页
     */
    public static final String FRAGMENT_HOME = "/home/home";
    /**
     * 关注
     */
    public static final String FRAGMENT_FOCUS= "/home/focus";

    /**
     * 抖音
     */
    public static final String FRAGMENT_TIKTOK= "/home/fragment_video";

    /**
     * 抖音
     */
    public static final String ACTIVITY_TIKTOK= "/home/activity_video";
    /**
     * 我的
     */
    public static final String FRAGMENT_MINE = "/mine/mine";

    /**
     * 扫描二维码
     */
    public static final String FRAGMENT_SCANNING = "/Contact/ScanningActivity";

    /**
     * 直播页面
     */
    public static final String ACTIVITY_LIVE = "/live/live";

    /**
     * 开启直播
     */
    public static final String ACTIVITY_LIVE_TELECAST = "/live/telecast";

    //=======================设置模块===========================
    /**
     * 设置
     */
    public static final String ACTIVITY_SETTINGS = "/settings/settings";
    /**
     * 关于我们
     */
    public static final String ACTIVITY_ABOUT_US = "/settings/about";
    /**
     * 账户与安全
     */
    public static final String ACTIVITY_ACCOUNT_SAFE = "/settings/safe";

    /**
     * 设置支付密码
     */
    public static final String ACTIVITY_MODIFY_PASSWORD = "/settings/modify_password";
    /**
     * 修改密码
     */
    public static final String ACTIVITY_MODIFY_PWD_PAY = "/settings/activity_modify_pwd_pay";
    /**
     * 修改登录密码
     */
    public static final String ACTIVITY_MODIFY_PWD = "/settings/modifyPwd";
    /**
     * 修改手机号
     */
    public static final String ACTIVITY_MODIFY_PHONE = "/settings/modifyPhone";
    /**
     * 原手机验证
     */
    public static final String ACTIVITY_MODIFY_OLD = "/settings/modify_old";

    /**
     * 修改密码
     */
    public static final String ACTIVITY_MODIFY = "/settings/change_password";
    /**
     * 反馈
     */
    public static final String ACTIVITY_FEEDBACK = "/settings/feed_back";
    /**
     * 反馈记录
     */
    public static final String ACTIVITY_Feedback_Record = "/settings/feedback_record";

    /**
     * 青少年模式设置
     */
    public static final String ACTIVITY_TEENAGER_MODE = "/settings/teenager";

    //=======================用户模块===========================
    /**
     * 个人中心 我的个人页面
     */

    public static final String ACTIVITY_PERSONAL_DATA = "/message/PersonalDataActivity";
    /**
     * 其他用户 个人页面
     */
    public static final String ACTIVITY_USER  = "/user/user";
    /**
     * 其他用户 个人页面
     */
    public static final String ACTIVITY_USER_INDEX  = "/home/user_index";

    /**
     * 二维码
     */
    public static final String ACTIVITY_QRCODE = "/user/QRCodeActivity";
    /**
     * 粉丝列表
     */
    public static final String ACTIVITY_FANS_LIST = "/user/FansListActivity";

    //=======================头条模块===========================

    /**
     * 视频搜索
     */
    public static final String ACTIVITY_VIDEO_SEARCH = "/home/video_search";

    /**
     * 搜索结果
     */
    public static final String ACTIVITY_SEARCH_RESULT = "/search/SearchResultActivity";
    /**
     * 搜索主页
     */
    public static final String ACTIVITY_SEARCH = "/search/SearchActivity";

    /**
     * 单条视频
     */
    public static final String ACTIVITY_SINGLE_VIDEO = "/home/SingleVideoActivity";
    /**
     * Route of the report page, placed in the "/home" group together with the single-video and
     * video-search routes.
     */
    public static final String ACTIVITY_REPORT = "/home/ReportActivity";


    //=======================商城模块===========================
    /**
     * 商城主页
     */
    public static final String ACTIVITY_MALL_MAIN = "/malllib/MallMainActivity";
    /**
     * 商城订单列表
     */
    public static final String ACTIVITY_ORDER = "/order/OrderFragment";

    /**
     * 订单详情
     */
    public static final String ACTIVITY_ORDER_DET = "/order/OrderDetActivity";

    /**
     * 秒杀主页
     */
    public static final String ACTIVITY_SECKILL_HOME = "/malllib/SeckillHomeActivity";
    /**
     * 商城商品详情
     */
    public static final String ACTIVITY_COMMODITY_DET = "/malllib/CommodityDetActivity";
    /**
     * 店铺加入
     */
    public static final String ACTIVITY_SHOP_JOIN = "/malllib/ShopJoinActivity";

    /**
     * 店铺主页
     */
    public static final String ACTIVITY_SHOP_MAIN = "/malllib/ShopMainActivity";
    /**
     * 店铺详情
     */
    public static final String ACTIVITY_SHOP_DET = "/malllib/ShopDetAcitivity";
    /**
     * 店铺分类
     */
    public static final String ACTIVITY_COMMODITY_TYPE = "/malllib/CommodityTypeActivity";
    /**
     * 课程详情
     */
    public static final String ACTIVITY_CLASS_DETAILS = "/malllib/ClassDetailsActivity";

    /**
     * 购物车
     */
    public static final String ACTIVITY_SHOP_CART = "/malllib/ShoppingCartActivity";

    /**
     * 我的优惠券
     */
    public static final String ACTIVITY_MY_COUPON = "/malllib/MyCouponActivity";

    /**
     * 领取优惠券
     */
    public static final String ACTIVITY_Collect_Coupons = "/malllib/CollectCouponsActivity";

    /**
     * 拼团商品列表
     */
    public static final String ACTIVITY_COLLAGE_COMMODITY_LIST = "/malllib/CollageCommodityListActivity";

    /**
     * 我的收藏
     */
    public static final String ACTIVITY_MY_COLLECTION = "/malllib/MyCollectionActivity";

    /**
     * 我的拼团
     */
    public static final String ACTIVITY_MY_COLLAGE = "/order/MyCollageActivity";


    /**
     * 订单评价
     */
    public static final String ACTIVITY_COMMODITY_EVALUATION = "/order/CommodityEvaluationActivity";

    /**
     * 选择商品
     */
    public static final String ACTIVITY_CHOOSE_GOODS = "/malllib/goods_select";

    /**
     * 客服会话
     */
    public static final String ACTIVITY_SERVICE_CHAT = "/malllib/ServiceChatActivity";


    //=======================商家模块===========================
    public static final String ACTIVITY_MERCHANT_DETAIL = "/merchant/detail";
    /**
     * Holds exactly the same string as ACTIVITY_MERCHANT_DETAIL, so building either constant
     * navigates to one and the same registered destination.
     */
    public static final String ACTIVITY_MERCHANT_AUDIT_INFO = "/merchant/detail";
    /**
     * Merchant agreement page, in the same "/merchant" group as the detail route above.
     */
    public static final String ACTIVITY_MERCHANT_AGREEMENT = "/merchant/agreement";

    //=======================地图模块===========================
    /**
     * 地图搜索
     */
    public static final String ACTIVITY_SELECT_LOCATION = "/map/select";
    /**
     * 地图
     */
    public static final String ACTIVITY_SELECT_CITY = "/map/city";

    //=======================消息模块===========================
    /**
     * 消息列表
     */
    public static final String FRAGMENT_TUI_CONVERSATION= "/Conversation/TUIConversationFragment";
    /**
     * 聊天 C2C
     */
    public static final String ACTIVITY_C2C_PERSONAL= "/message/C2CPersonalActivity";
    //=======================腾讯云===========================
    /**
     * 创建群
     */
    public static final String ACTIVITY_CREATE_GROUP= "/Chat/CreateGroupActivity";
    /**
     * 添加更多
     */
    public static final String ACTIVITY_TUI_ADD_MORE= "/Contact/AddMoreActivity";

    /**
     * 设置备注
     */
    public static final String ACTIVITY_SET_REMARK  = "/Chat/SetRemarkActivity";

    /**
     * 黑名单
     */
    public static final String ACTIVITY_TUI_BLACK_LIST  = "/Contact/BlackListActivity";

    /**
     * 管理群聊
     */
    public static final String ACTIVITY_MANAGE_GROUP  = "/Group/ManageGroupActivity";
    /**
     * 邀请详情
     */
    public static final String ACTIVITY_TUI_INVITATION = "/Contact/InvitationDetActivity";
    /**
     * 其他用户主页
     */
    public static final String ACTIVITY_TUI_OTHER_PROFILE_ADD= "/Contact/OtherProfileAddActivity";
    /**
     * 通讯录
     */
    public static final String ACTIVITY_TUI_CONTACT= "/Contact/TUIContactActivity";
    /**
     * 选择群
     */
    public static final String ACTIVITY_SELECT_GROUP= "/Conversation/SelectGroupActivity";
    /**
     * Lives in the "/Chat" group, while the neighbouring select-group route lives in
     * "/Conversation", so the two are loaded with different groups.
     */
    public static final String ACTIVITY_SHARE_TO_GROUP  = "/Chat/ShareToGroupActivity";
    /**
     * 选择转发对象
     */
    public static final String ACTIVITY_TUI_FORWARD_SELECT= "/Conversation/TUIForwardSelectActivity";
    /**
     * In the "/Contact" group, unlike ACTIVITY_TUI_FORWARD_SELECT just above, which is in
     * "/Conversation"; the capitalised group names must match their registrations exactly.
     */
    public static final String ACTIVITY_TUI_FORWARD_SELECT_GROUP  = "/Contact/ForwardSelectGroupActivity";

    /**
     * 群成员信息
     */
    public static final String ACTIVITY_GROUP_MEMBER_INFO= "/Group/GroupMemberInfoActivity";
    /**
     * 群二维码扫码结果
     */
    public static final String ACTIVITY_GROUP_QR_CODE_SCANNING_RESULTS= "/Group/GroupQRCodeScanningResultsActivity";



    //=======================会员工具模块===========================

    /**
     * 商城会员升级页面
     */
    public static final String ACTIVITY_MEMBER_UP_PAY = "/member/MemberUpPayActivity";

    /**
     * 选择会员等级
     */
    public static final String ACTIVITY_MEMBER = "/member/select";


    //=======================附近模块===========================
    /**
     * 通知 消息列表
     */
    public static final String ACTIVITY_NOTICE_LIST = "/message/NoticeListActivity";
    /**
     * 通知详情
     */
    public static final String ACTIVITY_NOTICE_DETAIL = "/message/NoticeDetailActivity";
    /**
     * 订单 消息列表
     */
    public static final String ACTIVITY_ORDER_MSG_LIST = "/malllib/OrderMsgListActivity";
    /**
     * 附近 消息列表
     */
    public static final String ACTIVITY_MESSAGE_CENTER = "/message/MessageCenterActivity";

    /**
     * 附近 视频 消息列表
     */
    public static final String ACTIVITY_MESSAGE_VIDEO = "/message/VideoMessageActivity";

    /**
     * 通讯录 联系后台
     */
    public static final String ACTIVITY_CONTACT_PLATFORM  = "/user/ContactPlatformActivity";

    /**
     * 个人中心 查看文件
     */
    public static final String ACTIVITY_MEDICAL_REPORT= "/user/MedicalReportListActivity";
    /**
     * 个人中心 添加收货地址
     */
    public static final String ACTIVITY_ADD_ADDRESS = "/address/add";

    /**
     * 个人中心 地址列表
     */
    public static final String ACTIVITY_ADDRESS = "/address/list";

    //=======================食谱模块===========================

    /**
     * 选择食谱分类列表
     */
    public static final String ACTIVITY_COOKBOOK_LIST  = "/cookbook/CookbookListActivity";
    /**
     * 选择我得食谱
     */
    public static final String ACTIVITY_SELECT_COOK  = "/cookbook/SelectCookActivity";
    /**
     * 食谱详情
     */
    public static final String ACTIVITY_COOKBOOK_DET  = "/cookbook/CookbookDetActivity";
    /**
     * 创建食谱计划
     */
    public static final String ACTIVITY_COOKBOOK_PLAN  = "/cookbook/CookbookPlanActivity";
    /**
     * 食谱计划详情
     */
    public static final String ACTIVITY_COOKBOOK_PLAN_DET  = "/cookbook/CookbookPlanDetActivity";
    /*********************** 个人中心 *********************/

    /**
     * 我的音乐
     */
    public static final String ACTIVITY_MY_MUSIC = "/music/MyMusicActivity";

    /**
     * 我的下载
     */
    public static final String ACTIVITY_MY_DOWNLOAD = "/music/MyDownloadActivity";



    /*********************** 钱包 *********************/

    /**
     * 用户钱包
     */
    public static final String ACTIVITY_USER_WALLET = "/wallet/activity_user_wallet";

    /**
     * 钱包明细
     */
    public static final String ACTIVITY_USER_WALLET_DETAIL = "/wallet/activity_user_wallet_detail";

    /**
     * 提现
     */
    public static final String ACTIVITY_WITHDRAW = "/wallet/activity_withdraw";

    /**
     * 提现记录
     */
    public static final String ACTIVITY_WITHDRAW_DETAIL = "/wallet/activity_withdraw_detail";

    /**
     * 选择支付方式
     */
    public static final String ACTIVITY_PAY_TYPE = "/wallet/PayTypeActivity";

    /**
     * 提交审核
     */
    public static final String ACTIVITY_SUBMIT_REVIEW = "/wallet/activity_submit_review";

    /**
     * 绑定微信支付（钱包）
     */
    public static final String ACTIVITY_BINDING_WX_PAY = "/wallet/binding_wx_pay";

    /**
     * 绑定银行卡账户（钱包）
     */
    public static final String ACTIVITY_BINDING_ACC = "/wallet/binding_acc_ac";

    /**
     * 绑定银行卡（钱包）
     */
    public static final String ACTIVITY_BINDING_BANK_PAY = "/wallet/binding_bank_pay";

    /**
     * 绑定支付宝
     */
    public static final String ACTIVITY_BINDING_ALI_PAY = "/wallet/binding_ali_pay";

    /**
     * 支付结果
     */
    public static final String ACTIVITY_PAY_RESULT = "/wallet/PayResultActivity";

    /**
     * 充值
     */
    public static final String ACTIVITY_RECHARGE = "/wallet/activity_recharge";

    /*********************** 我的 *********************/

    /**
     * 个人信息
     */
    public static final String ACTIVITY_PERSON_DETAIL = "/mine/person_detail";

    /**
     * 支付管理
     */
    public static final String ACTIVITY_ORDER_PAY_TYPE = "/mine/pay_type";


}
