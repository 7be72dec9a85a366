package com.dalvidex.ehealth_lib.model;

import java.util.List;

/**
 * The HSPS service manifest: the URL of every operation, and the H5 pages' base.
 */
public class HSPSService {
    private String mhos;
    private String showreport;
    private String showphysicalreport;
    private String serviceUrl;
    private List<Service> services;

    /** The H5 pages' base URL, ending in "/". */
    public String getMhos() {
        return mhos;
    }

    public String getShowreport() {
        return showreport;
    }

    public String getShowphysicalreport() {
        return showphysicalreport;
    }

    /** The URL of the operation: as listed, else under serviceUrl; null before a manifest is had. */
    public String getUrl(String opName) {
        if (services != null) {
            for (Service s : services) {
                if (opName.equals(s.name)) {
                    return s.url;
                }
            }
        }
        return serviceUrl == null ? null : serviceUrl + opName;
    }

    public static class Service {
        private String name;
        private String url;
    }
}
