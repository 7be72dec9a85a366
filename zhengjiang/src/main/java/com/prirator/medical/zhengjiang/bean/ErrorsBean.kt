/*
 * Carries only a string response code and a message, both nullable.
 */
package com.prirator.medical.zhengjiang.bean

class ErrorsBean {

    var rspCode: String? = null
    var rspMsg: String? = null
}
