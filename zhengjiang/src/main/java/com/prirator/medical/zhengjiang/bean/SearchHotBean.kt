/*
 * Carries a list of keyword records with an integer response code and total, which both default to
 * zero.
 */
package com.prirator.medical.zhengjiang.bean

class SearchHotBean {
    var record: List<RecordBean>? = null

    var rspCode: Int = 0
    var rspMsg: String? = null
    var total: Int = 0

    class RecordBean {
        var keyword: String? = null
        var searchFlow: String? = null
    }
}
