/*
 * Holds an Int reply code, a message and nullable data carrying a head URL.
 */
package com.prirator.medical.zhengjiang.bean

class HeadPhotoBean {

    var rspCode: Int = 0
    var rspMsg: String? = null
    var data: DataBean? = null

    class DataBean {

        var headUrl: String? = null

    }
}
