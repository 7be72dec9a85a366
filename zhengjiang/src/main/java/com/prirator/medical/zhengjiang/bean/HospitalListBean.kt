/*
 * Holds a response code, a total and a nullable list of hospitals, where each hospital may carry a
 * nullable list of its districts. Both levels keep their own address, traffic, link, URL and
 * latitude/longitude fields, so a district's values and its hospital's can differ and must be read
 * from the right level. Coordinates are Strings and need parsing before any distance math.
 */
package com.prirator.medical.zhengjiang.bean

class HospitalListBean {

    var rspCode: String? = null
    var rspMsg: String? = null
    var total: String? = null
    var record: List<RecordBean>? = null

    class RecordBean {

        var fetchTime: String? = null
        var supplyTime: String? = null
        var stopTime: String? = null
        var best: String? = null
        var hasTodaySchedule: String? = null
        var cancelTime: String? = null
        var hosurl: String? = null
        var imgUrl: String? = null
        var link: String? = null
        var hosCode: String? = null
        var hosDistrictAddr: String? = null

        var hosDistrictCode: String? = null
        var hosFlag: String? = null
        var hosName: String? = null
        var hosTraffic: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var hospitalDistrict: List<HospitalDistrictBean>? = null

        class HospitalDistrictBean {

            var hosTraffic: String? = null
            var best: String? = null
            var scheduleDays: String? = null
            var deleteMark: String? = null
            var createDateTime: String? = null
            var updateDateTime: String? = null
            var hosDistrictCode: String? = null
            /**
             * Lower-case hoscode is a separate property from the record's hosCode; the two are not
             * linked in code.
             */
            var hoscode: String? = null
            var useMark: String? = null
            var hosimageUrl: String? = null
            var hosurl: String? = null
            var link: String? = null
            var hosDistrictName: String? = null
            var hosDistrictIntro: String? = null
            var hosDistrictAddr: String? = null
            var longitude: String? = null
            var latitude: String? = null
        }
    }
}
