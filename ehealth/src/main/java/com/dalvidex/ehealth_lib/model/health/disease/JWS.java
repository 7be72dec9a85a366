/*
 * Family, past or hereditary history entry whose setters copy the type into title, the name into
 * tx2, the date into tx1 and the code into tx3 of the inherited slots.
 */
package com.dalvidex.ehealth_lib.model.health.disease;

import com.dalvidex.ehealth_lib.model.health.disease.helper.Helper;

import java.io.Serializable;

/**
 * 家族史,既往史,遗传史类
 */
public class JWS extends Helper implements Serializable {

	/** 序列号 */
	private static final long serialVersionUID = -6802558612631643270L;

	/** 实体编号 */
	private String empi;
	/** 家族史类型 */
	private String jwslx;
	/** 家族史编码 */
	private String jwsbm;
	/** 家族史名称 */
	private String jwsmc;
	/** 检查日期 */
	private String jwsrq;

	/**
	 * Leaves every field null; values then come through the setters, which also fill the display
	 * slots.
	 */
	public JWS() {
	}

	/**
	 * Assigns the fields directly instead of calling the setters, so an entry built here has
	 * title, tx1, tx2 and tx3 unset until those setters run.
	 */
	public JWS(String empi, String jwslx, String jwsbm, String jwsmc,
			String jwsrq) {
		super();
		this.empi = empi;
		this.jwslx = jwslx;
		this.jwsbm = jwsbm;
		this.jwsmc = jwsmc;
		this.jwsrq = jwsrq;
	}

	public String getEmpi() {
		return empi;
	}

	public void setEmpi(String empi) {
		this.empi = empi;
	}

	public String getJwslx() {
		return jwslx;
	}

	public void setJwslx(String jwslx) {
		super.setTitle(jwslx);
		this.jwslx = jwslx;
	}

	public String getJwsbm() {
		return jwsbm;
	}

	public void setJwsbm(String jwsbm) {
		super.setTx3(jwsbm);
		this.jwsbm = jwsbm;
	}

	public String getJwsmc() {
		return jwsmc;
	}

	public void setJwsmc(String jwsmc) {
		super.setTx2(jwsmc);
		this.jwsmc = jwsmc;
	}

	public String getJwsrq() {
		return jwsrq;
	}

	public void setJwsrq(String jwsrq) {
		super.setTx1(jwsrq);
		this.jwsrq = jwsrq;
	}

}
