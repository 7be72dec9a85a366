/*
 * Holds a reply code, message and nullable list of records, each pairing an info type code with
 * its name.
 */
package com.prirator.medical.zhengjiang.bean

class FeedBackBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        var infoTypeCode: String? = null
        var infoTypeName: String? = null

    }
}
