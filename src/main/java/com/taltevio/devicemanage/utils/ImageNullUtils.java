package com.taltevio.devicemanage.utils;

import java.util.List;

/**
 * In the photo grids a null entry is the "add photo" tile.
 */
public class ImageNullUtils {

    /** True when the list already holds the add tile. */
    public static boolean isNullImg(List<String> images) {
        return images.contains(null);
    }
}
