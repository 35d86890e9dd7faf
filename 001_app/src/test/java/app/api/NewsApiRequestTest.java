/*
 * Checks the URL, headers, query and body that NewsApi calls send, and how their replies are
 * parsed, using a MockWebServer started by TestBackend. setUp stores a session token and then
 * resets ApiFactory, and tearDown clears the token and shuts the server down. Each test enqueues
 * canned replies, runs one or more NewsApi calls through TestBackend.await, and then reads back
 * the recorded requests in the order they were sent. The third test also checks that a repeated
 * page call answers from a cache until ApiFactory is reset.
 */
package app.api;

import android.util.Base64;

import app.http.TestBackend;
import app.network.ApiFactory;
import app.response.ApiResponse;
import app.util.UserSession;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.news.News_main_bean;
import cn.lanlenix.en.model.proto.Newscenter;
import cn.lanlenix.en.news.model.NewsListBean;

import java.util.List;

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
import static org.junit.Assert.assertNull;

/** NewsApi's requests through the app's request path against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class NewsApiRequestTest {

    /**
     * Replies are served in the order they were enqueued, and takeRequest hands back requests in
     * the order they arrived, so each test pairs calls with replies by position.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // The token is stored before ApiFactory.reset, so the requests built afterwards start from
        // this session; the first test expects exactly this value back in the Authorization
        // header.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "tok-3");
        ApiFactory.reset();
    }

    @After
    public void tearDown() throws Exception {
        // UserSession is a shared singleton, so the token is blanked to keep it from reaching
        // other test classes.
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        server.shutdown();
    }

    @Test
    public void newsListCarriesTheTokenAsAuthorizationAndLeavesEmptyFiltersOut() throws Throwable {
        server.enqueue(new MockResponse().setBody(
                "{\"code\":100000,\"data\":{\"list\":[{\"news_id\":\"n1\",\"title\":\"Copper\"}],\"length\":1}}"));

        // The empty first filter must not reach the query at all (news_type is asserted null),
        // while "cu" goes out as news_metal.
        NewsListBean bean = TestBackend.await(NewsApi.getNewsListByType("", "cu", 1, 20)).get(0);

        RecordedRequest request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        assertEquals("/newscenter/new_en/app/get/news_list", url.encodedPath());
        assertEquals("tok-3", request.getHeader("Authorization"));
        assertEquals("cu", url.queryParameter("news_metal"));
        assertNull(url.queryParameter("news_type"));
        assertEquals(100000, bean.code);
        assertEquals("Copper", bean.getData().getNews().get(0).getTitle());
    }

    @Test
    public void keywordSearchSendsAndReadsProtobuf() throws Throwable {
        // This reply is served as raw protobuf bytes: code 0 and one news profile with id 12 and
        // an English title.
        Newscenter.NewsKeywordsSearchReply reply = Newscenter.NewsKeywordsSearchReply.newBuilder()
                .setCodeMsg(Newscenter.BaseReply.newBuilder().setCode(0))
                .setData(Newscenter.NewsKeywordsSearchData.newBuilder()
                        .addNewsList(Newscenter.NewsProfile.newBuilder().setNewsId(12).setTitleEng("Nickel")))
                .build();
        // The body is written through a Buffer so the binary bytes are served unchanged; the
        // String overload of setBody would encode them as UTF-8 text.
        server.enqueue(new MockResponse().setBody(new Buffer().write(reply.toByteArray())));

        Newscenter.NewsKeywordsSearchReply answer = TestBackend.await(NewsApi.searchNewsByKeywords(10, 2, "nickel")).get(0);

        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/newscenter/v4/news/search", url.encodedPath());
        // The request travels as URL-safe Base64 in the query parameter named by
        // NewsApi.parameterKey. Decoding it shows the argument order: 10 is the page limit, 2 the
        // page number and "nickel" the keywords.
        Newscenter.NewsKeywordsSearchRequest sent = Newscenter.NewsKeywordsSearchRequest.parseFrom(
                Base64.decode(url.queryParameter(NewsApi.parameterKey), Base64.URL_SAFE));
        assertEquals("nickel", sent.getKeywords());
        assertEquals(2, sent.getPageNumber());
        assertEquals(10, sent.getPageLimit());
        assertEquals(0, answer.getCodeMsg().getCode());
        assertEquals("Nickel", answer.getData().getNewsList(0).getTitleEng());
    }

    @Test
    public void newsPageAnswersFromTheCacheFirstUntilTheSessionChanges() throws Throwable {
        // The three replies differ only in length (1, 2, 3), so each emitted result shows which
        // server reply it came from.
        server.enqueue(new MockResponse().setBody("{\"code\":100000,\"length\":1}"));
        server.enqueue(new MockResponse().setBody("{\"code\":100000,\"length\":2}"));
        server.enqueue(new MockResponse().setBody("{\"code\":100000,\"length\":3}"));

        // With nothing cached yet, the call emits once, carrying the server's length-1 reply.
        List<ApiResponse<News_main_bean>> first = TestBackend.await(NewsApi.getNewsPage("94", 1, 20, true));
        // The same arguments now emit twice: first the cached length-1 answer, then the fresh
        // length-2 reply.
        List<ApiResponse<News_main_bean>> second = TestBackend.await(NewsApi.getNewsPage("94", 1, 20, true));
        ApiFactory.reset();
        // After ApiFactory.reset, the cached page is no longer served, and the call emits only the
        // server's length-3 reply.
        List<ApiResponse<News_main_bean>> afterSignOut = TestBackend.await(NewsApi.getNewsPage("94", 1, 20, true));

        assertEquals(1, first.size());
        assertEquals(2, second.size());
        assertEquals(1, second.get(0).data.length);
        assertEquals(2, second.get(1).data.length);
        assertEquals(1, afterSignOut.size());
        assertEquals(3, afterSignOut.get(0).data.length);
        // takeRequest returns the first request, whose path embeds the type "94" and page 1.
        assertEquals("/newscenter/news/list/all/94/1", server.takeRequest().getRequestUrl().encodedPath());
    }
}
