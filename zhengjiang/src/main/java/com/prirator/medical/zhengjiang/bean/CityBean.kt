/*
 * Pairs a city name with an area code; both are nullable and start as null.
 */
package com.prirator.medical.zhengjiang.bean

class CityBean {
    var city: String? = null
    var areaCode:String? = null
}
