/*
 * Payload type for NewsDetailActivity's bridge messages. The feature field of the JSON data object
 * fills feature, which stays empty when that field is absent.
 */
package com.dalvidex.ehealth_zj.ui.web.js;

import java.io.Serializable;

public class JSToolsData implements Serializable {
    private static final long serialVersionUID = 2428823173574340006L;

    public String feature = "";

    public enum ToolsType {
        ;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }
}
