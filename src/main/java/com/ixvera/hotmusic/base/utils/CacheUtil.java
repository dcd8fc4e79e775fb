/*
 * Stores and reads a user status integer in a private SharedPreferences file. The preferences and
 * editor are fetched when each instance is constructed, so BaseApplication.mContext must already
 * be set at that point.
 */
package com.ixvera.hotmusic.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.hotmusic.base.app.BaseApplication;

public class CacheUtil {

    private  static  final String PRENAME = "WillSpend_Merchants";
    private  Context mContext = BaseApplication.mContext;

    private SharedPreferences userInfoPref = mContext.getSharedPreferences(PRENAME,Context.MODE_PRIVATE);;

    private SharedPreferences.Editor editor = userInfoPref.edit();

    /**
     * 获取用户状态
     */
    public int getUserStatus(){
        // Returns -1 when no status has been saved; both branches return the stored value
        // unchanged.
        int status = userInfoPref.getInt("UserStatus",-1);
        if (status == -1){
            return -1;
        }else{
            return status;
        }
    }


    /**
     * 保存用户状态
     */
    public void saveUserStatus(int status){
        editor.putInt("UserStatus",status);
        // commit writes synchronously before it returns.
        editor.commit();
    }

}
