/*
 * Reads a whole file into memory and returns it as one line of Base64 with no line breaks, ready
 * to embed in a JSON string.
 */
package com.prirator.medical.zhengjiang.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/** A file's bytes as Base64 text, for pictures sent inside JSON. */
public class Base64Util {
    public static String getFileByteString(File file) throws Exception {
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                // read may return fewer bytes than asked for, so the loop continues until the
                // buffer is full or the stream ends.
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
