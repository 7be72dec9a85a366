package com.dalvidex.ehealth_lib.model.hosdata;

import java.io.Serializable;

/**
 * Entity persisted by HosParamDao (table "HosParams"): one feature switch of a hospital, or of
 * all hospitals when hospitalCode is "default". Equal by paramCode alone, so a hospital's own
 * value shadows the default one in a set.
 */
public class HosParam implements Serializable {
    private String paramCode;
    private String paramValue;
    private String hospitalCode;

    public HosParam() {
    }

    public HosParam(String paramCode, String paramValue, String hospitalCode) {
        this.paramCode = paramCode;
        this.paramValue = paramValue;
        this.hospitalCode = hospitalCode;
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HosParam && String.valueOf(paramCode).equals(String.valueOf(((HosParam) o).paramCode));
    }

    @Override
    public int hashCode() {
        return String.valueOf(paramCode).hashCode();
    }
}
