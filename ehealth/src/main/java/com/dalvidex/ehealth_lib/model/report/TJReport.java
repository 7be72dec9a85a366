package com.dalvidex.ehealth_lib.model.report;

import java.io.Serializable;

/**
 * 体检报告
 */
public class TJReport implements Serializable {
	private static final long serialVersionUID = 5373278804519186006L;
	private String zjqk = "";
	private String ysjy = "";
	
	private String id = "";
	private String tjbh = ""; //获取体检报告的ID
	private String tcmc = "";
	private String hosCode = ""; //获取体检报告需要 医院代码
	private String orgName = "";
	/**
	 * Report overrides this getter and setter with a field of its own. On a Report instance, this
	 * field is not touched by those methods. Transient, so the JSON converter reads the name into
	 * Report's field alone (two fields of one name stop it).
	 */
	private transient String patientName = ""; //获取体检报告需要
	private String zjrq = "";
	
	private String collectionFlag = "";

	public String getZjqk() {
		return zjqk;
	}

	public void setZjqk(String zjqk) {
		this.zjqk = zjqk;
	}

	public String getYsjy() {
		return ysjy;
	}

	public void setYsjy(String ysjy) {
		this.ysjy = ysjy;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTjbh() {
		return tjbh;
	}

	public void setTjbh(String tjbh) {
		this.tjbh = tjbh;
	}

	public String getTcmc() {
		return tcmc;
	}

	public void setTcmc(String tcmc) {
		this.tcmc = tcmc;
	}

	public String getHosCode() {
		return hosCode;
	}

	public void setHosCode(String hosCode) {
		this.hosCode = hosCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getZjrq() {
		return zjrq;
	}

	public void setZjrq(String zjrq) {
		this.zjrq = zjrq;
	}

	public String getCollectionFlag() {
		return collectionFlag;
	}

	public void setCollectionFlag(String collectionFlag) {
		this.collectionFlag = collectionFlag;
	}
}
