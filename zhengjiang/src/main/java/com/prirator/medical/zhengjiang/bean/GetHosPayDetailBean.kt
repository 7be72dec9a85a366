/*
 * Holds a reply code, message, total and nullable list of charge records. Every field is a
 * nullable String, including total.
 */
package com.prirator.medical.zhengjiang.bean

class GetHosPayDetailBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var total: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        var patientId: String? = null
        var orderNo: String? = null
        var itemNo: String? = null
        var chargeCode: String? = null
        var chargeName: String? = null
        var times: String? = null
        /**
         * Amounts, prices, times and day counts are kept as text, so callers must parse them
         * before doing any arithmetic.
         */
        var chargeAmount: String? = null
        var chargePrice: String? = null
        var persistDays: String? = null
        var ybxmdm: String? = null
        var ybChargeCode: String? = null
        var ybChargeType: String? = null

    }
}
