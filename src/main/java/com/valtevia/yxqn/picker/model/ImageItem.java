package com.valtevia.yxqn.picker.model;

import android.net.Uri;

import java.io.Serializable;

/**
 * One taken or picked image: its original path and the path of its compressed (cropped) copy.
 */
public class ImageItem implements Serializable {

    /**
     * Where the image came from.
     */
    public enum ItemOptions {
        CAMERA, OTHER
    }

    private String originalPath;
    private String compressPath;
    private ItemOptions fromType;

    private ImageItem(String path, ItemOptions fromType) {
        this.originalPath = path;
        this.fromType = fromType;
    }

    public static ImageItem of(String path, ItemOptions fromType) {
        return new ImageItem(path, fromType);
    }

    public static ImageItem of(Uri uri, ItemOptions fromType) {
        return new ImageItem(uri.getPath(), fromType);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public ItemOptions getFromType() {
        return fromType;
    }
}
