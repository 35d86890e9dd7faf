package backend;

import app.api.LiveApi;
import app.api.NewsApi;
import app.api.UserCenterApi;
import app.http.TestBackend;
import app.network.ApiConfig;
import app.network.ApiFactory;
import app.util.UserSession;
import app.util2.CryptoUtils;

import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.model.live.LiveListData;
import cn.lanlenix.en.model.live.LiveMsgs;
import cn.lanlenix.en.model.live.SendMsgResult;
import cn.lanlenix.en.model.user.TokenResult;
import cn.lanlenix.en.model.user.UserInfoResult;
import cn.lanlenix.en.news.model.NewsListBean;
import cn.lanlenix.en.model.proto.Newscenter;
import cn.lanlenix.en.model.proto.Spot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The backend replacement, started in-process on the port ApiConfig reads. UserCenterApi, NewsApi
 * and LiveApi are driven through the app's own classes; calls of API classes not in the build yet
 * go out as plain OkHttp requests shaped as those classes send them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmmEnApp.class)
public class BackendTest {

    /** md5("Passw0rd!") and md5("secret12"): the hashes the sign-in screen sends. */
    private static final String ALICE = "47b7bfb65fa83ac9a71dcb0f6296bb6e";
    private static final String BOB = "8b2fee48cd255fddee9a662b55da4fd4";
    private static final MediaType JSON = MediaType.get("application/json");

    private final OkHttpClient http = new OkHttpClient();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(TestBackend.port());
    }

    @After
    public void tearDown() throws Exception {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, "");
        backend.stop();
    }

    private JsonObject call(Request.Builder request) throws Exception {
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private Request.Builder at(String pathAndQuery) {
        return new Request.Builder().url(backend.url() + pathAndQuery);
    }

    private static FormBody form(String... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        return form.build();
    }

    /** UserCenterApi.loginByPassword's request. */
    private JsonObject signIn(String user, String passwordMd5) throws Exception {
        return call(at("/usercenter/english/v1/auth").post(form("user_name", user, "password", passwordMd5, "source", "android", "device", "test")));
    }

    private String token(String user, String passwordMd5) throws Exception {
        return signIn(user, passwordMd5).getAsJsonObject("data").get("token").getAsString();
    }

    @Test
    public void signInIsRefusedForAWrongPasswordAndLaterCallsNeedTheToken() throws Throwable {
        TokenResult refused = TestBackend.await(UserCenterApi.loginByPassword("alice@example.com", CryptoUtils.md5Hex("passw0rd!"))).get(0);
        assertEquals(Backend.LOGIN_FAILED, refused.code);
        assertEquals(1, refused.data.account_error_count);
        assertEquals(null, refused.data.token);
        assertEquals(Backend.TOKEN_EXPIRED, TestBackend.await(UserCenterApi.getUserInfo()).get(0).code);

        TokenResult signedIn = TestBackend.await(UserCenterApi.loginByPassword("alice@example.com", CryptoUtils.md5Hex("Passw0rd!"))).get(0);
        assertTrue(signedIn.success());
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, signedIn.data.token);
        UserInfoResult me = TestBackend.await(UserCenterApi.getUserInfo()).get(0);
        assertEquals("Alice", me.data.first_name);
        assertEquals("Copper", me.data.metals_list.get(0).getName());
    }

    @Test
    public void vipPricesStayUnpaidUntilTheTestMarksTheOrderPaid() throws Exception {
        String token = token("bob@example.com", BOB);
        Request.Builder auth = at("/spotoverseascenter/service/auth_state/203000001").header("smm-token", token).post(form());
        assertFalse(call(auth).getAsJsonObject("data").get("auth_states").getAsBoolean());

        JsonObject services = new JsonObject();
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("service_id", 12);
        item.addProperty("term", 1);
        items.add(item);
        services.add("services", items);
        String order = call(at("/orderencenter/en/create_order?auth_token=" + token).post(RequestBody.create(services.toString(), JSON)))
                .getAsJsonObject("data").get("order_number").getAsString();
        JsonObject list = call(at("/orderencenter/en/order_list?page=1&limit=10&goods_type=2&auth_token=" + token));
        assertEquals(1, list.getAsJsonObject("data").getAsJsonArray("order_list").get(0).getAsJsonObject().get("order_status").getAsInt());
        JsonObject history = call(at("/spotoverseascenter/v1/app/product_info/history/203000001?token=" + token));
        assertEquals(0, history.getAsJsonObject("data").get("is_auth").getAsInt());
        assertEquals(0, history.getAsJsonObject("data").getAsJsonArray("prices").size());
        assertFalse(call(auth).getAsJsonObject("data").get("auth_states").getAsBoolean());

        backend.markPaid(order);

        assertTrue(call(auth).getAsJsonObject("data").get("auth_states").getAsBoolean());
        history = call(at("/spotoverseascenter/v1/app/product_info/history/203000001?token=" + token));
        assertEquals(2, history.getAsJsonObject("data").getAsJsonArray("prices").size());
    }

    @Test
    public void favouritesPersistAcrossCallsIncludingTheProtobufOnes() throws Throwable {
        String token = token("alice@example.com", ALICE);
        call(at("/spotoverseascenter/v1/app/favorite/add").header("smm-token", token).post(form("product_id", "201000001", "category", "spot")));
        String param = Base64.getUrlEncoder().encodeToString(Spot.EnFollowProductRequest.newBuilder().setCategory("spot").build().toByteArray());
        try (Response response = http.newCall(at("/spotcenter/v3/en/my_favor_product/202000001/add?param=" + param)
                .header("smm-token", token).post(form()).build()).execute()) {
            Spot.EnFollowProductResponse.parseFrom(response.body().bytes());
        }
        JsonArray spot = call(at("/spotoverseascenter/v1/app/prices/product_list?is_favorite=1&second_id=&currency_type=2&token=" + token))
                .getAsJsonObject("data").getAsJsonObject("my_watchlist").getAsJsonArray("spot");
        assertEquals(2, spot.size());

        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token);
        assertEquals(Backend.NEWS_OK, TestBackend.await(NewsApi.setFavorite("add", "5003")).get(0).code);
        NewsListBean mine = TestBackend.await(NewsApi.getFavoriteNews("", "", 1)).get(0);
        assertEquals("5003", mine.getData().getNews().get(0).getNewsId());
    }

    @Test
    public void newsListsPageFilterAndSearch() throws Throwable {
        NewsListBean page = TestBackend.await(NewsApi.getNewsListByMetal("1", 2, 1)).get(0);
        assertEquals(Backend.NEWS_OK, page.code);
        assertEquals(2, page.getData().getSize());
        assertEquals("5004", page.getData().getNews().get(0).getNewsId());

        Newscenter.NewsKeywordsSearchReply reply = TestBackend.await(NewsApi.searchNewsByKeywords(10, 1, "lithium")).get(0);
        assertEquals(1, reply.getData().getNewsListCount());
        assertEquals(5003L, reply.getData().getNewsList(0).getNewsId());
    }

    @Test
    public void theSenderCannotConfirmItsOwnAppointment() throws Exception {
        String alice = token("alice@example.com", ALICE);
        JsonObject added = call(at("/enappointmentcenter/user/appointment/add").header("AUTH-TOKEN", alice).post(form(
                "appointment_date", "2027-02-03", "appointment_location", "Hall A", "appointment_time", "14:00-14:30",
                "info_id", "11", "need_table", "1", "user_id_B", "1002", "platform", "2", "note", "alloys")));
        String detail = added.getAsJsonObject("data").get("detail_id").getAsString();

        JsonObject own = call(at("/enappointmentcenter/user/appointment/confirm").header("AUTH-TOKEN", alice).post(form("detail_id", detail)));
        assertEquals(Backend.FAILED, own.get("code").getAsInt());
    }

    @Test
    public void chatMessagesArePushedToTheMeetingSocket() throws Exception {
        String alice = token("alice@example.com", ALICE);
        String bob = token("bob@example.com", BOB);
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        BlockingQueue<Boolean> opened = new LinkedBlockingQueue<>();
        WebSocket socket = http.newWebSocket(new Request.Builder().url(ApiConfig.wsUrl + "?user_token=" + bob + "&info_id=11").build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        opened.add(true);
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        received.add(text);
                    }
                });
        assertNotNull(opened.poll(5, TimeUnit.SECONDS));
        socket.send("{\"type\":\"heartbeat\"}");
        assertTrue(received.poll(5, TimeUnit.SECONDS).contains("heartbeat"));

        call(at("/chatcenter/user/message/send?user_token=" + alice)
                .post(RequestBody.create("{\"to_user\":\"1002\",\"meeting_id\":301,\"content\":\"See you at T1\"}", JSON)));
        JsonObject pushed = JsonParser.parseString(received.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
        assertEquals("recv_msg", pushed.get("cmd").getAsString());
        assertEquals("See you at T1", JsonParser.parseString(pushed.get("data").getAsString()).getAsJsonObject().get("content").getAsString());
        socket.close(1000, null);
    }

    @Test
    public void liveApiListsRoomsAndSendsMessagesThroughTheAppsClient() throws Throwable {
        UserSession.getInstance().putString(UserSession.KEY_TOKEN, token("alice@example.com", ALICE));
        ApiFactory.reset();

        LiveListData rooms = TestBackend.await(LiveApi.getLiveRoomList(1, 10)).get(0);
        assertEquals(1, rooms.data.count);
        assertEquals(7L, rooms.data.live_room_list.get(0).id);

        SendMsgResult sent = TestBackend.await(LiveApi.sendMessage(1, 0, "L1", 7L, "", "Morning all")).get(0);
        assertTrue(sent.success());
        LiveMsgs messages = TestBackend.await(LiveApi.getChatMessages(7L, "", "", 20)).get(0);
        assertEquals("Morning all", messages.data.message_list.get(0).msg_content);
        assertEquals(sent.data.msg_id, messages.data.message_list.get(0).msg_id);
    }
}
