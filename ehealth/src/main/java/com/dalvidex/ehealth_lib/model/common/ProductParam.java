/*
 * Holds one product configuration value of type T together with its product id and parameter code.
 * QueryParam carries the same id and code pair to request one value.
 */
package com.dalvidex.ehealth_lib.model.common;

/**
 * One configuration value of the product (e.g. "recommendHos").
 */
public class ProductParam<T> {
    private String productId;
    private String paramCode;
    private T paramValue;

    public T getParamValue() {
        return paramValue;
    }

    public static class QueryParam {
        public String productId;
        public String paramCode;

        public QueryParam(String productId, String paramCode) {
            this.productId = productId;
            this.paramCode = paramCode;
        }
    }
}
