/*
 * Holds the request fields for resetting a password: a user id, a verify code and a new password.
 */
package com.dalvidex.ehealth_lib.model.account;

import com.dalvidex.ehealth_lib.util.DigestUtil;

public class RetrievePwd {
    public static class QueryParam {
        public String userId;
        public String verifyCode;
        public String newUserPassword;

        public QueryParam(String mobileNum, String pwd, String verifyCode) {
            this.userId = mobileNum;
            this.newUserPassword = pwd;
            this.verifyCode = verifyCode;
        }

        /**
         * Leaves newUserPassword null; call setPwd afterwards to fill it.
         */
        public QueryParam(String mobileNum, String verifyCode) {
            this.userId = mobileNum;
            this.verifyCode = verifyCode;

        }

        /**
         * Replaces newUserPassword with DigestUtil.md5Just of the given text, whereas the
         * three-argument constructor stores pwd unchanged; returns this for chaining.
         */
        public QueryParam setPwd(String password) {
            this.newUserPassword = DigestUtil.md5Just(password);
            return this;
        }
    }
}
