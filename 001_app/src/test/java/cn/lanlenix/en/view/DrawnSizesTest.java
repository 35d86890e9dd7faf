/*
 * Draws real pixels with native graphics mode to check two sizing rules. The font-size scale must
 * paint once it has been measured and laid out. An image span given its own text size must report
 * line metrics for that size, not the paint's. Neither test needs a server.
 */
package cn.lanlenix.en.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import cn.lanlenix.en.base.SmmEnApp;

import com.view.text.span.AlignedImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Views and spans that size what they draw from a measurement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawnSizesTest {

    @Test
    public void theFontSizeScaleIsDrawnAfterItsFirstMeasure() {
        FontSizeView scale = new FontSizeView(RuntimeEnvironment.getApplication());
        // Exact specs fix the view at 400 by 90 px, so the draw below works from a known
        // measurement rather than from zero size.
        scale.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY));
        scale.layout(0, 0, 400, 90);
        Bitmap drawn = Bitmap.createBitmap(400, 90, Bitmap.Config.ARGB_8888);
        // Drawing into a bitmap lets the test read single pixels back; any alpha above zero at the
        // middle of the scale means the line was painted.
        scale.draw(new Canvas(drawn));
        // The line runs through the middle of the 30 px ticks.
        assertTrue(Color.alpha(drawn.getPixel(200, 15)) > 0);
    }

    @Test
    public void anImageSpanWithItsOwnTextSizeSizesTheLineByIt() {
        AlignedImageSpan span = new AlignedImageSpan(new ColorDrawable(Color.RED));
        span.setTextSize(40);
        span.setVerticalAlignment(3);
        Paint paint = new Paint();
        paint.setTextSize(10);
        Paint.FontMetricsInt line = new Paint.FontMetricsInt();
        // getSize writes the span's metrics into line. The paint is at 10 px but the span was set
        // to 40, so the expected ascent comes from a separate paint set to 40 px; a span that used
        // the paint's size would give the smaller ascent instead.
        span.getSize(paint, "x", 0, 1, line);
        Paint large = new Paint();
        large.setTextSize(40);
        assertEquals(large.getFontMetricsInt().ascent, line.ascent);
    }
}
