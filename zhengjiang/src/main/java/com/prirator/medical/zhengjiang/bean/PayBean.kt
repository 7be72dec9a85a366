/*
 * Holds a payment reply whose data adds an order id, body, signature and its own rspCode.
 */
package com.prirator.medical.zhengjiang.bean

class PayBean {
    var rspCode: String? = null
    var rspMsg: String? = null
    var data: DataBean? = null

    class DataBean {
        var orderId: String? =null
        var body: String? =null
        var sign_type: String? =null
        var rspCode: String? =null
        var sign: String? =null
    }
}
