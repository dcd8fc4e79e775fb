/*
 * Parses a response body passed in as a string and reacts to two codes in it. Code -201 logs out,
 * resets the shared request headers from CommonConfig, and runs AccountManger.checkLogin on the
 * top activity; -202 only logs out. A body that parses to null, or any other code, is ignored.
 */
package com.ixvera.hotmusic.intercept;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.network.noHttp.core.NetworkInterceptor;
import com.blankj.utilcode.util.ActivityUtils;

public class TokenInterceptor implements NetworkInterceptor {
    @Override
    public void interceptor(String response) {
        BaseResponse baseResponse = JSONUtils.parseObject(response,BaseResponse.class);
        if (baseResponse!=null){
            if (baseResponse.code == -201) {
                AccountManger.getInstance().logout();
                // Headers are reset after logout so that later requests use the values
                // CommonConfig returns after logout.
                NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
                AccountManger.getInstance().checkLogin(ActivityUtils.getTopActivity());
            } else if (baseResponse.code == -202) {
                AccountManger.getInstance().logout();
            }
        }
    }
}
