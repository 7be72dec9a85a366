/*
 * Describes a named entry with a url, a page, a boolean flag that defaults to false, and a list of
 * name and url links.
 */
package com.prirator.medical.zhengjiang.bean

class TextBean {

    var isIsNonProfit: Boolean = false
    var name: String? = null
    var url: String? = null
    var page: String? = null
    var links: List<LinksBean>? = null

    class LinksBean {

        var name: String? = null
        var url: String? = null
    }
}
