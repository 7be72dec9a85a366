/*
 * Holds a string response code, a message and a nullable list of collected entries, each mixing
 * hospital, department and doctor fields with a colFlow value.
 */
package com.prirator.medical.zhengjiang.bean

class CollectHospitalBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        var colFlow: String? = null
        var depCode: String? = null
        var depId: String? = null
        var depName: String? = null
        var docCode: String? = null
        var docId: String? = null
        var docName: String? = null
        var docResNum: String? = null
        var hosCode: String? = null
        var hosName: String? = null
        var principalship: String? = null
        var specialty: String? = null
        /**
         * createDateTime is plain text; nothing here parses it or applies a format.
         */
        var createDateTime: String? = null
        var docIntro: String? = null
        var docimg: String? = null
    }
}
