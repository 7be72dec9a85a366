/*
 * Bundles a sender's runtime class, a tag class and a payload into one serializable value whose
 * fields are set only by the constructor.
 */
package com.dalvidex.ehealth_lib.model;

import java.io.Serializable;

public class Event implements Serializable {
    private Class from;
    private Class tag;
    private Object obj;

    public Event(Object from, Class tag, Object obj) {
        // from must be non-null; only its class is kept, not the sender instance itself.
        this.from = from.getClass();
        this.tag = tag;
        this.obj = obj;
    }


    public Class getFrom() {
        return from;
    }

    public Object getObj() {
        return obj;
    }

    public Class getTag() {
        return tag;
    }
}
