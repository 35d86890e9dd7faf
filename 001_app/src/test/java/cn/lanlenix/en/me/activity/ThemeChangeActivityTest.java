/*
 * Opens ThemeChangeActivity and taps Light, Dark and Light again. It checks that bg_color_1,
 * resolved through the skin library, is white, then #121416, then white again. It also checks that
 * the "themeStyle" value stored in the session follows each choice.
 */
package cn.lanlenix.en.me.activity;

import android.graphics.Color;
import android.view.View;

import app.util.UserSession;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import skin.support.content.res.SkinCompatResources;

import static org.junit.Assert.assertEquals;

/** Choosing Dark loads the night skin; choosing Light restores the app's own colours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class ThemeChangeActivityTest {

    @Test
    public void darkLoadsTheNightSkinAndLightRestoresIt() {
        ThemeChangeActivity activity = Robolectric.buildActivity(ThemeChangeActivity.class).setup().get();
        View light = activity.findViewById(R.id.llLight);
        View dark = activity.findViewById(R.id.llDark);

        light.performClick();
        // Choosing Light first sets a known white baseline, whatever an earlier test left behind.
        assertEquals(Color.parseColor("#FFFFFF"), SkinCompatResources.getColor(activity, R.color.bg_color_1));

        dark.performClick();
        // Dark stores "themeStyleGreen", and the night skin loaded by that choice resolves
        // bg_color_1 to #121416.
        assertEquals("themeStyleGreen", UserSession.getInstance().getString("themeStyle"));
        assertEquals(Color.parseColor("#121416"), SkinCompatResources.getColor(activity, R.color.bg_color_1));

        // Choosing Light again stores "themeStyleDefault" and brings back the app's own white.
        light.performClick();
        assertEquals("themeStyleDefault", UserSession.getInstance().getString("themeStyle"));
        assertEquals(Color.parseColor("#FFFFFF"), SkinCompatResources.getColor(activity, R.color.bg_color_1));
    }
}
