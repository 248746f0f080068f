// Stand-in for PhotoPicker (me.iwf.photopicker), which no registry here serves. The picker itself
// is the device's: this only builds the Intent that opens it; it answers with the chosen files'
// paths in the "SELECTED_PHOTOS" string-list extra.
package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the photo picker for up to a given number of photos, with or without the camera tile.
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        setClassName(packageContext, "me.iwf.photopicker.PhotoPickerActivity");
    }

    public void setPhotoCount(int photoCount) {
        putExtra("MAX_COUNT", photoCount);
    }

    public void setShowCamera(boolean showCamera) {
        putExtra("SHOW_CAMERA", showCamera);
    }
}
