/*
 * Holds a numeric response code, a message and a nullable list of symptom records, each with a
 * flow and a name.
 */
package com.prirator.medical.zhengjiang.bean

class BodyPartsListBean {

    var rspCode: Int = 0
    var rspMsg: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        var symptomFlow: String? = null
        var symptomName: String? = null
    }
}
