/*
 * Holds a reply code, message, total and nullable list of report records. Each record gathers
 * patient, apply, exam, report and audit details, all as nullable Strings.
 */
package com.prirator.medical.zhengjiang.bean

class GetPacsReportBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var total: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        /**
         * id and reportId are separate fields, and nothing in this class ties one to the other.
         */
        var id: String? = null
        var patientId: String? = null
        var patientName: String? = null
        var reportId: String? = null
        var reportType: String? = null
        var barCode: String? = null
        var examResult: String? = null
        var examImpress: String? = null
        var examPart: String? = null
        /**
         * Dates and times in this record are plain Strings, so they keep whatever format the
         * sender supplies and nothing here parses them.
         */
        var examDate: String? = null
        var operType: String? = null
        var operTime: String? = null
        var operResult: String? = null
        var uploadTime: String? = null
        var uploadType: String? = null
        var applyId: String? = null
        var applyDate: String? = null
        /**
         * Each department or doctor appears as a code or number field followed by its name field,
         * for the apply, audit, exam and report roles.
         */
        var applyDeptCode: String? = null
        var applyDeptName: String? = null
        var applyDocNo: String? = null
        var applyDocName: String? = null
        var auditDocNo: String? = null
        var auditDocName: String? = null
        var examDeptCode: String? = null
        var examDeptName: String? = null
        var examDocNo: String? = null
        var examDocName: String? = null
        var reportDocNo: String? = null
        var reportDocName: String? = null
        var reportDate: String? = null
        var auditDate: String? = null
        var delFlag: String? = null
        var diagDesc: String? = null
        var examSee: String? = null

    }
}
