/*
 * Holds three nested levels: a response code and message, then records, each with a list of
 * ledgers, each ledger with a list of orders. Every field is nullable and mutable, so callers must
 * null-check each level before walking down it.
 */
package com.prirator.medical.zhengjiang.bean

/**
 * 缴费查询
 */
class PaymentInquiryBean {
    var rspCode: Int = 0
    var rspMsg: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {
        var ledgerNo: String? = null
        var patientId: String? = null
        var feeSource: String? = null
        var persist_days: String? = null
        var ledgers: List<LedgersBean>? = null

        class LedgersBean {
            var ledgerNo: String? = null
            var ybOrderType: String? = null
            var times: String? = null
            var diagName: String? = null
            var diagCode: String? = null
            var hosCode: String? = null
            /**
             * Amounts are kept as text, so any sum needs parsing first.
             */
            var ledgerFee: String? = null
            var orders: List<OrdersBean>? = null

            class OrdersBean {
                var orderNo: String? = null
                var orderName: String? = null
                var orderDate: String? = null
                var orderTypeId: String? = null
                var applyDeptName: String? = null
                var applyDeptId: String? = null
                var doctorName: String? = null
                var doctorCode: String? = null
                var other: String? = null
                var orderFee: String? = null
            }
        }
    }
}
