/*
 * Sums the byte lengths of every file under a path, recursing through folders, and formats the
 * total with two decimals as KB below 1024 KB, otherwise as MB.
 */
package com.prirator.medical.zhengjiang.utils;

import java.io.File;
import java.util.Locale;

/** The size of a cache folder, as text. */
public class FileCacheUtils {
    public static String getCacheSize(File dir) throws Exception {
        // For example, 1572864 bytes gives kb 1536, so the MB branch returns "1.50MB".
        double kb = size(dir) / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.ROOT, "%.2fKB", kb);
        }
        return String.format(Locale.ROOT, "%.2fMB", kb / 1024);
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }
}
