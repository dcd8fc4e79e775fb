/*
 * Verification-code response: the BaseResponse status fields plus a nested serializable data
 * object carrying a code string.
 */
package com.ixvera.hotmusic.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class CodeResponse extends BaseResponse {

    public CodeData data;

    public class CodeData implements Serializable{
        public String code;
    }
}
