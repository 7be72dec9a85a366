/*
 * Holds the request fields for adding, editing or deleting a patient, with the constructor turning
 * an EditType into the numeric typeId the request carries.
 */
package com.dalvidex.ehealth_lib.model.patient;

import java.io.Serializable;

public class PatientEdit implements Serializable {

    private static final long serialVersionUID = -5481837786502867782L;

    public static class QueryParam {

        public String userID; //用户ID
        public String patientName; //就诊人名字
        public String patientID; //证件号（身份证、医保）
        public String patientPhoneNum; //就诊人手机号
        public String guarderIdNo; //监护人身份证号
        public String typeId; //操作类型，1新增，2编辑，3删除
        public String verifyCode; //验证码
        public String sessionId; //会话ID

        public QueryParam(String userID, String patientName, String patientID, String patientPhoneNum,
                          String guarderIdNo, EditType editType, String verifyCode, String sessionId) {
            this.userID = userID;
            this.patientName = patientName;
            this.patientID = patientID;
            this.patientPhoneNum = patientPhoneNum;
            this.guarderIdNo = guarderIdNo;
            // EditType overrides toString, so this stores "1", "2" or "3" (新增, 编辑, 删除), not the
            // constant's name.
            this.typeId = editType.toString();
            this.verifyCode = verifyCode;
            this.sessionId = sessionId;
        }

        public enum EditType {
            新增("1"),
            编辑("2"),
            删除("3"),
            ;

            String value;

            EditType(String value){
                this.value = value;
            }

            @Override
            public String toString() {
                return this.value;
            }
        }
    }
}
