/*
 * Holds the three values a register-cancel request sends. The constructor sets them, and callers
 * read the public fields directly.
 */
package com.dalvidex.ehealth_lib.model.history;

public class RegisterCancel {

    public static class QueryParam {
        public String hospitalCode; // Y 医院编码
        public String registerFlow; // Y 挂号流水号
        public String sessionId;    // Y 用户sessionId

        public QueryParam(String hospitalCode, String registerFlow, String sessionId) {
            this.hospitalCode = hospitalCode;
            this.registerFlow = registerFlow;
            this.sessionId = sessionId;
        }
    }

}
