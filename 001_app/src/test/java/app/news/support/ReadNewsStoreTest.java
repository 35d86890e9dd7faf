/*
 * Checks the read-news store. Marking one id twice must keep it read, leave another id unread, and
 * store that id only once.
 */
package app.news.support;

import cn.lanlenix.en.base.SmmEnApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Opened news ids are kept, once each, so lists can show them as read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class ReadNewsStoreTest {

    @Test
    public void anOpenedItemStaysReadAndIsStoredOnce() {
        // The same id is marked twice on purpose, so the size check shows that duplicates are not
        // stored.
        ReadNewsStore.INSTANCE.markRead("701");
        ReadNewsStore.INSTANCE.markRead("701");

        assertTrue(ReadNewsStore.INSTANCE.isRead("701"));
        assertFalse(ReadNewsStore.INSTANCE.isRead("702"));
        assertEquals(1, ReadNewsStore.INSTANCE.loadReadIds().size());
    }
}
