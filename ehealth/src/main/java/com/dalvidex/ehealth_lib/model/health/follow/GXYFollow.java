/*
 * Holds one follow-up visit as plain String fields with getters and setters, and acts as
 * GXYFollowHelper's data source by returning itself from getData. Three setters, setSfid, setSfrq
 * and setCcsffl, also pass their value up to the helper through setTx1, setTx2 and setTx3 before
 * storing it. Those helper values therefore follow the fields only when the fields are set through
 * these setters. All other setters only assign their own field. Dates, measurements and codes are
 * all kept as Strings, with no parsing or checking.
 */
package com.dalvidex.ehealth_lib.model.health.follow;

import com.dalvidex.ehealth_lib.model.health.follow.helper.GXYFollowHelper;

import java.io.Serializable;

/**
 * 高血压随访
 */
public class GXYFollow extends GXYFollowHelper implements Serializable {

    /**
     * Fixed serialization id; changing it breaks reading instances that were serialized earlier.
     */
    private static final long serialVersionUID = -7575017310282102776L;

    private String empi; //EMPI人员唯一标识
    /**
     * Besides being stored here, the value is passed to the helper's setTx1 by setSfid.
     */
    private String sfid; //高血压随访ID
    private String xm; //姓名
    private String xb; //性别
    private String csrq; //出生日期
    private String sfzh; //身份证
    /**
     * setSfrq also passes this value to the helper's setTx2.
     */
    private String sfrq; //随访日期
    /**
     * Kept as a single String exactly as given; nothing here splits or validates it.
     */
    private String xy; //血压
    private String sg; //身高
    private String tz; //体重
    private String mbtz; //目标体重
    /**
     * Stored as given; nothing here derives it from sg and tz, so it can disagree with them.
     */
    private String bmi; //BMI指数
    private String mbbmi; //目标BMI指数
    private String xl; //心率
    private String tzqt;
    private String dqrxyl;
    private String mbrxyl;
    private String dqryjl;
    private String mbryjl;
    private String dqydcs; //当前运动次数
    private String dqydsj; //当前运动时间
    private String mbydcs; //目标运动次数
    private String mbydsj; //目标运动时间
    private String dqsyqk;
    private String mbsyqk;
    private String xltz;   //心理调整
    private String zyxw;
    private String fyqk; //服药情况
    private String ywblfy; //药物不良反应
    private String qtywblfy; //其他药物不良反应
    /**
     * setCcsffl also passes this value to the helper's setTx3.
     */
    private String ccsffl;   //此次随访分类
    private String bz;   //备注
    private String xcsfrq; //下次随访日期
    private String zzmc;
    private String gwys; //高危因素
    private String gxybfz; //高血压并发症
    private String bqgsh; //靶器官损伤

    public String getEmpi() {
        return empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getSfid() {
        return sfid;
    }

    /**
     * Calls setTx1 before the assignment so the helper receives the same id; assigning sfid any
     * other way leaves the helper's value unchanged, and passing null passes null to the helper as
     * well.
     */
    public void setSfid(String sfid) {
        super.setTx1(sfid);
        this.sfid = sfid;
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

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getSfrq() {
        return sfrq;
    }

    public void setSfrq(String sfrq) {
        // Same order as setSfid, with setTx2: the helper is updated first, then the field.
        super.setTx2(sfrq);
        this.sfrq = sfrq;
    }

    public String getXy() {
        return xy;
    }

    public void setXy(String xy) {
        this.xy = xy;
    }

    public String getSg() {
        return sg;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public String getMbtz() {
        return mbtz;
    }

    public void setMbtz(String mbtz) {
        this.mbtz = mbtz;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getMbbmi() {
        return mbbmi;
    }

    public void setMbbmi(String mbbmi) {
        this.mbbmi = mbbmi;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getTzqt() {
        return tzqt;
    }

    public void setTzqt(String tzqt) {
        this.tzqt = tzqt;
    }

    public String getDqrxyl() {
        return dqrxyl;
    }

    public void setDqrxyl(String dqrxyl) {
        this.dqrxyl = dqrxyl;
    }

    public String getMbrxyl() {
        return mbrxyl;
    }

    public void setMbrxyl(String mbrxyl) {
        this.mbrxyl = mbrxyl;
    }

    public String getDqryjl() {
        return dqryjl;
    }

    public void setDqryjl(String dqryjl) {
        this.dqryjl = dqryjl;
    }

    public String getMbryjl() {
        return mbryjl;
    }

    public void setMbryjl(String mbryjl) {
        this.mbryjl = mbryjl;
    }

    public String getDqydcs() {
        return dqydcs;
    }

    public void setDqydcs(String dqydcs) {
        this.dqydcs = dqydcs;
    }

    public String getDqydsj() {
        return dqydsj;
    }

    public void setDqydsj(String dqydsj) {
        this.dqydsj = dqydsj;
    }

    public String getMbydcs() {
        return mbydcs;
    }

    public void setMbydcs(String mbydcs) {
        this.mbydcs = mbydcs;
    }

    public String getMbydsj() {
        return mbydsj;
    }

    public void setMbydsj(String mbydsj) {
        this.mbydsj = mbydsj;
    }

    public String getDqsyqk() {
        return dqsyqk;
    }

    public void setDqsyqk(String dqsyqk) {
        this.dqsyqk = dqsyqk;
    }

    public String getMbsyqk() {
        return mbsyqk;
    }

    public void setMbsyqk(String mbsyqk) {
        this.mbsyqk = mbsyqk;
    }

    public String getXltz() {
        return xltz;
    }

    public void setXltz(String xltz) {
        this.xltz = xltz;
    }

    public String getZyxw() {
        return zyxw;
    }

    public void setZyxw(String zyxw) {
        this.zyxw = zyxw;
    }

    public String getFyqk() {
        return fyqk;
    }

    public void setFyqk(String fyqk) {
        this.fyqk = fyqk;
    }

    public String getYwblfy() {
        return ywblfy;
    }

    public void setYwblfy(String ywblfy) {
        this.ywblfy = ywblfy;
    }

    public String getQtywblfy() {
        return qtywblfy;
    }

    public void setQtywblfy(String qtywblfy) {
        this.qtywblfy = qtywblfy;
    }

    public String getCcsffl() {
        return ccsffl;
    }

    public void setCcsffl(String ccsffl) {
        // Same order with setTx3. These three setters are the only ones in this class that reach
        // the helper.
        super.setTx3(ccsffl);
        this.ccsffl = ccsffl;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getXcsfrq() {
        return xcsfrq;
    }

    public void setXcsfrq(String xcsfrq) {
        this.xcsfrq = xcsfrq;
    }

    public String getZzmc() {
        return zzmc;
    }

    public void setZzmc(String zzmc) {
        this.zzmc = zzmc;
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

    /**
     * Fulfils the helper's getData by returning this object itself rather than a copy, so the
     * helper reads the live fields and later setter calls show up in what it reads.
     */
    @Override
    public GXYFollow getData() {
        return this;
    }
}
