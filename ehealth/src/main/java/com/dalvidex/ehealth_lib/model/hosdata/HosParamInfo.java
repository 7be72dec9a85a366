/*
 * Serializable holder that pairs one hospital code with its list of HosParam entries, plus a
 * nested QueryParam that carries an area code and a hospital code together. The fields start as an
 * empty string and an empty list, so the getters return non-null values until a setter stores
 * null.
 */
package com.dalvidex.ehealth_lib.model.hosdata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HosParamInfo implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 2554329793841754171L;
    private String hospitalCode = "";// 医院编码
    /**
     * The getter returns this same list, so a caller that adds to it changes this object.
     */
    private List<HosParam> hospitalParamList = new ArrayList<HosParam>();// 医院参数编码,取值列表

    /**
     * 获取医院编码
     */
    public String getHospitalCode() {
        return hospitalCode;
    }

    /**
     * 设置医院编码
     */
    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    /**
     * 获取医院参数编码,取值列表
     */
    public List<HosParam> getHospitalParamList() {
        return hospitalParamList;
    }

    /**
     * 设置医院参数编码,取值列表
     */
    public void setHospitalParamList(List<HosParam> hospitalParamList) {
        this.hospitalParamList = hospitalParamList;
    }

    /**
     * 查询参数类型
     */
    public static class QueryParam {
        public String areaCode;// 地区编号
        public String hospitalCode;// 医院编码

        /**
         * @param areaCode     地区编号
         * @param hospitalCode 医院编码
         */
        public QueryParam(String areaCode, String hospitalCode) {
            this.areaCode = areaCode;
            this.hospitalCode = hospitalCode;
        }
    }
}
