/*
 * Holds a numeric response code, a message and one nullable data object of three strings.
 */
package com.prirator.medical.zhengjiang.bean

class RegisterBean {
    var rspCode: Int = 0
    var rspMsg: String? = null
    var data: DataBean? = null

    class DataBean {
        var patientFlow: String? = null
        var password: String? = null
        var mobile: String? = null
    }
}
