/*
 * Checks ColorUtil. With no skin applied, getColor must match ContextCompat for the same resource,
 * and withAlpha scales the alpha byte and drops the fraction.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.lanlenix.en.R;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilTest {

    @Test
    public void withoutASkinColoursComeFromTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(ContextCompat.getColor(context, R.color.txt_gray), ColorUtil.getColor(context, R.color.txt_gray));
    }

    @Test
    public void alphaIsTruncated() {
        // 0xff is 255, and 255 × 0.5 = 127.5, which is cut to 127 = 0x7f. The red, green and blue
        // bytes stay as they were.
        assertEquals(0x7fff0000, ColorUtil.withAlpha(0xffff0000, 0.5f));
    }
}
