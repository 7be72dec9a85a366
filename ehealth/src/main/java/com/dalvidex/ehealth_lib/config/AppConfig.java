package com.dalvidex.ehealth_lib.config;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's identity on the HSPS platform, and the one setting that says where its server is:
 * every service URL comes from the manifest found there.
 */
public class AppConfig {
    /** The server's address (ends in "/"). The start and the tests point it at their server. */
    public static String serverUrl = "http://127.0.0.1:8091/";

    private static final String MANIFEST_PATH = "hsps/manifest";
    private static final String PRODUCT_ID = "038";
    private static final String PLT_ID = "02";

    private final String version;

    public AppConfig(SpHelper spHelper, Context context) {
        String name;
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            name = null;
        }
        this.version = name == null ? "1.00.00" : name;
    }

    /** Debug logging switch. */
    public static boolean isPrint() {
        return true;
    }

    public String getManifestUrl() {
        return serverUrl + MANIFEST_PATH;
    }

    public String getProductId() {
        return PRODUCT_ID;
    }

    public String getPltId() {
        return PLT_ID;
    }

    public String getVersion() {
        return version;
    }
}
