package com.prirator.medical.zhengjiang.bean

/**
 * 支付方式（选中）
 */
class PayMethodBean {
    //支付方式
    var payMethod: String? = null

    //支付方式
    var payMethodType: String? = null

    //是否选中
    var isSelect: Boolean = false

    //支付方式icon
    var payIcon: Int = 0

}
