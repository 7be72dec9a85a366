package com.dalvidex.ehealth_lib.model.health;

import java.io.Serializable;

/**
 * A resident's health record (健康档案).
 */
public class PersonalInfo implements Serializable {

    public static class QueryParam {
        public String idNo;

        public QueryParam(String idNo) {
            this.idNo = idNo;
        }
    }
}
