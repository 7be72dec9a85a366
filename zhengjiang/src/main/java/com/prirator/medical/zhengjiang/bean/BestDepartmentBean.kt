/*
 * Holds a numeric response code, a message and a nullable list of standard departments, each
 * owning a nullable list of department entries tied to a hospital.
 */
package com.prirator.medical.zhengjiang.bean

class BestDepartmentBean {

    var rspCode: Int = 0
    var rspMsg: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        var stdDepName: String? = null
        var stdDepId: String? = null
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
