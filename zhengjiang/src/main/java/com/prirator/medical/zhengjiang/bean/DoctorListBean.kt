/*
 * Holds a string response code, a message and a nullable list of doctor records, each carrying its
 * own nullable list of schedule entries.
 */
package com.prirator.medical.zhengjiang.bean

class DoctorListBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        var hosCode: String? = null
        var hosName: String? = null
        var principalship: String? = null
        var specialty: String? = null
        var collectionState: String? = null
        var depCode: String? = null
        var depId: String? = null
        var depName: String? = null
        var docCode: String? = null
        var docId: String? = null
        var docName: String? = null
        var hosFlag: String? = null
        var docIntro: String? = null
        var photo: String? = null
        /**
         * The nullable Boolean gives three states, null until set and then true or false, so using
         * it as a condition needs an explicit comparison such as == true.
         */
        var isChecked: Boolean? = null
        var colFlow: String? = null
        var scheduleList: List<ScheduleListBean>? = null

        class ScheduleListBean {

            var amPmFlag: String? = null
            var registerFee: String? = null
            var schId: String? = null
            var schState: String? = null
            var scheduleDate: String? = null
            var scheduleType: String? = null
            /**
             * Every schedule field is a string, registerFee included, so amounts need parsing
             * before any arithmetic.
             */
            var stopMark: String? = null
        }
    }
}
