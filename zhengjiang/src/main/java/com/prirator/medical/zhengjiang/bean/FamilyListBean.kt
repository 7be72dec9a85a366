/*
 * Holds a numeric response code, a message, an Int total and a nullable list of family member
 * records.
 */
package com.prirator.medical.zhengjiang.bean

class FamilyListBean {

    var rspCode: Int = 0
    var rspMsg: String? = null
    var total: Int = 0
    var record: List<RecordBean>? = null

    class RecordBean {

        var familyFlow: String? = null
        var name: String? = null
        var mobile: String? = null
        var idcardNumber: String? = null
        var contentFormat: Int = 0

        /**
         * Starts as false on each new record and is typed Boolean by inference.
         */
        var isSelected = false
    }
}
