package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/** Stand-in for the image-picker library's file helper (the library is not served here): local files for picked images. */
public final class ImageFileUtils {

    private ImageFileUtils() {
    }

    /** A new empty image file in the app's pictures folder, or in its cache when there is none. */
    public static File createImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
    }
}
