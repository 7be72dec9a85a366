/*
 * Acts as both the data and the display source for a health record. getData returns the object
 * itself, so Helper's showTitle and showContent read this object's own string fields by item
 * number. Twenty-nine strings hold the basic details, and three lists hold the history entries.
 * QueryParam carries an identity number for fetching one record.
 */
package com.dalvidex.ehealth_lib.model.health;

import com.dalvidex.ehealth_lib.model.health.disease.GMS;
import com.dalvidex.ehealth_lib.model.health.disease.JWS;
import com.dalvidex.ehealth_lib.model.health.disease.JZS;

import java.io.Serializable;
import java.util.List;

/**
 * A resident's health record (健康档案): the basic information Helper shows row by row, and the
 * past (既往史), allergy (过敏史) and family (家族史) histories.
 */
public class PersonalInfo extends Helper implements Serializable {

    /**
     * Fixed version id. Changing it makes records serialized under the old value fail to read
     * back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Listed in the same order as Helper's item numbers 0 to 28, so xm is item 0 and tw is item
     * 28. Unset fields stay null, and showContent passes that null on unchanged.
     */
    private String xm, jtdz, hjdz, lxdh, jd, jwh, jdsq, jdrymc, zrys, jdrq, fwtd, xb, csrq, sfzh, mz, xx, rh, xl, zy, hyzk, gzdw, czlx, ybbh, ylfkfs, sg, tz, xw, yw, tw;
    /**
     * There is no initializer, so each list is null until it is filled. The getters return the
     * list object itself, so a caller's changes to it are seen here.
     */
    private List<JWS> jws;
    private List<GMS> gms;
    private List<JZS> jzs;

    public String getXm() {
        return xm;
    }

    public String getJtdz() {
        return jtdz;
    }

    public String getHjdz() {
        return hjdz;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getJd() {
        return jd;
    }

    public String getJwh() {
        return jwh;
    }

    public String getJdsq() {
        return jdsq;
    }

    public String getJdrymc() {
        return jdrymc;
    }

    public String getZrys() {
        return zrys;
    }

    public String getJdrq() {
        return jdrq;
    }

    public String getFwtd() {
        return fwtd;
    }

    public String getXb() {
        return xb;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getSfzh() {
        return sfzh;
    }

    public String getMz() {
        return mz;
    }

    public String getXx() {
        return xx;
    }

    public String getRh() {
        return rh;
    }

    public String getXl() {
        return xl;
    }

    public String getZy() {
        return zy;
    }

    public String getHyzk() {
        return hyzk;
    }

    public String getGzdw() {
        return gzdw;
    }

    public String getCzlx() {
        return czlx;
    }

    public String getYbbh() {
        return ybbh;
    }

    public String getYlfkfs() {
        return ylfkfs;
    }

    public String getSg() {
        return sg;
    }

    public String getTz() {
        return tz;
    }

    public String getXw() {
        return xw;
    }

    public String getYw() {
        return yw;
    }

    public String getTw() {
        return tw;
    }

    public List<JWS> getJws() {
        return jws;
    }

    public List<GMS> getGms() {
        return gms;
    }

    public List<JZS> getJzs() {
        return jzs;
    }

    /**
     * Returning this lets Helper read the record's own fields, so showContent never gets null from
     * this class.
     */
    @Override
    protected PersonalInfo getData() {
        return this;
    }

    /**
     * Only an identity number is sent to select the record.
     */
    public static class QueryParam {
        public String idNo;

        public QueryParam(String idNo) {
            this.idNo = idNo;
        }
    }
}
