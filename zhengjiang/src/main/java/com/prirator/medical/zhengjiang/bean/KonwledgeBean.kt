/*
 * Holds a status code, a message and a two-level list in which each record carries child entries
 * with the same two fields as itself.
 */
package com.prirator.medical.zhengjiang.bean

class KonwledgeBean {
    var rspCode: String? = null
    var rspMsg: String? = null
    var record: List<RecordBean>? = null


    class RecordBean {
        var kbtFlow: String? = null
        var kbtName: String? = null
        var list: List<ListBean>? = null


        class ListBean {
            var kbtFlow: String? = null
            var kbtName: String? = null
        }
    }
}
