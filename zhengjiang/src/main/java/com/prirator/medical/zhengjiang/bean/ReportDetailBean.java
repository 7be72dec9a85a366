/*
 * Maps a report-detail reply: a string response code and message, an int total, and a list of
 * RecordBean rows, one per test item of a report. Each field stays null (or 0 for total) until
 * set, so callers must allow for a missing record list.
 */
package com.prirator.medical.zhengjiang.bean;

import java.util.List;

/**
 * @FUNCTION :报告详情
 */

public class ReportDetailBean {

    /**
     * Held as a String here, so a code such as 000000 keeps its leading zeros, unlike
     * CollectionBean where it is an int.
     */
    private String rspCode;
    private String rspMsg;
    /**
     * Not tied to record's size; nothing in this class keeps the two in step.
     */
    private int total;
    /**
     * Null until set. getRecord hands back the same list object, not a copy, so changes by a
     * caller show through.
     */
    private List<RecordBean> record;

    public List<RecordBean> getRecord() {
        return record;
    }

    public String getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public int getTotal() {
        return total;
    }

    public void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One row of a report: the patient and report it belongs to, the operation type and time, one
     * measured item with its code, name, value, unit, reference and flag, plus five out fields.
     */
    public static class RecordBean {
        /**
         * patient_name : 测试张三
         * report_id : 201809201004598300000
         * oper_type : 01
         * oper_time : 12342134
         * item_code : CODE1
         * item_name : 测试项名称
         * item_value : 数值1.00
         * item_unit : UT1
         * item_refrence : ^M/mL
         * item_flag : 警告
         * out_resultType : out_resultType
         * out_trainresult : out_trainresult
         * out_germresultid : out_germresultid
         * out_germcode : out_germcode
         * out_germname : out_germname
         */


        private String patientName;
        /**
         * Every field is a String, so values arrive exactly as sent. The sample item_value mixes
         * text with a number, which a numeric field could not hold.
         */
        private String reportId;
        private String operType;
        private String operTime;
        private String itemCode;
        private String itemName;
        private String itemValue;
        private String itemUnit;
        private String itemRefrence;
        /**
         * Carries a text marker, such as the sample's warning label, not a boolean.
         */
        private String itemFlag;
        /**
         * The five out fields are plain strings with no link to the item fields above, and each
         * may be null on its own.
         */
        private String outResultType;
        private String outTrainresult;
        private String outGermresultid;
        private String outGermcode;
        private String outGermname;


        public String getPatientName() {
            return patientName;
        }

        public String getReportId() {
            return reportId;
        }

        public String getOperType() {
            return operType;
        }

        public String getOperTime() {
            return operTime;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemValue() {
            return itemValue;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public String getItemRefrence() {
            return itemRefrence;
        }

        public String getItemFlag() {
            return itemFlag;
        }

        public String getOutResultType() {
            return outResultType;
        }

        public String getOutTrainresult() {
            return outTrainresult;
        }

        public String getOutGermresultid() {
            return outGermresultid;
        }

        public String getOutGermcode() {
            return outGermcode;
        }

        public String getOutGermname() {
            return outGermname;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public void setOperType(String operType) {
            this.operType = operType;
        }

        public void setOperTime(String operTime) {
            this.operTime = operTime;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
        }

        public void setItemRefrence(String itemRefrence) {
            this.itemRefrence = itemRefrence;
        }

        public void setItemFlag(String itemFlag) {
            this.itemFlag = itemFlag;
        }

        public void setOutResultType(String outResultType) {
            this.outResultType = outResultType;
        }

        public void setOutTrainresult(String outTrainresult) {
            this.outTrainresult = outTrainresult;
        }

        public void setOutGermresultid(String outGermresultid) {
            this.outGermresultid = outGermresultid;
        }

        public void setOutGermcode(String outGermcode) {
            this.outGermcode = outGermcode;
        }

        public void setOutGermname(String outGermname) {
            this.outGermname = outGermname;
        }
    }
}
