/*
 * A generic envelope that Gson fills from each HSPS reply: a status code and message, the server's
 * operation time and a payload of type T. builder() sets the first three on an existing instance
 * and returns it for chaining. rspData has no setter, so within this class only parsing fills it.
 */
package com.dalvidex.ehealth_lib.model;

/**
 * The HSPS reply envelope: rspCode 1 is success, otherwise rspMsg says why.
 */
public class Response<T> {
    private int rspCode;
    private String rspMsg;
    private String oprTime;
    private T rspData;

    public Response<T> builder(int code, String msg, String oprTime) {
        this.rspCode = code;
        this.rspMsg = msg;
        this.oprTime = oprTime;
        return this;
    }

    public int getRspCode() {
        return rspCode;
    }

    public void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public String getOprTime() {
        return oprTime;
    }

    public T getRspData() {
        return rspData;
    }
}
