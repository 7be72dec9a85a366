/*
 * Holds a numeric response code and a message with a single nullable data object, not a list,
 * whose standard department name groups a nullable list of department entries.
 */
package com.prirator.medical.zhengjiang.bean

class DepListBySymptomBean {

    var rspCode: Int = 0
    var rspMsg: String? = null
    var data: DataBean? = null

    class DataBean {

        var stdDepName: String? = null
        var deps: List<DepsBean>? = null

        class DepsBean {

            var depName: String? = null
            var depId: String? = null
            var depCode: String? = null
            var hosCode: String? = null
            var hosName: String? = null
            var order: String? = null
        }
    }
}
