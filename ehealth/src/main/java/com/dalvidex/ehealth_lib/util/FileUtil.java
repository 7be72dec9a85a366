/*
 * Reads a file from the app's assets into one string in the given charset, logging the error and
 * returning an empty string when it cannot be opened or read.
 */
package com.dalvidex.ehealth_lib.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Reads a whole asset as text; "" when it cannot be read.
     */
    public static String readAssetsByName(Context context, String fileName, String charset) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, and only the n bytes read on each pass are copied,
            // so a short final read adds no stale bytes.
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so it also yields "".
            return out.toString(charset);
        } catch (IOException e) {
            LogUtil.test(e.toString());
            return "";
        }
    }
}
