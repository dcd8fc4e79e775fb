/*
 * Keeps the signed-in user's profile and token, caching them in fields and persisting them through
 * SPUtils, and stores a per-user search history string. The constructor loads the saved profile,
 * and profile or token reads fall back to storage when the cached field is empty. setUserInfo and
 * setPhone write through to storage, while setUserId and setUserName change only the cached
 * object. Login checks either show a prompt or go straight to the login route, and logout clears
 * both storage and cache.
 */
package com.ixvera.hotmusic.base.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.base.app.BaseApplication;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.dialog.LongRestrictDialog;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountManger {
    /**
     * Held only in memory; nothing here persists it, so it is gone when the process ends.
     */
    private String mCurrentCity;
    private boolean isOpen;
    private static AccountManger instance;


    /**
     * Cached copy of the stored token; when it is empty or null, getUserToken reloads it from
     * storage.
     */
    private String mToken;

    /**
     * May be null after logout or when nothing was saved; the getters handle that by reloading
     * from storage or creating an empty UserInfo.
     */
    private UserInfo mUserInfo;
    /**
     * sp存储的key
     */

    private static String SP_USER_INFO = "cp_user_info";
    private static String SP_USER_TOKEN = "cp_user_token";

    private static String SP_FIRST_LOAD_VIDEO = "cp_FirstLoadVideo";

    /**
     * Double-checked lazy creation: the lock is taken only while no instance exists yet.
     */
    public static AccountManger getInstance() {
        if (instance == null) {
            synchronized (AccountManger.class) {
                if (instance == null) {
                    instance = new AccountManger();
                }
            }
        }
        return instance;
    }

    public AccountManger() {
        //从sp中获取登录的用户信息
        getSpUserInfo();
    }

    /**
     * Saving a profile whose user_token is empty would drop the login, so the currently known
     * token is copied in before the profile is persisted.
     */
    public void setUserInfo(UserInfo userInfo) {

        // 未携带token时沿用本地保存的token
        if (TextUtils.isEmpty(userInfo.user_token)) {
            userInfo.user_token = getUserToken();
        }
        updateUserInfo(userInfo);
    }

    public void getSpUserInfo() {
        //从sp中获取登录的用户信息
        mUserInfo = SPUtils.getInstance().readObject(BaseApplication.mContext, SP_USER_INFO, UserInfo.class);


    }


    /**
     * Keeps history as one underscore-joined string, most recent first, with no duplicates.
     * Example: stored "a_b_c" and textKey "b" give [a, b, c], then [a, c], then [b, a, c], saved
     * as "b_a_c". Empty keys are ignored.
     */
    public void saveHistoryData(String textKey) {

        if (TextUtils.isEmpty(textKey)) {
            return;
        }
        String value = AccountManger.getInstance().getHistoryData();
        String[] split = value.split("_");
        List<String> histories = new ArrayList<>();

        for (int i = 0; i < split.length; i++) {
            // Empty pieces are dropped, so an empty stored value gives an empty list rather than
            // one blank entry.
            if (!TextUtils.isEmpty(split[i])) {
                histories.add(split[i]);
            }
        }

        if (histories.size() > 0) {
            if (histories.contains(textKey)) {
                histories.remove(textKey);
            }
        }
        histories.add(0, textKey);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < histories.size(); i++) {
            if (i != 0) {
                builder.append("_");
            }
            builder.append(histories.get(i));
        }
        SPUtils.getInstance().put(BaseApplication.mContext, getHistoryKey(), builder.toString());
    }

    /**
     * History is kept per user: with user id "42" the key is "42_history_data", and with no id it
     * is plain "history_data", so switching accounts switches lists.
     */
    private String getHistoryKey() {
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(getUserId())){
            sb.append(getUserId());
            sb.append("_");
        }
        sb.append("history_data");
        return sb.toString();
    }

    public void clearHistoryData() {
        SPUtils.getInstance().remove(BaseApplication.mContext, getHistoryKey());
    }

    /**
     * Returns "" instead of null so that saveHistoryData can split the result without a null
     * check.
     */
    public String getHistoryData() {
        String value = SPUtils.getInstance().readObject(BaseApplication.mContext, getHistoryKey(), String.class);
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    /**
     * 获取用户信息对象
     *
     * @return
     */
    public UserInfo getUserInfo() {
        // Never returns null: it tries the cache, then storage, then falls back to a new empty
        // UserInfo that is cached but not saved.
        if (mUserInfo == null) {
            getSpUserInfo();
        }
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    /**
     * 登录成功 设置用户 token
     */

    public String getUserToken() {
        // Reads storage only while the cached token is empty, with "" as the default.
        if (TextUtils.isEmpty(mToken)) {
            mToken = (String) SPUtils.getInstance().get(BaseApplication.mContext, SP_USER_TOKEN, "");
        }

        return mToken;
    }

    /**
     * Updates cache and storage together so that later reads agree.
     */
    public void setUserToken(String token) {
        this.mToken = token;
        SPUtils.getInstance().put(BaseApplication.mContext, SP_USER_TOKEN, token);
    }

    /**
     * 登录成功 设置用户手机号码
     */
    public void setPhone(String phone) {
        // Keeps the raw number in _mobile and the StringUtils.desensitize form in mobile, then
        // persists both through setUserInfo.
        UserInfo userInfo = getUserInfo();
        userInfo._mobile = phone;
        userInfo.mobile = StringUtils.desensitize(phone);
        setUserInfo(userInfo);
    }

    public String getPhone() {
        return getUserInfo()._mobile;
    }

    /**
     * 登录成功 设置用户id
     */
    public String getUserId() {
        // Unlike getUserInfo, this does not consult storage; a null cache becomes an empty
        // UserInfo, and the id returned may be null.
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo.id;
    }

    /**
     * Changes only the cached object; it is persisted only by a later setUserInfo.
     */
    public void setUserId(String id) {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        mUserInfo.id = id;
    }

    /**
     * 登录成功 设置用户昵称
     */
    public String getUserName() {
        if (mUserInfo == null) {
            getSpUserInfo();
        }
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo.nickname;
    }

    /**
     * Like setUserId, this only changes the cached object.
     */
    public void setUserName(String nickname) {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        mUserInfo.nickname = nickname;
    }
    /**
     * 更新登录返回的数据保存到本地
     */
    private void updateUserInfo(UserInfo info) {
        // Null input is ignored, leaving cache and storage unchanged. A non-empty token is saved
        // under its own key before the whole object is saved and cached.
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.user_token)) {
            setUserToken(info.user_token);
        }

        SPUtils.getInstance().saveObject(BaseApplication.mContext, SP_USER_INFO, info);
        mUserInfo = info;
    }


    /**
     * 检查登录
     *
     * @return
     */
    public boolean checkLogin() {
        // Shows a prompt on the top activity whose confirm button opens the login route, and
        // returns false at once without waiting for the user.
        if (mUserInfo == null || TextUtils.isEmpty(getUserToken())) {
            new LongRestrictDialog(ActivityUtils.getTopActivity(),
                    "提示", "您还没有登录，是否去登录", "登录", new LongRestrictDialog.setOnclick() {
                @Override
                public void setonclick() {
                        ARouter.getInstance().build(
                                "/login/login").navigation();
                }
            }).show();
            return false;
        } else {
            return true;
        }
    }

    public boolean checkLogin(Context mActivity) {
        // 检测用户是否登录
        UserInfo userInfo = this.getUserInfo();
        // When the profile has no token, this navigates straight to the login route without a
        // prompt.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUser_token())) {
            return true;
        } else {
            ARouter.getInstance().build(
                    "/login/login").navigation();
            return false;
        }
    }

    /**
     * 是否登录
     *
     * @return
     */
    public boolean isLogin() {
        // Judges login by a non-empty cached user id rather than by the token, and does not reload
        // from storage.
        if (mUserInfo == null) {
            return false;
        } else {
            return !TextUtils.isEmpty(mUserInfo.id);
        }

    }

    /**
     * 是否会员
     *
     * @return
     */
    public boolean isVip() {
        // Only an is_vip value of exactly 1 counts as a member, so an empty profile counts as a
        // non-member.
        return getUserInfo().is_vip == 1;
    }

    /**
     * 清除登录信息
     */
    public void clearUserInfo() {
        // Removes only the stored entries; the cached fields stay set until logout resets them.
        SPUtils.getInstance().remove(BaseApplication.mContext, SP_USER_INFO);
        SPUtils.getInstance().remove(BaseApplication.mContext, SP_USER_TOKEN);
        SPUtils.getInstance().remove(BaseApplication.mContext, SP_USER_TOKEN);
    }

    /**
     * 登出退出登录
     */
    public void logout() {
        // 清除用户数据
        clearUserInfo();
        logoutTim();
        // The cache must be reset as well, or getUserToken and isLogin would keep reporting the
        // old session after storage is cleared.
        mToken = "";
        mUserInfo = null;
        // Called after the token and profile are cleared, so it runs on the logged-out state.
        CommonConfig.setHeaders();
    }

    public void getSelfInfo(String userId, String userSign, String userName, int userAvatar) {

    }

    public void logoutTim() {

    }


    public void setCurrentCity(String currentCity) {
        mCurrentCity = currentCity;
    }

    public String getCurrentCity() {
        return mCurrentCity;
    }

    public void getAppStatus(Activity activity) {

    }

    public void loginTim() {

    }

    public boolean getIsOnline() {
        return false;
    }


    public String getUserRemark(String id, String deValue) {
        return deValue;
    }

    public void setUserRemark(String id, String remark) {
    }

    public String getGroupRemark(String id, String deValue) {
        return deValue;
    }

    public void setGroupRemark(String id, String remark) {
    }
}
