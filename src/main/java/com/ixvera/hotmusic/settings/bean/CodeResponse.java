package com.ixvera.hotmusic.settings.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * The reply to an SMS code request; msg is shown to the user.
 */
public class CodeResponse extends BaseResponse {
}
