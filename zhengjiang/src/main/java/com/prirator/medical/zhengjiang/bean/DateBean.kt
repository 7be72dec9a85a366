/*
 * Pairs a date string with a week string; both start as null.
 */
package com.prirator.medical.zhengjiang.bean

class DateBean {
    var date: String? = null
    var week: String? = null
}
