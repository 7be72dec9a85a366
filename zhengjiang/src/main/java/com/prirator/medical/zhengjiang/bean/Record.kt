/*
 * Immutable data class of seven non-null strings, compared and copied field by field.
 */
package com.prirator.medical.zhengjiang.bean

data class Record(
        val content: String,
        val doFlag: String,
        val jqqdStatus: String,
        val mobileType: String,
        val versionCode: String,
        val versionId: String,
        val versionName: String
)
