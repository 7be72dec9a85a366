/*
 * Holds a response code, a message and a nullable list of records, each with four text fields.
 */
package com.prirator.medical.zhengjiang.bean

/**
 * 诊后建议查询
 */
class QueryPromptBean {
    var rspCode: Int = 0
    var rspMsg: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {
        var promptFlow: String? = null
        var promptTitle: String? = null
        var promptContent: String? = null
        var promptType: String? = null
    }
}
