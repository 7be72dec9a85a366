/*
 * Holds a response code and message plus one nullable record with release time, name and content.
 */
package com.prirator.medical.zhengjiang.bean

class HealthyDetailBean {

    var rspCode: Int = 0
    var rspMsg: String? = null
    var data: DataBean? = null

    class DataBean {

        var releaseTime: String? = null
        var kbFlow: String? = null
        var kbName: String? = null
        var kbContent: String? = null
    }
}
