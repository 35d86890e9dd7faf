/*
 * Re-encodes bitmaps as in-memory JPEGs at lower quality and decodes the smaller bytes back into a
 * new Bitmap. compressBelow300Kb tries quality 100 and then 95, and compressAdaptively picks a
 * quality from the first encoded size and then loops down toward 1024 KB. decodeRawResource loads
 * a raw resource and passes it through compressBelow300Kb. All state is local to each call, so the
 * static methods share nothing.
 */
package app.date;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapCompressor {

    /**
     * The 95 retry happens once at most; the result is decoded whatever size it reaches.
     */
    public static Bitmap compressBelow300Kb(Bitmap bmpToCompress){

        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = false;

        ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
        Bitmap bitmap = null;

        bmpToCompress.compress(Bitmap.CompressFormat.JPEG, 100, bmpStream);
        // The integer division floors the size, so up to 308,223 bytes (300 KB after flooring)
        // still counts as not over 300 and keeps the quality-100 bytes.
        if (bmpStream.toByteArray().length / 1024  > 300) {
            bmpStream.reset();
            bmpToCompress.compress(Bitmap.CompressFormat.JPEG, 95, bmpStream);
        }

        ByteArrayInputStream bmpsream = new ByteArrayInputStream(bmpStream.toByteArray());

        bitmap = BitmapFactory.decodeStream(bmpsream);

        return bitmap;
    }

    /**
     * Works in two stages: a tier chosen from the quality-100 size, then a loop that keeps
     * re-encoding the original bitmap until it fits 1024 KB.
     */
    public static Bitmap compressAdaptively(Bitmap bitmap) {

        int baosSize;
        int quality = 90;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        baosSize = baos.toByteArray().length / 1024;

        // Example: 4,500 KB at quality 100 is re-encoded at 20; 1,500 KB matches no tier and keeps
        // the quality-100 bytes.
        if (baosSize > 5000){
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);}

        else if(baosSize > 4000){
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);}

        else if(baosSize > 3000) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }

        else if(baosSize > 2000) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);

        }

        baosSize = baos.toByteArray().length / 1024;

        // The loop always starts at 90 from the original bitmap, so a 10-quality tier result still
        // over 1024 KB is replaced by a 90-quality one, then 80, 70 and so on.
        while (baosSize > 1024) {	// Loop while the compressed picture is greater than 1024kb.
            baos.reset();	// Reset baos.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);// Compress with the current quality, storing compressed data to baos
            quality -= 10;// Lower the quality by 10
            baosSize = baos.toByteArray().length / 1024;// Check again whether it is still greater than 1024kb
        }

        //noinspection UnnecessaryLocalVariable
        Bitmap newBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);// Decode the compressed bytes from baos
        return newBitmap;
    }

    /**
     * RGB_565 stores each pixel in 2 bytes with no alpha before the bitmap is re-encoded below 300
     * KB.
     */
    public static Bitmap decodeRawResource(Context ctx, int id) {
        InputStream is = ctx.getResources().openRawResource(id);
        Bitmap decoded;
        try {
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = false;
            option.inPreferredConfig = Bitmap.Config.RGB_565;
            decoded = BitmapFactory.decodeStream(is, null, option);
        } finally {
            // Closing in finally releases the resource stream even when decoding throws; a failing
            // close is ignored.
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        return compressBelow300Kb(decoded);

    }

}
