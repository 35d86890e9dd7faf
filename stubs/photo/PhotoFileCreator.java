// Stands in for the image picker library's PhotoFileCreator (photo.PhotoFileCreator, not served by
// Maven Central): a new file in the app's cache folder for a picked photo to be copied into.
package photo;

import android.content.Context;

import java.io.File;

public class PhotoFileCreator {
    public static File create(Context context) {
        File dir = new File(context.getCacheDir(), "photos");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
