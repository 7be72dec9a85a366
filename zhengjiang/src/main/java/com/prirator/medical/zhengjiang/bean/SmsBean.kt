/*
 * Pairs a nested mobile and verification-code holder with a string response code and message.
 */
package com.prirator.medical.zhengjiang.bean

class SmsBean {
    var data: DataBean? = null
    var rspCode: String? = null
    var rspMsg: String? = null

    class DataBean {
        var mobile: String? = null
        var verificationCode: String? = null
    }
}
