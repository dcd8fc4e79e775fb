/*
 * Holds one membership record's level name, creation time and paid amount as nullable strings,
 * each null until set.
 */
package com.ixvera.hotmusic.member.bean

import java.io.Serializable

/**
 * 会员开通记录
 */
class MemberRecordBean : Serializable {
    var userlevel_name: String? = null
    var create_time: String? = null
    var real_money: String? = null
}
