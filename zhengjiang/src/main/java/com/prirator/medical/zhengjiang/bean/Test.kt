/*
 * Holds a result with a sign, nonce, success flag, user and token fields, plus an optional nested
 * message object of string fields.
 */
package com.prirator.medical.zhengjiang.bean

class Test {

    var sign: String? = null
    var nonce_str: String? = null
    /**
     * Defaults to false, so it reads as failed until a value is set.
     */
    var isSuccess: Boolean = false
    var userid: String? = null
    var err: String? = null
    var token: String? = null
    var errcode: String? = null
    /**
     * Stays null unless it is assigned, and every field inside it is also a nullable string.
     */
    var msg: MsgBean? = null

    class MsgBean {

        var bz: String? = null
        var ghf: String? = null
        var ghrq: String? = null
        var ksdm: String? = null
        var ksmc: String? = null
        var ysdm: String? = null
        var ysje: String? = null
        var ysmc: String? = null
        var yyhx: String? = null
        var yyxh: String? = null
        var zje: String? = null
        var zlf: String? = null

    }
}
