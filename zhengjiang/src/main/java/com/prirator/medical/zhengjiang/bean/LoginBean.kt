/*
 * Holds a login response: a status code, a message and a patient profile whose fields are all
 * nullable strings, dates and card numbers included.
 */
package com.prirator.medical.zhengjiang.bean

class LoginBean {
    /**
     * An Int here, unlike the String codes of the sibling beans, so it reads 0 when never set
     * rather than null.
     */
    var rspCode: Int = 0
    var rspMsg: String? = null
    var data: DataBean? = null

    class DataBean {
        var patientFlow: String? = null
        var name: String? = null
        var idcardType: String? = null
        var idcardNumber: String? = null
        var sex: String? = null
        var birthday: String? = null
        var certification: String? = null
        var createDateTime: String? = null
        var mobile: String? = null
        var qrcodeUrl: String? = null
        var bankCardNumber: String? = null
        var ecardNumber: String? = null
        var photoUrl: String? = null
        var idcardFrontUrl: String? = null
        var idcardBackUrl: String? = null
        var expiryDate: String? = null
        var headUrl: String? = null
    }
}
