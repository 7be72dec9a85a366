/*
 * Holds a response code and message plus a list of department records that extend the index
 * library's pinyin bean, so they can feed its index bar.
 */
package com.prirator.medical.zhengjiang.bean

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

class HospitalMessageBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var record: List<RecordBean>? = null

    class RecordBean : BaseIndexPinyinBean() {

        var hosCode: String? = null
        var hosName: String? = null
        var depCode: String? = null
        var depName: String? = null
        var depId: String? = null

        // The department name is the text the base class works with
        override fun getTarget(): String? {
            // Returns null when depName is unset.
            return depName
        }
    }
}
