/*
 * Holds a list of search-result records together with a response code, message and total; every
 * value, counts included, is a nullable string, and nothing here computes anything.
 */
package com.prirator.medical.zhengjiang.bean

class SearchHealthCheckUpRegBean {
    var record: List<RecordBean>? = null
    var rspCode: String? = null
    var rspMsg: String? = null
    var total: String? = null

    class RecordBean {
        var hzxm: String? = null
        var tjdjid: String? = null
        var tjrq: String? = null
        var yyjgmc: String? = null
    }
}
