/*
 * Holds a numeric response code, a message and one nullable data object of ten text fields.
 */
package com.prirator.medical.zhengjiang.bean

import java.io.Serializable

/**
 * 挂号 submit
 */
class RegistrationSubmitBean {
    var rspCode: Int = 0
    var rspMsg: String? = null
    var data: DataBean? = null

    /**
     * Only this inner class implements Serializable, so the outer wrapper cannot be serialized
     * through that interface.
     */
    class DataBean : Serializable {
        var hosName: String? = null
        var depName: String? = null
        var principalship: String? = null
        var docName: String? = null
        var fetchTime: String? = null
        var verifyCode: String? = null
        var reserveCode: String? = null
        var hosNo: String? = null
        var hosResCode: String? = null
        var cardNo: String? = null
    }
}
