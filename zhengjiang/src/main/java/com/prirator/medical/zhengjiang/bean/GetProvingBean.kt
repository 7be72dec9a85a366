/*
 * Holds only an Int reply code that starts at 0 and a message.
 */
package com.prirator.medical.zhengjiang.bean

class GetProvingBean {

    var rspCode: Int = 0
    var rspMsg: String? = null
}
