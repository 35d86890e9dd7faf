/*
 * Exercises the three search calls behind the global search's Price, News and Announcements tabs
 * directly, with no screen involved. Each test starts a backend on the port TestBackend reports
 * and seeds one matching record into a named collection. It then runs the call through
 * TestBackend.await and checks the first response returned. The backend is stopped after every
 * test, so each test seeds only what it needs.
 */
package backend;

import app.api.NewsApi;
import app.api.SpotCenterApi;
import app.http.TestBackend;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.news.model.NewsListBean;
import cn.lanlenix.en.search.mode.SearchPriceBean;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The searches the Price, News and Announcements tabs of the global search send, through the app's own API
 * classes against the backend replacement, on a product and an article each test adds there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class SearchJobsTest {

    /**
     * Replaced in setUp before each test and stopped in tearDown after it.
     */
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
    public void priceSearchFindsTheMatchingProducts() throws Throwable {
        backend.all("products").add(JsonParser.parseString("{\"productId\": \"209000001\", \"productName\": \"Zircon Sand 66%\","
                + " \"kind\": \"spot\", \"secondId\": 209, \"secondName\": \"Minor Metals\", \"metal\": \"Zirconium\", \"unit\": \"USD/mt\","
                + " \"priceType\": 1, \"serviceId\": 11, \"vip\": false, \"history\": ["
                + "{\"renewDate\": \"2026-12-11\", \"high\": 1910, \"low\": 1890, \"average\": 1900}]}"));

        // await hands back the responses as a list, and the first one is the search result. The
        // keyword is lower case while the product is named "Zircon Sand 66%", so the match must
        // ignore case.
        SearchPriceBean found = TestBackend.await(SpotCenterApi.searchProducts("zircon", 1, 20)).get(0);

        assertEquals(1, found.getData().getProducts().size());
        assertEquals("Zircon Sand 66%", found.getData().getProducts().get(0).getProductName());
        // The paging total is checked as well, so the page info agrees with the single seeded
        // product.
        assertEquals(1, found.getData().getPage_info().getTotal_size());
    }

    @Test
    public void newsSearchFindsTheMatchingArticlesOnly() throws Throwable {
        backend.all("news").add(JsonParser.parseString("{\"news_id\": \"5901\", \"title\": \"Zircon sand prices climb\","
                + " \"profile\": \"Supply is tight.\", \"content\": \"<p>Supply is tight.</p>\", \"pub_date\": 1797465600,"
                + " \"news_type_ids\": \"1\", \"live_display_color\": \"\"}"));

        // The second argument is left empty and the third is "1", the same value this article's
        // news_type_ids holds.
        NewsListBean found = TestBackend.await(NewsApi.searchNewsList("zircon", "", "1", 1, 20)).get(0);

        assertEquals(1, found.getData().getSize());
        assertEquals("5901", found.getData().getNews().get(0).getNewsId());
        // The same keyword with "94" as the second argument must find nothing, so that argument
        // narrows the search rather than being ignored.
        assertEquals(0, TestBackend.await(NewsApi.searchNewsList("zircon", "94", "1", 1, 20)).get(0).getData().getSize());
    }

    @Test
    public void announcementSearchFindsTheMatchingAnnouncements() throws Throwable {
        backend.all("announcements").add(JsonParser.parseString("{\"id\": \"9901\", \"news_id\": \"9901\","
                + " \"title\": \"Zircon sand assessment added\", \"profile\": \"A new price.\", \"content\": \"<p>New.</p>\","
                + " \"publishTime\": \"2026-12-14 09:00:00\", \"noticeType\": \"1\"}"));

        // With "91" as the second argument and the third left empty, the same call returns the
        // announcement seeded above.
        NewsListBean found = TestBackend.await(NewsApi.searchNewsList("zircon", "91", "", 1, 20)).get(0);

        assertEquals(1, found.getData().getSize());
        assertEquals("9901", found.getData().getNews().get(0).getNewsId());
        // The notice type is stored as the string "1" but is read back as a number.
        assertEquals(1, found.getData().getNews().get(0).getNoticeType());
    }
}
