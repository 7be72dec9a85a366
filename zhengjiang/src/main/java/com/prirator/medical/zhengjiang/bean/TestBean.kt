/*
 * Pairs an integer response code and message with a nested data object that holds user, order and
 * sign strings and a list of tickets.
 */
package com.prirator.medical.zhengjiang.bean

class TestBean {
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
         * Each ticket keeps its value and its expiry values as strings, and the list stays null
         * until it is assigned.
         */
        var tickets: List<TicketsBean>? = null

        class TicketsBean {
            var value: String? = null
            var expire_in: String? = null
            var expire_time: String? = null
        }
    }
}
