/*
 * Holds a reply code, message and nullable list of kbtFlow and kbtName pairs.
 */
package com.prirator.medical.zhengjiang.bean

class HealthBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        var kbtFlow: String? = null
        var kbtName: String? = null

    }
}
