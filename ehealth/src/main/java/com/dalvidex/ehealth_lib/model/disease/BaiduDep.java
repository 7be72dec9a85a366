/*
 * Links a standard department to the matching department of one hospital, giving that hospital's
 * code and name and its own department id and name. QueryParam supplies the area, the hospital and
 * the standard department id for the lookup.
 */
package com.dalvidex.ehealth_lib.model.disease;

/**
 * A real department that treats a standard (Baidu) department, in a hospital of the area.
 */
public class BaiduDep {
    private String hospitalCode;
    private String hospitalName;
    private String departmentId;
    private String departmentName;

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * All three fields are public and are set once by the constructor.
     */
    public static class QueryParam {
        public String areaCode;
        public String hospitalCode;
        public String baiduDepartmentId;

        public QueryParam(String areaCode, String hospitalCode, String baiduDepartmentId) {
            this.areaCode = areaCode;
            this.hospitalCode = hospitalCode;
            this.baiduDepartmentId = baiduDepartmentId;
        }
    }
}
