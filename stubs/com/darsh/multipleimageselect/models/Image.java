package com.darsh.multipleimageselect.models;

/**
 * Stand-in for the picked-image model of darsh's MultipleImageSelect library (not served by any
 * registry): only the file path the app reads.
 */
public class Image {
    /** Absolute path of the image file. */
    public String path;
}
