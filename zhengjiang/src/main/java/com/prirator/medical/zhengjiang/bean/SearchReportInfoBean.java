/*
 * Maps the reply of a report search: a string response code and message, a total held as text, and
 * a list of RecordBean entries. Each entry describes one report header with patient, sample,
 * dates, doctors and status. Nothing is validated, and each field holds whatever was set, or null
 * if never set. Unlike ReportDetailBean, total here is a String, so callers must parse it before
 * doing arithmetic.
 */
package com.prirator.medical.zhengjiang.bean;

import java.util.List;

/**
 * @FUNCTION :双击搜索查询
 */

public class SearchReportInfoBean {

    private String rspCode;
    private String rspMsg;
    /**
     * Kept as text, so a reply of "12" needs Integer.parseInt or similar, which throws
     * NumberFormatException on null or non-numeric input.
     */
    private String total;
    /**
     * Null until set, and getRecord returns this same list object.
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

    public String getTotal() {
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

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One report header per search hit, whereas ReportDetailBean.RecordBean holds one test item
     * per row. The two classes share no code, so a field added to one is absent from the other.
     */
    public static class RecordBean {
        /**
         * report_id : 123
         * crt_time : 20181218
         * upd_time : 20181218
         * register_flow : 1
         * report_type : 1
         * patient_name : 张三
         * card_no : 0
         * iden_no : 0
         * card_type : 身份证
         * id_type : 身份证
         * patient_sex : 男
         * patient_age : 12
         * bed_no : 3
         * apply_area : 阿萨阿萨
         * apply_department : 市场部
         * sampling_date : 20181218
         * report_date : 20181218
         * print_time : 20181218
         * send_date : 20181218
         * test_date : 20181218
         * send_doctor : 3
         * report_doctor : 4
         * check_doctor : 5
         * sample_no : 12332
         * bar_code : 1234
         * report_status : 1
         * diagnose : 测试数据
         * print_flag : y
         * sample_type : 1
         * report_content : 11
         */

        private String reportId;
        /**
         * crtTime and updTime are kept as text. The sample gives eight-digit values, and comparing
         * such strings orders them correctly only while every value has the same length.
         */
        private String crtTime;
        private String updTime;
        private String registerFlow;
        private String reportType;
        private String patientName;
        /**
         * cardNo and idenNo are both 0 in the sample and stored as strings, so long numbers keep
         * every digit and any leading zeros.
         */
        private String cardNo;
        private String idenNo;
        private String cardNoType;
        private String patientId;
        /**
         * patientSex and patientAge stay text, so the sample age 12 needs parsing before any
         * numeric comparison.
         */
        private String patientSex;
        private String patientAge;
        private String bedNo;
        private String applyArea;
        private String applyDepartment;
        /**
         * The five date fields, from samplingDate to testDate, share the eight-digit text form of
         * the sample. None is converted to a date type here, so format checks fall to the caller.
         */
        private String samplingDate;
        private String reportDate;
        private String printTime;
        private String sendDate;
        private String testDate;
        /**
         * The three doctor fields hold small numbers in the sample, kept as text. The class does
         * not look them up.
         */
        private String sendDoctor;
        private String reportDoctor;
        private String checkDoctor;
        /**
         * sampleNo and barCode are digit strings in the sample, kept as text so leading zeros
         * survive.
         */
        private String sampleNo;
        private String barCode;
        /**
         * reportStatus and sampleType are codes such as 1 in the sample. Because they are strings,
         * callers compare them with "1", not with 1.
         */
        private String reportStatus;
        private String diagnose;
        /**
         * printFlag holds a letter such as y in the sample, so checks must compare text, not a
         * boolean.
         */
        private String printFlag;
        private String sampleType;
        private String reportContent;

        /**
         * These getters, and the setters below, only read or write the matching field, with no
         * copying or checks, so any value, null included, passes straight through.
         */
        public String getReportId() {
            return reportId;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public String getUpdTime() {
            return updTime;
        }

        public String getRegisterFlow() {
            return registerFlow;
        }

        public String getReportType() {
            return reportType;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getIdenNo() {
            return idenNo;
        }

        public String getCardNoType() {
            return cardNoType;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public String getBedNo() {
            return bedNo;
        }

        public String getApplyArea() {
            return applyArea;
        }

        public String getApplyDepartment() {
            return applyDepartment;
        }

        public String getSamplingDate() {
            return samplingDate;
        }

        public String getReportDate() {
            return reportDate;
        }

        public String getPrintTime() {
            return printTime;
        }

        public String getSendDate() {
            return sendDate;
        }

        public String getTestDate() {
            return testDate;
        }

        public String getSendDoctor() {
            return sendDoctor;
        }

        public String getReportDoctor() {
            return reportDoctor;
        }

        public String getCheckDoctor() {
            return checkDoctor;
        }

        public String getSampleNo() {
            return sampleNo;
        }

        public String getBarCode() {
            return barCode;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public String getDiagnose() {
            return diagnose;
        }

        public String getPrintFlag() {
            return printFlag;
        }

        public String getSampleType() {
            return sampleType;
        }

        public String getReportContent() {
            return reportContent;
        }

        /**
         * Setters accept any string, null or empty alike, and overwrite the field without keeping
         * the old value.
         */
        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public void setCrtTime(String crtTime) {
            this.crtTime = crtTime;
        }

        public void setUpdTime(String updTime) {
            this.updTime = updTime;
        }

        public void setRegisterFlow(String registerFlow) {
            this.registerFlow = registerFlow;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setIdenNo(String idenNo) {
            this.idenNo = idenNo;
        }

        public void setCardNoType(String cardNoType) {
            this.cardNoType = cardNoType;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public void setBedNo(String bedNo) {
            this.bedNo = bedNo;
        }

        public void setApplyArea(String applyArea) {
            this.applyArea = applyArea;
        }

        public void setApplyDepartment(String applyDepartment) {
            this.applyDepartment = applyDepartment;
        }

        public void setSamplingDate(String samplingDate) {
            this.samplingDate = samplingDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public void setPrintTime(String printTime) {
            this.printTime = printTime;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public void setTestDate(String testDate) {
            this.testDate = testDate;
        }

        public void setSendDoctor(String sendDoctor) {
            this.sendDoctor = sendDoctor;
        }

        public void setReportDoctor(String reportDoctor) {
            this.reportDoctor = reportDoctor;
        }

        public void setCheckDoctor(String checkDoctor) {
            this.checkDoctor = checkDoctor;
        }

        public void setSampleNo(String sampleNo) {
            this.sampleNo = sampleNo;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public void setDiagnose(String diagnose) {
            this.diagnose = diagnose;
        }

        public void setPrintFlag(String printFlag) {
            this.printFlag = printFlag;
        }

        public void setSampleType(String sampleType) {
            this.sampleType = sampleType;
        }

        public void setReportContent(String reportContent) {
            this.reportContent = reportContent;
        }
    }
}
