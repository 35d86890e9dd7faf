/*
 * Checks SpotCenterApi's calls against a MockWebServer started by TestBackend. One call sends a
 * protobuf request, and the other unwraps a JSON envelope or throws. setUp stores the token
 * "tok-4" and resets ApiFactory, and tearDown clears the token and stops the server. Each test
 * checks the recorded request: method, path, the header or query parameter that carries the token,
 * and the decoded body.
 */
package app.api;

import android.util.Base64;

import app.http.TestBackend;
import app.network.ApiFactory;
import app.util.UserSession;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.product.ProductDetailsInfo;
import cn.lanlenix.en.model.proto.Spot;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** SpotCenterApi's protobuf and envelope calls through the app's request path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class SpotCenterApiRequestTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // This token is expected in two places: the follow call sends it as the smm-token header,
        // and the product details call sends it as the token query parameter.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "tok-4");
        ApiFactory.reset();
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        server.shutdown();
    }

    @Test
    public void followSendsItsProtobufRequestAsBase64Param() throws Throwable {
        // An empty default reply is enough, since only the outgoing request is checked.
        server.enqueue(new MockResponse().setBody(new Buffer().write(Spot.EnFollowProductResponse.getDefaultInstance().toByteArray())));

        TestBackend.await(SpotCenterApi.addSpotFavorite("201102250100"));

        RecordedRequest request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        // The follow call is a POST, even though its payload travels in the query rather than the
        // body.
        assertEquals("POST", request.getMethod());
        assertEquals("/spotcenter/v3/en/my_favor_product/201102250100/add", url.encodedPath());
        assertEquals("tok-4", request.getHeader("smm-token"));
        // The caller passes only the product id; the "spot_en" category is filled in by
        // SpotCenterApi itself.
        Spot.EnFollowProductRequest sent = Spot.EnFollowProductRequest.parseFrom(Base64.decode(url.queryParameter("param"), Base64.URL_SAFE));
        assertEquals("spot_en", sent.getCategory());
    }

    @Test
    public void productDetailsUnwrapDataOrFailWithTheServerMessage() throws Throwable {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"product_name\":\"Copper cathode\"}}"));
        // The second reply has a nonzero code and a msg instead of data, which the call must turn
        // into an error.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"no such product\"}"));

        ProductDetailsInfo info = TestBackend.await(SpotCenterApi.getProductDetails("p1", "1")).get(0);
        try {
            TestBackend.await(SpotCenterApi.getProductDetails("p2", "1"));
            // fail throws AssertionError, which is not a RuntimeException, so it escapes the catch
            // if the call does not throw.
            fail();
        } catch (RuntimeException e) {
            // The exception message is the server's msg text, unchanged.
            assertEquals("no such product", e.getMessage());
        }

        // This is the first recorded request; the currency argument "1" goes out unchanged as
        // currency_type.
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/spotoverseascenter/v1/app/product_info/p1", url.encodedPath());
        assertEquals("tok-4", url.queryParameter("token"));
        assertEquals("1", url.queryParameter("currency_type"));
        assertEquals("Copper cathode", info.getProductName());
    }
}
