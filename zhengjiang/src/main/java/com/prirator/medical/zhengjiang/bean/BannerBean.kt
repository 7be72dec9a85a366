/*
 * Holds a numeric response code, a message and a nullable list of image records; all start as zero
 * or null.
 */
package com.prirator.medical.zhengjiang.bean

class BannerBean {

    var rspCode: Int = 0
    var rspMsg: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        var carouselFlow: String? = null
        var imgHref: String? = null
        var imgTitle: String? = null
        var imgUrl: String? = null
    }
}
