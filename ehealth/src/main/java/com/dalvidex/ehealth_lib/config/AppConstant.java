/*
 * Holds shared constants in nested static classes: two groups of integer codes, string keys, and a
 * serializable carrier for hospital, department and expert selections. The integer groups use
 * separate ranges, 1000 to 1002 and 2000 to 2002, so no value in one group equals a value in the
 * other. IntentHosInfo starts with every field empty and is filled through chainable setters.
 */
package com.dalvidex.ehealth_lib.config;

import java.io.Serializable;

public class AppConstant {

    public static class ActResCode {
        public static final int login_suc = 2000;
        public static final int logout_suc = 2001;
        public static final int needRefresh = 2002;
    }

    public static class ActReqCode {
        public static final int login = 1000;
        public static final int refreshData = 1001;
        public static final int selectData = 1002;
    }

    public static class ActStartIntent implements Serializable {
        private static final long serialVersionUID = 2061693775766127772L;
        /**
         * Enums serialize by constant name, so renaming any of these constants breaks reading
         * previously serialized values.
         */
        public static enum LockType implements Serializable {无效, 重置密码, 修改密码, 新用户, 旧用户}
        public static final String type = "type";
        public static final String data = "data";
    }

    public static class IntentUserInfo {
        public static final String phone = "phone";
        public static final String idNo = "idNo";
        public static final String verifyCode = "verifyCode";
        public static final String name = "name";
        public static final String guarderIdNo = "guarderIdNo";
    }

    public static class IntentHosInfo implements Serializable {
        /**
         * Changing this value makes previously serialized IntentHosInfo objects fail to
         * deserialize.
         */
        private static final long serialVersionUID = 2294396473256724760L;
        /**
         * Key strings differ from the constant names, so hosCode holds "hospitalCode"; lookups
         * must use the string value.
         */
        public static final String hosCode = "hospitalCode";
        public static final String hosName = "hospitalName";
        public static final String depId = "departmentId";
        public static final String depName = "departmentName";
        public static final String expId = "expertId";
        public static final String expName = "expertName";
        public static final String hosInfo = "hosInfo";
        public String hName;
        public String hCode;
        public String dName;
        public String eName;
        public String dId;
        public String eId;

        /**
         * Every field starts as an empty string, so unset parts read as "" rather than null.
         */
        public IntentHosInfo() {
            hName = "";
            hCode = "";
            dName = "";
            dId = "";
            eName = "";
            eId = "";
        }
        /**
         * Each setter returns this so calls chain, as in new
         * IntentHosInfo().sethName(n).sethCode(c); passing null replaces the empty default.
         */
        public IntentHosInfo sethName(String hName) {
            this.hName = hName;
            return this;
        }
        public IntentHosInfo sethCode(String hCode) {
            this.hCode = hCode;
            return this;
        }
        public IntentHosInfo setdName(String dName) {
            this.dName = dName;
            return this;
        }
        public IntentHosInfo seteName(String eName) {
            this.eName = eName;
            return this;
        }
        public IntentHosInfo setdId(String dId) {
            this.dId = dId;
            return this;
        }
        public IntentHosInfo seteId(String eId) {
            this.eId = eId;
            return this;
        }
    }
}
