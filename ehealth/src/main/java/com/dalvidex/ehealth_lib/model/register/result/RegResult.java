/*
 * Groups the result and request types for registration payment and number fetching. Two result
 * wrappers each hold a list of tips, and two request holders carry the fields for the follow-up
 * calls.
 */
package com.dalvidex.ehealth_lib.model.register.result;

import com.dalvidex.ehealth_lib.model.common.Tips;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 挂号的结果（缴费、取号） */
public class RegResult implements Serializable {
	private static final long serialVersionUID = 6688259749976043674L;

    /** 挂号成功后返回的结果（包括取号） */
    public static class RegisterResult implements Serializable{
        private static final long serialVersionUID = 4503529813100686421L;

        /**
         * Starts as an empty list, so a result built without tips returns an empty list; setTips
         * can replace it with any list, null included.
         */
        private List<Tips> tips = new ArrayList<>();

        public List<Tips> getTips() {
            return tips;
        }

        public void setTips(List<Tips> tips) {
            this.tips = tips;
        }
    }

    /** 预约成功后返回的结果（无取号） */
    public static class ReserveResult implements Serializable{
        private static final long serialVersionUID = -3343927181252304616L;

        private List<Tips> tips = new ArrayList<>();

        public List<Tips> getTips() {
            return tips;
        }

        public void setTips(List<Tips> tips) {
            this.tips = tips;
        }
    }

    /** 取号请求encBody参数 */
    public static class RegisterQueryParamZJ {
        public String hospitalCode = ""; //医院代码
        public String userId = ""; //用户id
        public String queryType = ""; //默认1
        public String rcptStreamNo = ""; //缴费流水号

        public String sessionId = ""; //会话ID


        /**
         * The argument order differs from RegConfirm.RegisterQueryParamZJ, which takes sessionId
         * and orderNumber first. As there, orderNumber is stored as rcptStreamNo.
         */
        public RegisterQueryParamZJ(String hosCode, String userId, String sessionId, String orderNumber){
            this.hospitalCode = hosCode;
            this.userId = userId;

            this.sessionId = sessionId;
            this.rcptStreamNo = orderNumber;

            this.queryType = "1";

        }


    }
    /** 预约以后（无取号），向中间商发起的请求 */
    public static class ReserveQueryParamZJ{
        /**
         * Has the same single field as RegConfirm.ReserveQueryParamZJ, but the two are separate
         * types and cannot be used in place of each other.
         */
        public String orderNumber = "";

        public ReserveQueryParamZJ(String orderNumber){
            this.orderNumber = orderNumber;
        }
    }
}
