package com.prirator.medical.zhengjiang.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the device's gallery or camera for a picture; the pick comes back to the activity's
 * onActivityResult with requestCode, read there by PictureSelector.obtainMultipleResult.
 */
public class PictureSelectorUtils {
    public static void getPhoto(Activity activity, int mimeType, int maxNum, int minNum, int spanCount, int selectionMode,
                                int requestCode, boolean isCrop, boolean circleCrop, boolean showCamera, boolean compress) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void getCamera(Activity activity, int mimeType, int requestCode, boolean isCrop, boolean circleCrop, boolean compress) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }
}
