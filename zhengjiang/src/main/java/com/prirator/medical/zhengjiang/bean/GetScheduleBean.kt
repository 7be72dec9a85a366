/*
 * Holds a reply code, message and nullable list of schedule records. Each record carries hospital,
 * department, doctor and fee details plus its own nullable list of time sections.
 */
package com.prirator.medical.zhengjiang.bean

class GetScheduleBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        /**
         * scheduleid and schId are separate fields despite their similar names, so each must be
         * read on its own.
         */
        var scheduleid: String? = null
        var schId: String? = null
        var hosFlag: String? = null
        var scheduleDate: String? = null
        var scheduleType: String? = null
        var amPmFlag: String? = null
        var hosCode: String? = null
        var hosName: String? = null
        var regTypeId: String? = null
        var registerFee: String? = null
        var depId: String? = null
        var deptname: String? = null
        var docName: String? = null
        var docId: String? = null
        var principalship: String? = null
        var schState: String? = null
        var stopMark: String? = null
        var section: List<SectionBean>? = null

        /**
         * Each section holds start, end and take times plus a code, flow and state, all as
         * Strings.
         */
        class SectionBean {

            var endTime: String? = null
            var segCode: String? = null
            var segFlow: String? = null
            var segState: String? = null
            var startTime: String? = null
            var takeTime: String? = null

        }
    }
}
