/*
 * Holds a report query reply: a status code, a message, a total and a list of report records. Each
 * record describes applicant, examiner, reporter and auditor with number-and-name pairs plus
 * dates, all as strings.
 */
package com.prirator.medical.zhengjiang.bean

class PacsReportBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    /**
     * A String set apart from record; nothing here ties it to the size of that list.
     */
    var total: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {
        var id: String? = null
        var barCode: String? = null
        var applyId: String? = null
        var applyDeptCode: String? = null
        var applyDeptName: String? = null
        var applyDocNo: String? = null
        var applyDocName: String? = null
        var reportDocNo: String? = null
        var reportDocName: String? = null
        var reportId: String? = null
        /**
         * Dates are strings, so ordering records by date needs parsing or a fixed text format.
         */
        var reportDate: String? = null
        var reportType: String? = null
        var examDeptCode: String? = null
        var examDeptName: String? = null
        var examDocNo: String? = null
        var examDocName: String? = null
        var examPart: String? = null
        var examResult: String? = null
        var examDate: String? = null
        var diagDesc: String? = null
        var auditDocNo: String? = null
        var auditDocName: String? = null
        var auditDate: String? = null
        var operResult: String? = null
        var operTime: String? = null
        var operType: String? = null
        var uploadTime: String? = null
        var uploadType: String? = null
        var delFlag: String? = null
        var applyDate: String? = null
        var patientId: String? = null
    }
}
