/*
 * Models a payment-record response as a four-level tree: each record holds ledgers, each ledger
 * holds orders, and each order holds charge items. Every list at every level is nullable and
 * starts null, so a walk from record down to item must check each one. Fees, prices, amounts and
 * dates are all Strings, so any sum or comparison needs parsing first.
 */
package com.prirator.medical.zhengjiang.bean

class HosPayRecordListBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var total: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        var patientId: String? = null
        var feeSource: String? = null
        var item_no: String? = null
        var persist_days: String? = null
        var ledgers: List<LedgersBean>? = null

        class LedgersBean {

            var ybOrderType: String? = null
            var ledgerNo: String? = null
            var receiptSn: String? = null
            var cashDate: String? = null
            /**
             * Kept as text; for example a ledgerFee of "12.50" must be parsed before it can be
             * added to another ledger's fee.
             */
            var ledgerFee: String? = null
            var grAccount: String? = null
            var grCash: String? = null
            var diagName: String? = null
            var hosCode: String? = null
            var times: String? = null
            var orders: List<OrdersBean>? = null

            class OrdersBean {
                var applyDeptName: String? = null
                var orderTypeName: String? = null
                var orderName: String? = null
                var orderNo: String? = null
                var orderDate: String? = null
                var doctorName: String? = null
                var item: List<ItemBean>? = null

                class ItemBean {
                    var chargeCode: String? = null
                    var chargeName: String? = null
                    var specification: String? = null
                    var chargePrice: String? = null
                    var chargeUnit: String? = null
                    var chargeAmount: String? = null
                    var itemNo: String? = null
                }
            }
        }
    }
}
