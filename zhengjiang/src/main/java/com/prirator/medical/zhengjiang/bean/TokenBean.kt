/*
 * Carries an integer response code and message with a nested data object that has the same fields
 * as TestBean's, including its ticket list.
 */
package com.prirator.medical.zhengjiang.bean

class TokenBean {
    var rspCode: Int = 0
    var rspMsg: String? = null
    var data: DataBean? = null

    class DataBean {
        var userId: String? = null
        var transactionTime: String? = null
        var code: String? = null
        var msg: String? = null
        var random: String? = null
        var orderNo: String? = null
        var sign: String? = null
        /**
         * Null until it is assigned; each ticket stores its value and expiry details as plain
         * strings.
         */
        var tickets: List<TicketsBean>? = null

        class TicketsBean {
            var value: String? = null
            var expire_in: String? = null
            var expire_time: String? = null
        }
    }
}
