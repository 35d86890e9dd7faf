package cn.lanlenix.en.news.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An article's images open in the gallery through the metal://img/gallery link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class GalleryActivityTest {

    private static Intent link(String query) {
        // Setting the package limits intent resolution to this app's activities.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("metal://img/gallery" + query))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void galleryLinkOpensTheGalleryAtTheTappedImage() {
        // The image list is a JSON array sent as a single encoded query parameter.
        String urls = Uri.encode("[\"file:///a.png\",\"file:///b.png\",\"file:///c.png\"]");
        Intent intent = link("?urls=" + urls + "&index=1");

        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The app's manifest must resolve the link to GalleryActivity.
        assertEquals(GalleryActivity.class.getName(), handler.activityInfo.name);

        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // index is zero-based: index 1 of 3 images is shown as "2 / 3".
        assertEquals("2 / 3", ((TextView) activity.findViewById(R.id.tvPageIndicator)).getText().toString());
    }

    @Test
    public void galleryLinkWithoutImagesCloses() {
        // With no urls parameter there is nothing to show, so the activity finishes.
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, link("?index=0")).setup().get();
        assertTrue(activity.isFinishing());
    }
}
