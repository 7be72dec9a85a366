/*
 * Hypertension archive for one person: identity, build measures, blood pressure, diagnosis and
 * risk details, all held as text, plus a list of GXYFollow follow-up records. Each setter stores
 * its value as given, with no parsing or check, and none of them writes into inherited fields.
 * getData overrides the parent's hook by returning this object, so whatever GXYFileHelper derives
 * through getData reads this record's own fields. QueryParam carries an ID number for asking for
 * follow-up records.
 */
package com.dalvidex.ehealth_lib.model.health.files;

import com.dalvidex.ehealth_lib.model.health.files.helper.GXYFileHelper;
import com.dalvidex.ehealth_lib.model.health.follow.GXYFollow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 高血压相关档案
 */
public class GXYFile extends GXYFileHelper implements Serializable {

	/** 序列号 */
	private static final long serialVersionUID = 737254251962231307L;

	/** 实体编号 */
	private String empi;
	/** 档案编号 */
	private String daid;
	/** 姓名 */
	private String xm;
	/** 性别 */
	private String xb;
	/** 出生日期 */
	private String csrq;
	/** 身份证号码 */
	private String sfzh;
	/** 建档日期 */
	private String jdrq;
	/** 建档人员 */
	private String jdrymc;
	/** 责任医生 */
	private String zrysmc;
	/** 身高 */
	private String sg;
	/** 体重 */
	private String tz;
	/** 腰围 */
	private String yw;
	/** 臀围 */
	private String tw;
	/** BMI */
	private String bmi;
	/** 血压 */
	private String xy;
	/** 确诊时间 */
	private String qzrq;
	/** 确诊单位 */
	private String qzdw;
	/** 确定不健康问题 */
	private String qdbjht;
	/** 付血脂检测 */
	private String fxtj;
	/** 既往病史 */
	private String jtbc;
	/** 药物应用 */
	private String yhk;
	/** 辅助检查 */
	private String ljbq;
	/** 危险因素 */
	private String shzl;
	/** 个案状态 */
	private String gwys;
	/** 高血压病分级 */
	private String gxybfz;
	/** 并发症或合并症 */
	private String bqgsh;
	/** 家居环境风险 */
	private String jjdf;

	/** 随访信息记录 */
	private List<GXYFollow> sfList = new ArrayList<GXYFollow>();

	public String getEmpi() {
		return empi;
	}

	public void setEmpi(String empi) {
		this.empi = empi;
	}

	public String getDaid() {
		return daid;
	}

	public void setDaid(String daid) {
		this.daid = daid;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getXb() {
		return xb;
	}

	public void setXb(String xb) {
		this.xb = xb;
	}

	public String getCsrq() {
		return csrq;
	}

	public void setCsrq(String csrq) {
		this.csrq = csrq;
	}

	public String getSfzh() {
		return sfzh;
	}

	/**
	 * The ID number here and QueryParam.idNo are separate; nothing in this class fills one from
	 * the other.
	 */
	public void setSfzh(String sfzh) {
		this.sfzh = sfzh;
	}

	public String getJdrq() {
		return jdrq;
	}

	public void setJdrq(String jdrq) {
		this.jdrq = jdrq;
	}

	public String getJdrymc() {
		return jdrymc;
	}

	public void setJdrymc(String jdrymc) {
		this.jdrymc = jdrymc;
	}

	public String getZrysmc() {
		return zrysmc;
	}

	public void setZrysmc(String zrysmc) {
		this.zrysmc = zrysmc;
	}

	public String getSg() {
		return sg;
	}

	/**
	 * Height, weight and the other measures stay strings, so 170 and 170.0 are kept as different
	 * text.
	 */
	public void setSg(String sg) {
		this.sg = sg;
	}

	public String getTz() {
		return tz;
	}

	public void setTz(String tz) {
		this.tz = tz;
	}

	public String getYw() {
		return yw;
	}

	public void setYw(String yw) {
		this.yw = yw;
	}

	public String getTw() {
		return tw;
	}

	public void setTw(String tw) {
		this.tw = tw;
	}

	public String getBmi() {
		return bmi;
	}

	/**
	 * BMI is stored as passed; it is not worked out from sg and tz here, so it can disagree with
	 * them.
	 */
	public void setBmi(String bmi) {
		this.bmi = bmi;
	}

	public String getXy() {
		return xy;
	}

	public void setXy(String xy) {
		this.xy = xy;
	}

	public String getQzrq() {
		return qzrq;
	}

	public void setQzrq(String qzrq) {
		this.qzrq = qzrq;
	}

	public String getQzdw() {
		return qzdw;
	}

	public void setQzdw(String qzdw) {
		this.qzdw = qzdw;
	}

	public String getQdbjht() {
		return qdbjht;
	}

	public void setQdbjht(String qdbjht) {
		this.qdbjht = qdbjht;
	}

	public String getFxtj() {
		return fxtj;
	}

	public void setFxtj(String fxtj) {
		this.fxtj = fxtj;
	}

	public String getJtbc() {
		return jtbc;
	}

	public void setJtbc(String jtbc) {
		this.jtbc = jtbc;
	}

	public String getYhk() {
		return yhk;
	}

	public void setYhk(String yhk) {
		this.yhk = yhk;
	}

	public String getLjbq() {
		return ljbq;
	}

	public void setLjbq(String ljbq) {
		this.ljbq = ljbq;
	}

	public String getShzl() {
		return shzl;
	}

	public void setShzl(String shzl) {
		this.shzl = shzl;
	}

	public String getGwys() {
		return gwys;
	}

	public void setGwys(String gwys) {
		this.gwys = gwys;
	}

	public String getGxybfz() {
		return gxybfz;
	}

	public void setGxybfz(String gxybfz) {
		this.gxybfz = gxybfz;
	}

	public String getBqgsh() {
		return bqgsh;
	}

	public void setBqgsh(String bqgsh) {
		this.bqgsh = bqgsh;
	}

	public String getJjdf() {
		return jjdf;
	}

	public void setJjdf(String jjdf) {
		this.jjdf = jjdf;
	}

	/**
	 * Returns the live list, not a copy, so adding to it changes this record; the list starts
	 * empty rather than null.
	 */
	public List<GXYFollow> getSfList() {
		return sfList;
	}

	/**
	 * Replaces the list reference; passing null makes getSfList return null instead of the initial
	 * empty list.
	 */
	public void setSfList(List<GXYFollow> sfList) {
		this.sfList = sfList;
	}

	/**
	 * The return type narrows to GXYFile, and returning this means no separate data object has to
	 * be set before the parent reads it.
	 */
	@Override
	protected GXYFile getData() {
		return this;
	}

	/**
	 * 查询随访记录.
	 */
	public static class QueryParam {
		/** 身份证号码 */
		public String idNo;

		/**
		 * Only stores the ID number; an empty or null value is kept without a check.
		 */
		public QueryParam(String idNo) {
			super();
			this.idNo = idNo;
		}

	}

}
