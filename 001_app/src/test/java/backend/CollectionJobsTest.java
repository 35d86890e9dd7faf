/*
 * Checks one event-log upload made through CollectionApi against a fresh Backend on TestBackend's
 * port. The test records the time before the upload and then reads the stored record from the
 * backend's event_logs collection.
 */
package backend;

import app.api.CollectionApi;
import app.http.TestBackend;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.collection.LogEvent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The event log upload through CollectionApi against the backend replacement: the event arrives stamped with
 * its send time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class CollectionJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void eventLogArrivesStampedWithItsSendTime() {
        // Taken before the upload so that any stamp made while sending must be at least this
        // value.
        long before = System.currentTimeMillis();

        CollectionApi.uploadEventLog(new LogEvent());

        // No wait precedes this check, so the upload must have reached the backend by the time
        // uploadEventLog returns.
        assertEquals(1, backend.all("event_logs").size());
        // The stored record wraps the events in a data array; the first element is the single
        // LogEvent sent.
        JsonObject event = backend.all("event_logs").get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(event.get("upload_timestamp").getAsLong() >= before);
    }
}
