/*
 * Allergy record that copies display values into the inherited title and tx slots as each one is
 * set: type goes to title, substance name to tx2, record date to tx1 and gmid to tx3. empi is kept
 * only in its own field. A slot matches its field only when the value arrives through the setter.
 */
package com.dalvidex.ehealth_lib.model.health.disease;

import com.dalvidex.ehealth_lib.model.health.disease.helper.Helper;

import java.io.Serializable;

/**
 * 过敏类
 */
public class GMS extends Helper implements Serializable {

	/** 序列号 */
	private static final long serialVersionUID = -6586744953324895556L;

	/** 实体编号 */
	private String empi;
	/** 过敏标号 */
	private String gmid;
	/** 过敏类型 */
	private String gmlx;
	/** 过敏物名称 */
	private String gmwmc;
	/** 产生日期 */
	private String jlrq;

	public String getEmpi() {
		return empi;
	}

	public void setEmpi(String empi) {
		this.empi = empi;
	}

	public String getGmid() {
		return gmid;
	}

	public void setGmid(String gmid) {
		super.setTx3(gmid);
		this.gmid = gmid;
	}

	public String getGmlx() {
		return gmlx;
	}

	public void setGmlx(String gmlx) {
		super.setTitle(gmlx);
		this.gmlx = gmlx;
	}

	public String getGmwmc() {
		return gmwmc;
	}

	public void setGmwmc(String gmwmc) {
		super.setTx2(gmwmc);
		this.gmwmc = gmwmc;
	}

	public String getJlrq() {
		return jlrq;
	}

	public void setJlrq(String jlrq) {
		super.setTx1(jlrq);
		this.jlrq = jlrq;
	}

}
