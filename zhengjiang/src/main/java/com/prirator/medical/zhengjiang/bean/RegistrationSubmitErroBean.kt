/*
 * Holds a nested result whose innermost object carries a message and flag; every level may be
 * null, and the success value is text.
 */
package com.prirator.medical.zhengjiang.bean

class RegistrationSubmitErroBean {
    var createReservationResult: CreateReservationResultBean? = null

    class CreateReservationResultBean {
        var resultInfo: ResultInfoBean? = null

        class ResultInfoBean {
            var info: InfoBean? = null
            var successful: String? = null

            class InfoBean {
                var msg: String? = null
                var flag: String? = null
            }
        }
    }
}
