/*
 * Wraps a list of records with a response code, message and total, each a nullable string with no
 * conversion.
 */
package com.prirator.medical.zhengjiang.bean

class SetMealBean {
    var record: List<RecordBean>? = null
    var rspCode: String? = null
    var rspMsg: String? = null
    var total: String? = null

    class RecordBean {
        var tcbm: String? = null
        var dw: String? = null
        var dj: String? = null
        var mc: String? = null
    }
}
