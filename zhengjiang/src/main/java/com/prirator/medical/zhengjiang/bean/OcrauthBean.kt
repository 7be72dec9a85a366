/*
 * Holds a verification reply: code, message and a nested result whose bizSeqNo and transactionTime
 * repeat the top-level names but are set separately.
 */
package com.prirator.medical.zhengjiang.bean

class OcrauthBean {
    var code: String? = null
    var msg: String? = null
    var bizSeqNo: String? = null
    var transactionTime: String? = null
    var result: ResultBean? = null


    class ResultBean {
        var isSuccess: Boolean = false
        var orderNo: String? = null
        var bizSeqNo: String? = null
        var transactionTime: String? = null
        var sign: String? = null
    }
}
