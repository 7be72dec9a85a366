/*
 * Serializable model of a service package: its name, level, owning unit and code, plus the
 * DetailList items it contains. The PackageType enum maps the four known package codes to their
 * suitable-population text and finds a type from a code. Fields default to empty strings or an
 * empty list, and accessors store and return references unchanged.
 */
package com.dalvidex.ehealth_lib.model.sign;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageList implements Serializable {

    private static final long serialVersionUID = 7607528682677472610L;

    /**
     * "dj":"等级",
     "mc":"套餐名称",
     "detailList":[
     {
     "xm":"项目名称",
     "sm":"说明",
     "mxxh":"明细项目序号",
     "tcbm":"套餐编码"
     }
     ],
     "dw":"套餐包所属单位",
     "tcbm":"套餐编码"
     */

    private List<DetailList> detailList = new ArrayList<>();
    private String dj = "";
    private String dw = "";
    private String mc = "";
    private String tcbm = "";

    /**
     * Returns the live list, so edits made through it change this package.
     */
    public List<DetailList> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailList> detailList) {
        this.detailList = detailList;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    /**
     * Each DetailList item also carries a tcbm, and nothing here checks it against this one.
     */
    public String getTcbm() {
        return tcbm;
    }

    public void setTcbm(String tcbm) {
        this.tcbm = tcbm;
    }

    /**
     * One item inside a package; all its values are text with empty-string defaults.
     */
    public static class DetailList implements Serializable{

        private static final long serialVersionUID = -3292179665380244559L;

        private String mxxh ="";
        private String sm = "";
        private String tcbm = "";
        private String xm = "";

        public String getMxxh() {
            return mxxh;
        }

        public void setMxxh(String mxxh) {
            this.mxxh = mxxh;
        }

        public String getSm() {
            return sm;
        }

        public void setSm(String sm) {
            this.sm = sm;
        }

        public String getTcbm() {
            return tcbm;
        }

        public void setTcbm(String tcbm) {
            this.tcbm = tcbm;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }
    }

    public enum PackageType{

        /**
         * 套餐编码(适用人群说明)：
         * 健康管理：QY0000000001（适用人群：孕期女性）
         * 儿童保健：QY0000000002（适用人群：儿童）
         * 医护需求：QY0000000003（适用人群：20-35岁男性）
         * 医护介入：QY0000000004（适用人群：60岁以上老人）
         */

        健康管理("QY0000000001","适用人群：孕期女性"),
        儿童保健("QY0000000002","适用人群：儿童"),
        医护需求("QY0000000003","适用人群：20-35岁男性"),
        医护介入("QY0000000004","适用人群：60岁以上老人");

        /**
         * These fields are package-private and not final, so other code in this package could
         * reassign them.
         */
        String typeStr;
        String descStr;
        PackageType(String typeStr,String descStr){
            this.typeStr = typeStr;
            this.descStr = descStr;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public String getDescStr() {
            return descStr;
        }

        /**
         * Upper-cases the input before comparing, so "qy0000000002" finds 儿童保健. A code with no
         * match returns null, and a null argument throws NullPointerException.
         */
        public static PackageType checkType(String typeStr){
            for(PackageType type: PackageType.values()){
                if(typeStr.toUpperCase().equals(type.getTypeStr())){
                    return type;
                }
            }
            return null;
        }
    }
}
