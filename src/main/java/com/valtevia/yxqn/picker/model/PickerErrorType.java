/*
 * Lists the ways photo taking can fail, each with a user-facing description that PickerException
 * uses as its message.
 */
package com.valtevia.yxqn.picker.model;

/**
 * Why taking or picking a photo failed.
 */
public enum PickerErrorType {
    TYPE_NO_CAMERA("没有相机"),
    TYPE_NO_MATCH_PICK_INTENT("没有可选择图片的应用"),
    TYPE_NO_MATCH_CROP_INTENT("没有可裁剪图片的应用");

    private final String description;

    PickerErrorType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
