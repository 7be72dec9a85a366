/*
 * Holds a response code and message plus a nullable list of hospital entries with phone, type,
 * times, traffic and coordinates, all as nullable Strings.
 */
package com.prirator.medical.zhengjiang.bean

class HospitalLocationBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    /**
     * Has no total field, unlike the list beans beside it.
     */
    var record: List<RecordBean>? = null

    class RecordBean {

        var resCycle: String? = null
        var fetchTime: String? = null
        var longitude: String? = null
        var supplyTime: String? = null
        var hosphone: String? = null
        var stopTime: String? = null
        var cancelTime: String? = null
        var hosCode: String? = null
        var imgUrl: String? = null
        var latitude: String? = null
        var hosName: String? = null
        var hosType: String? = null
        var hosTraffic: String? = null
    }
}
