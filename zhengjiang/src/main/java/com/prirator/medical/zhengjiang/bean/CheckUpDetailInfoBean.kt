/*
 * A three-level holder: each record owns a nullable currList, and each of its entries owns a
 * nullable curdrList. Here rspCode and total are strings, while other beans use Int for the code.
 */
package com.prirator.medical.zhengjiang.bean

class CheckUpDetailInfoBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var total: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        var tjdjid: String? = null
        var zjysid: String? = null
        var zjysxm: String? = null
        var yyjgmc: String? = null
        /**
         * tjrq appears at all three levels as a separate field, and nothing here links a child's
         * value to its parent's.
         */
        var tjrq: String? = null
        var jy: String? = null
        var zs: String? = null
        var hzxm: String? = null
        var currList: List<CurrListBean>? = null

        class CurrListBean {

            var tjlxbm: String? = null
            var tjlxmc: String? = null
            var tjrq: String? = null
            var tjysid: String? = null
            var tjysxm: String? = null
            /**
             * tjjlid and tjysid also appear on each CurdrListBean entry, stored apart from this
             * entry's copy.
             */
            var tjjlid: String? = null
            var xj: String? = null
            var curdrList: List<CurdrListBean>? = null

            class CurdrListBean {

                var xmbm: String? = null
                var xmmc: String? = null
                var tjrq: String? = null
                var jg: String? = null
                var zhxmmc: String? = null
                var zhxmbm: String? = null
                var id: String? = null
                var ckfw: String? = null
                var tjjlid: String? = null
                var tjysid: String? = null
                var yyjgid: String? = null
                var yyjgmc: String? = null
                /**
                 * dispOrder is a String, so comparing two values orders them by characters, for
                 * example "10" before "9".
                 */
                var dispOrder: String? = null
                var dwmc: String? = null
            }
        }
    }
}
