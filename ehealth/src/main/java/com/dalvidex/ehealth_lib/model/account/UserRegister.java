/*
 * Pairs a user id read back from registration with a nested QueryParam that gathers registration
 * request fields as public strings; setPwd fills or overwrites the password after construction.
 */
package com.dalvidex.ehealth_lib.model.account;

import com.dalvidex.ehealth_lib.util.DigestUtil;

public class UserRegister {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class QueryParam {
        public String phoneNumber;
        public String checkCode;
        public String name;
        public String idNo;
        public String tpCode;
        public String openId;
        public String guarderIdNo;
        public String userPassword;

        /**
         * Copies each argument into the field it is assigned to below; nothing is checked, so any
         * field may end up null.
         */
        public QueryParam(String mobileNum, String verifyCode, String realName, String idCardNum, String pwd, String androidID, String openId, String familyCardNum) {
            this.phoneNumber = mobileNum;
            this.checkCode = verifyCode;
            this.name = realName;
            this.idNo = idCardNum;
            this.tpCode = pwd;
            this.userPassword = androidID;
            this.openId = openId;
            this.guarderIdNo = familyCardNum;

        }


        /**
         * Sets the same fields as the other constructor except userPassword, which stays null
         * until setPwd is called, as in new QueryParam(...).setPwd(text).
         */
        public QueryParam(String number, String userCode, String name, String idNo, String tpCode, String openId, String guarderIdNo) {
            this.phoneNumber = number;
            this.checkCode = userCode;
            this.name = name;
            this.idNo = idNo;
            this.tpCode = tpCode;
            this.openId = openId;
            this.guarderIdNo = guarderIdNo;
        }

        /**
         * Overwrites userPassword with DigestUtil.md5Just of the text and returns this, so it can
         * chain after either constructor.
         */
        public QueryParam setPwd(String password) {
            this.userPassword = DigestUtil.md5Just(password);
            return this;
        }
    }
}
