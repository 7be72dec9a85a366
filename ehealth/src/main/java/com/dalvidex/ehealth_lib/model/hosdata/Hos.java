/*
 * Represents one hospital, both as a stored row and as the object its parent Helper reads, because
 * getData returns the object itself. The no-argument constructor and setters fill it field by
 * field, while the eight-argument constructor fills every field at once. QueryParam selects
 * hospitals by area code and hospital code.
 */
package com.dalvidex.ehealth_lib.model.hosdata;

import com.dalvidex.ehealth_lib.model.hosdata.helper.Helper;

import java.io.Serializable;

/**
 * Entity persisted by HosDao (table "Hospital"), as searchHospitalInfoNew returns it. The full
 * constructor takes the columns in HosDao's order.
 */
public class Hos extends Helper implements Serializable {
    /**
     * A boxed Long, so it can hold null, unlike a primitive long.
     */
    private Long id;
    private String areaCode;
    private String areaName;
    private String hospitalCode;
    private String hospitalName;
    /**
     * Kept as one string and not split into separate numbers here.
     */
    private String hospitalCoordinate;
    private String hospitalAddress;
    /**
     * A string, so any comparison of it as text puts "10" before "9".
     */
    private String orderNo;

    public Hos() {
    }

    /**
     * Arguments must come in exactly this order. Every one except id is a String, so swapping two
     * text columns still compiles but stores each value in the wrong field.
     */
    public Hos(Long id, String areaCode, String areaName, String hospitalCode, String hospitalName,
               String hospitalCoordinate, String hospitalAddress, String orderNo) {
        this.id = id;
        this.areaCode = areaCode;
        this.areaName = areaName;
        this.hospitalCode = hospitalCode;
        this.hospitalName = hospitalName;
        this.hospitalCoordinate = hospitalCoordinate;
        this.hospitalAddress = hospitalAddress;
        this.orderNo = orderNo;
    }

    /**
     * Returns this object, so the parent works on this object's own fields with no separate data
     * holder.
     */
    @Override
    protected Hos getData() {
        return this;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalCoordinate() {
        return hospitalCoordinate;
    }

    public void setHospitalCoordinate(String hospitalCoordinate) {
        this.hospitalCoordinate = hospitalCoordinate;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public static class QueryParam {
        public String areaCode;
        public String hospitalCode;

        public QueryParam(String areaCode, String hospitalCode) {
            this.areaCode = areaCode;
            this.hospitalCode = hospitalCode;
        }
    }
}
