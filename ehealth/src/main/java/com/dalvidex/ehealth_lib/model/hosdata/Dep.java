/*
 * Holds one hospital department for an index-bar list. getTarget gives the pinyin base class the
 * department name as the text to index. QueryParam names the hospital whose departments are
 * requested.
 */
package com.dalvidex.ehealth_lib.model.hosdata;

import com.dalvidex.ehealth_lib.view.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A department of a hospital; indexed by the pinyin of its name.
 */
public class Dep extends BaseIndexPinyinBean {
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

    /**
     * The name is returned as is, so a null name reaches the base class as null.
     */
    @Override
    public String getTarget() {
        return departmentName;
    }

    public static class QueryParam {
        public String hospitalCode;

        public QueryParam(String hospitalCode) {
            this.hospitalCode = hospitalCode;
        }
    }
}
