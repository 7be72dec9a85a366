/*
 * Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry here) and the device's
 * gallery and camera it opens: the gallery answers with the picked pictures' content or file Uris, the
 * camera writes its picture through the content Uri it is given (the app's FileProvider, authority
 * "<package>.fileprovider", over this picker's cache). This hands back at most the caller's maximum as the
 * library's list of picked media, each a readable file (a content Uri is copied through the
 * ContentResolver). No compression library runs, so a picture's compressed path is its own file.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The last request: the app, the most pictures it takes, and the camera's file (null for the gallery). */
    private static Context context;
    private static int max;
    private static File camera;

    private PictureSelector() {
    }

    /** Opens the device's gallery for at most {@code maxNum} pictures. */
    public static void openGallery(Activity activity, int maxNum, int requestCode) {
        context = activity.getApplicationContext();
        max = maxNum;
        camera = null;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the device's camera, which writes its picture to a new file of the picker's cache. */
    public static void openCamera(Activity activity, int requestCode) {
        context = activity.getApplicationContext();
        camera = newFile();
        Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", camera);
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (camera != null) {
            list.add(new LocalMedia(camera.getPath()));
        } else if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount() && list.size() < max; i++) {
                add(list, data.getClipData().getItemAt(i).getUri());
            }
        } else if (data != null) {
            add(list, data.getData());
        }
        return list;
    }

    /** A file Uri is the picture's file; a content Uri is copied to a new file through the ContentResolver. */
    private static void add(List<LocalMedia> list, Uri uri) {
        if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            File copy = newFile();
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                list.add(new LocalMedia(copy.getPath()));
            } catch (IOException e) {
                // an unreadable picture is not picked
            }
        } else if (uri != null && uri.getPath() != null) {
            list.add(new LocalMedia(uri.getPath()));
        }
    }

    /** A new file in the picker's cache (the folder PictureFileUtils.deleteCacheDirFile empties). */
    private static File newFile() {
        File dir = context.getExternalFilesDir("Pictures");
        dir.mkdirs();
        return new File(dir, "picture" + System.nanoTime() + ".jpg");
    }
}
