/*
 * Holds one hospital card as a Serializable bean, along with the hospitals linked to it. Every
 * string defaults to "" except canInput, which starts at "1", and hosList starts as an empty
 * ArrayList. It extends Helper and returns itself from getData, so Helper's display text and flag
 * checks read this object's own fields. The nested Hospital is the element type of hosList.
 * QueryParam and QueryParam2 are separate parameter holders, each filled once by its constructor.
 */
package com.dalvidex.ehealth_lib.model.card;

import com.dalvidex.ehealth_lib.model.card.helper.Helper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 院内卡信息对象类
 */


public class RegisterCard extends Helper implements Serializable{

    /**
     * A fixed serialVersionUID keeps existing serialized cards readable. Changing it makes them
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3620971737873664377L;

    /**
     * Returning this lets Helper's showCardNo, toString, openVerifyDialog and isCanRelated work on
     * this card without copying anything. The covariant return type RegisterCard is what gives
     * Helper typed access to the getters.
     */
    @Override
    protected RegisterCard getData() {
        return this;
    }

    //医院代码
    private String hosCode = "";
    //用户ID
    private String userId = "";
    //病患Id（病案号）
    private String blh = "";
    //卡名称
    private String cardName = "";
    //卡号院内
    private String cardNo = "";
    /*卡类型院内
    *卡类型院内 （1：医保卡，0：医疗卡,5009：病历号）其他：其他
    */
    private String cardNoType = "" ;
    //院内卡类型
    private String cardType = "";
    //开通医保支付标识  与verifyFlag一起决定是否弹出验证码对话框
    private String openSiFlag = "";
    //病患ID
    private String patientId = "";
    //是否开通在线支付
    private String siFlag = "";
    //是否需要验证码
    private String verifyFlag = "";
    //是否默认就诊卡
    private String isDefault = "";
    //是否可输入，默认为"1"
    private String canInput = "1";
    private String rangeValue = "";
    private String flow = "";
    //医院名称
    private String hosName = "";
    //社保号
    private String sbNo = "";
    //是否可以建档（即可以关联）
    private String canRelation = "";
    //院内卡关联医院数量
    private String hosNum = "";



    //院内卡关联医院列表
    private List<Hospital> hosList = new ArrayList<>();

    public String getHosCode() {
        return hosCode;
    }

    public void setHosCode(String hosCode) {
        this.hosCode = hosCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBlh() {
        return blh;
    }

    public void setBlh(String blh) {
        this.blh = blh;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNoType() {
        return cardNoType;
    }

    public void setCardNoType(String cardNoType) {
        this.cardNoType = cardNoType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getOpenSiFlag() {
        return openSiFlag;
    }

    public void setOpenSiFlag(String openSiFlag) {
        this.openSiFlag = openSiFlag;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getSiFlag() {
        return siFlag;
    }

    public void setSiFlag(String siFlag) {
        this.siFlag = siFlag;
    }

    public String getVerifyFlag() {
        return verifyFlag;
    }

    public void setVerifyFlag(String verifyFlag) {
        this.verifyFlag = verifyFlag;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getCanInput() {
        return canInput;
    }

    public void setCanInput(String canInput) {
        this.canInput = canInput;
    }

    public String getRangeValue() {
        return rangeValue;
    }

    public void setRangeValue(String rangeValue) {
        this.rangeValue = rangeValue;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getSbNo() {
        return sbNo;
    }

    public void setSbNo(String sbNo) {
        this.sbNo = sbNo;
    }

    public String getCanRelation() {
        return canRelation;
    }

    /**
     * Setting null here makes Helper.isCanRelated throw NullPointerException, because it calls
     * equals on this value.
     */
    public void setCanRelation(String canRelation) {
        this.canRelation = canRelation;
    }

    public String getHosNum() {
        return hosNum;
    }

    public void setHosNum(String hosNum) {
        this.hosNum = hosNum;
    }

    public List<Hospital> getHosList() {
        return hosList;
    }

    /**
     * The given list reference is stored as is, so later changes to that list show through
     * getHosList. Passing null makes getHosList return null instead of an empty list.
     */
    public void setHosList(List<Hospital> hosList) {
        this.hosList = hosList;
    }

    /**
     * Must be Serializable, because hosList is an instance field of the Serializable RegisterCard.
     * A non-serializable element would make serializing the card throw NotSerializableException.
     */
    public static class Hospital implements Serializable{

        private static final long serialVersionUID = 4395820518809568120L;

        private String hosCode = "";
        private String hosName = "";


        /**
         * The no-argument constructor keeps both fields at "", and the setters fill them later.
         */
        public Hospital() {
        }

        public Hospital(String hosCode, String hosName) {
            this.hosCode = hosCode;
            this.hosName = hosName;
        }

        public String getHosCode() {
            return hosCode;
        }

        public void setHosCode(String hosCode) {
            this.hosCode = hosCode;
        }

        public String getHosName() {
            return hosName;
        }

        public void setHosName(String hosName) {
            this.hosName = hosName;
        }
    }

    /**
     * A parameter holder of four public strings, all set by its constructor. A null argument
     * overwrites the "" default with null.
     */
    public static class QueryParam{
        public String hospitalCode = "";
        public String userId = "";
        public String operUserId = "";
        public String isWithSi = "";

        public QueryParam(String hospitalCode, String userId, String operUserId, String isWithSi) {
            this.hospitalCode = hospitalCode;
            this.userId = userId;
            this.operUserId = operUserId;
            this.isWithSi = isWithSi;
        }
    }

    /**
     * A parameter holder like QueryParam, but it also carries sessionId and searchPath. The fields
     * are public and can be changed after construction.
     */
    public static class QueryParam2{
        public String hospitalCode = "";
        public String userId = "";
        public String searchPath = "";
        public String sessionId = "";

        /**
         * The parameter order (sessionId, userId, hospitalCode) is not the field declaration
         * order. Callers must pass the session id first, not the hospital code.
         */
        public QueryParam2(String sessionId, String userId, String hospitalCode) {
            this.sessionId = sessionId;
            // searchPath is always reset to "" here and is not taken as an argument.
            this.searchPath = "";
            this.userId = userId;
            this.hospitalCode = hospitalCode;
        }
    }
}
