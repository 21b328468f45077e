package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureConfig: the constants this app reads.
 */
public class PictureConfig {
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;
}
