/*
 * A plain entity for a logged-in account, filled by UserLoginDao through the ten-argument
 * constructor or the setters. The database key is idNo, while equality and hashing use accountNo.
 * A Set can therefore merge two stored rows with different ID numbers, and one row can appear
 * under two keys. QueryParam is the login request body, built from either a raw gesture or a
 * stored hash.
 */
package com.dalvidex.ehealth_lib.model.account;

import com.dalvidex.ehealth_lib.util.DigestUtil;

/**
 * Entity persisted by UserLoginDao: an account that logged in on this device, as userLoginByPlt
 * returns it. The key is the ID number; the full constructor takes the columns in the DAO's order.
 * Two users are equal when their account numbers are.
 */
public class UserLogin {
    /**
     * The primary-key column, declared NOT NULL, so it must be set before the DAO inserts this
     * object.
     */
    private String idNo;
    private String name;
    private String accountNo;
    private String phoneNumber;
    private String sessionId;
    private String pltUserId;
    private String sex;
    /**
     * Stored as INTEGER 1 or 0.
     */
    private boolean isOnline;
    private String accountVersion;
    private String loginTime;

    public UserLogin() {
    }

    public UserLogin(String idNo, String name, String accountNo, String phoneNumber, String sessionId,
                     String pltUserId, String sex, boolean isOnline, String accountVersion, String loginTime) {
        this.idNo = idNo;
        this.name = name;
        this.accountNo = accountNo;
        this.phoneNumber = phoneNumber;
        this.sessionId = sessionId;
        this.pltUserId = pltUserId;
        this.sex = sex;
        this.isOnline = isOnline;
        this.accountVersion = accountVersion;
        this.loginTime = loginTime;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPltUserId() {
        return pltUserId;
    }

    public void setPltUserId(String pltUserId) {
        this.pltUserId = pltUserId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /** Sex "1" is male. */
    public boolean isMale() {
        // A null sex or any value other than "1" gives false.
        return "1".equals(sex);
    }

    /**
     * UserLoginDao binds and restores the flag through getIsOnline and setIsOnline.
     */
    public boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public String getAccountVersion() {
        return accountVersion;
    }

    public void setAccountVersion(String accountVersion) {
        this.accountVersion = accountVersion;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    @Override
    public boolean equals(Object o) {
        // String.valueOf turns a null accountNo into the text "null". Two users who both lack an
        // account number are therefore equal, and a user whose number is literally "null" equals
        // them too.
        return o instanceof UserLogin && String.valueOf(accountNo).equals(String.valueOf(((UserLogin) o).accountNo));
    }

    @Override
    public int hashCode() {
        // Hashes the same String.valueOf form that equals compares, so equal users always share a
        // hash.
        return String.valueOf(accountNo).hashCode();
    }

    /**
     * The login request. The password given to the two-argument constructor is the gesture as
     * drawn and is sent as its MD5; setPwd takes one already hashed.
     */
    public static class QueryParam {
        public String phoneNumber;
        public String userPassword;

        /**
         * userPassword stays null until setPwd is called.
         */
        public QueryParam(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public QueryParam(String phoneNumber, String pwd) {
            this.phoneNumber = phoneNumber;
            // The digest replaces the raw text at construction, so this object never holds the
            // drawn gesture. DigestUtil.md5Just decides the text form of the digest.
            this.userPassword = DigestUtil.md5Just(pwd);
        }

        /**
         * Returns this, so a one-argument construction can chain straight into a stored hash.
         */
        public QueryParam setPwd(String hashedPwd) {
            this.userPassword = hashedPwd;
            return this;
        }
    }
}
