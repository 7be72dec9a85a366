/*
 * Holds a status code, a message and a list of reservation records; each record mixes patient,
 * doctor, hospital and schedule details, all as nullable strings.
 */
package com.prirator.medical.zhengjiang.bean

class NoVisitBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var record: List<RecordBean>? = null


    class RecordBean {
        var name: String? = null
        var idnum: String? = null
        var mobile: String? = null
        var state: String? = null
        var reservecode: String? = null
        var reservedTime: String? = null
        var payState: String? = null
        /**
         * Kept as text, so it must be parsed before any arithmetic, and it may be null.
         */
        var registerFee: String? = null
        var depId: String? = null
        var depName: String? = null
        var schId: String? = null
        var docId: String? = null
        var docName: String? = null
        var hosName: String? = null
        var hoscode: String? = null
        /**
         * Start and end times are separate strings; nothing here checks that the start comes
         * before the end.
         */
        var startTime: String? = null
        var endTime: String? = null
        var specialty: String? = null
        var photo: String? = null
        var docintro: String? = null
        var principalship: String? = null
        var verifyCode: String? = null
        var clinicTime: String? = null
        var latestTakeTime: String? = null
        var adviseTime: String? = null
    }

}
