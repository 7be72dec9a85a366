/* Stand-in for PictureSelector's picked picture (see com.luck.picture.lib.PictureSelector). */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return true;
    }

    public String getCompressPath() {
        return path;
    }
}
