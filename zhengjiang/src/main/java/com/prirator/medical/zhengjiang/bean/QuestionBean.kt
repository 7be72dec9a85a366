/*
 * Holds a response code kept as text, a message, and records that each group a list of
 * id-and-title entries under a type code and name.
 */
package com.prirator.medical.zhengjiang.bean

/**
 * 问题列表
 */
class QuestionBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {
        var infoTypeCode: String? = null
        var infoTypeName: String? = null
        var list: List<ListBean>? = null

        class ListBean {
            var infoFlow: String? = null
            var infoTitle: String? = null
        }
    }


}
