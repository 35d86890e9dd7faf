/*
 * Writes a bitmap to a PNG file as an RxJava source. Each subscription creates the target
 * directory if needed, compresses the bitmap into path/fileName, then emits the File and
 * completes, or passes any exception to onError. The two-argument constructor puts the file under
 * external storage in metal/photo, named from the image URL.
 */
package app.photo;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import rx.Subscriber;

import java.io.File;
import java.io.FileOutputStream;

import app.util2.CryptoUtils;

import rx.Observable;

public class BitmapFileSaver implements Observable.OnSubscribe<File> {

    public Bitmap bitmap;
    public String fileName;
    public String path;


    public BitmapFileSaver(Bitmap bitmap, String url) {
        this(Environment.getExternalStorageDirectory() + "/metal/photo", buildFileName(url), bitmap);
    }

    public BitmapFileSaver(String path, String fileName, Bitmap bitmap) {
        this.path = path;
        this.fileName = fileName;
        this.bitmap = bitmap;
    }

    public static String buildFileName(String url) {
        if (url.indexOf("?") > 0) {
            url = url.substring(0, url.indexOf("?"));
        }
        return CryptoUtils.md5Hex(url) + url.substring(url.lastIndexOf("."));
    }


    @Override
    public void call(Subscriber<? super File> subscriber) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(dir, fileName);

        Log.e("savabitmap", "filename" + fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                if (bitmap != null) {
                    // PNG is lossless, so the quality value 90 is ignored; a null bitmap leaves an
                    // empty file that is still emitted.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                }
                fos.flush();
            } finally {
                fos.close();
            }

            subscriber.onNext(file);
            subscriber.onCompleted();

        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
