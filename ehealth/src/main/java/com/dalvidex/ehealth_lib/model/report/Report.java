/*
 * Describes one entry in the medical report lists and the requests used to fetch those lists.
 * Report adds flow, hospital, date, type and display-URL fields to those it inherits from
 * TJReport, and keeps its own patientName. Three nested classes hold the request parameters for
 * examination (检查), physical-exam (体检) and lab (检验) queries. ReportType pairs each report kind
 * with a display name and a method string.
 */
package com.dalvidex.ehealth_lib.model.report;

import java.io.Serializable;

/**
 * 就医方面的所有报告（体检，检查，检验，）的列表项都一样
 */
public class Report extends TJReport implements Serializable {

	private static final long serialVersionUID = 6087695338304079638L;
	/**
	 * Every field starts as "", so an entry that was never filled returns empty strings.
	 */
	private String flow = "";
	private String reportFlow = "";
	private String hospitalCode = "";
	private String hospitalName = "";
	private String reportId = "";
	
	private String reportCheckMore = "";
	
	private String reportDate = "";
	private String reportTime = "";
	private String patientName = "";
	
	private String reportType = "";
	private String reportClass = "";
	private String printFlag = "";
	private String showUrl = "";
	private String queryType = "";

	public String getFlow() {
		return flow;
	}

	public void setFlow(String flow) {
		this.flow = flow;
	}

	public String getReportFlow() {
		return reportFlow;
	}

	public void setReportFlow(String reportFlow) {
		this.reportFlow = reportFlow;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public String getReportCheckMore() {
		return reportCheckMore;
	}

	public void setReportCheckMore(String reportCheckMore) {
		this.reportCheckMore = reportCheckMore;
	}

	public String getReportDate() {
		return reportDate;
	}

	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}

	public String getReportTime() {
		return reportTime;
	}

	public void setReportTime(String reportTime) {
		this.reportTime = reportTime;
	}

	/**
	 * Returns Report's own patientName, not TJReport's. The parent's field is separate and
	 * transient, so values set through these accessors go only into this field, and only this one
	 * is serialised.
	 */
	@Override
	public String getPatientName() {
		return patientName;
	}

	@Override
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public String getReportClass() {
		return reportClass;
	}

	public void setReportClass(String reportClass) {
		this.reportClass = reportClass;
	}

	public String getPrintFlag() {
		return printFlag;
	}

	public void setPrintFlag(String printFlag) {
		this.printFlag = printFlag;
	}

	public String getShowUrl() {
		return showUrl;
	}

	public void setShowUrl(String showUrl) {
		this.showUrl = showUrl;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	/** 检验检查的请求参数格式 */
	public static class QueryParam_JC {
		public String patientId;
		public String sessionId;
		public String hospitalCode;

		/**
		 * Takes a patient id rather than a user id, unlike the physical-exam and lab parameter
		 * classes.
		 */
		public QueryParam_JC(String patientId, String sessionId, String hospitalCode) {
			this.patientId = patientId;
			this.sessionId = sessionId;
			this.hospitalCode = hospitalCode;
		}
	}
	/** 体检的请求参数格式 */
	public static class QueryParam_TJ {
		public String userId;
		public String sessionId;
		public String orgId;
		public String tjbh;
		public String patientName;
		public String type;

		/**
		 * Each value is stored exactly as given, type included; nothing here checks them.
		 */
		public QueryParam_TJ(String userId, String sessionId, String orgId, String tjbh,
						  String patientName, String type) {
			this.userId = userId;
			this.sessionId = sessionId;
			this.orgId = orgId;
			this.tjbh = tjbh;
			this.patientName = patientName;
			this.type = type;
		}
	}
	/** 检验 的请求参数格式 */
	public static class QueryParam_JY {
		public String userId;
		public String sessionId;

		public String hospitalCode;
		public String currentPage; //页码
		public String pageRows; //每页行数

		public String verifyCode; //验证码
		public String month;

		/**
		 * currentPage and pageRows are strings, so the caller must turn any page numbers into text
		 * first.
		 */
		public QueryParam_JY(String userId, String sessionId, String hospitalCode, String currentPage,
						  String pageRows, String verifyCode, String month) {
			this.userId = userId;
			this.sessionId = sessionId;
			this.hospitalCode = hospitalCode;
			this.currentPage = currentPage;
			this.pageRows = pageRows;
			this.verifyCode = verifyCode;
			this.month = month;
		}
	}

	/**
	 * 报告类型（检查、体检、检验）
	 */
	public static enum ReportType {

		检查("检查报告", "searchPacsReport"),
		检验("检验报告", "searchHistoryReport"),
		体检("体检报告", "searchPhysicalExam");

		/**
		 * getName returns this display label, while Enum.name() still returns the constant
		 * identifier such as 检查. url holds a method string, so 检验 maps to searchHistoryReport.
		 */
		String name;
		String url;

		ReportType(String name, String url) {
			this.name = name;
			this.url = url;
		}

		public String getName() {
			return name;
		}

		public String getUrl() {
			return url;
		}
	}
}
