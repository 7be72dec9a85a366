/*
 * Holds only a numeric response code, defaulting to zero, and a message.
 */
package com.prirator.medical.zhengjiang.bean

class RspErrorBean {
    var rspCode: Int = 0
    var rspMsg: String? = null
}
