package com.dalvidex.ehealth_lib.model.hosdata;

/**
 * A department of a hospital.
 */
public class Dep {
    private String departmentId;
    private String departmentName;
    private String speciality;

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getSpeciality() {
        return speciality;
    }

    public static class QueryParam {
        public String hospitalCode;

        public QueryParam(String hospitalCode) {
            this.hospitalCode = hospitalCode;
        }
    }
}
