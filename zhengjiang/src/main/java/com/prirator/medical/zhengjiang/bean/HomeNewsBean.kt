/*
 * Holds a response code, a total and a nullable list of news records; every value, counts and
 * dates included, is a String.
 */
package com.prirator.medical.zhengjiang.bean

class HomeNewsBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var total: String? = null

    /**
     * Null when unset, so callers must check before iterating.
     */
    var record: List<RecordBean>? = null

    class RecordBean {

        var coverImageUrl: String? = null
        var createDateTime: String? = null
        var webSite: String? = null

        var infoContent: String? = null
        var infoFlow: String? = null
        var readNumber: String? = null
        var author: String? = null
        var infoType: String? = null
        var infoTitle: String? = null
    }
}
