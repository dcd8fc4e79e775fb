package com.ixvera.hotmusic.settings.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * The reply to a pay-password check or change; code 1 means it passed.
 */
public class CheckPayPassBean extends BaseResponse {
}
