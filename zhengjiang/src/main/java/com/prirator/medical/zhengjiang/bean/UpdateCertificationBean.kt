/*
 * Wraps a string response code and message around nested patient details such as id number, sex,
 * birthday and certification. All of these are nullable strings.
 */
package com.prirator.medical.zhengjiang.bean

class UpdateCertificationBean {

    var data: DataBean? = null
    var rspCode: String? = null
    var rspMsg: String? = null

    class DataBean {

        /**
         * Kept as a string, so any leading zeros in the value are preserved.
         */
        var idnum: String? = null
        var patientFlow: String? = null
        var sex: String? = null
        var idtype: String? = null
        var name: String? = null
        var birthday: String? = null
        var certification: String? = null
        var userName: String? = null
    }
}
