/*
 * Holds a success flag, message, Int flag and nullable list of rows, each with a name, brief,
 * release time and kbFlow.
 */
package com.prirator.medical.zhengjiang.bean

class HealthNewsBean {

    var isSuccess: Boolean = false
    var message: String? = null
    var flag: Int = 0
    var rows: List<RowsBean>? = null

    class RowsBean {

        var kbName: String? = null
        var kbBrief: String? = null
        var releaseTime: String? = null
        var kbFlow: String? = null

    }
}
