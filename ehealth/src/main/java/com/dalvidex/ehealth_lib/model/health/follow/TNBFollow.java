/*
 * Holds one follow-up visit as plain String fields with getters and setters, and serves as the
 * data source for TNBFollowHelper by returning itself from getData. setSfid, setSfrq and setCcsffl
 * first pass their value to the helper's setTx1, setTx2 and setTx3, then store it. Only these
 * three setters keep the helper's values in step with the fields; every other setter just assigns
 * its field. No value is parsed, converted or checked, so dates and lab readings stay in whatever
 * text form the caller supplies.
 */
package com.dalvidex.ehealth_lib.model.health.follow;

import com.dalvidex.ehealth_lib.model.health.follow.helper.TNBFollowHelper;

import java.io.Serializable;

/**
 * Compared with GXYFollow, this class adds zbdm, dqzs, mbzs, shzl, kfxt, thxhdb, dztfy and tnbbfz,
 * and lacks xl, dqsyqk, mbsyqk, qtywblfy, gwys, gxybfz and bqgsh. Code that reads both follow-up
 * types must handle those fields separately.
 */
public class TNBFollow extends TNBFollowHelper implements Serializable {

    /**
     * Fixed serialization id; a changed value makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = -863099532829291589L;

    private String empi; //EMPI人员唯一标识
    /**
     * setSfid also passes this value to the helper's setTx1.
     */
    private String sfid; //糖尿病随访ID
    private String xm; //姓名
    private String xb; //性别
    private String csrq; //出生日期
    private String sfzh; //身份证
    /**
     * setSfrq also passes this value to the helper's setTx2.
     */
    private String sfrq; //随访日期
    private String xy; //血压
    private String sg; //身高
    private String tz; //体重
    private String mbtz; //目标体重
    /**
     * Stored as given; nothing here derives it from sg and tz, so it can disagree with them, and
     * the same holds for mbbmi against mbtz.
     */
    private String bmi; //BMI指数
    private String mbbmi; //目标BMI指数
    private String zbdm;
    private String tzqt;
    private String dqrxyl;
    private String mbrxyl;
    private String dqryjl;
    private String mbryjl;
    private String dqydcs; //当前运动次数
    private String dqydsj; //当前运动时间
    private String mbydcs; //目标运动次数
    private String mbydsj; //目标运动时间
    private String dqzs;
    private String mbzs;
    private String xltz;   //心理调整
    private String zyxw;
    private String shzl;  //生活自理
    /**
     * Kept as the caller's text with no unit or range check, as is thxhdb below.
     */
    private String kfxt;     //空腹血糖
    private String thxhdb; //糖化血红蛋白
    private String fyqk; //服药情况
    private String ywblfy;     //药物不良反应
    private String dztfy;
    /**
     * setCcsffl also passes this value to the helper's setTx3.
     */
    private String ccsffl;   //此次随访分类
    private String bz;   //备注
    private String xcsfrq; //下次随访日期
    private String zzmc;
    private String tnbbfz; //糖尿病并发症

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
     * Updates the helper through setTx1 before assigning the field, so both hold the same id
     * afterwards, even when it is null; assigning sfid without this setter leaves the helper's
     * value as it was.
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
        // Same order as setSfid, with setTx2: the helper receives the visit date first, then the
        // field is set.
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

    public String getZbdm() {
        return zbdm;
    }

    public void setZbdm(String zbdm) {
        this.zbdm = zbdm;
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

    public String getDqzs() {
        return dqzs;
    }

    public void setDqzs(String dqzs) {
        this.dqzs = dqzs;
    }

    public String getMbzs() {
        return mbzs;
    }

    public void setMbzs(String mbzs) {
        this.mbzs = mbzs;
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

    public String getShzl() {
        return shzl;
    }

    public void setShzl(String shzl) {
        this.shzl = shzl;
    }

    public String getKfxt() {
        return kfxt;
    }

    public void setKfxt(String kfxt) {
        this.kfxt = kfxt;
    }

    public String getThxhdb() {
        return thxhdb;
    }

    public void setThxhdb(String thxhdb) {
        this.thxhdb = thxhdb;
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

    public String getDztfy() {
        return dztfy;
    }

    public void setDztfy(String dztfy) {
        this.dztfy = dztfy;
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

    public String getTnbbfz() {
        return tnbbfz;
    }

    public void setTnbbfz(String tnbbfz) {
        this.tnbbfz = tnbbfz;
    }

    /**
     * Fulfils the helper's abstract getData with this instance itself, not a copy, so whatever the
     * helper reads through getData reflects the current field values, including changes made after
     * earlier reads.
     */
    @Override
    public TNBFollow getData() {
        return this;
    }
}
