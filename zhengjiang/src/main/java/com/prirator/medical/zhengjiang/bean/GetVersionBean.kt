/*
 * Immutable data class whose four constructor values are all non-null.
 */
package com.prirator.medical.zhengjiang.bean

data class GetVersionBean(
    val record: List<Record>,
    val rspCode: Int,
    val rspMsg: String,
    val total: Int
)
