package com.dalvidex.ehealth_lib.model.hosdata;

/**
 * An area (city or district) of the product.
 */
public class City {
    private String areaCode;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
