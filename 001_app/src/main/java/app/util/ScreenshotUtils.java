/*
 * Captures and stores bitmaps of the screen, views and WebViews. View captures go through the
 * drawing cache. WebView captures draw into a new ARGB_8888 bitmap and come back in a map with
 * "bmp" and, when the content was taller than a cap, "isIntercept" true and "surplus", the share
 * cut off in percent. Results are saved either as a fixed-name PNG in a given directory or into
 * the device gallery through MediaStore.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ScreenshotUtils {
    /**
     * Get screen pixels as array
     *
     * @return width:int[0],height:int[1]
     */
    public static int[] getScreenSize(Context context) {
        // Reads the default display's metrics; index 0 is the width and index 1 the height, in
        // pixels.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
    /**
     * Concatenate two images
     *
     * @param context context
     * @param b1      b1
     * @param b2      b2
     * @return img path
     */
    public static String insertStackedBitmap(Context context, Bitmap b1, Bitmap b2) {
        // The output uses b1's width and config and the sum of the two heights: 1080x600 over
        // 1080x400 gives 1080x1000. A wider b2 is clipped on the right.
        Bitmap tempMap = Bitmap.createBitmap(b1.getWidth(), b1.getHeight() + b2.getHeight(), b1.getConfig());
        Canvas can = new Canvas(tempMap);
        can.drawBitmap(b1, new Matrix(), null);
        can.drawBitmap(b2, 0, b1.getHeight(), null);
        // Stores the image with an empty title and a timestamped description; MediaStore returns
        // the content URI as a string, or null when the insert fails.
        return  MediaStore.Images.Media.insertImage(context.getContentResolver(), tempMap, "", "image_file" + System.currentTimeMillis());
    }

    public static String saveBitmapAsPng(Bitmap mBitmap, String podpath) {
        // Always uses the same file name, so each call overwrites the previous capture in that
        // directory.
        File f = new File(podpath + "/cutpicture.png");
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        String filename = podpath + "/cutpicture.png";
        Log.e("savabitmap", "filename" + filename);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            if (mBitmap != null) {
                // PNG is lossless, so the quality value 80 has no effect; a null bitmap leaves an
                // empty file.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 80, fOut);
            }
            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the path even when writing failed, so the result does not show whether the write
        // succeeded.
        return filename;
    }


    public static Map<String, Object> captureLongWebViewWithTitle(Bitmap bitmap, WebView childAt, int color) {
        Map<String, Object> map = new HashMap<>();
        // Unlike captureWebViewPicture, isIntercept is set to false up front.
        map.put("isIntercept", false);
        Picture picture = childAt.capturePicture();// 获取webView快照
        if (null != picture) {
            if (picture.getHeight() > 0 && picture.getWidth() > 0) {
                int height = picture.getHeight();
                // Caps the height at 15000 px: a 20000 px picture keeps 75 percent and reports a
                // surplus of 25.
                if (height > 15000) {
                    map.put("isIntercept", true);
                    map.put("surplus", (int) (100f - 15000f / picture.getHeight() * 100f));
                    height = 15000;
                }
                // Width is three times the given bitmap's width; that bitmap supplies only this
                // width and the null result below.
                Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth() * 3, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                //设置webView背景色
                canvas.drawColor(color);
                Matrix matrix = new Matrix();
                // The picture is drawn 50 px right of and below the corner, over the background
                // filled with color.
                matrix.setTranslate(50, 50);
                canvas.concat(matrix);
                picture.draw(canvas);
                map.put("bmp", bmp);
            } else {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        // Null when the picture is missing or empty, otherwise the map.
        return bitmap == null ? null : map;
    }

    /**
     * Activity capture without status bar and navigation bar
     *
     * @param activity   activity
     * @param fullscreen directory the image is saved in
     * @return path of the saved image
     */
    public static String captureActivityScreenshot(Activity activity, String fullscreen) {
        // The first child of the content frame is the root of the layout set on the activity, so
        // status and navigation bars are left out.
        ViewGroup frameLayout = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View decorView = frameLayout.getChildAt(0);
        decorView.setDrawingCacheEnabled(true);
        // Destroying the cache before rebuilding it forces a new snapshot instead of one cached by
        // an earlier call.
        decorView.destroyDrawingCache();
        decorView.buildDrawingCache();
        // The second argument is the target directory; the image is saved there as cutpicture.png.
        return ScreenshotUtils.saveBitmapAsPng(decorView.getDrawingCache(), fullscreen);
    }

    /**
     * The parameter is a View despite its name. Transparent parts of the view show color, because
     * the rectangle is filled before the view image is drawn.
     */
    public static Bitmap captureViewWithBackground(View activity, int color) {

        activity.setDrawingCacheEnabled(true);
        Bitmap bmpSrc = activity.getDrawingCache();
        Paint paint = new Paint();
        paint.setColor(color);
        Bitmap bmpDest = Bitmap.createBitmap(bmpSrc.getWidth(), bmpSrc.getHeight(), bmpSrc.getConfig());
        Canvas canvas = new Canvas(bmpDest);
        canvas.drawRect(0, 0, bmpSrc.getWidth(), bmpSrc.getHeight(), paint);
        // The same paint is reused, so its alpha also applies here; pass an opaque color to keep
        // the view image at full opacity.
        canvas.drawBitmap(bmpSrc, 0, 0, paint);
        return bmpDest;

    }

    /**
     * Method for capturing WebView content
     *
     * @param webView WebView
     */
    public static Map<String, Object> captureWebViewPicture(WebView webView) {
        Map<String, Object> map = new HashMap<>();

        int webViewHeight;
        float scale = webView.getScale();
        int webcontent = webView.getContentHeight(); // Get height of the content
        // For example, a content height of 2000 at scale 1.5 gives exactly 3000, which is not over
        // the cap and is not cut.
        webViewHeight = (int) (webcontent * scale); // Height of the content of the webview in pixel
        Picture picture = webView.capturePicture(); // Picture of the content
        Bitmap webviewBitmap;
        // The picture is used only to check that content exists; the bitmap is drawn from the view
        // itself.
        if (picture != null) {
            if (picture.getHeight() > 0 && picture.getWidth() > 0) {
                // isIntercept is only put when capped, so callers must treat a missing key as
                // false. Surplus uses the scaled content height: 4000 gives 25.
                if (webViewHeight > 3000) {
                    map.put("isIntercept", true);
                    map.put("surplus", (int) (100f - 3000f / webViewHeight * 100f));
                    webViewHeight = 3000;
                }
                // Width is the view's current width.
                webviewBitmap = Bitmap.createBitmap(webView.getWidth(), webViewHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(webviewBitmap);
                webView.draw(canvas);
                map.put("bmp", webviewBitmap);
            } else {
                webviewBitmap = null;
            }
        } else {
            webviewBitmap = null;
        }
        return webviewBitmap == null ? null : map;
    }
}
