/*
 * Request parameters for a registration order. The constructor copies the card, hospital, schedule
 * and session fields and fixes the payment method, type and return URL; buildRegParam fills in the
 * operating user afterwards.
 */
package com.dalvidex.ehealth_lib.model.register.summary;

public class QueryParam {

    public String cardNo;
    public String cardNoType;
    public String hospitalCode;
    public String userId;
    public String flow;
    public String sectionId;

    public String scheduFlow; //与flow相同

    public String oprUserId;

    public String returlUrl; //app没有目标url

    public String payMethod; //支付方式，固定为02-支付宝
    public String typeId; // 1 手机APP

    public String sessionId;
    public String cardPassword;

    public QueryParam(String cardNo, String cardNoType, String hospitalCode,
                      String userId, String flow, String sectionId, String sessionId, String cardPassword) {

        this.cardNo = cardNo;
        this.cardNoType = cardNoType;
        this.hospitalCode = hospitalCode;
        this.userId = userId;
        this.flow = flow;
        // Both fields get the same schedule flow value, and changing one later does not change the
        // other.
        this.scheduFlow = flow;
        this.sectionId = sectionId;
        this.sessionId = sessionId;

        this.returlUrl = "";
        // Equals Helper.PayMethod.ZHIFUBAO.
        this.payMethod = "02"; //写死的支付宝支付
        this.typeId = "1"; //手机APP类型

        this.cardPassword = cardPassword;

    }

    /**
     * Changes and returns this object rather than a copy, so calls can be chained on one instance.
     * Until this is called, oprUserId is null.
     */
    public QueryParam buildRegParam(String userId){
        this.oprUserId = userId;

        return this;
    }
}
