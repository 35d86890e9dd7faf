/*
 * Checks LinkUtils. handleLink returns true when it starts a screen for an app-scheme link, and
 * false with nothing started for an ordinary web link. sendEmail starts a send intent addressed to
 * the given mail. Each test reads what was started from the shadow of one plain Activity.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.base.WebSmmActivity;
import cn.lanlenix.en.news.activity.GalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own links (metal://, smminter://) open in the app; other links are left to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class LinkUtilsTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own activity
     * and its own queue of started intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void metalGalleryLinkOpensTheGallery() {
        // The urls parameter is a JSON array holding one file URI, encoded with Uri.encode so its
        // quotes and brackets survive in the query.
        String link = "metal://img/gallery?urls=" + Uri.encode("[\"file:///a.png\"]") + "&index=0";

        assertTrue(LinkUtils.handleLink(activity, link));

        // The link must reach the screen unchanged as the intent's data. The target is found by
        // resolving the intent, which passes whether the intent names GalleryActivity or is
        // matched by its filter.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(link), next.getData());
        assertEquals(GalleryActivity.class.getName(),
                activity.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void appLinkNoScreenHandlesOpensInTheBrowserAndOtherLinksAreLeft() {
        // An app-scheme path with no matching screen still returns true and falls back to
        // WebSmmActivity, with the raw link in EXTRA_URL.
        assertTrue(LinkUtils.handleLink(activity, "metal://news/unknown?id=3"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebSmmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("metal://news/unknown?id=3", next.getStringExtra(WebSmmActivity.EXTRA_URL));

        // An https link is declined: false is returned and no intent is queued.
        assertFalse(LinkUtils.handleLink(activity, "https://www.example.com/"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEmailAddressOpensAMailAppAddressedToIt() throws Exception {
        // Registers a fake mail activity with a DEFAULT-category ACTION_SEND filter for any MIME
        // type. The package manager then has an app that can take the send intent.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        packages.addIntentFilterForActivity(mail, filter);

        LinkUtils.sendEmail(activity, "service@company.example");

        // The started intent must be a plain ACTION_SEND, with the address as a one-element array
        // in EXTRA_EMAIL.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, next.getAction());
        assertArrayEquals(new String[]{"service@company.example"}, next.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
