/*
 * Holds a reply code, message, total and nullable list of patient records with contact, identity
 * and birth fields.
 */
package com.prirator.medical.zhengjiang.bean

class GetPatientBean {

    /**
     * Code and total are Ints that start at 0 rather than nullable Strings.
     */
    var rspCode: Int = 0
    var rspMsg: String? = null
    var total: Int = 0
    var record: List<RecordBean>? = null

    class RecordBean {

        var patientFlow: String? = null
        var userName: String? = null
        var mobile: String? = null
        var password: String? = null
        var name: String? = null
        var sex: String? = null
        var birthday: String? = null
        var idnum: String? = null
        var idtype: String? = null

    }
}
