/*
 * Checks webinar listing, registration and comments through LiveApi2, ConferenceApi and
 * UserCenterApi, each call awaited through TestBackend.await against a fresh Backend. setUp adds
 * webinar 499, live in category 1, on top of the webinars the backend already holds. Tests that
 * post or register first log in and put the token into UserSession, which tearDown clears before
 * stopping the backend.
 */
package backend;

import app.api.ConferenceApi;
import app.api.LiveApi2;
import app.api.UserCenterApi;
import app.http.TestBackend;
import app.util.UserSession;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.new_live.ConferenceResultData;
import cn.lanlenix.en.model.new_live.LiveCommentResult;
import cn.lanlenix.en.model.new_live.NewLiveResultData;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Events tab's jobs through the app's own API classes against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class EventsJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
        // Webinar 499 is live (live_status 1) in category 1, so it should join the category 1
        // live-now list after the existing live webinar 403.
        backend.all("webinars").add(JsonParser.parseString(
                "{\"id\": 499, \"name\": \"Copper Live Now\", \"live_status\": 1, \"category_id\": 1}"));
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    @Test
    public void webinarListShowsTheServersWebinarsByCategoryAndStatus() throws Throwable {
        // Category "1" with page 1 and a page size of 10 is enough to hold every category 1
        // webinar, so the list sizes below are complete.
        NewLiveResultData.LiveData copper = TestBackend.await(LiveApi2.INSTANCE.getLiveList("1", 1, 10)).get(0).data;
        // the seed's webinar on the air, then this test's
        assertEquals(2, copper.getLive_now_list().size());
        assertEquals(403, copper.getLive_now_list().get(0).getId());
        assertEquals(499, copper.getLive_now_list().get(1).getId());
        assertEquals(401, copper.getUpcoming_list().get(0).getId());
        assertTrue(copper.getReplays_list().isEmpty());

        // Category "3" has nothing live; its webinar 402 appears among the replays.
        NewLiveResultData.LiveData lithium = TestBackend.await(LiveApi2.INSTANCE.getLiveList("3", 1, 10)).get(0).data;
        assertTrue(lithium.getLive_now_list().isEmpty());
        assertEquals(402, lithium.getReplays_list().get(0).getId());
    }

    @Test
    public void registeringForAWebinarAddsItsEventToMyEvents() throws Throwable {
        String token = TestBackend.await(UserCenterApi.loginByPassword("alice@example.com",
                app.util2.CryptoUtils.md5Hex("Passw0rd!"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
        // Before registering, the signed-in user's past events list must be empty, so the entry
        // checked below can only come from the registration.
        assertTrue(TestBackend.await(ConferenceApi.INSTANCE.getMyMeetingList("")).get(0).data.getPast_list().isEmpty());

        TestBackend.await(LiveApi2.INSTANCE.registerForLive(402, "Lithium Market Review", "Alice", "Lee", "1", "China",
                "Acme", "Buyer", "Trader", "alice@example.com", "123"));

        ConferenceResultData.LiveData mine = TestBackend.await(ConferenceApi.INSTANCE.getMyMeetingList("")).get(0).data;
        // The my-events list reports event id 302, not the webinar id 402 used to register.
        assertEquals(302, mine.getPast_list().get(0).getId());
    }

    @Test
    public void aPostedCommentAppearsInTheRoomsComments() throws Throwable {
        String token = TestBackend.await(UserCenterApi.loginByPassword("bob@example.com",
                app.util2.CryptoUtils.md5Hex("secret12"))).get(0).data.token;
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);

        TestBackend.await(LiveApi2.INSTANCE.addComment("Will copper tighten?", 401L));

        // The new comment is expected last on the first page of 20, so comments are listed oldest
        // first.
        LiveCommentResult.LiveCommentData comments = TestBackend.await(LiveApi2.INSTANCE.getLiveComments(1, 20, 401L)).get(0).getData();
        assertEquals("Will copper tighten?", comments.getList().get(comments.getList().size() - 1).getComment());
    }
}
