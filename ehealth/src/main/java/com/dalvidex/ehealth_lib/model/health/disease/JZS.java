/*
 * Visit history entry whose setters copy the visit type into title, jzbs into tx2 and jzid into
 * tx3 of the inherited slots. No setter here writes tx1, so it stays null unless it is set on the
 * parent directly. empi is held only in its own field.
 */
package com.dalvidex.ehealth_lib.model.health.disease;

import com.dalvidex.ehealth_lib.model.health.disease.helper.Helper;

import java.io.Serializable;

/**
 * 就诊史类
 */
public class JZS extends Helper implements Serializable {

	/** 序列号 */
	private static final long serialVersionUID = 5103719333662574251L;

	/** 实体编号 */
	private String empi;
	/** 就诊ID */
	private String jzid;
	/** 次诊类型 */
	private String cylx;
	/** 就诊标识 */
	private String jzbs;

	public String getEmpi() {
		return empi;
	}

	public void setEmpi(String empi) {
		this.empi = empi;
	}

	public String getJzid() {
		return jzid;
	}

	public void setJzid(String jzid) {
		super.setTx3(jzid);
		this.jzid = jzid;
	}

	public String getCylx() {
		return cylx;
	}

	public void setCylx(String cylx) {
		super.setTitle(cylx);
		this.cylx = cylx;
	}

	public String getJzbs() {
		return jzbs;
	}

	public void setJzbs(String jzbs) {
		super.setTx2(jzbs);
		this.jzbs = jzbs;
	}

}
