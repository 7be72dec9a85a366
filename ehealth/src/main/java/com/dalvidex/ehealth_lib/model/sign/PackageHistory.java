/*
 * Serializable model of a resident's package purchase history. It holds a list of PackageInfo
 * records, each keeping purchase, contract and review fields as plain strings, and QueryParam
 * carries the two values used to request that history. Fields start as empty strings or an empty
 * list, so a new object's getters return no nulls until a setter is passed null. Setters store the
 * reference they are given without copying or checking it.
 */
package com.dalvidex.ehealth_lib.model.sign;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageHistory implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the class shape is unchanged;
     * changing it makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 8384441288056874701L;
    /**
     * Starts empty so callers can iterate without a null check; the getter hands out this same
     * list, so changes made through it alter this object.
     */
    private List<PackageInfo> fpmsPurchaseInformation = new ArrayList<>();

    public List<PackageInfo> getFpmsPurchaseInformation() {
        return fpmsPurchaseInformation;
    }

    public void setFpmsPurchaseInformation(List<PackageInfo> fpmsPurchaseInformation) {
        // Replaces the list outright; passing null removes the empty-list guarantee.
        this.fpmsPurchaseInformation = fpmsPurchaseInformation;
    }

    /**
     * One purchase record. Every value, including prices, dates and flags, is kept as text, so any
     * parsing or formatting is the caller's job.
     */
    public static class PackageInfo implements Serializable {
        /**
         * Has its own version id, separate from the outer class, because each serializable class
         * is versioned on its own.
         */
        private static final long serialVersionUID = -5104694601746584134L;

        /**
         *"buyPrice":"套餐价格",
         "contractedDate":"签约时间",
         "contractedDoctorCode":"签约医生/团队代码",
         "contractedDoctorName":"签约医生/团队名称",
         "contractedPackage":"签约服务",
         "contractedPackageCode":"签约服务代码",
         "contractedPeriod":"签约周期",
         "contractedResidentId":"签约居民卡号",
         "contractedResidentName":"签约居民姓名",
         "endTime":"套餐有效截止日期",
         "isFinish":"是否完成",
         "openId":"暂不提供该字段",
         "orderNumber":"订单编号",
         "packagePrice":"套餐数量",
         "payMethod":"支付方式",
         "payOrdernumber":"支付订单号",
         "purchaseInformationId":"服务记录编号",
         "reviewDate":"审核时间",
         "reviewMsg":"审核消息",
         "reviewOption":"审核结果",
         "reviewPerson":"审核人",
         "sendMsg":"签约医生留言",
         "startTime":"套餐有效起始日期",
         "unitAging":"套餐有效期Date3（月）",
         "uploadTime":"记录上传时间"
         */

        private String buyPrice = "";
        /**
         * A value that is never set reads as "" rather than null.
         */
        private String contractedDate = "";
        private String contractedDoctorCode = "";
        private String contractedDoctorName = "";
        private String contractedPackage = "";
        private String contractedPackageCode = "";
        private String contractedPeriod = "";
        private String contractedResidentId = "";
        private String contractedResidentName = "";
        private String endTime = "";
        private String isFinish = "";
        private String openId = "";
        private String orderNumber = "";
        private String packagePrice = "";
        private String payMethod = "";
        private String payOrdernumber = "";
        private String purchaseInformationId = "";
        private String reviewDate = "";
        private String reviewMsg = "";
        private String reviewOption = "";
        private String reviewPerson = "";
        private String sendMsg = "";
        private String startTime = "";
        private String unitAging = "";
        private String uploadTime = "";

        /**
         * Returned as text, with no numeric conversion or currency handling.
         */
        public String getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getContractedDate() {
            return contractedDate;
        }

        public void setContractedDate(String contractedDate) {
            this.contractedDate = contractedDate;
        }

        public String getContractedDoctorCode() {
            return contractedDoctorCode;
        }

        public void setContractedDoctorCode(String contractedDoctorCode) {
            this.contractedDoctorCode = contractedDoctorCode;
        }

        public String getContractedDoctorName() {
            return contractedDoctorName;
        }

        public void setContractedDoctorName(String contractedDoctorName) {
            this.contractedDoctorName = contractedDoctorName;
        }

        public String getContractedPackage() {
            return contractedPackage;
        }

        public void setContractedPackage(String contractedPackage) {
            this.contractedPackage = contractedPackage;
        }

        public String getContractedPackageCode() {
            return contractedPackageCode;
        }

        public void setContractedPackageCode(String contractedPackageCode) {
            this.contractedPackageCode = contractedPackageCode;
        }

        public String getContractedPeriod() {
            return contractedPeriod;
        }

        public void setContractedPeriod(String contractedPeriod) {
            this.contractedPeriod = contractedPeriod;
        }

        public String getContractedResidentId() {
            return contractedResidentId;
        }

        public void setContractedResidentId(String contractedResidentId) {
            this.contractedResidentId = contractedResidentId;
        }

        public String getContractedResidentName() {
            return contractedResidentName;
        }

        public void setContractedResidentName(String contractedResidentName) {
            this.contractedResidentName = contractedResidentName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * The finish state is a string, not a boolean, so callers must compare its text.
         */
        public String getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(String isFinish) {
            this.isFinish = isFinish;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        /**
         * Text only; no count or price arithmetic happens here.
         */
        public String getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getPayOrdernumber() {
            return payOrdernumber;
        }

        public void setPayOrdernumber(String payOrdernumber) {
            this.payOrdernumber = payOrdernumber;
        }

        public String getPurchaseInformationId() {
            return purchaseInformationId;
        }

        public void setPurchaseInformationId(String purchaseInformationId) {
            this.purchaseInformationId = purchaseInformationId;
        }

        /**
         * Review date, message, option and person are stored independently, and nothing here keeps
         * them consistent.
         */
        public String getReviewDate() {
            return reviewDate;
        }

        public void setReviewDate(String reviewDate) {
            this.reviewDate = reviewDate;
        }

        public String getReviewMsg() {
            return reviewMsg;
        }

        public void setReviewMsg(String reviewMsg) {
            this.reviewMsg = reviewMsg;
        }

        public String getReviewOption() {
            return reviewOption;
        }

        public void setReviewOption(String reviewOption) {
            this.reviewOption = reviewOption;
        }

        public String getReviewPerson() {
            return reviewPerson;
        }

        public void setReviewPerson(String reviewPerson) {
            this.reviewPerson = reviewPerson;
        }

        public String getSendMsg() {
            return sendMsg;
        }

        public void setSendMsg(String sendMsg) {
            this.sendMsg = sendMsg;
        }

        /**
         * Start and end of validity are separate strings, and nothing checks that the start comes
         * before the end.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * The validity length stays text; it is not converted to a duration here.
         */
        public String getUnitAging() {
            return unitAging;
        }

        public void setUnitAging(String unitAging) {
            this.unitAging = unitAging;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }

    /**
     * Request parameters with public mutable fields; unlike the other types in this file, it is
     * not Serializable.
     */
    public static class QueryParam{
        /**
         * 居民身份证号码
         */
        public String contractedResidentCardno = "";
        /**
         * 团队编码
         */
        public String contractedDoctorTeamcode = "";

        /**
         * Takes the resident's card number first and the team code second; both are stored as
         * given, so a null argument overwrites the empty default.
         */
        public QueryParam(String contractedResidentCardno,String contractedDoctorTeamcode) {
            this.contractedResidentCardno = contractedResidentCardno;
            this.contractedDoctorTeamcode = contractedDoctorTeamcode;
        }
    }
}
