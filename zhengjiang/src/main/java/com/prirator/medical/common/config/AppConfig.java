package com.prirator.medical.common.config;

/**
 * Build switches and the one server-address setting every URL of the app is built from.
 */
public class AppConfig {
    /** Writes crash files (CrashLogWriter) when set. */
    public static boolean debug = false;

    /** The hospital server; points at this machine (stubs/server) unless a run sets it otherwise. */
    public static String serverUrl = "http://127.0.0.1:8091/";

    /** OkGo body logging and LogUtils output. */
    public static boolean isLogEnabled() {
        return debug;
    }

    /** Bugly's debug mode. */
    public static boolean isDebug() {
        return debug;
    }
}
