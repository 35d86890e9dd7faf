/*
 * Registers the backend replacement's HTTP and websocket routes on the given Backend, grouped by
 * service: news, spot prices, user accounts, orders and the app centre, live events, conference
 * appointments, chat and sockets. Each handler reads request parameters or its JSON body through
 * Req, then filters and joins the collections that Backend.all returns. It either returns a JSON
 * value or protobuf message for Backend to send, or throws Fail with an error code. State lives in
 * those shared collections and in Backend.tokens, which maps a token to a user id, so results
 * depend on call order. A code must be sent before it is checked and a sign-in must issue a token
 * before per-user calls, and favourites, orders, registrations, appointments and messages stored
 * by one call are read back by later ones.
 */
package backend;

import static backend.Backend.FAILED;
import static backend.Backend.Fail;
import static backend.Backend.LOCKED;
import static backend.Backend.LOGIN_FAILED;
import static backend.Backend.ERROR_LIMIT;
import static backend.Backend.Req;
import static backend.Backend.copy;
import static backend.Backend.listed;
import static backend.Backend.mentions;
import static backend.Backend.obj;
import static backend.Backend.slice;
import static backend.Backend.str;
import static backend.Backend.where;

import cn.lanlenix.en.model.proto.Newscenter;
import cn.lanlenix.en.model.proto.Spot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for the endpoints of the app's backend: the route table of the backend replacement
 * (Backend.java). Every path the app's API classes call is answered from the collections of
 * seed.json and what earlier calls of the run stored there.
 */
final class Routes {

    private Routes() {
    }

    static void install(Backend b) {
        news(b);
        spot(b);
        user(b);
        orders(b);
        live(b);
        appointment(b);
        chat(b);
        sockets(b);
    }

    // ---- news centre (success code 100000) ----

    private static void news(Backend b) {
        String n = "/newscenter/new_en/";
        b.on(n + "metals", r -> obj("metals", b.all("metals")));
        b.on("/newscenter//new_en/metals", r -> obj("metals", b.all("metals")));
        // Every seeded news type is shown.
        b.on(n + "news_types", r -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : b.all("news_types")) {
                types.add(obj("type_id", str(e.getAsJsonObject(), "id"), "type_name", str(e.getAsJsonObject(), "name"), "is_show", true));
            }
            return obj("news_type_ens", types);
        });
        // "9401" is the flash list's focus form: the flashes (type 94) in the colour FF0000, as search_news gets them
        b.on(n + "app/get/news_list", r -> newsPage(b, r, where(b.all("news"), o -> listed(o, "news_type_ids", r.p("news_type").replace("9401", "94"))
                && (!"9401".equals(r.p("news_type")) || "FF0000".equals(str(o, "live_display_color")))
                && listed(o, "news_metal_ids", r.p("news_metal")) && (r.p("user_id").isEmpty() || "null".equals(r.p("user_id"))
                || str(o, "author_id").equals(r.p("user_id"))))));
        b.on(n + "app/get/recommend_list", r -> newsPage(b, r, recommended(b, r)));
        b.on(n + "app/news/by_price_name", r -> newsPage(b, r, where(b.all("news"), o -> mentions(o, r.p("price_name"), "price_names", "title"))));
        // news_type 91 is the announcements' type: they are searched as news items.
        b.on(n + "app/search_news", r -> "91".equals(r.p("news_type")) ? newsPage(b, r, announcesAsNews(
                where(b.all("announcements"), o -> mentions(o, r.p("keyword"), "title", "profile", "content"))))
                : newsPage(b, r, where(b.all("news"), o -> mentions(o, r.p("keyword"), "title", "profile", "content")
                && listed(o, "news_type_ids", r.p("news_type")) && (r.p("live_display_color").isEmpty()
                || str(o, "live_display_color").equals(r.p("live_display_color"))))));
        b.on(n + "app/my/favorite", r -> {
            String uid = r.uid();
            return newsPage(b, r, where(b.all("news"), o -> favored(b, uid, "news", str(o, "news_id"))
                    && mentions(o, r.p("keywords"), "title", "profile") && listed(o, "news_type_ids", r.p("news_type"))));
        });
        b.on(n + "news/favorite", r -> {
            JsonObject news = b.need("news", "news_id", r.p("news_id"));
            favor(b, r.uid(), "news", str(news, "news_id"), "", "add".equals(r.p("action")));
            return null;
        });
        b.on(n + "app/news_info", r -> {
            JsonObject news = b.need("news", "news_id", r.p("news_id"));
            JsonObject user = r.userOrNull();
            JsonObject info = newsItem(b, news, user);
            info.addProperty("author_name", str(news, "author"));
            boolean hidden = news.get("login_visible").getAsInt() == 1 && user == null;
            info.addProperty("is_login_visible", hidden);
            if (hidden) {
                info.addProperty("content", "");
            }
            JsonArray related = new JsonArray();
            for (JsonElement e : where(b.all("news"), o -> o != news && str(o, "news_metal_ids").equals(str(news, "news_metal_ids")))) {
                related.add(newsItem(b, e.getAsJsonObject(), user));
            }
            info.add("related_news", related);
            return obj("news_info", info);
        });
        b.on(n + "author/{id}", r -> {
            JsonObject author = b.need("authors", "author_id", r.seg(1));
            return obj("author", author, "other_authors", where(b.all("authors"), o -> o != author));
        });
        b.on(n + "announce/list", r -> announcePage(b, r, newestFirst(where(b.all("announcements"), o -> (r.p("noticeType").isEmpty()
                || str(o, "noticeType").equals(r.p("noticeType"))) && inWindow(r, str(o, "publishTime"))))));
        b.on(n + "announce/by_price", r -> announcePage(b, r, where(b.all("announcements"), o -> str(o, "price_id").equals(r.p("price_id")))));
        b.on(n + "announce/{id}", r -> {
            JsonObject a = copy(b.need("announcements", "id", r.seg(1)));
            JsonObject product = b.find("products", "productId", str(a, "price_id"));
            JsonArray points = new JsonArray();
            if (product != null) {
                JsonObject price = newestPrice(product);
                points.add(obj("price_id", str(product, "productId"), "product_name", str(product, "productName"),
                        "price_detail", price, "average", price.get("average"), "change", price.get("change")));
            }
            a.add("pricePoints", points);
            return a;
        });
        b.on("/newscenter/news/search/1", r -> legacyNews(where(b.all("news"), o -> mentions(o, r.p("keyword"), "title", "profile")
                && listed(o, "news_type_ids", r.p("news_type")))));
        // list/{metal}/{nav}/{page}: a metal ("all" or "0": every one) and a news type (nav).
        b.on("/newscenter/news/list/{metal}/{nav}/{page}", r -> legacyNews(slice(where(b.all("news"), o -> ("all".equals(r.seg(1))
                || listed(o, "news_metal_ids", r.seg(1))) && listed(o, "news_type_ids", r.seg(2))), Integer.parseInt(r.seg(3)), r.size(20))));
        b.on("/newscenter/v4/news/search", r -> {
            Newscenter.NewsKeywordsSearchRequest q = Newscenter.NewsKeywordsSearchRequest.parseFrom(param(r, "parameter"));
            Newscenter.NewsKeywordsSearchData.Builder data = Newscenter.NewsKeywordsSearchData.newBuilder();
            long from = epoch(q.getStartTime(), Long.MIN_VALUE);
            long to = epoch(q.getEndTime(), Long.MAX_VALUE);
            for (JsonElement e : slice(where(b.all("news"), o -> mentions(o, q.getKeywords(), "title", "profile")
                    && o.get("pub_date").getAsLong() >= from && o.get("pub_date").getAsLong() <= to),
                    Math.max(q.getPageNumber(), 1), q.getPageLimit() > 0 ? q.getPageLimit() : 20)) {
                JsonObject o = e.getAsJsonObject();
                data.addNewsList(Newscenter.NewsProfile.newBuilder().setNewsId(Long.parseLong(str(o, "news_id")))
                        .setTitle(str(o, "title")).setTitleEng(str(o, "title")).setPubDate(o.get("pub_date").getAsLong()).setThumb(str(o, "thumb")));
            }
            return Newscenter.NewsKeywordsSearchReply.newBuilder()
                    .setCodeMsg(Newscenter.BaseReply.newBuilder().setCode(Backend.OK).setMsg("success")).setData(data).build();
        });
        // news type 91 is the announcements' type: they are listed as news items
        b.on("/newscenter/v4/news/list", r -> {
            Newscenter.NewsListRequest q = Newscenter.NewsListRequest.parseFrom(param(r, "parameter"));
            String metal = "all".equals(q.getNewsMetal()) ? "" : q.getNewsMetal();
            JsonArray found = "91".equals(q.getNewsType()) ? announcesAsNews(b.all("announcements"))
                    : where(b.all("news"), o -> listed(o, "news_type_ids", q.getNewsType()) && listed(o, "news_metal_ids", metal));
            List<JsonElement> sorted = new java.util.ArrayList<>();
            for (JsonElement e : found) {
                long at = e.getAsJsonObject().get("pub_date").getAsLong();
                if ((q.getStartTime() == 0 || at >= q.getStartTime()) && (q.getEndTime() == 0 || at <= q.getEndTime())) {
                    sorted.add(e);
                }
            }
            sorted.sort((x, y) -> Long.compare(y.getAsJsonObject().get("pub_date").getAsLong(), x.getAsJsonObject().get("pub_date").getAsLong()));
            JsonArray page = new JsonArray();
            sorted.forEach(page::add);
            Newscenter.NewsListData.Builder data = Newscenter.NewsListData.newBuilder();
            for (JsonElement e : slice(page, Math.max(q.getPageNumber(), 1), q.getPageLimit() > 0 ? q.getPageLimit() : 20)) {
                JsonObject o = e.getAsJsonObject();
                data.addList(Newscenter.NewsProfile.newBuilder().setNewsId(Long.parseLong(str(o, "news_id")))
                        .setTitle(str(o, "title")).setTitleEng(str(o, "title")).setPubDate(o.get("pub_date").getAsLong()).setThumb(str(o, "thumb")));
            }
            return Newscenter.NewsListReply.newBuilder()
                    .setCodeMsg(Newscenter.BaseReply.newBuilder().setCode(Backend.OK).setMsg("success")).setData(data).build();
        });
    }

    private static JsonArray recommended(Backend b, Req r) {
        JsonObject user = r.userOrNull();
        JsonArray picked = where(b.all("news"), o -> o.has("recommended"));
        if (user == null) {
            return picked;
        }
        return where(picked, o -> {
            for (JsonElement m : user.getAsJsonArray("metals")) {
                if (listed(o, "news_metal_ids", m.getAsString())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The v1 news rows (News_main_bean): capitalised field names. */
    private static JsonArray legacyNews(JsonArray found) {
        JsonArray out = new JsonArray();
        for (JsonElement e : found) {
            JsonObject o = e.getAsJsonObject();
            out.add(obj("ID", str(o, "news_id"), "Title", str(o, "title"), "TitleEng", str(o, "title"), "Thumb", str(o, "thumb"),
                    "Date", str(o, "date"), "Source", str(o, "source"), "Type", str(o, "news_type_ids"), "TypeName", str(o, "news_type_names"),
                    "ProductType", str(o, "news_metal_ids"), "LiveDisplayColor", str(o, "live_display_color"), "Profile", str(o, "profile"),
                    "PicUrls", "", "UpdateTime", o.get("pub_date"), "RenewDate", o.get("pub_date")));
        }
        return out;
    }

    private static JsonObject newsItem(Backend b, JsonObject news, JsonObject user) {
        JsonObject item = copy(news);
        item.addProperty("is_favor", user != null && favored(b, str(user, "user_id"), "news", str(news, "news_id")) ? 1 : 0);
        item.remove("login_visible");
        return item;
    }

    /** A page of news, newest first. */
    private static JsonObject newsPage(Backend b, Req r, JsonArray found) {
        JsonObject user = r.userOrNull();
        JsonArray sorted = new JsonArray();
        sorted.addAll(found);
        sorted.asList().sort((x, y) -> Long.compare(y.getAsJsonObject().get("pub_date").getAsLong(), x.getAsJsonObject().get("pub_date").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonElement e : slice(sorted, r.page(), r.size(20))) {
            list.add(newsItem(b, e.getAsJsonObject(), user));
        }
        return obj("news_list", list, "length", found.size());
    }

    private static JsonArray announcesAsNews(JsonArray found) {
        JsonArray news = new JsonArray();
        for (JsonElement e : found) {
            JsonObject a = e.getAsJsonObject();
            news.add(obj("news_id", str(a, "id"), "title", str(a, "title"), "profile", str(a, "profile"),
                    "pub_date", published(str(a, "publishTime")), "notice_type", a.get("noticeType")));
        }
        return news;
    }

    /** Announcements newest first, as the list and its callers read them (the first is the latest). */
    private static JsonArray newestFirst(JsonArray found) {
        JsonArray sorted = new JsonArray();
        sorted.addAll(found);
        sorted.asList().sort((x, y) -> str(y.getAsJsonObject(), "publishTime").compareTo(str(x.getAsJsonObject(), "publishTime")));
        return sorted;
    }

    /** A publishTime within startTime..endTime (epoch seconds; a bound sent as 0 or not sent is open). */
    private static boolean inWindow(Req r, String publishTime) {
        long at = published(publishTime);
        return at >= r.i("startTime", 0) && (r.i("endTime", 0) == 0 || at <= r.i("endTime", 0));
    }

    private static JsonObject announcePage(Backend b, Req r, JsonArray found) {
        return obj("list", slice(found, r.page(), r.size(20)), "total", found.size());
    }

    // ---- spot-price centre ----

    private static void spot(Backend b) {
        String o = "/spotoverseascenter";
        String en = "/spotcenter/v3/en";
        b.on(o + "/v1/app/prices/category_list", r -> b.all("categories"));
        b.on(o + "/v1/app/prices/product_list", r -> {
            JsonObject user = r.userOrNull();
            if ("1".equals(r.p("is_favorite"))) {
                String uid = r.uid();
                JsonObject watch = new JsonObject();
                for (String kind : new String[]{"spot", "smm_index", "exchange_rate", "futures"}) {
                    JsonArray list = new JsonArray();
                    // in the order the user keeps them
                    for (JsonObject p : favoriteProducts(b, uid, kind)) {
                        list.add(productInfo(b, p, user));
                    }
                    watch.add(kind, list);
                }
                return obj("my_watchlist", watch);
            }
            JsonArray groups = new JsonArray();
            for (JsonElement c : b.all("categories")) {
                for (JsonElement s : c.getAsJsonObject().getAsJsonArray("next_list")) {
                    JsonObject second = s.getAsJsonObject();
                    if (!r.p("second_id").isEmpty() && !str(second, "second_id").equals(r.p("second_id"))) {
                        continue;
                    }
                    JsonArray products = new JsonArray();
                    JsonArray rows = where(b.all("products"), p -> str(p, "secondId").equals(str(second, "second_id")));
                    for (JsonElement e : rows) {
                        products.add(productInfo(b, e.getAsJsonObject(), user));
                    }
                    // the group's price kind picks the table the app draws: 2 futures, 3 index, 4 exchange rate, else spot;
                    // the data keeps no third level, so each second level is one group under its own name
                    String kind = rows.size() == 0 ? "spot" : str(rows.get(0).getAsJsonObject(), "kind");
                    groups.add(obj("category", Math.max(1, List.of("spot", "futures", "index", "exchange").indexOf(kind) + 1), "second_id", second.get("second_id"), "second_name",
                            str(second, "second_name"), "third_id", second.get("second_id"), "third_name", str(second, "second_name"), "products", products));
                }
            }
            return obj("category_list", groups);
        });
        b.on(o + "/v1/app/product_info/collections", r -> {
            JsonObject product = b.need("products", "productId", r.p("product_id"));
            // the notes of the day asked for
            JsonArray notes = where(b.all("product_notes"), n -> str(n, "product_id").equals(str(product, "productId")) && str(n, "renew_date").equals(r.p("renew_date")));
            JsonObject note = notes.size() == 0 ? null : notes.get(0).getAsJsonObject();
            boolean auth = authorized(b, product, r.userOrNull());
            JsonObject out = note == null ? obj("product_id", str(product, "productId"), "collection", new JsonArray()) : copy(note);
            out.addProperty("product_name", str(product, "productName"));
            out.addProperty("is_auth", auth ? 1 : 0);
            if (!auth) {
                out.add("collection", new JsonArray());
                out.addProperty("collection_summary", "");
            }
            return out;
        });
        b.on(o + "/v1/app/product_info/history/{id}", r -> {
            JsonObject product = b.need("products", "productId", r.seg(1));
            boolean auth = authorized(b, product, r.userOrNull());
            JsonArray prices = new JsonArray();
            // the table's period average, under each kind's name
            String overall = "";
            if (auth && !r.p("shfe_line_type").isEmpty()) {
                prices = futuresRows(product, r.p("shfe_line_type"));
            } else if (auth || !r.p("line_type").isEmpty()) {
                // the table's weekly and monthly rows: one a period, from the days of that period; without access the table
                // (line_type d, w or m) gets only their dates, the chart (no line_type) none
                JsonObject shaped = periods(product, r.p("line_type"));
                // newest first: the charts reverse the list to draw it oldest to newest
                JsonArray rows = history(shaped, r.p("begin_date"), r.p("end_date"));
                for (int i = rows.size() - 1; i >= 0; i--) {
                    JsonObject price = inCurrency(b, r, product, priceOf(shaped, rows.get(i).getAsJsonObject()));
                    price.addProperty("is_auth", 1);
                    prices.add(auth ? price : obj("renew_date", str(price, "renew_date"), "is_auth", 0));
                }
                overall = auth ? mean(prices) : "";
            }
            // the time-share chart's sessions, marked on its axis at their ends
            JsonArray sessions = product.has("tradingTime") ? product.getAsJsonArray("tradingTime") : new JsonArray();
            JsonArray scales = new JsonArray();
            for (JsonElement t : sessions) {
                for (String end : t.getAsString().split("-")) {
                    scales.add(obj("position", end, "show", end));
                }
            }
            return obj("product_id", str(product, "productId"), "product_name", str(product, "productName"), "unit", unit(r, product),
                    "price_type", product.get("priceType"), "is_auth", auth ? 1 : 0, "trading_time_range", sessions, "scales", scales,
                    "trade_unit", 1, "prices", prices, "overall_avg", overall, "overall_index", overall, "overall_mid_rate", overall);
        });
        b.on(o + "/v1/app/product_info/{id}", r -> {
            JsonObject product = b.need("products", "productId", r.seg(1));
            JsonObject user = r.userOrNull();
            boolean auth = authorized(b, product, user);
            JsonObject info = obj("product_id", str(product, "productId"), "product_name", str(product, "productName"), "unit", unit(r, product),
                    "price_type", product.get("priceType"), "service_id", product.get("serviceId"), "futures_type", str(product, "futuresType"),
                    "second_name", str(product, "secondName"), "second_id", product.get("secondId"), "auth_state", auth ? 1 : 0,
                    "is_favorite", user != null && favored(b, str(user, "user_id"), "product", str(product, "productId")),
                    "is_price_cny", str(product, "isPriceCny").equals("true"), "file_id", product.has("fileId") ? product.get("fileId") : 0,
                    "newest_price", auth ? inCurrency(b, r, product, newestPrice(product)) : new JsonObject());
            // the spec dialog's rows (goods_name, location ..., file_name), as the product keeps them
            if (product.has("specs")) {
                product.getAsJsonObject("specs").entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
            }
            return info;
        });
        b.on(o + "/v1/app/search", r -> {
            JsonArray found = where(b.all("products"), p -> mentions(p, r.p("keywords"), "productName", "metal", "secondName"));
            JsonArray list = new JsonArray();
            for (JsonElement e : slice(found, r.page(), r.size(20))) {
                list.add(productInfo(b, e.getAsJsonObject(), r.userOrNull()));
            }
            return obj("products", list, "page_info", obj("total_size", found.size()));
        });
        b.on(o + "/v1/app/favorite/add", r -> favor(b, r.uid(), "product", b.need("products", "productId", r.p("product_id")), r.p("category"), true));
        b.on(o + "/v1/app/favorite/del", r -> favor(b, r.uid(), "product", b.need("products", "productId", r.p("product_id")), r.p("category"), false));
        b.on(o + "/v1/app/favorite/add_more", r -> {
            String uid = r.uid();
            JsonObject body = r.json.getAsJsonObject();
            // the edit screen sends one kind's whole list in its new order: it replaces that kind's favourites
            for (JsonObject p : favoriteProducts(b, uid, str(body, "category").replace("spot_en", "spot"))) {
                favor(b, uid, "product", p, "", false);
            }
            for (JsonElement id : body.getAsJsonArray(body.has("product_ids") ? "product_ids" : "product_id_list")) {
                favor(b, uid, "product", b.need("products", "productId", id.getAsString()), str(body, "category"), true);
            }
            return null;
        });
        b.on("/spotcenter/en/favor/add_more", r -> {
            String uid = r.uid();
            for (String id : r.p("product_ids").split(",")) {
                favor(b, uid, "product", b.need("products", "productId", id.trim()), r.p("category"), true);
            }
            return null;
        });
        b.on(o + "/service/auth_state/{id}", r -> obj("auth_states", authorized(b, b.need("products", "productId", r.seg(1)), r.userOrNull())));
        b.on(o + "/v1/app/service_list/query", r -> {
            // Each plan with its English short name, as the plans screen reads it.
            JsonArray list = new JsonArray();
            for (JsonElement e : b.all("services")) {
                JsonObject s = copy(e.getAsJsonObject());
                JsonArray names = new JsonArray();
                names.add(obj("locale", "en", "short_name", s.get("short_name")));
                s.add("service_info_by_locale", names);
                list.add(s);
            }
            return list;
        });
        b.on(o + "/v1/app/service/user_service", r -> myServices(b, r.user()));
        b.on(o + "/v1/app/methodology/file/download", r -> {
            // the file that the product's specs name, as a one-page placeholder PDF (the seed's methodology files are PDFs)
            String name = str(b.need("products", "fileId", r.p("file_id")).getAsJsonObject("specs"), "file_name");
            return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/pdf")
                    .setHeader("Content-Disposition", "attachment; filename=\"" + name + "\"").setBody(new okio.Buffer().write(placeholderPdf()));
        });
        b.on("/spotcenter/en/service/product_service/{id}", r -> obj("service_id", b.need("products", "productId", r.seg(1)).get("serviceId")));
        b.on(o + "/v31/product_list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : where(b.all("products"), p -> str(p, "secondId").equals(r.p("send_id")) || str(p, "secondName").equals(r.p("second_level_name")))) {
                list.add(productInfo(b, e.getAsJsonObject(), r.userOrNull()));
            }
            return obj("normal_list", list);
        });
        b.on(o + "/average_line/{id}", r -> {
            JsonObject product = b.need("products", "productId", r.seg(1));
            JsonArray out = new JsonArray();
            if (authorized(b, product, r.userOrNull())) {
                for (JsonElement e : history(product, r.p("begin_date"), r.p("end_date"))) {
                    JsonObject h = e.getAsJsonObject();
                    out.add(obj("ProductID", str(product, "productId"), "RenewDate", str(h, "renewDate"), "Average", h.get("average"),
                            "Highs", h.get("high"), "Low", h.get("low"), "unit", str(product, "unit")));
                }
            }
            return out;
        });
        b.on("/spotcenter/v3/prices/latest_exchange_rate", r -> {
            JsonObject product = b.need("products", "productId", r.p("product_id"));
            JsonObject price = newestPrice(product);
            double rate = price.get("average").getAsDouble();
            return obj("product_id", str(product, "productId"), "price_declaration", str(product, "productName"),
                    "sell", rate, "buy", rate, "rate", rate, "renew_date", price.get("renew_date"));
        });
        // protobuf calls: the request rides in "param", the reply is the message's bytes
        b.on(en + "/hot_prices", r -> Spot.EnHotProductDetailResponse.getDefaultInstance());
        b.on("/spotcenter/v3/hulun/{id}", r -> {
            b.need("products", "productId", r.seg(1));
            return Spot.HulunResponse.getDefaultInstance();
        });
        b.on(en + "/my_favor_products/query", r -> {
            Spot.EnGetUserFavorProductRequest.parseFrom(param(r, "param"));
            r.user();
            return Spot.EnGetUserFavorProductResponse.getDefaultInstance();
        });
        b.on(en + "/my_favor_type/query", r -> {
            r.user();
            return Spot.EnGetUserFavorTypeResponse.getDefaultInstance();
        });
        b.on(en + "/my_favor_type/update", r -> {
            JsonObject user = r.user();
            JsonArray types = new JsonArray();
            for (String t : Spot.EnUpdateUserFavorTypeRequest.parseFrom(param(r, "param")).getMyFavorTypeList()) {
                types.add(t);
            }
            user.add("favor_types", types);
            return Spot.EnUpdateUserFavorTypeResponse.getDefaultInstance();
        });
        b.on(en + "/product_info/{id}", r -> {
            b.need("products", "productId", r.seg(1));
            return Spot.EnSingleProductInfoResponse.getDefaultInstance();
        });
        b.on(en + "/price_list/{id}", r -> Spot.EnProductDetailResponse.getDefaultInstance());
        b.on(en + "/drop_list", r -> Spot.EnProductTypeResponse.getDefaultInstance());
        b.on(en + "/my_favor_product/{id}/add", r -> {
            Spot.EnFollowProductRequest q = Spot.EnFollowProductRequest.parseFrom(param(r, "param"));
            favor(b, r.uid(), "product", b.need("products", "productId", r.seg(1)), q.getCategory(), true);
            return Spot.EnFollowProductResponse.getDefaultInstance();
        });
        b.on(en + "/my_favor_product/{id}/del", r -> {
            favor(b, r.uid(), "product", b.need("products", "productId", r.seg(1)), "", false);
            return Spot.EnUnFollowProductResponse.getDefaultInstance();
        });
        b.on(en + "/premium_data/{id}", r -> {
            b.need("products", "productId", r.seg(1));
            return Spot.EnPremiumHistoryDataResponse.getDefaultInstance();
        });
        b.on(en + "/history_prices/{id}", r -> {
            b.need("products", "productId", r.seg(1));
            return Spot.EnSpotHistoryPriceResponse.getDefaultInstance();
        });
    }

    private static String kindName(JsonObject product) {
        switch (str(product, "kind")) {
            case "index":
                return "smm_index";
            case "exchange":
                return "exchange_rate";
            default:
                return str(product, "kind");
        }
    }

    /** The user's favourite products of one kind ("spot", "futures", "smm_index", "exchange_rate"), in the order favoured. */
    private static List<JsonObject> favoriteProducts(Backend b, String uid, String kind) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement f : where(b.all("favorites"), f -> str(f, "user_id").equals(uid) && str(f, "kind").equals("product"))) {
            JsonObject p = b.find("products", "productId", str(f.getAsJsonObject(), "item_id"));
            if (p != null && kindName(p).equals(kind)) {
                out.add(p);
            }
        }
        return out;
    }

    /** A free product, or one whose service the user paid for. */
    private static boolean authorized(Backend b, JsonObject product, JsonObject user) {
        return !product.get("vip").getAsBoolean() || b.paid(user, product.get("serviceId").getAsInt());
    }

    private static JsonArray history(JsonObject product, String begin, String end) {
        return where(product.getAsJsonArray("history"), h -> (begin.isEmpty() || str(h, "renewDate").compareTo(begin) >= 0)
                && (end.isEmpty() || str(h, "renewDate").compareTo(end) <= 0));
    }

    /** One history row as the app's price rows: change against the row before it. */
    private static JsonObject priceOf(JsonObject product, JsonObject row) {
        JsonArray all = product.getAsJsonArray("history");
        double average = row.get("average").getAsDouble();
        double previous = average;
        for (int i = 1; i < all.size(); i++) {
            if (all.get(i).equals(row)) {
                previous = all.get(i - 1).getAsJsonObject().get("average").getAsDouble();
            }
        }
        return withChange(obj("renew_date", str(row, "renewDate"), "high", row.get("high"), "low", row.get("low"), "average", average,
                "last_price", average, "price_unit", str(product, "unit"), "mid_rate", average, "buy", average, "sell", average, "rate", average,
                "smm_index", average), average, previous);
    }

    /** The price's change from the one before (exact in decimals), its rate and that rate in percent. */
    private static JsonObject withChange(JsonObject price, double now, double before) {
        double change = java.math.BigDecimal.valueOf(now).subtract(java.math.BigDecimal.valueOf(before)).doubleValue();
        double rate = before == 0 ? 0 : change / before;
        price.addProperty("change", change);
        price.addProperty("change_rate", rate);
        price.addProperty("change_rate_percent", String.format(Locale.US, "%.2f%%", rate * 100));
        return price;
    }

    /** The product with its history as weekly ("w") or monthly ("m") rows: each dated its period's last day, at the mean of its days. */
    private static JsonObject periods(JsonObject product, String lineType) {
        if (!"w".equals(lineType) && !"m".equals(lineType)) {
            return product;
        }
        JsonObject shaped = copy(product);
        JsonArray rows = new JsonArray();
        String period = "";
        JsonObject row = null;
        int days = 0;
        double sum = 0;
        for (JsonElement e : product.getAsJsonArray("history")) {
            JsonObject day = e.getAsJsonObject();
            java.time.LocalDate date = java.time.LocalDate.parse(str(day, "renewDate"));
            String of = "w".equals(lineType) ? date.with(java.time.DayOfWeek.MONDAY).toString() : date.withDayOfMonth(1).toString();
            if (!of.equals(period)) {
                period = of;
                row = obj("high", day.get("high"), "low", day.get("low"));
                rows.add(row);
                days = 0;
                sum = 0;
            }
            days++;
            sum += day.get("average").getAsDouble();
            row.addProperty("renewDate", str(day, "renewDate"));
            row.addProperty("high", Math.max(row.get("high").getAsDouble(), day.get("high").getAsDouble()));
            row.addProperty("low", Math.min(row.get("low").getAsDouble(), day.get("low").getAsDouble()));
            row.addProperty("average", Math.round(sum / days * 100) / 100.0);
        }
        shaped.add("history", rows);
        return shaped;
    }

    /** The mean of the rows' averages, to the places of the most exact of them (at least two); "" without rows. */
    private static String mean(JsonArray prices) {
        if (prices.size() == 0) {
            return "";
        }
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        int places = 2;
        for (JsonElement e : prices) {
            java.math.BigDecimal average = e.getAsJsonObject().get("average").getAsBigDecimal();
            sum = sum.add(average);
            places = Math.max(places, average.stripTrailingZeros().scale());
        }
        return sum.divide(java.math.BigDecimal.valueOf(prices.size()), places, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject newestPrice(JsonObject product) {
        JsonArray all = product.getAsJsonArray("history");
        JsonArray minutes = product.has("intraday") ? product.getAsJsonArray("intraday") : new JsonArray();
        if (minutes.size() > 0) {
            // a futures contract trading today: its session so far as one bar, at its last minute, against the settlement before
            JsonObject today = futuresRows(product, "1440min").get(0).getAsJsonObject();
            double last = today.get("last_price").getAsDouble();
            double settlement = today.get("pre_settlement_price").getAsDouble();
            today.addProperty("update_time", str(minutes.get(minutes.size() - 1).getAsJsonObject(), "time").substring(11));
            today.addProperty("pre_close_price", settlement);
            today.addProperty("average", last);
            today.addProperty("price_unit", str(product, "unit"));
            return withChange(today, last, settlement);
        }
        // a product with no prices yet has no newest price
        return all.size() == 0 ? null : priceOf(product, all.get(all.size() - 1).getAsJsonObject());
    }

    /** The USD switch (currency_type 1) on a CNY-priced product: USD at the newest USD/CNY central parity. */
    private static boolean inUsd(Req r, JsonObject product) {
        return "1".equals(r.p("currency_type")) && str(product, "isPriceCny").equals("true");
    }

    private static String unit(Req r, JsonObject product) {
        return inUsd(r, product) ? str(product, "unit").replace("CNY", "USD") : str(product, "unit");
    }

    private static JsonObject inCurrency(Backend b, Req r, JsonObject product, JsonObject price) {
        if (!inUsd(r, product)) {
            return price;
        }
        double rate = newestPrice(b.need("products", "productName", "USD/CNY Central Parity")).get("average").getAsDouble();
        for (String field : new String[]{"high", "low", "average", "last_price", "change"}) {
            price.addProperty(field, Math.round(price.get(field).getAsDouble() / rate * 100) / 100.0);
        }
        price.addProperty("price_unit", unit(r, product));
        return price;
    }

    /**
     * A futures chart's rows. The time-share line ("timeline"): the intraday minutes oldest first, each with the
     * running volume and turnover, against the last history day's average as the settlement before. A K-line period
     * (5min ... 1hour): those minutes in bars of the period; 1day: the history days, each opened at the day before's
     * average. The K-line bars come newest first.
     */
    private static JsonArray futuresRows(JsonObject product, String period) {
        JsonArray days = product.getAsJsonArray("history");
        JsonArray rows = new JsonArray();
        if ("1day".equals(period)) {
            for (int i = days.size() - 1; i >= 0; i--) {
                JsonObject day = days.get(i).getAsJsonObject();
                rows.add(obj("update_time", str(day, "renewDate") + " 00:00:00", "trading_day", str(day, "renewDate"), "high", day.get("high"),
                        "low", day.get("low"), "opening", days.get(Math.max(i - 1, 0)).getAsJsonObject().get("average"), "close", day.get("average"),
                        "last_price", day.get("average"), "volume", 0));
            }
            return rows;
        }
        double settlement = days.get(days.size() - 1).getAsJsonObject().get("average").getAsDouble();
        int minutes = "timeline".equals(period) ? 1 : "1hour".equals(period) ? 60 : Integer.parseInt(period.replace("min", ""));
        double volumeTotal = 0;
        double turnover = 0;
        JsonObject bar = null;
        for (JsonElement e : product.getAsJsonArray("intraday")) {
            JsonObject m = e.getAsJsonObject();
            String time = str(m, "time");
            int start = (Integer.parseInt(time.substring(11, 13)) * 60 + Integer.parseInt(time.substring(14, 16))) / minutes * minutes;
            String at = String.format(Locale.ROOT, "%s %02d:%02d:00", time.substring(0, 10), start / 60, start % 60);
            double price = m.get("price").getAsDouble();
            double volume = m.get("volume").getAsDouble();
            volumeTotal += volume;
            turnover += price * volume;
            if (bar == null || !str(bar, "update_time").equals(at)) {
                bar = obj("update_time", at, "trading_day", time.substring(0, 10), "opening", price, "high", price, "low", price, "volume", 0.0,
                        "pre_settlement_price", settlement);
                rows.add(bar);
            }
            bar.addProperty("high", Math.max(bar.get("high").getAsDouble(), price));
            bar.addProperty("low", Math.min(bar.get("low").getAsDouble(), price));
            bar.addProperty("close", price);
            bar.addProperty("last_price", price);
            bar.addProperty("volume", bar.get("volume").getAsDouble() + volume);
            bar.addProperty("volume_total", volumeTotal);
            bar.addProperty("turnover", turnover);
            bar.add("open_interest", m.get("open_interest"));
        }
        if (!"timeline".equals(period)) {
            java.util.Collections.reverse(rows.asList());
        }
        return rows;
    }

    /** A minimal valid PDF of one empty page: its objects, their cross-reference table and trailer. */
    private static byte[] placeholderPdf() {
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>", "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size 4/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static JsonObject productInfo(Backend b, JsonObject product, JsonObject user) {
        boolean auth = authorized(b, product, user);
        return obj("product_id", str(product, "productId"), "product_code", str(product.getAsJsonObject("specs"), "location"), "product_name", str(product, "productName"),
                "futures_type", str(product, "futuresType"), "price_type", product.get("priceType"), "unit", str(product, "unit"),
                "is_favorite", user != null && favored(b, str(user, "user_id"), "product", str(product, "productId")),
                "newest_price", auth ? newestPrice(product) : new JsonObject());
    }

    // ---- user centre ----

    private static void user(Backend b) {
        String v1 = "/usercenter/english/v1";
        String uc = "/usercenter/";
        b.on(v1 + "/auth", r -> signIn(b, r.p("user_name"), r.p("password")));
        b.on(uc + "en/login_by_email_code", r -> {
            JsonObject user = b.need("users", "email", r.p("email"));
            checkCode(b, r.p("email"), r.p("code"));
            return obj("token", b.newToken(str(user, "user_id")));
        });
        b.on(v1 + "/send_email_code", r -> sendCode(b, r.p("email"), r.p("code_type")));
        b.on(uc + "en/send_sms_code", r -> sendCode(b, r.p("cellphone"), r.p("code_type")));
        b.on(uc + "en/check_code", r -> obj("token", checkCode(b, r.any("email", "cellphone"), r.p("code"))));
        b.on("/vcodecenter/v1/check_code", r -> obj("token", checkCode(b, r.any("email", "cellphone"), r.p("code"))));
        b.on(v1 + "/register", r -> register(b, r, false));
        b.on(uc + "en/register_by_token", r -> register(b, r, false));
        b.on(uc + "en/reset_password_by_token", r -> register(b, r, true));
        b.on(v1 + "/modify_password", r -> {
            JsonObject user = r.user();
            if (!str(user, "password").equalsIgnoreCase(r.p("old_pwd"))) {
                throw new Fail(LOGIN_FAILED, "the old password is wrong", null);
            }
            user.addProperty("password", r.p("pwd").toLowerCase(Locale.ROOT));
            return null;
        });
        b.on(v1 + "/refresh_token", r -> {
            JsonObject user = r.user();
            b.tokens.remove(r.token());
            return obj("token", b.newToken(str(user, "user_id")));
        });
        b.on(uc + "5.0/user_logout", r -> {
            r.user();
            b.tokens.remove(r.token());
            return null;
        });
        b.on(uc + "en/close_account", r -> {
            // closing: a sign-in within 7 days keeps the account, after that it is gone
            JsonObject user = r.user();
            user.addProperty("closing_since", System.currentTimeMillis());
            b.tokens.values().removeIf(id -> id.equals(str(user, "user_id")));
            return null;
        });
        b.on(uc + "5.0/check_simple_password", r -> {
            String pwd = str(r.user(), "password");
            return pwd.equals(md5("123456")) || pwd.equals(md5("12345678")) || pwd.equals(md5("password"));
        });
        b.on(uc + "en/necessary_to_complete", r -> {
            JsonObject user = r.user();
            return obj("is_necessary", str(user, "first_name").isEmpty() || str(user, "company").isEmpty(),
                    "is_metal_necessary", user.getAsJsonArray("metals").size() == 0);
        });
        b.on(v1 + "/get_english_user_info", r -> publicUser(b, r.user(), true));
        b.on(v1 + "/get_public_user_info_list", r -> {
            JsonArray infos = new JsonArray();
            for (String id : r.p("user_ids").split(",")) {
                JsonObject u = b.find("users", "user_id", id.trim());
                if (u != null) {
                    infos.add(publicUser(b, u, false));
                }
            }
            return obj("infos", infos);
        });
        b.on(v1 + "/edit_english_user_info", r -> {
            JsonObject user = r.user();
            for (String field : new String[]{"first_name", "last_name", "nick_name", "company", "company_type", "job_title", "country",
                    "country_id", "cellphone", "industry_ids", "avatar", "telephone", "introduction"}) {
                // a field sent empty stays as it was; country_id is a number, as the profile reads it
                if (!r.p(field).isEmpty()) {
                    user.add(field, Backend.GSON.toJsonTree("country_id".equals(field) ? (Object) Integer.valueOf(r.p(field)) : r.p(field)));
                }
            }
            if (r.params.containsKey("company_name")) {
                user.addProperty("company", r.p("company_name"));
            }
            // the chosen metals and products of interest, as lists of ids
            for (String list : new String[]{"metals", "product"}) {
                if (r.params.containsKey(list)) {
                    JsonArray ids = new JsonArray();
                    for (String m : r.p(list).split(",")) {
                        if (!m.trim().isEmpty()) {
                            ids.add(Integer.parseInt(m.trim()));
                        }
                    }
                    user.add(list, ids);
                }
            }
            return null;
        });
        b.on(v1 + "/upload_english_avatar", r -> {
            JsonObject user = r.user();
            // No uploaded image is read; the avatar becomes a made-up URL on a placeholder host,
            // built from the user id and the next id, and it points at no stored file.
            user.addProperty("avatar", "https://cdn.app.example/avatar/" + str(user, "user_id") + "/" + b.nextId() + ".png");
            return obj("avatar", str(user, "avatar"));
        });
        b.on(v1 + "/bind_email", r -> {
            JsonObject user = r.user();
            checkCode(b, r.p("email"), r.p("code"));
            if (b.find("users", "email", r.p("email")) != null) {
                throw new Fail(FAILED, "this email is taken", null);
            }
            user.addProperty("email", r.p("email"));
            return null;
        });
        b.on(uc + "en/bind_phone", r -> {
            JsonObject user = r.user();
            checkCode(b, r.p("cellphone"), r.p("code"));
            user.addProperty("cellphone", r.p("cellphone"));
            user.addProperty("cellphone_verified", true);
            return null;
        });
        b.on(v1 + "/logged_bind_third", r -> {
            JsonObject user = r.user();
            user.addProperty("bind_" + r.p("bind_type"), r.p("openid"));
            return null;
        });
        b.on(v1 + "/unbind_third", r -> {
            r.user().remove("bind_" + r.p("bind_type"));
            return null;
        });
        b.on(v1 + "/bind_third", r -> {
            JsonObject token = signIn(b, r.p("user_name"), r.p("password"));
            b.need("users", "user_name", r.p("user_name")).addProperty("bind_" + r.p("bind_type"), r.p("openid"));
            return token;
        });
        b.on(v1 + "/create_third_user", r -> {
            JsonObject user = thirdUser(b, r.p("bind_type"), r.p("openid"));
            if (user == null) {
                user = obj("user_id", String.valueOf(b.nextId()), "user_name", r.p("bind_type") + ":" + r.p("openid"), "email", "",
                        "password", "", "first_name", "", "last_name", "", "company", "", "metals", new JsonArray(), "locked_until", 0);
                user.addProperty("bind_" + r.p("bind_type"), r.p("openid"));
                b.all("users").add(user);
            }
            return obj("token", b.newToken(str(user, "user_id")));
        });
        b.on(v1 + "/facebook_code_to_user_info", r -> thirdLogin(b, "facebook", r.p("openid")));
        b.on(uc + "/en/google_code_to_user_info_v2", r -> thirdLogin(b, "google", r.p("openid")));
        b.on(uc + "en/google_code_to_user_info_v2", r -> thirdLogin(b, "google", r.p("openid")));
        b.on(uc + "en/cellphone_country_code_list", r -> b.all("countries"));
        b.on(v1 + "/get_english_country_list", r -> {
            JsonArray infos = new JsonArray();
            for (JsonElement e : b.all("countries")) {
                infos.add(obj("id", e.getAsJsonObject().get("id"), "name", str(e.getAsJsonObject(), "english_name")));
            }
            return obj("infos", infos);
        });
        b.on(v1 + "/get_english_data_choices", r -> obj("metals", idNames(b.all("metals"), "metal_id", "metal_name_en"),
                "product", idNames(b.all("interest_products"), "id", "name"), "company_types", b.all("company_types")));
        b.on(uc + "en/get_complete_en_user_data_choices", r -> obj("metals", idNames(b.all("metals"), "metal_id", "metal_name_en")));
        b.on(uc + "en/get_en_industry_list", r -> b.all("industries"));
        b.on(uc + "en/get_user_membership_list_en", r -> myServices(b, r.user()));
    }

    private static JsonObject signIn(Backend b, String userName, String password) {
        JsonObject user = b.find("users", "user_name", userName);
        if (user == null) {
            user = b.find("users", "email", userName);
        }
        if (user != null && user.has("closing_since") && System.currentTimeMillis() - user.get("closing_since").getAsLong() > 7 * 86_400_000L) {
            b.all("users").remove(user);
            user = null;
        }
        if (user == null) {
            throw new Fail(LOGIN_FAILED, "The email or password is incorrect", obj("account_error_count", 0, "error_limit", ERROR_LIMIT));
        }
        long now = System.currentTimeMillis();
        if (user.get("locked_until").getAsLong() > now) {
            throw new Fail(LOCKED, "account locked", null);
        }
        if (password.isEmpty() || !str(user, "password").equalsIgnoreCase(password)) {
            int errors = (user.has("account_error_count") ? user.get("account_error_count").getAsInt() : 0) + 1;
            user.addProperty("account_error_count", errors);
            if (errors >= ERROR_LIMIT) {
                user.addProperty("locked_until", now + 3600_000L);
                user.addProperty("account_error_count", 0);
            }
            throw new Fail(LOGIN_FAILED, "The email or password is incorrect", obj("account_error_count", errors, "error_limit", ERROR_LIMIT));
        }
        user.addProperty("account_error_count", 0);
        user.remove("closing_since");
        return obj("token", b.newToken(str(user, "user_id")), "account_error_count", 0, "error_limit", ERROR_LIMIT);
    }

    /** A code is "sent" by storing it for the address; the run's log shows it. */
    private static Object sendCode(Backend b, String address, String codeType) {
        if (address.isEmpty()) {
            throw new Fail(FAILED, "no address", null);
        }
        if ("reset_account".equals(codeType) && b.find("users", "user_name", address) == null) {
            throw new Fail(FAILED, "no such account", null);
        }
        String code = String.format(Locale.ROOT, "%06d", (int) (b.nextId() * 7919 % 1000000));
        JsonObject sent = b.find("codes", "address", address);
        if (sent == null) {
            sent = obj("address", address);
            b.all("codes").add(sent);
        }
        sent.addProperty("code", code);
        System.out.println("backend: code " + code + " for " + address);
        return null;
    }

    /** The code sent to the address: answers a one-time token that register/reset then carry. */
    private static String checkCode(Backend b, String address, String code) {
        JsonObject sent = b.find("codes", "address", address);
        if (sent == null || !str(sent, "code").equals(code)) {
            throw new Fail(FAILED, "the code is wrong", null);
        }
        String token = "v" + b.nextId();
        sent.addProperty("verify_token", token);
        return token;
    }

    /** register / reset: the token from a code check for that address; the password as sent. */
    private static JsonObject register(Backend b, Req r, boolean reset) {
        String address = r.p("user_name");
        JsonObject sent = b.find("codes", "address", address);
        if (sent == null || !(str(sent, "verify_token").equals(r.p("token")) || str(sent, "code").equals(r.p("token")))) {
            throw new Fail(FAILED, "the code is wrong", null);
        }
        JsonObject user = b.find("users", "user_name", address);
        if (reset != (user != null)) {
            throw new Fail(FAILED, reset ? "no such account" : "this email is taken", null);
        }
        if (user == null) {
            boolean phone = !address.contains("@");
            user = obj("user_id", String.valueOf(b.nextId()), "user_name", address, "email", phone ? "" : address, "cellphone", phone ? address : "",
                    "cellphone_verified", phone, "first_name", "", "last_name", "",
                    "company", "", "metals", new JsonArray(), "locked_until", 0);
            b.all("users").add(user);
        }
        user.addProperty("password", r.p("password").toLowerCase(Locale.ROOT));
        user.addProperty("locked_until", 0);
        b.all("codes").remove(sent);
        return obj("token", b.newToken(str(user, "user_id")));
    }

    private static JsonObject thirdUser(Backend b, String type, String openId) {
        return openId.isEmpty() ? null : b.find("users", "bind_" + type, openId);
    }

    private static JsonObject thirdLogin(Backend b, String type, String openId) {
        JsonObject user = thirdUser(b, type, openId);
        return obj("token", user == null ? "" : b.newToken(str(user, "user_id")));
    }

    private static JsonObject publicUser(Backend b, JsonObject user, boolean own) {
        JsonObject out = copy(user);
        out.add("metals_list", chosen(b, user.getAsJsonArray("metals"), "metals", "metal_id", "metal_name_en"));
        out.add("product_list", chosen(b, user.has("product") ? user.getAsJsonArray("product") : new JsonArray(), "interest_products", "id", "name"));
        out.addProperty("company_name", str(user, "company"));
        out.remove("password");
        out.remove("locked_until");
        out.remove("account_error_count");
        out.addProperty("id", str(user, "user_id"));
        String[] phone = str(user, "cellphone").split("-", 2);
        if (phone.length == 2) {
            out.addProperty("country_code", phone[0].replace("+", ""));
            out.addProperty("cellphone", phone[1]);
        }
        if (!own) {
            out.remove("email");
            out.remove("cellphone");
        }
        return out;
    }

    /** The rows of the table whose ids the user chose, as the profile's selected items. */
    private static JsonArray chosen(Backend b, JsonArray ids, String table, String idField, String nameField) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject row = b.find(table, idField, id.getAsString());
            if (row != null) {
                out.add(obj("id", id.getAsInt(), "name", str(row, nameField), "isSelect", true));
            }
        }
        return out;
    }

    private static JsonArray idNames(JsonArray source, String id, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : source) {
            out.add(obj("id", str(e.getAsJsonObject(), id), "name", str(e.getAsJsonObject(), name)));
        }
        return out;
    }

    /**
     * The services of the user's paid orders, each with the period its order paid for: from the order's date,
     * its term of the price type's cycle (1 a month, 2 a quarter, 3 half a year, 4 and any other a year).
     */
    private static JsonArray myServices(Backend b, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where(b.all("orders"), o -> str(o, "user_id").equals(str(user, "user_id")) && o.get("order_status").getAsInt() == 2)) {
            JsonObject order = e.getAsJsonObject();
            JsonObject line = order.getAsJsonArray("sub_orders").get(0).getAsJsonObject();
            java.time.LocalDate start = java.time.LocalDate.parse(str(order, "order_date").substring(0, 10));
            JsonObject s = copy(b.need("services", "service_id", str(order, "service_id")));
            s.addProperty("start_time", start.toString());
            s.addProperty("end_time", start.plusMonths(line.get("term").getAsInt() * new int[]{12, 1, 3, 6, 12}[Math.min(line.get("price_type").getAsInt(), 4)]).toString());
            out.add(s);
        }
        return out;
    }

    // ---- order centre, app centre, ads, logs ----

    private static void orders(Backend b) {
        String base = "/orderencenter/en";
        b.on(base + "/create_order", r -> {
            JsonObject user = r.user();
            JsonObject item = r.json.getAsJsonObject().getAsJsonArray("services").get(0).getAsJsonObject();
            JsonObject service = b.need("services", "service_id", str(item, "service_id"));
            double price = service.get("price").getAsDouble() * Math.max(1, item.has("term") ? item.get("term").getAsInt() : 1);
            JsonObject coupon = b.find("coupons", "coupon_code", str(item, "coupon_code"));
            double discount = coupon != null && coupon.getAsJsonArray("service_ids").contains(service.get("service_id"))
                    ? price * coupon.get("discount").getAsDouble() : 0;
            String number = "EN" + b.nextId();
            // The service line as the orders list and the invoice rule read it (its app decides whether an invoice is offered).
            JsonArray subOrders = new JsonArray();
            subOrders.add(obj("app_name", str(service, "app_name"), "service_name", str(service, "service_name"), "quantity", 1,
                    "term", item.has("term") ? item.get("term").getAsInt() : 1, "price_type", item.has("price_type") ? item.get("price_type").getAsInt() : 0));
            b.all("orders").add(obj("id", b.nextId(), "order_number", number, "user_id", Integer.parseInt(str(user, "user_id")),
                    "user_name", str(user, "user_name"), "order_status", 1, "order_date", now(), "service_id", service.get("service_id"),
                    "service_name", str(service, "service_name"), "product_name", str(service, "service_name"), "price", price - discount,
                    "coupon_price", discount, "quantity", 1, "order_type", 1, "currency_unit", service.get("currency_unit"), "sub_orders", subOrders));
            return obj("order_number", number);
        });
        b.on(base + "/cancel_order", r -> {
            JsonObject order = myOrder(b, r);
            if (order.get("order_status").getAsInt() != 1) {
                throw new Fail(FAILED, "only an unpaid order can be cancelled", null);
            }
            order.addProperty("order_status", 5);
            return null;
        });
        b.on(base + "/order_list", r -> {
            String uid = r.uid();
            JsonArray mine = where(b.all("orders"), o -> str(o, "user_id").equals(uid)
                    && (r.p("order_status").isEmpty() || "0".equals(r.p("order_status"))
                    || java.util.Arrays.asList(r.p("order_status").split(",")).contains(str(o, "order_status"))));
            return obj("order_list", slice(mine, r.page(), r.size(10)), "count", mine.size());
        });
        b.on(base + "/order_info", r -> obj("order_info", myOrder(b, r)));
        b.on(base + "/order_is_duplicate", r -> {
            String uid = r.uid();
            return obj("is_duplicate", where(b.all("orders"), o -> str(o, "user_id").equals(uid) && str(o, "service_id").equals(r.p("service_id"))
                    && o.get("order_status").getAsInt() == 1).size() > 0);
        });
        b.on(base + "/coupon_code_validator", r -> {
            JsonObject coupon = b.find("coupons", "coupon_code", r.p("coupon_code"));
            if (coupon == null || !coupon.getAsJsonArray("service_ids").contains(new com.google.gson.JsonPrimitive(r.i("service_id", -1)))) {
                throw new Fail(FAILED, "invalid coupon code", null);
            }
            // the app reads off_value as a percentage: "10%" for a discount of 0.1
            return obj("off_value", Math.round(coupon.get("discount").getAsDouble() * 100) + "%");
        });
        b.on(base + "/service_list", r -> {
            JsonObject user = r.userOrNull();
            JsonArray list = new JsonArray();
            for (JsonElement e : where(b.all("services"), s -> r.p("service_id").isEmpty() || str(s, "service_id").equals(r.p("service_id")))) {
                JsonObject s = copy(e.getAsJsonObject());
                s.addProperty("is_expired", !b.paid(user, s.get("service_id").getAsInt()));
                list.add(s);
            }
            return obj("service_list", list);
        });
        b.on(base + "/invoice_form_info", r -> {
            JsonObject user = r.user();
            return user.has("invoice") ? user.get("invoice") : obj("invoice_title", str(user, "company"), "invoice_email", str(user, "email"), "invoice_addr", "");
        });
        b.on(base + "/create_invoice", r -> {
            JsonObject order = myOrder(b, r);
            if (order.get("order_status").getAsInt() != 2) {
                throw new Fail(FAILED, "the order is not paid", null);
            }
            JsonObject invoice = obj("invoice_title", r.p("invoice_title"), "invoice_email", r.p("invoice_email"), "invoice_addr", r.p("invoice_addr"));
            order.add("invoice_info", invoice);
            order.addProperty("has_invoice", 1);
            r.user().add("invoice", invoice);
            return obj("order_number", str(order, "order_number"));
        });

        b.on("/appcenter/check_update", r -> {
            JsonObject latest = b.need("app_versions", "device_type", r.p("device_type"));
            boolean newer = compareVersions(str(latest, "version"), r.p("app_version")) > 0;
            return obj("update", newer, "force", newer && latest.get("force").getAsBoolean(), "version", str(latest, "version"),
                    "desc", str(latest, "desc"), "link", str(latest, "link"));
        });
        b.on("/appcenter/en_contact_us/add", r -> store(b, "contact_requests", r));
        b.on("/appcenter/user_advice", r -> store(b, "advice", r));
        b.on("/collectioncenter/log_device", r -> store(b, "device_logs", r));
        b.on("/enappointmentcenter/user/meeting/enter", r -> store(b, "meeting_entries", r));
        b.on("/enappointmentcenter/user/meeting/exit", r -> store(b, "meeting_exits", r));
        b.on("/collectioncenter/log_event", r -> store(b, "event_logs", r));
        b.on("/adcenter/position/get/positions", r -> obj("info", b.all("ads")));
        b.on("/adcenter/position/get/position", r -> b.need("ads", "name", r.p("name")));
    }

    private static JsonObject myOrder(Backend b, Req r) {
        JsonObject order = b.need("orders", "order_number", r.p("order_number"));
        if (!str(order, "user_id").equals(r.uid())) {
            throw new Fail(FAILED, "no order " + r.p("order_number"), null);
        }
        return order;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static Object store(Backend b, String name, Req r) {
        JsonObject row = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().deepCopy() : new JsonObject();
        r.params.forEach(row::addProperty);
        b.all(name).add(row);
        return null;
    }

    // ---- webinars, conferences, live rooms ----

    /** The webinars; one on the air (live_status 1) started half an hour before now and ends an hour after. */
    private static JsonArray webinars(Backend b) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : where(b.all("webinars"), w -> w.get("live_status").getAsInt() == 1)) {
            e.getAsJsonObject().addProperty("start_time", now - 1800);
            e.getAsJsonObject().addProperty("end_time", now + 3600);
        }
        return b.all("webinars");
    }

    private static void live(Backend b) {
        String lc = "/enlivecenter/en";
        b.on(lc + "/live/list", r -> {
            JsonArray found = where(webinars(b), w -> inCategory(b, w, r.p("category_id")) && !listed(w, "id", r.p("not_in").isEmpty() ? "-" : r.p("not_in")));
            // the app's codes: 1 live, 3 on a break, 4 interrupted, 0 not started, 2 replay
            return obj("live_now_list", where(found, w -> w.get("live_status").getAsInt() == 1 || w.get("live_status").getAsInt() >= 3),
                    "upcoming_list", where(found, w -> w.get("live_status").getAsInt() == 0),
                    "replays_list", slice(where(found, w -> w.get("live_status").getAsInt() == 2), r.page(), r.size(10)),
                    "current_page", r.page(), "page_size", r.size(10), "total", found.size());
        });
        b.on(lc + "/live/info", r -> {
            webinars(b);
            JsonObject w = copy(b.need("webinars", "id", r.p("id")));
            JsonObject user = r.userOrNull();
            // the app's need_register 0 asks for registration; viewing_rights 0 register, 1 awaiting payment, 2 playable
            boolean registered = user != null && (w.get("need_register").getAsInt() != 0 || registered(b, str(user, "user_id"), str(w, "id")));
            int rights = !registered ? 0 : b.paid(user, w.get("service_id").getAsInt()) ? 2 : 1;
            boolean auth = rights == 2;
            w.addProperty("viewing_rights", rights);
            w.addProperty("has_auth", auth);
            w.addProperty("has_login", user != null);
            w.addProperty("abstract", str(w, "live_brief"));
            w.addProperty("live_click_num", where(b.all("clicks"), c -> str(c, "live_id").equals(str(w, "id"))).size());
            // the room's details read has_video as a flag; the lists read it as a number
            w.addProperty("has_video", w.get("has_video").getAsInt() != 0);
            for (JsonElement e : w.getAsJsonArray("live_video_list")) {
                JsonObject v = e.getAsJsonObject();
                v.addProperty("video_views", String.valueOf(where(b.all("clicks"), c -> str(c, "log").equals("video_click_log")
                        && str(c, "video_id").equals(str(v, "id"))).size()));
            }
            if (!auth) {
                w.add("live_video_list", new JsonArray());
                w.addProperty("stream_address", "");
                w.addProperty("video_url", "");
            }
            return w;
        });
        b.on(lc + "/category_conf/list", r -> obj("list", b.all("event_categories")));
        b.on(lc + "/comment/list", r -> {
            // approved comments, and the signed-in author's own in any review state (the app labels those)
            String me = str(r.userOrNull(), "user_id");
            JsonArray found = where(b.all("comments"), c -> str(c, "live_id").equals(r.p("live_id"))
                    && (c.get("review").getAsInt() == 2 || str(c, "user_id").equals(me)));
            return obj("list", slice(found, r.page(), r.size(20)), "total", found.size(), "current_page", r.page(), "page_size", r.size(20));
        });
        b.on(lc + "/comment/add", r -> {
            JsonObject user = r.user();
            JsonObject w = b.need("webinars", "id", r.p("live_id"));
            if (r.p("comment").trim().isEmpty()) {
                throw new Fail(FAILED, "empty comment", null);
            }
            JsonObject c = obj("id", b.nextId(), "live_id", w.get("id"), "live_name", str(w, "name"), "comment", r.p("comment"),
                    "user_id", str(user, "user_id"), "name", (str(user, "first_name") + " " + str(user, "last_name")).trim(),
                    "user_avatar", str(user, "avatar"), "email", str(user, "email"), "created_time", now(), "company_name", str(user, "company"),
                    "company_type", str(user, "company_type"), "country", str(user, "country"), "job_title", str(user, "job_title"), "phone", "", "create_date", System.currentTimeMillis() / 1000,
                    "review", 2);
            b.all("comments").add(c);
            b.pushComment(c);
            return null;
        });
        b.on(lc + "/registration/add", r -> {
            JsonObject user = r.user();
            JsonObject w = b.need("webinars", "id", r.p("live_id"));
            if (!registered(b, str(user, "user_id"), str(w, "id"))) {
                JsonObject row = obj("user_id", str(user, "user_id"));
                r.params.forEach(row::addProperty);
                b.all("registrations").add(row);
            }
            return null;
        });
        for (String log : new String[]{"live_click_log", "attachment_click_log", "video_click_log"}) {
            b.on(lc + "/" + log, r -> {
                JsonObject row = obj("log", log);
                r.params.forEach(row::addProperty);
                b.all("clicks").add(row);
                return null;
            });
        }

        String ac = "/appcenter";
        b.on(ac + "/app/v3/meeting_list", r -> eventLists(b, r, where(b.all("events"), e -> inCategory(b, e, r.p("category_id"))
                && !listed(e, "id", r.p("not_in").isEmpty() ? "-" : r.p("not_in")))));
        // meeting_type "3": the webinars the user registered for, as rows of that type; "4": events and field trips
        b.on(ac + "/v3/meetings/my/list", r -> {
            String uid = r.uid();
            JsonArray mine = where(b.all("events"), e -> attends(b, uid, e));
            for (JsonElement e : where(webinars(b), w -> registered(b, uid, str(w, "id")))) {
                JsonObject w = copy(e.getAsJsonObject());
                w.addProperty("title", str(w, "name"));
                w.addProperty("meeting_type", 3);
                w.addProperty("meeting_thumb", "");
                w.addProperty("is_free", w.get("service_id").getAsInt() <= 0 ? 1 : 0);
                w.addProperty("related_webinar_id", 0);
                mine.add(w);
            }
            String type = r.p("meeting_type");
            return eventLists(b, r, where(mine, e -> type.isEmpty() || "3".equals(type) == (e.get("meeting_type").getAsInt() == 3)));
        });
        b.on(ac + "/v3/events/mixture/list", r -> {
            long now = System.currentTimeMillis() / 1000;
            return where(b.all("events"), e -> e.get("end_time").getAsLong() > now);
        });
        b.on(ac + "/v2/query/events/list", r -> {
            JsonArray found = where(b.all("events"), e -> mentions(e, r.p("keyword"), "title", "location"));
            return obj("list", slice(found, r.page(), r.size(10)), "total", found.size());
        });
        b.on(ac + "/meetings/categories", r -> obj("list", b.all("event_categories")));
        b.on(ac + "/meetings/category_conf", r -> obj("list", b.all("event_categories")));

        String q = "/quotelivecenter";
        b.on(q + "/live_room_list", r -> {
            JsonArray found = where(b.all("live_rooms"), o -> (r.p("live_status").isEmpty() || str(o, "status").equals(r.p("live_status")))
                    && (r.p("is_overseas").isEmpty() || str(o, "is_overseas").equals(r.p("is_overseas"))));
            return obj("live_room_list", slice(found, r.page(), r.size(10)), "count", found.size());
        });
        b.on(q + "/live_room/{id}", r -> obj("live_room_info", b.need("live_rooms", "id", r.seg(1)),
                "video_count", where(b.all("room_videos"), v -> str(v, "room_id").equals(r.seg(1))).size()));
        b.on(q + "/video_list", r -> {
            JsonArray found = where(b.all("room_videos"), v -> str(v, "room_id").equals(r.p("room_id")));
            return obj("video_list", slice(found, r.page(), r.size(10)), "count", found.size());
        });
        b.on(q + "/chat_messages", r -> {
            long before = r.p("msg_time").isEmpty() ? Long.MAX_VALUE : Long.parseLong(r.p("msg_time"));
            JsonArray found = where(b.all("room_messages"), m -> str(m, "room_id").equals(r.p("room_id")) && m.get("msg_time").getAsLong() < before);
            JsonArray last = new JsonArray();
            for (int i = Math.max(0, found.size() - r.size(20)); i < found.size(); i++) {
                last.add(found.get(i));
            }
            return obj("message_list", last, "last_msg_time", last.size() == 0 ? "" : str(last.get(0).getAsJsonObject(), "msg_time"));
        });
        b.on(q + "/sendmessage", r -> {
            JsonObject user = r.user();
            b.need("live_rooms", "id", r.p("room_id"));
            long id = b.nextId();
            long time = System.currentTimeMillis();
            JsonObject m = obj("msg_id", id, "local_id", r.p("local_id"), "room_id", r.p("room_id"), "uid", Integer.parseInt(str(user, "user_id")),
                    "msg_type", r.i("msg_type", 1), "sub_type", r.i("sub_type", 0), "msg_content", r.p("msg_content"), "msg_time", time, "status", 0);
            b.all("room_messages").add(m);
            b.push("room:" + r.p("room_id"), obj("type", 2, "cmd", "msg", "liveMsg", obj("msg_head",
                    obj("live_room_id", Long.parseLong(r.p("room_id")))), "data", m).toString());
            return obj("local_id", r.p("local_id"), "msg_id", id, "msg_time", time);
        });
    }

    /** The app filters by a category's news_id (empty or 0: all); an item names its category by id. */
    private static boolean inCategory(Backend b, JsonObject item, String newsId) {
        JsonObject category = b.find("event_categories", "id", str(item, "category_id"));
        return newsId.isEmpty() || "0".equals(newsId) || category != null && str(category, "news_id").equals(newsId);
    }

    private static boolean registered(Backend b, String uid, String liveId) {
        return where(b.all("registrations"), g -> str(g, "user_id").equals(uid) && str(g, "live_id").equals(liveId)).size() > 0;
    }

    private static boolean attends(Backend b, String uid, JsonObject event) {
        JsonObject meeting = b.find("meetings", "meeting_id", str(event, "id"));
        return meeting != null && where(b.all("attendees"), a -> str(a, "user_id").equals(uid)
                && str(a, "info_id").equals(str(meeting, "info_id"))).size() > 0 || registered(b, uid, str(event, "related_webinar_id"));
    }

    private static JsonObject eventLists(Backend b, Req r, JsonArray found) {
        long now = System.currentTimeMillis() / 1000;
        return obj("ongoing_list", where(found, e -> e.get("start_time").getAsLong() <= now && e.get("end_time").getAsLong() > now),
                "upcoming_list", where(found, e -> e.get("start_time").getAsLong() > now),
                "past_list", slice(where(found, e -> e.get("end_time").getAsLong() <= now), r.page(), r.size(10)),
                "replays_list", slice(where(found, e -> e.get("end_time").getAsLong() <= now && e.get("related_webinar_id").getAsLong() > 0), r.page(), r.size(10)),
                "current_page", r.page(), "page_size", r.size(10), "total", found.size());
    }

    // ---- appointment centre (meetings at a conference) ----

    private static void appointment(Backend b) {
        String a = "/enappointmentcenter/user";
        b.on(a + "/app/landing", r -> {
            String uid = r.uid();
            for (JsonElement e : b.all("attendees")) {
                if (str(e.getAsJsonObject(), "user_id").equals(uid)) {
                    JsonObject meeting = b.need("meetings", "info_id", str(e.getAsJsonObject(), "info_id"));
                    return obj("target_tab", "meet", "meeting", obj("meeting_id", meeting.get("meeting_id")));
                }
            }
            return obj("target_tab", "home");
        });
        b.on(a + "/finding/meetings", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : slice(b.all("meetings"), r.page(), r.size(10))) {
                JsonObject m = copy(e.getAsJsonObject());
                m.add("sponsor_li", m.remove("sponsors"));
                m.add("linkInfo", m.get("links"));
                list.add(m);
            }
            return obj("list", list, "info", obj("current_page", r.page(), "page_size", r.size(10), "total", b.all("meetings").size()));
        });
        b.on(a + "/finding/content", r -> meeting(b, r));
        b.on(a + "/finding/link", r -> meeting(b, r).get("links"));
        b.on(a + "/open/time", r -> {
            JsonObject m = meeting(b, r);
            // the app counts down in seconds; the seed keeps milliseconds
            return obj("open_time", m.get("open_time").getAsLong() / 1000, "end_time", m.get("end_time").getAsLong() / 1000,
                    "server_time_stamp", System.currentTimeMillis() / 1000,
                    "allow_first_letter_select", m.get("allow_first_letter_select"), "phone_number", str(m, "phone_number"), "email", str(m, "email"));
        });
        b.on(a + "/get/post/info/app", r -> {
            JsonObject m = b.need("meetings", "meeting_id", r.p("meeting_id"));
            return obj("picture", str(m, "picture"), "post_text", str(m, "post_text"));
        });
        b.on(a + "/my/events", r -> {
            String uid = r.uid();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.all("meetings")) {
                JsonObject m = e.getAsJsonObject();
                if (attendee(b, str(m, "info_id"), uid) != null) {
                    out.add(obj("id", m.get("meeting_id"), "info_id", m.get("info_id"), "title", str(m, "meeting_name"), "abbreviation",
                            str(m, "abbreviation"), "picture", str(m, "picture"), "start_date", str(m, "start_date"), "end_date", str(m, "end_date")));
                }
            }
            return out;
        });
        b.on(a + "/upcoming/events", r -> b.all("meetings"));
        b.on(a + "/determine/permissions", r -> {
            String info = r.p("info_id");
            return obj("info_id", r.i("info_id", 0), "permissions", attendee(b, info, r.uid()) != null);
        });
        b.on(a + "/industry/chain", r -> {
            JsonArray out = new JsonArray();
            if ("true".equals(r.p("filter_all"))) {
                out.add(obj("id", 0, "enIndustry", "ALL", "cnIndustry", ""));
            }
            out.addAll(b.all("industry_chains"));
            return out;
        });
        b.on(a + "/info/v2", r -> {
            String info = r.p("info_id");
            String target = r.p("user_id").isEmpty() ? r.uid() : r.p("user_id");
            return obj("meeting_user_info", meetingUser(b, r, info, needAttendee(b, info, target)));
        });
        b.on(a + "/info/list", r -> {
            String info = r.p("info_id");
            JsonArray out = new JsonArray();
            for (String id : r.p("id_str").split(",")) {
                JsonObject at = attendee(b, info, id.trim());
                if (at != null) {
                    out.add(meetingUser(b, r, info, at));
                }
            }
            return out;
        });
        b.on(a + "/info/update", r -> {
            JsonObject body = r.json.getAsJsonObject();
            String info = str(body, "info_id");
            JsonObject fields = body.getAsJsonObject("meeting_user_info");
            JsonObject me = attendee(b, info, r.uid());
            if (me == null) {
                me = obj("info_id", Integer.parseInt(info), "user_id", r.uid());
                b.all("attendees").add(me);
            }
            for (String k : fields.keySet()) {
                if (!k.equals("user_id") && !k.equals("info_id")) {
                    me.add(k, fields.get(k));
                }
            }
            if (fields.has("industry_chain_en")) {
                me.add("industry_chain", fields.get("industry_chain_en"));
            }
            return obj("picture", str(b.need("meetings", "info_id", info), "picture"), "post_text", str(b.need("meetings", "info_id", info), "post_text"));
        });
        // As with the profile avatar, the upload itself is ignored: the reply is only a made-up
        // URL built from the user id and the next id.
        b.on(a + "/profile/upload/avatar", r -> "https://cdn.app.example/meeting/" + r.uid() + "/" + b.nextId() + ".png");
        b.on(a + "/interested/in/v2", r -> {
            String info = r.p("info_id");
            String uid = r.uid();
            JsonObject me = needAttendee(b, info, uid);
            return users(b, r, info, where(b.all("attendees"), x -> str(x, "info_id").equals(info) && !str(x, "user_id").equals(uid)
                    && x.get("identity").getAsInt() != me.get("identity").getAsInt()));
        });
        b.on(a + "/upcoming/meeting", r -> {
            String uid = r.uid();
            return appointmentsOf(b, r, a2 -> involves(a2, uid) && a2.get("status").getAsInt() == 2);
        });
        b.on(a + "/collect/list", r -> {
            String info = r.p("info_id");
            String uid = r.uid();
            return users(b, r, info, where(b.all("attendees"), x -> str(x, "info_id").equals(info) && bookmarked(b, uid, info, str(x, "user_id"))));
        });
        b.on(a + "/collect/mark", r -> bookmark(b, r, r.p("marked_user_id"), true));
        b.on(a + "/collect/cancel", r -> bookmark(b, r, r.p("cancel_user_id"), false));
        b.on(a + "/appointment/search/page", r -> {
            String info = r.p("info_id");
            String uid = r.uid();
            JsonArray found = where(b.all("attendees"), x -> str(x, "info_id").equals(info) && !str(x, "user_id").equals(uid)
                    && mentions(x, r.p("keywords"), "first_name", "last_name", "company", "main_product")
                    && (r.p("first_letter").isEmpty() || str(x, "first_name").toUpperCase(Locale.ROOT).startsWith(r.p("first_letter").toUpperCase(Locale.ROOT)))
                    && (r.p("identity").isEmpty() || "0".equals(r.p("identity")) || str(x, "identity").equals(r.p("identity")))
                    && ("ALL".equals(r.p("industry_chain")) || listed(x, "industry_chain", r.p("industry_chain"))
                        || str(x, "industry_chain_en").equalsIgnoreCase(r.p("industry_chain")))
                    && (!"1".equals(r.p("book_marked")) || bookmarked(b, uid, info, str(x, "user_id"))));
            return obj("list", users(b, r, info, slice(found, r.page(), r.size(20))), "total", found.size());
        });
        b.on(a + "/appointment/received/list/v3", r -> history(b, r, false));
        b.on(a + "/appointment/sent/list/v3", r -> history(b, r, true));
        b.on(a + "/appointment/received/list", r -> {
            String uid = r.uid();
            return appointmentsOf(b, r, x -> str(x, "personnel_B").equals(uid));
        });
        b.on(a + "/appointment/sent/list", r -> {
            String uid = r.uid();
            return appointmentsOf(b, r, x -> str(x, "personnel_A").equals(uid));
        });
        b.on(a + "/appointment/details", r -> {
            String uid = r.uid();
            JsonArray list = appointmentsOf(b, r, x -> involves(x, uid) && (r.p("status").isEmpty() || "0".equals(r.p("status"))
                    || str(x, "status").equals(r.p("status"))));
            return obj("list", slice(list, r.page(), r.size(20)), "total", list.size());
        });
        b.on(a + "/appointment/detail/query", r -> appointmentDetail(b, r));
        b.on(a + "/appointment/detail/query/v2", r -> appointmentDetail(b, r));
        b.on(a + "/appointment/add", r -> {
            String uid = r.uid();
            String info = r.p("info_id");
            needAttendee(b, info, uid);
            needAttendee(b, info, r.p("user_id_B"));
            JsonObject meeting = b.need("meetings", "info_id", info);
            JsonObject ap = obj("detail_id", b.nextId(), "info_id", Integer.parseInt(info), "meeting_id", str(meeting, "meeting_id"),
                    "personnel_A", Integer.parseInt(uid), "personnel_B", Integer.parseInt(r.p("user_id_B")), "status", 1, "rescheduled", 0,
                    "reason", "", "create_time", now(), "operate_user", Integer.parseInt(uid), "table_id", -1, "table_name", "");
            slot(b, ap, r, uid);
            b.all("appointments").add(ap);
            invite(b, r, ap, uid);
            return obj("detail_id", str(ap, "detail_id"), "msg", "sent");
        });
        b.on(a + "/appointment/reschedule", r -> {
            String uid = r.uid();
            JsonObject ap = myAppointment(b, r, uid);
            slot(b, ap, r, uid);
            ap.addProperty("status", 4);
            ap.addProperty("rescheduled", 1);
            ap.addProperty("operate_user", Integer.parseInt(uid));
            invite(b, r, ap, uid);
            return obj("detail_id", str(ap, "detail_id"), "msg", "rescheduled");
        });
        b.on(a + "/appointment/confirm", r -> answer(b, r, 2));
        b.on(a + "/appointment/reject", r -> answer(b, r, 5));
        b.on(a + "/appointment/cancel", r -> answer(b, r, 3));
        b.on(a + "/appointment/time/met", r -> {
            String uid = r.uid();
            String other = r.p("user_id");
            boolean busy = where(b.all("appointments"), x -> (involves(x, uid) || involves(x, other)) && x.get("status").getAsInt() == 2
                    && str(x, "appointment_date").equals(r.p("appointment_date")) && str(x, "appointment_time").equals(r.p("appointment_time"))).size() > 0;
            return obj("is_met", busy);
        });
        b.on(a + "/appointment_time/list", r -> slots(b, r, r.uid()));
        b.on(a + "/appointment_time/list/v2", r -> {
            JsonArray slots = slots(b, r, r.p("user_id").isEmpty() ? r.uid() : r.p("user_id"));
            JsonArray byDate = new JsonArray();
            for (JsonElement e : slots) {
                String date = str(e.getAsJsonObject(), "date");
                JsonObject day = null;
                for (JsonElement d : byDate) {
                    if (str(d.getAsJsonObject(), "date").equals(date)) {
                        day = d.getAsJsonObject();
                    }
                }
                if (day == null) {
                    day = obj("date", date, "meetings", new JsonArray());
                    byDate.add(day);
                }
                day.getAsJsonArray("meetings").add(e);
            }
            return byDate;
        });
        // one slot (SchedulesTimeInfo) or a list of them: allow 0 blocks the slot, 1 opens it again
        b.on(a + "/appointment_time/allow/confirm", r -> {
            JsonArray chosen = r.json.isJsonArray() ? r.json.getAsJsonArray() : new JsonArray();
            if (r.json.isJsonObject()) {
                chosen.add(r.json);
            }
            for (JsonElement e : chosen) {
                JsonObject s = e.getAsJsonObject();
                JsonObject me = needAttendee(b, str(s, "info_id"), r.uid());
                if (!me.has("blocked_slots")) {
                    me.add("blocked_slots", new JsonArray());
                }
                // without a time, flag names a part of the date: 1 before 13:00, 2 from 13 to 18, 3 after 18, 4 the whole day
                List<String> times = new java.util.ArrayList<>();
                for (JsonElement t : str(s, "time").isEmpty() ? b.need("meetings", "info_id", str(s, "info_id")).getAsJsonArray("slots") : new JsonArray()) {
                    int hour = Integer.parseInt(str(t.getAsJsonObject(), "time").split(":")[0]);
                    int part = hour < 13 ? 1 : hour <= 18 ? 2 : 3;
                    if (str(t.getAsJsonObject(), "date").equals(str(s, "date")) && (s.get("flag").getAsInt() == 4 || s.get("flag").getAsInt() == part)) {
                        times.add(str(t.getAsJsonObject(), "time"));
                    }
                }
                for (String time : str(s, "time").isEmpty() ? times : java.util.Collections.singletonList(str(s, "time"))) {
                    com.google.gson.JsonPrimitive key = new com.google.gson.JsonPrimitive(str(s, "date") + " " + time);
                    me.getAsJsonArray("blocked_slots").remove(key);
                    if (s.get("allow").getAsInt() == 0) {
                        me.getAsJsonArray("blocked_slots").add(key);
                    }
                }
            }
            return null;
        });
        b.on(a + "/table/available", r -> {
            JsonObject m = meeting(b, r);
            return where(m.getAsJsonArray("tables"), t -> where(b.all("appointments"), x -> str(x, "table_id").equals(str(t, "table_id"))
                    && str(x, "appointment_date").equals(r.p("date")) && str(x, "appointment_time").equals(r.p("time"))
                    && x.get("status").getAsInt() <= 2).size() == 0);
        });
        b.on(a + "/my/schedules/v3", r -> {
            String uid = r.uid();
            JsonArray valid = new JsonArray();
            JsonArray invalid = new JsonArray();
            for (JsonElement e : appointmentsOf(b, r, x -> involves(x, uid))) {
                JsonObject item = e.getAsJsonObject();
                int status = item.getAsJsonObject("meeting_detail").get("status").getAsInt();
                JsonArray target = status == 2 || status == 1 || status == 4 ? valid : invalid;
                String date = str(item.getAsJsonObject("meeting_detail"), "appointment_date");
                JsonObject day = null;
                for (JsonElement d : target) {
                    if (str(d.getAsJsonObject(), "date").equals(date)) {
                        day = d.getAsJsonObject();
                    }
                }
                if (day == null) {
                    day = obj("date", date, "meetings", new JsonArray());
                    target.add(day);
                }
                day.getAsJsonArray("meetings").add(item);
            }
            return obj("valid_schedule", valid, "invalid_schedule", invalid);
        });
        b.on(a + "/notification/query", r -> {
            JsonObject user = r.user();
            return user.has("reminders") ? user.get("reminders")
                    : obj("meeting_notification", true, "email_notification", true, "message_notification", true);
        });
        b.on(a + "/notification/set", r -> {
            JsonObject user = r.user();
            JsonObject reminders = obj("meeting_notification", true, "email_notification", true, "message_notification", true);
            JsonObject body = r.json != null ? r.json.getAsJsonObject() : new JsonObject();
            for (String k : reminders.keySet().toArray(new String[0])) {
                if (body.has(k)) {
                    reminders.add(k, body.get(k));
                }
            }
            user.add("reminders", reminders);
            return null;
        });
        b.on(a + "/supply_demand/search", r -> {
            String info = r.p("info_id");
            JsonArray found = where(b.all("supply_demand"), s -> str(s, "info_id").equals(info) && mentions(s, r.p("keywords"), "supply", "demand", "contact_person")
                    && (r.p("type").isEmpty() || "0".equals(r.p("type")) || !str(s, "1".equals(r.p("type")) ? "demand" : "supply").isEmpty()));
            JsonArray list = new JsonArray();
            for (JsonElement e : slice(found, r.page(), r.size(20))) {
                list.add(supplyOf(b, e.getAsJsonObject()));
            }
            return obj("list", list, "info", obj("total", found.size(), "current_page", r.page()));
        });
        b.on(a + "/supply_demand/user_info_id", r -> supplyOfUser(b, r));
        b.on(a + "/supply_demand/user_info_id/privacy", r -> supplyOfUser(b, r));
        b.on(a + "/supply_demand/save", r -> {
            JsonObject body = r.json.getAsJsonObject();
            String uid = r.uid();
            needAttendee(b, str(body, "info_id"), uid);
            JsonObject row = body.has("id") && body.get("id").getAsInt() > 0 ? b.need("supply_demand", "id", str(body, "id")) : null;
            if (row != null && !str(row, "user_id").equals(uid)) {
                throw new Fail(FAILED, "not your posting", null);
            }
            if (row == null) {
                row = obj("id", b.nextId(), "user_id", Integer.parseInt(uid));
                b.all("supply_demand").add(row);
            }
            for (String k : body.keySet()) {
                if (!k.equals("id") && !k.equals("user_id")) {
                    row.add(k, body.get(k));
                }
            }
            row.addProperty("edit_time", now());
            row.addProperty("edit_user", uid);
            return null;
        });
        b.on(a + "/supply_demand/delete", r -> {
            JsonObject row = b.need("supply_demand", "id", r.p("id"));
            if (!str(row, "user_id").equals(r.uid())) {
                throw new Fail(FAILED, "not your posting", null);
            }
            b.all("supply_demand").remove(row);
            return null;
        });
    }

    private static JsonObject meeting(Backend b, Req r) {
        return b.need("meetings", "info_id", r.p("info_id"));
    }

    private static JsonObject attendee(Backend b, String info, String uid) {
        for (JsonElement e : b.all("attendees")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "info_id").equals(info) && str(x, "user_id").equals(uid)) {
                return x;
            }
        }
        return null;
    }

    private static JsonObject needAttendee(Backend b, String info, String uid) {
        JsonObject x = attendee(b, info, uid);
        if (x == null) {
            throw new Fail(FAILED, "not registered for this meeting", null);
        }
        return x;
    }

    private static boolean bookmarked(Backend b, String uid, String info, String other) {
        return where(b.all("bookmarks"), k -> str(k, "user_id").equals(uid) && str(k, "info_id").equals(info) && str(k, "other").equals(other)).size() > 0;
    }

    private static Object bookmark(Backend b, Req r, String other, boolean on) {
        String uid = r.uid();
        String info = r.p("info_id");
        needAttendee(b, info, other);
        JsonArray rows = where(b.all("bookmarks"), k -> str(k, "user_id").equals(uid) && str(k, "info_id").equals(info) && str(k, "other").equals(other));
        if (on && rows.size() == 0) {
            b.all("bookmarks").add(obj("user_id", uid, "info_id", info, "other", other));
        }
        for (JsonElement e : on ? new JsonArray() : rows) {
            b.all("bookmarks").remove(e);
        }
        return null;
    }

    private static JsonObject meetingUser(Backend b, Req r, String info, JsonObject attendee) {
        JsonObject u = copy(attendee);
        String uid = r.uid();
        String id = str(attendee, "user_id");
        u.addProperty("book_marked", bookmarked(b, uid, info, id) ? 1 : 0);
        u.addProperty("marked_count", where(b.all("bookmarks"), k -> str(k, "other").equals(id) && str(k, "info_id").equals(info)).size());
        u.addProperty("meeting_count", where(b.all("appointments"), x -> involves(x, id) && x.get("status").getAsInt() == 2).size());
        u.addProperty("following_count", where(b.all("bookmarks"), k -> str(k, "user_id").equals(id) && str(k, "info_id").equals(info)).size());
        u.addProperty("attending_count", where(b.all("attendees"), x -> str(x, "user_id").equals(id)).size());
        u.remove("blocked_slots");
        return u;
    }

    private static boolean involves(JsonObject appointment, String uid) {
        return str(appointment, "personnel_A").equals(uid) || str(appointment, "personnel_B").equals(uid);
    }

    /** A user of the meeting as the list rows show them, with the latest appointment between us. */
    private static JsonArray users(Backend b, Req r, String info, JsonArray attendees) {
        String uid = r.uid();
        JsonArray out = new JsonArray();
        for (JsonElement e : attendees) {
            JsonObject x = e.getAsJsonObject();
            JsonObject detail = new JsonObject();
            detail.addProperty("detail_id", -1);
            for (JsonElement ap : b.all("appointments")) {
                JsonObject o = ap.getAsJsonObject();
                if (involves(o, uid) && involves(o, str(x, "user_id"))) {
                    detail = detailOf(b, o);
                }
            }
            out.add(obj("type", 0, "meeting_user", meetingUser(b, r, info, x), "meeting_detail", detail));
        }
        return out;
    }

    private static JsonObject detailOf(Backend b, JsonObject ap) {
        JsonObject d = copy(ap);
        JsonObject a = attendee(b, str(ap, "info_id"), str(ap, "personnel_A"));
        JsonObject c = attendee(b, str(ap, "info_id"), str(ap, "personnel_B"));
        d.addProperty("personnel_A_name", a == null ? "" : str(a, "first_name") + " " + str(a, "last_name"));
        d.addProperty("personnel_B_name", c == null ? "" : str(c, "first_name") + " " + str(c, "last_name"));
        d.addProperty("deleted", 0);
        return d;
    }

    /** Appointments as UpcomingUserInfo rows: the other person and the appointment. */
    private static JsonArray appointmentsOf(Backend b, Req r, java.util.function.Predicate<JsonObject> test) {
        String uid = r.uid();
        JsonArray out = new JsonArray();
        for (JsonElement e : where(b.all("appointments"), test)) {
            JsonObject ap = e.getAsJsonObject();
            if (!r.p("info_id").isEmpty() && !str(ap, "info_id").equals(r.p("info_id"))) {
                continue;
            }
            out.add(appointmentRow(b, r, ap, uid));
        }
        return out;
    }

    /** One appointment as the user reads it: type 1 where the user made the request, 2 where it was received. */
    private static JsonObject appointmentRow(Backend b, Req r, JsonObject ap, String uid) {
        String other = str(ap, "personnel_A").equals(uid) ? str(ap, "personnel_B") : str(ap, "personnel_A");
        JsonObject x = attendee(b, str(ap, "info_id"), other);
        JsonObject meeting = b.find("meetings", "info_id", str(ap, "info_id"));
        return obj("type", str(ap, "personnel_A").equals(uid) ? 1 : 2, "meeting_user", x == null ? new JsonObject() : meetingUser(b, r, str(ap, "info_id"), x),
                "meeting_detail", detailOf(b, ap), "meeting_location_en", meeting == null ? "" : str(meeting, "meeting_place"));
    }

    private static JsonArray history(Backend b, Req r, boolean sent) {
        String uid = r.uid();
        JsonArray list = appointmentsOf(b, r, x -> str(x, sent ? "personnel_A" : "personnel_B").equals(uid)
                && (r.p("status").isEmpty() || "0".equals(r.p("status")) || str(x, "status").equals(r.p("status"))));
        return slice(list, r.page(), r.size(20));
    }

    private static JsonObject appointmentDetail(Backend b, Req r) {
        String uid = r.uid();
        String other = r.p("opposite_user_id");
        for (JsonElement e : appointmentsOf(b, r, x -> involves(x, uid) && (r.p("detail_id").isEmpty() || "0".equals(r.p("detail_id"))
                || str(x, "detail_id").equals(r.p("detail_id"))) && (other.isEmpty() || involves(x, other)))) {
            return e.getAsJsonObject();
        }
        String info = r.p("info_id");
        JsonObject x = needAttendee(b, info, other);
        JsonObject none = new JsonObject();
        none.addProperty("detail_id", -1);
        return obj("type", 0, "meeting_user", meetingUser(b, r, info, x), "meeting_detail", none);
    }

    private static JsonObject myAppointment(Backend b, Req r, String uid) {
        JsonObject ap = b.need("appointments", "detail_id", r.p("detail_id"));
        if (!involves(ap, uid)) {
            throw new Fail(FAILED, "not your appointment", null);
        }
        return ap;
    }

    /** confirm (2) and reject (5) are the invitee's; cancel (3) either side's (the app's status codes). */
    private static Object answer(Backend b, Req r, int status) {
        String uid = r.uid();
        JsonObject ap = myAppointment(b, r, uid);
        int now = ap.get("status").getAsInt();
        if (now == 3 || now == 5) {
            throw new Fail(FAILED, "the appointment is closed", null);
        }
        if (status != 3 && str(ap, "operate_user").equals(uid)) {
            throw new Fail(FAILED, "waiting for the other side", null);
        }
        ap.addProperty("status", status);
        ap.addProperty("operate_user", Integer.parseInt(uid));
        ap.addProperty("reason", r.p("note"));
        return null;
    }

    /** Date, time, place and table of an appointment: the slot must be free for both people. */
    private static void slot(Backend b, JsonObject ap, Req r, String uid) {
        String date = r.p("appointment_date");
        String time = r.p("appointment_time");
        String info = str(ap, "info_id");
        boolean offered = false;
        for (JsonElement e : slots(b, r, uid)) {
            JsonObject s = e.getAsJsonObject();
            offered |= str(s, "date").equals(date) && str(s, "time").equals(time) && s.get("allow").getAsInt() == 1;
        }
        String other = str(ap, "personnel_A").equals(uid) ? str(ap, "personnel_B") : str(ap, "personnel_A");
        boolean busy = where(b.all("appointments"), x -> x != ap && (involves(x, uid) || involves(x, other)) && x.get("status").getAsInt() == 2
                && str(x, "appointment_date").equals(date) && str(x, "appointment_time").equals(time)).size() > 0;
        if (!offered || busy) {
            throw new Fail(FAILED, "this time is not available", null);
        }
        ap.addProperty("appointment_date", date);
        ap.addProperty("appointment_time", time);
        ap.addProperty("appointment_location", r.p("appointment_location"));
        ap.addProperty("note", r.p("note"));
        if ("1".equals(r.p("need_table"))) {
            for (JsonElement t : b.need("meetings", "info_id", info).getAsJsonArray("tables")) {
                String table = str(t.getAsJsonObject(), "table_id");
                if (where(b.all("appointments"), x -> x != ap && str(x, "table_id").equals(table) && str(x, "appointment_date").equals(date)
                        && str(x, "appointment_time").equals(time) && x.get("status").getAsInt() <= 2).size() == 0) {
                    ap.addProperty("table_id", Integer.parseInt(table));
                    ap.addProperty("table_name", str(t.getAsJsonObject(), "table_name"));
                    break;
                }
            }
        }
    }

    /** The meeting's time slots for a user: allow 0 where the user blocked it or has a confirmed meeting. */
    private static JsonArray slots(Backend b, Req r, String uid) {
        String info = r.p("info_id");
        JsonObject me = needAttendee(b, info, uid);
        JsonArray out = new JsonArray();
        for (JsonElement e : meeting(b, r).getAsJsonArray("slots")) {
            JsonObject s = e.getAsJsonObject();
            String key = str(s, "date") + " " + str(s, "time");
            boolean blocked = me.has("blocked_slots") && me.getAsJsonArray("blocked_slots").contains(new com.google.gson.JsonPrimitive(key));
            boolean taken = where(b.all("appointments"), x -> involves(x, uid) && x.get("status").getAsInt() == 2
                    && (str(x, "appointment_date") + " " + str(x, "appointment_time")).equals(key)).size() > 0;
            out.add(obj("info_id", Integer.parseInt(info), "date", str(s, "date"), "time", str(s, "time"),
                    "allow", blocked || taken ? 0 : 1, "flag", blocked ? 0 : 1));
        }
        return out;
    }

    private static JsonObject supplyOf(Backend b, JsonObject row) {
        JsonObject s = copy(row);
        JsonObject x = attendee(b, str(row, "info_id"), str(row, "user_id"));
        s.add("customer", obj("company_name", x == null ? "" : str(x, "company"), "customer_name", str(row, "contact_person"),
                "position", str(row, "job_title"), "avatar", x == null ? "" : str(x, "avatar")));
        return s;
    }

    private static JsonObject supplyOfUser(Backend b, Req r) {
        r.user();
        String target = r.p("user_id").isEmpty() ? r.uid() : r.p("user_id");
        for (JsonElement e : b.all("supply_demand")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "info_id").equals(r.p("info_id")) && str(s, "user_id").equals(target)) {
                return supplyOf(b, s);
            }
        }
        return new JsonObject();
    }

    // ---- chat centre ----

    private static void chat(Backend b) {
        String c = "/chatcenter/user";
        b.on(c + "/message/send", r -> {
            String uid = r.uid();
            JsonObject body = r.json.getAsJsonObject();
            String to = body.has("to_user") ? str(body, "to_user") : str(body, "chat_user");
            if (b.find("attendees", "user_id", to) == null) {
                throw new Fail(FAILED, "no such user", null);
            }
            deliver(b, r, obj("msg_id", "m" + b.nextId(), "meeting_id", body.has("meeting_id") ? body.get("meeting_id").getAsInt() : 0,
                    "from_user", uid, "to_user", to, "content", str(body, "content"),
                    "msg_type", body.has("msg_type") ? body.get("msg_type").getAsInt() : 1, "create_time", now(), "is_read", 0));
            return null;
        });
        b.on(c + "/message/history", r -> {
            String uid = r.uid();
            String other = r.p("chat_user");
            JsonArray list = new JsonArray();
            for (JsonElement e : where(b.all("messages"), m -> (str(m, "from_user").equals(uid) && str(m, "to_user").equals(other))
                    || (str(m, "from_user").equals(other) && str(m, "to_user").equals(uid)))) {
                JsonObject m = messageOf(b, r, e.getAsJsonObject(), uid);
                m.addProperty("isSend", str(m, "from_user").equals(uid));
                list.add(m);
            }
            int limit = r.size(50);
            JsonArray out = new JsonArray();
            for (int i = Math.max(0, list.size() - limit); i < list.size(); i++) {
                out.add(list.get(i));
            }
            return out;
        });
        b.on(c + "/message/notify/not_read/v2", r -> {
            String uid = r.uid();
            JsonArray list = new JsonArray();
            for (JsonElement e : where(b.all("messages"), m -> str(m, "to_user").equals(uid) && m.get("msg_type").getAsInt() == 4
                    && m.get("is_read").getAsInt() == 0 && !m.has("popped") && str(m, "meeting_id").equals(r.p("meeting_id")))) {
                JsonObject row = messageOf(b, r, e.getAsJsonObject(), uid).getAsJsonObject("detail");
                row.addProperty("msg_type", 4);
                row.addProperty("msg_id", str(e.getAsJsonObject(), "msg_id"));
                list.add(row);
            }
            return obj("not_read_count", list.size(), "notify_not_read_list", list);
        });
        b.on(c + "/app/message/set_read", r -> markMessages(b, r, "is_read"));
        b.on(c + "/message/set_poped", r -> markMessages(b, r, "popped"));
        b.on(c + "/message/revoke", r -> {
            JsonObject m = b.need("messages", "msg_id", r.p("msg_id"));
            if (!str(m, "from_user").equals(r.uid())) {
                throw new Fail(FAILED, "not your message", null);
            }
            b.all("messages").remove(m);
            return null;
        });
        b.on(c + "/session/list/v2", r -> {
            String uid = r.uid();
            JsonArray sessions = new JsonArray();
            java.util.Set<String> seen = new java.util.LinkedHashSet<>();
            for (int i = b.all("messages").size() - 1; i >= 0; i--) {
                JsonObject m = b.all("messages").get(i).getAsJsonObject();
                String other = str(m, "from_user").equals(uid) ? str(m, "to_user") : str(m, "to_user").equals(uid) ? str(m, "from_user") : null;
                String session = uid + "-" + other;
                if (other == null || !seen.add(other) || hidden(b, uid, session, "deleted")) {
                    continue;
                }
                JsonObject x = b.find("attendees", "user_id", other);
                sessions.add(obj("session_id", session, "meeting_id", str(m, "meeting_id"), "chat_with", other, "owner", uid,
                        "not_read", String.valueOf(where(b.all("messages"), y -> str(y, "from_user").equals(other) && str(y, "to_user").equals(uid)
                                && y.get("is_read").getAsInt() == 0).size()),
                        "latest_msg", messageOf(b, r, m, uid), "userInfo", x == null ? new JsonObject() : x, "pin", hidden(b, uid, session, "pinned"),
                        "has_meeting", where(b.all("appointments"), y -> involves(y, uid) && involves(y, other)).size() > 0));
            }
            // pinned sessions first, each part newest first
            sessions.asList().sort((x, y) -> Boolean.compare(y.getAsJsonObject().get("pin").getAsBoolean(), x.getAsJsonObject().get("pin").getAsBoolean()));
            return obj("all_session_list", sessions, "notify_session_list", new JsonArray());
        });
        b.on(c + "/session/delete", r -> sessionFlag(b, r, "deleted", true));
        b.on(c + "/session/pin", r -> sessionFlag(b, r, "pinned", true));
        b.on(c + "/session/unpin", r -> sessionFlag(b, r, "pinned", false));
        b.on(c + "/app/device/save", r -> {
            r.user().addProperty("device_token", r.p("xg_token"));
            return null;
        });
    }

    /** An appointment's request or reschedule as a chat message (msg_type 4) from the user to the other attendee. */
    private static void invite(Backend b, Req r, JsonObject ap, String uid) {
        deliver(b, r, obj("msg_id", "m" + b.nextId(), "meeting_id", Integer.parseInt(str(ap, "meeting_id")), "from_user", uid,
                "to_user", str(ap, "personnel_A").equals(uid) ? str(ap, "personnel_B") : str(ap, "personnel_A"), "content", str(ap, "note"),
                "msg_type", 4, "detail_id", ap.get("detail_id"), "create_time", now(), "is_read", 0));
    }

    /** Stores a chat message and pushes it to its addressee as recv_msg. */
    private static void deliver(Backend b, Req r, JsonObject m) {
        b.all("messages").add(m);
        JsonObject pushed = messageOf(b, r, m, str(m, "to_user"));
        pushed.addProperty("create_timestamp", System.currentTimeMillis());
        b.push("chat:" + str(m, "to_user"), obj("cmd", "recv_msg", "data", pushed.toString()).toString());
    }

    /** A chat message as the user reads it: an invitation carries its appointment as it is now in detail. */
    private static JsonObject messageOf(Backend b, Req r, JsonObject m, String uid) {
        JsonObject out = copy(m);
        if (m.has("detail_id")) {
            out.add("detail", appointmentRow(b, r, b.need("appointments", "detail_id", str(m, "detail_id")), uid));
        }
        return out;
    }

    private static Object markMessages(Backend b, Req r, String flag) {
        String uid = r.uid();
        java.util.List<String> ids = java.util.Arrays.asList(r.p("msg_ids").split(","));
        for (JsonElement e : b.all("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "to_user").equals(uid) && (r.p("msg_ids").isEmpty() ? str(m, "from_user").equals(r.p("chat_user")) : ids.contains(str(m, "msg_id")))) {
                m.addProperty(flag, 1);
            }
        }
        return null;
    }

    private static boolean hidden(Backend b, String uid, String session, String flag) {
        return where(b.all("session_flags"), f -> str(f, "user_id").equals(uid) && str(f, "session_id").equals(session) && str(f, "flag").equals(flag)).size() > 0;
    }

    private static Object sessionFlag(Backend b, Req r, String flag, boolean on) {
        String uid = r.uid();
        JsonArray rows = where(b.all("session_flags"), f -> str(f, "user_id").equals(uid) && str(f, "session_id").equals(r.p("session_id")) && str(f, "flag").equals(flag));
        if (on && rows.size() == 0) {
            b.all("session_flags").add(obj("user_id", uid, "session_id", r.p("session_id"), "flag", flag));
        }
        for (JsonElement e : on ? new JsonArray() : rows) {
            b.all("session_flags").remove(e);
        }
        return null;
    }

    // ---- websockets ----

    private static void sockets(Backend b) {
        // meeting chat: heartbeats are answered; messages sent over HTTP are pushed here
        b.socket("/chatcenter/ws", r -> b.listener("chat:" + userOf(b, r), (ws, m) -> {
            if ("heartbeat".equals(str(m, "type"))) {
                ws.send(obj("type", "heartbeat", "time", System.currentTimeMillis()).toString());
            }
        }));
        // newsletter: a subscription to a topic is confirmed; publishFlash pushes news flashes
        b.socket("/newscenter/ws", r -> b.listener("news", (ws, m) -> {
            if ("subscribe".equals(str(m, "method"))) {
                ws.send(obj("method", "subscribed", "data", m.get("data")).toString());
            }
        }));
        // live event comments: /enlivecenter/en/comment/add pushes them here
        b.socket("/enlivecenter/ws", r -> b.listener("live:" + r.p("live_id"), (ws, m) -> {
        }));
        // live room chat: login with the session token, then enter a room
        b.socket("/quotelivecenter/ws", r -> {
            String[] room = {""};
            return b.listener("room", (ws, m) -> {
                String cmd = str(m, "cmd");
                JsonObject data = m.has("data") && m.get("data").isJsonObject() ? m.getAsJsonObject("data") : new JsonObject();
                if ("login".equals(cmd)) {
                    boolean ok = b.tokens.containsKey(str(data, "token"));
                    ws.send(obj("type", 2, "cmd", "login", "loginMsg", obj("code", ok ? 0 : Backend.TOKEN_EXPIRED)).toString());
                } else if ("enter_room".equals(cmd)) {
                    JsonObject info = b.find("live_rooms", "id", str(data, "live_room_id"));
                    if (info != null) {
                        room[0] = str(data, "live_room_id");
                        b.channels.computeIfAbsent("room:" + room[0], k -> new java.util.concurrent.CopyOnWriteArraySet<>()).add(ws);
                    }
                    ws.send(obj("type", 2, "cmd", "enter_room", "enterRoomMsg", obj("code", info == null ? FAILED : 0, "live_room_info", info)).toString());
                }
            });
        });
    }

    private static String userOf(Backend b, Req r) {
        String id = b.tokens.get(r.p("user_token"));
        return id == null ? "" : id;
    }

    // ---- shared ----

    private static byte[] param(Req r, String name) {
        // the app's encoder wraps lines; the line breaks are not part of the data
        return Base64.getUrlDecoder().decode(r.p(name).replaceAll("\\s", ""));
    }

    private static boolean favored(Backend b, String uid, String kind, String id) {
        return where(b.all("favorites"), f -> str(f, "user_id").equals(uid) && str(f, "kind").equals(kind) && str(f, "item_id").equals(id)).size() > 0;
    }

    private static Object favor(Backend b, String uid, String kind, JsonObject item, String category, boolean on) {
        return favor(b, uid, kind, str(item, "productId"), category, on);
    }

    private static Object favor(Backend b, String uid, String kind, String id, String category, boolean on) {
        JsonArray rows = where(b.all("favorites"), f -> str(f, "user_id").equals(uid) && str(f, "kind").equals(kind) && str(f, "item_id").equals(id));
        if (on && rows.size() == 0) {
            b.all("favorites").add(obj("user_id", uid, "kind", kind, "item_id", id, "category", category));
        }
        for (JsonElement e : on ? new JsonArray() : rows) {
            b.all("favorites").remove(e);
        }
        return null;
    }

    /** "yyyy-MM-dd HH:mm:ss" in local time (the search window the app writes) as epoch seconds; empty gives the fallback. */
    private static long epoch(String time, long fallback) throws java.text.ParseException {
        return time.isEmpty() ? fallback : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime() / 1000;
    }

    // The times the backend writes, and an announcement's publishTime, are "yyyy-MM-dd HH:mm:ss" in GMT+8, as the app reads them.
    private static final java.time.ZoneOffset GMT8 = java.time.ZoneOffset.ofHours(8);
    private static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static String now() {
        return java.time.LocalDateTime.now(GMT8).format(TIME);
    }

    /** A publishTime as epoch seconds. */
    private static long published(String publishTime) {
        return java.time.LocalDateTime.parse(publishTime, TIME).atZone(GMT8).toEpochSecond();
    }

    static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", x));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
