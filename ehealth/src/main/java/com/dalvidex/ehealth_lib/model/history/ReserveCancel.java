/*
 * Holds the values a reservation-cancel request sends, including card details, password and
 * creation source. The constructor sets them all once, and callers read the public fields.
 */
package com.dalvidex.ehealth_lib.model.history;

public class ReserveCancel {

    public static class QueryParam {
        public String hospitalCode;     // Y 医院代码
        public String cardNo;           // Y 卡号
        public String cardNoType;       // Y 卡类型
        public String cardPassword;     // Y 卡的密码
        public String userId;           // Y 用户id
        public String preRegisterFlow;  // Y 停诊取消返回值
        public String reservationFrom;  // Y 创建来源
        public String sessionId;        // Y 用户sessionId

        /**
         * Every argument is stored as given, with no check for null or empty values, so callers
         * must supply all the values marked Y.
         */
        public QueryParam(String hospitalCode, String cardNo, String cardNoType, String cardPassword, String userId, String preRegisterFlow, String reservationFrom, String sessionId) {
            this.hospitalCode = hospitalCode;
            this.cardNo = cardNo;
            this.cardNoType = cardNoType;
            this.cardPassword = cardPassword;
            this.userId = userId;
            this.preRegisterFlow = preRegisterFlow;
            this.reservationFrom = reservationFrom;
            this.sessionId = sessionId;
        }
    }

}
