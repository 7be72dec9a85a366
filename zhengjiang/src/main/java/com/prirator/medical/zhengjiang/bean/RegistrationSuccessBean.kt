/*
 * Holds a numeric response code, a message and one nullable data object of fourteen text fields.
 */
package com.prirator.medical.zhengjiang.bean

/**
 * 挂号 success
 */
class RegistrationSuccessBean {
    var rspCode: Int = 0
    var rspMsg: String? = null
    var data: DataBean? = null

    class DataBean {
        var adviseTime: String? = null
        var deptLocation: String? = null
        var depName: String? = null
        var docName: String? = null
        var fetchTime: String? = null
        var hosName: String? = null
        var idnum: String? = null
        var hosNo: String? = null
        var hosDistrictName: String? = null
        /**
         * Spelled in lower case here, unlike reserveCode in RegistrationSubmitBean, so any field
         * mapping must use this exact name.
         */
        var reservecode: String? = null
        var name: String? = null
        var mobile: String? = null
        var registerFee: String? = null
        //医生职称
        var principalship: String? = null
    }
}
