package com.dalvidex.ehealth_lib.model;

import java.io.Serializable;

/**
 * The {"body": ...} wrapper of most HSPS replies.
 */
public class TBody<T> implements Serializable {
    private T body;

    public T getBody() {
        return body;
    }
}
