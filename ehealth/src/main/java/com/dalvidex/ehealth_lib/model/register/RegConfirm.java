/*
 * Request holders for confirming payment. One carries only an order number for a reservation; the
 * other carries a hospital code, stream number and session for a registration.
 */
package com.dalvidex.ehealth_lib.model.register;

import java.io.Serializable;

public class RegConfirm implements Serializable {
	private static final long serialVersionUID = -264108589045495163L;

    /** 预约缴费请求参数 */
    public static class ReserveQueryParamZJ{
        public String orderNumber = "";

        public ReserveQueryParamZJ(String orderNumber){
            this.orderNumber = orderNumber;
        }
    }

    /** 挂号缴费请求参数 */
    public static class RegisterQueryParamZJ{
        public String hospitalCode = "";
        public String rcptStreamNo = "";
        public String bizType = ""; //业务类型，固定为1 代表挂号缴费
        public String sessionId = "";

        public RegisterQueryParamZJ(String sessionId, String orderNumber,String hospitalCode){
            this.sessionId = sessionId;
            // The caller's order number is sent as rcptStreamNo. The "" initialisers are
            // overwritten here, so a null argument stays null.
            this.rcptStreamNo = orderNumber;

            this.hospitalCode = hospitalCode;

            this.bizType = "1";
        }

    }
}
