/*
 * Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry here): the device's
 * gallery or camera answers with the picked picture's content or file Uri; this turns that answer into
 * the library's list of picked media. No compression library runs, so a picture's compressed path is
 * its own file.
 */
package com.luck.picture.lib;

import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private PictureSelector() {
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                add(list, data.getClipData().getItemAt(i).getUri());
            }
        } else {
            add(list, data.getData());
        }
        return list;
    }

    private static void add(List<LocalMedia> list, Uri uri) {
        if (uri != null && uri.getPath() != null) {
            list.add(new LocalMedia(uri.getPath()));
        }
    }
}
