/*
 * Carries an account-exists flag as a string with a boolean reading of it, plus a QueryParam
 * holding a phone number and verify code.
 */
package com.dalvidex.ehealth_lib.model.account;

public class UserVerify {
    public String isAccountExist = "";

    public String getIsAccountExist() {
        return isAccountExist;
    }

    public void setIsAccountExist(String isAccountExist) {
        this.isAccountExist = isAccountExist;
    }


    /**
     * True only when the trimmed flag equals "1": " 1 " gives true, "" or "0" gives false; a null
     * set through the setter throws NullPointerException.
     */
    public boolean isAccountExist() {
        return isAccountExist.trim().equals("1");
    }

    public static class QueryParam {
        public String phoneNumber = "";
        public String verifyCode = "";

        public QueryParam(String mobileNum, String verifyCode) {
            this.phoneNumber = mobileNum;
            this.verifyCode = verifyCode;
        }
    }
}
