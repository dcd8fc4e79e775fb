/*
 * Response type that adds a public data field whose inner CodeData holds one string code.
 */
package com.ixvera.hotmusic.wallet.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class MineCodeResponse extends BaseResponse {
    public CodeData data;

    public class CodeData implements Serializable {
        public String code;
    }

}
