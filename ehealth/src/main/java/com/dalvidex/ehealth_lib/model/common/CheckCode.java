/*
 * Describes an SMS check-code exchange. The request side is QueryParam, which holds a user id, a
 * phone number and a business code taken from the BisType enum. The reply side is Result, which
 * carries a validateId. Result is also the type argument given to TBody.
 */
package com.dalvidex.ehealth_lib.model.common;

import com.dalvidex.ehealth_lib.model.TBody;

/**
 * Description:    短信验证码
 */
public class CheckCode extends TBody<CheckCode.Result> {

    public String phoneNumber;

    public static class Result{

        /**
         * 获取到的手机验证码验证id
         */
        public String validateId = "";

        public String getValidateId() {
            return validateId;
        }

        public void setValidateId(String validateId) {
            this.validateId = validateId;
        }
    }

    public static class QueryParam{

        public String userId;
        public String phoneNumber;
        public String businessType;

        /**
         * The enum is turned into its string code here, so businessType holds "1" to "7". A null
         * bisType throws NullPointerException.
         */
        public QueryParam(String userId, String phoneNumber, BisType bisType) {
            this.userId = userId;
            this.phoneNumber = phoneNumber;
            this.businessType = bisType.getValue();
        }

        /**
         * Each business type maps to a fixed numeric string code, from 注册 as "1" to 修改医保线上支 as
         * "7". Reordering the constants does not change these codes.
         */
        public enum BisType{

            注册("1"),
            重置密码("2"),
            历史病历查看("3"),
            预约记录查看("4"),
            医检报告查看("5"),
            开通医保线上支付("6"),
            修改医保线上支("7");

            private String value;
            BisType(String value){
                this.value = value;
            }

            public String getValue(){
                return value;
            }
        }
    }
}
