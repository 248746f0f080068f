package com.taltevio.devicemanage.utils;

/**
 * File path helpers.
 */
public class FileUtils {

    /** The file's name without folder and extension: "/a/b/photo.jpg" gives "photo". */
    public static String getFileNameFromPath(String filePath) {
        String name = filePath.substring(filePath.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
