/* Stand-in for PictureSelector's cache helper (see com.luck.picture.lib.PictureSelector). */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** Deletes the picker's files in the app's external picture cache. */
    public static void deleteCacheDirFile(Context context) {
        File dir = context.getExternalFilesDir("Pictures");
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
