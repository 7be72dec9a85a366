/*
 * Pairs a content string with a time string and renders both in toString.
 */
package com.prirator.medical.zhengjiang.bean

class HomeBannerNewBean {

    var content: String? = null
    var time: String? = null

    override fun toString(): String {
        // Null fields print as null, e.g. HomeBannerNewBean{content='a', time='null'}.
        return "HomeBannerNewBean{" +
                "content='" + content + '\''.toString() +
                ", time='" + time + '\''.toString() +
                '}'.toString()
    }
}
