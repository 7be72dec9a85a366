/*
 * Holds the reply to a collect request for JSON mapping: a numeric response code, a message, and a
 * nested DataBean carrying the colFlow value.
 */
package com.prirator.medical.zhengjiang.bean;

/**
 * @FUNCTION :收藏返回值实体bean
 */

public class CollectionBean {


    /**
     * data : {"colFlow":"72490"}
     * rspCode : 000000
     * rspMsg : 交易发送成功
     */

    private DataBean data;
    /**
     * Kept as an int, so a code written as 000000 reads as 0 and loses its leading zeros.
     */
    private int rspCode;
    private String rspMsg;

    public DataBean getData() {
        return data;
    }

    public int getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public static class DataBean {
        /**
         * colFlow : 72490
         */

        private String colFlow;

        public String getColFlow() {
            return colFlow;
        }

        public void setColFlow(String colFlow) {
            this.colFlow = colFlow;
        }

    }
}
