package com.prirator.medical.zhengjiang.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;

/**
 * Opens the device's gallery (for at most maxNum pictures) or camera for a picture; the pick comes
 * back to the activity's onActivityResult with requestCode, read there by
 * PictureSelector.obtainMultipleResult.
 */
public class PictureSelectorUtils {
    public static void getPhoto(Activity activity, int mimeType, int maxNum, int minNum, int spanCount, int selectionMode,
                                int requestCode, boolean isCrop, boolean circleCrop, boolean showCamera, boolean compress) {
        PictureSelector.openGallery(activity, maxNum, requestCode);
    }

    public static void getCamera(Activity activity, int mimeType, int requestCode, boolean isCrop, boolean circleCrop, boolean compress) {
        PictureSelector.openCamera(activity, requestCode);
    }
}
