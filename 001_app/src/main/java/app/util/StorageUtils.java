/*
 * Resolves the app's storage folders. A root smmEn directory is chosen once at class load, named
 * subdirectories are created under it on demand, and some paths point into the external cache
 * directory.
 */
package app.util;

import android.os.Environment;

import cn.lanlenix.en.base.SmmEnApp;

import java.io.File;

public class StorageUtils {

    public static final String appDirName = "smmEn";
    public static final String sharePictureDirName = "sharepicture";
    public static final String videoDirName = "/video";
    public static final String storeDirName = "store";
    public static File rootDir = null;

    static {
        // Runs once at class load. It prefers external storage when mounted, otherwise the app's
        // internal files directory, and creates smmEn there.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootDir = new File(Environment.getExternalStorageDirectory(), appDirName);
        } else {
            rootDir = new File(SmmEnApp.getInstance().getFilesDir(), appDirName);
        }
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
    }

    public static String getCacheDirPath() {
        return SmmEnApp.getInstance().getExternalCacheDir().getAbsolutePath();
    }

    public static String getCachePath(String fileName) {
        // fileName is appended directly to the cache path with no separator added, so "/a.jpg"
        // lands inside the cache directory.
        return SmmEnApp.getInstance().getExternalCacheDir().getAbsolutePath() + fileName;
    }

    public static File getOrCreateDir(String name) {

        File dir = new File(rootDir, name);
        // mkdirs also creates missing parents; its result is not checked, so the returned File may
        // not exist if creation failed.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getSharePictureDir(){
        return getOrCreateDir(sharePictureDirName);
    }

}
