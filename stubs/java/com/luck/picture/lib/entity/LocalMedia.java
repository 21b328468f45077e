package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's LocalMedia: the picked file. The stand-in compresses nothing, so
 * the compress path is the file's own path.
 */
public class LocalMedia {

    private String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
