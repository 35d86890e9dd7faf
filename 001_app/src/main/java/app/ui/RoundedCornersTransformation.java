/*
 * A Glide bitmap transformation that redraws the source into a bitmap of the same size with
 * rounded corners of a fixed radius. transform ignores the requested output size and calls
 * roundBitmap. roundBitmap takes a bitmap from Glide's pool, or creates one, and paints the source
 * through a clamped BitmapShader inside a rounded rectangle covering the whole bitmap. It then
 * detaches the canvas.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    public int roundingRadius = 0;

    /**
     * dp is stored unchanged and used directly as the radius in bitmap pixels by drawRoundRect;
     * zero is allowed and gives square corners.
     */
    public RoundedCornersTransformation(Context context, int dp) {
        if (dp < 0) {
            throw new IllegalArgumentException("roundingRadius \u5fc5\u987b\u5927\u4e8e0");
        }
        roundingRadius = dp;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform, roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }


    /**
     * Releases resources for the Canvas/Bitmap combination.
     */
    public static void releaseCanvas(Canvas canvas) {
        canvas.setBitmap(null);
    }

    @NonNull
    public static Bitmap.Config getSafeConfig(@NonNull Bitmap inBitmap) {
        // Keeps RGBA_F16 sources in F16 and maps every other config, including RGB_565 or a null
        // config, to ARGB_8888, so the rounded corners can hold transparency.
        Bitmap.Config toUse = Bitmap.Config.RGBA_F16.equals(inBitmap.getConfig()) ? Bitmap.Config.RGBA_F16 : Bitmap.Config.ARGB_8888;
        return toUse;
    }

    public static Bitmap roundBitmap(@NonNull BitmapPool pool, @NonNull Bitmap bmp, int roundingRadius) {
        if (roundingRadius < 0) {
            throw new IllegalArgumentException("roundingRadius \u5fc5\u987b\u5927\u4e8e0");
        }
        Bitmap result = pool.get(
                bmp.getWidth(), bmp.getHeight(), getSafeConfig(bmp));
        if (result == null) {
            result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), getSafeConfig(bmp));
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bmp.getWidth(), bmp.getHeight());
        // Example: a 100x60 source with radius 12 gives a 100x60 bitmap whose four corners are cut
        // by 12-pixel arcs. Pixels outside the arcs keep what the result held, which is cleared
        // for both pool.get and createBitmap.
        canvas.drawRoundRect(rectF, (float) roundingRadius, (float) roundingRadius, paint);
        releaseCanvas(canvas);
        return result;
    }
}
