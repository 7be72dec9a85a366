/*
 * Holds a list of records, each with a string flow value and a name, plus an integer response
 * code.
 */
package com.prirator.medical.zhengjiang.bean

class SymptomListBean {
    var record: List<RecordBean>? = null
    var rspCode: Int = 0
    var rspMsg: String? = null

    class RecordBean {
        var bodyPartsFlow: String? = null
        var bodyPartsName: String? = null
    }
}
