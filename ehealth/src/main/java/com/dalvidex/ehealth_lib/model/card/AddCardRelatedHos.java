/*
 * Holds the inputs for a request that creates a hospital card record and links it to a related
 * hospital. The nested QueryParam is a plain holder of nine public strings, all filled from one
 * constructor.
 */
package com.dalvidex.ehealth_lib.model.card;

/**
 * 院内卡建档加载关联医院
 */

public class AddCardRelatedHos{

    public static class QueryParam{

        /**
         * 医院代码
         */
        public String hospitalCode = "";
        /**
         * 社保号
         */
        public String sbNo = "";
        /**
         * 病患ID
         */
        public String patientId = "";
        /**
         * 卡号
         */
        public String cardNo = "";
        /**
         * 卡类型
         * @see com.dalvidex.ehealth_lib.model.card.helper.Helper.Type
         */
        public String cardNoType = "";
        /**
         * 卡名称
         */
        public String cardName = "";
        public String operUserId = "";
        public String userId = "";
        public String sessionId = "";

        /**
         * Every field is assigned from its argument, so the "" initializers never survive
         * construction. A null argument leaves that field null, and nothing here trims or checks
         * the values.
         */
        public QueryParam(String hospitalCode, String sbNo, String patientId, String cardNo, String cardNoType, String cardName, String operUserId, String userId, String sessionId){
            this.hospitalCode = hospitalCode;
            this.sbNo = sbNo;
            this.patientId = patientId;
            this.cardNo = cardNo;
            this.cardNoType = cardNoType;
            this.cardName = cardName;
            this.operUserId = operUserId;
            this.userId = userId;
            this.sessionId = sessionId;
        }
    }
}
