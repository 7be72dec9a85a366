/*
 * Holds a text response code, a message and one nullable data object whose counter defaults to
 * zero.
 */
package com.prirator.medical.zhengjiang.bean

/**
 * 问题详情
 */
class QuestionDetailBean {
    var rspCode: String? = null
    var rspMsg: String? = null
    var data: DataBean? = null

    class DataBean {
        var infoFlow: String? = null
        var infoTitle: String? = null
        var infoContent: String? = null
        var readNumber: Int = 0
    }


}
