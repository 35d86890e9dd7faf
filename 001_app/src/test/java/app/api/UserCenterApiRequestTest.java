/*
 * Checks which token UserCenterApi puts on its requests and the form bodies it sends, using a
 * MockWebServer started by TestBackend. setUp resets ApiFactory without setting a token, so each
 * test stores its own, and tearDown blanks it and stops the server. The tests compare the recorded
 * headers and URL-encoded form bodies with the arguments, and read the parsed reply.
 */
package app.api;

import app.http.TestBackend;
import app.network.ApiFactory;
import app.util.UserSession;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.user.TokenResult;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** UserCenterApi's requests: which token goes out, and the form they send. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class UserCenterApiRequestTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ApiFactory.reset();
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        server.shutdown();
    }

    @Test
    public void signInGoesOutWithoutTokenAndReadsTheNewOne() throws Throwable {
        // With an empty session token, the sign-in request must carry no smm-token header at all.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"token\":\"new-token\"}}"));

        TokenResult result = TestBackend.await(UserCenterApi.loginByPassword("a@b.example", "md5hash")).get(0);

        RecordedRequest request = server.takeRequest();
        assertEquals("/usercenter/english/v1/auth", request.getPath());
        assertNull(request.getHeader("smm-token"));
        String form = request.getBody().readUtf8();
        // The form is URL-encoded, so "@" becomes %40, and its fields follow a fixed order. It
        // ends with a device field whose value is not checked, hence startsWith.
        assertTrue(form.startsWith("user_name=a%40b.example&password=md5hash&source=android&device="));
        assertEquals("new-token", result.data.token);
    }

    @Test
    public void anExplicitTokenReplacesTheSessionToken() throws Throwable {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "session-token");
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        // A LinkedHashMap keeps field order, though with a single field the exact body comparison
        // holds either way.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("first_name", "Ada");

        // The explicit token replaces the session token for this call only; the plain editUserInfo
        // call after it goes out with the session token again.
        BaseModel withToken = TestBackend.await(UserCenterApi.editUserInfoWithToken(fields, "fresh-token")).get(0);
        TestBackend.await(UserCenterApi.editUserInfo(fields));

        // Each await finishes before the next call starts, so the recorded requests come back in
        // call order.
        RecordedRequest first = server.takeRequest();
        RecordedRequest second = server.takeRequest();
        assertEquals("fresh-token", first.getHeader("smm-token"));
        assertEquals("first_name=Ada", first.getBody().readUtf8());
        assertEquals("session-token", second.getHeader("smm-token"));
        assertEquals(0, withToken.code);
    }
}
