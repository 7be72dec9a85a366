/*
 * Holds a status code, a message and a list of records, each keeping its kbFlow, kbName, brief and
 * release time as strings.
 */
package com.prirator.medical.zhengjiang.bean

class NewsBean {
    var rspCode: String? = null
    var rspMsg: String? = null
    var record: List<RecordBean>? = null


    class RecordBean {
        var kbFlow: String? = null
        var kbName: String? = null
        var kbBrief: String? = null
        var releaseTime: String? = null
    }
}
