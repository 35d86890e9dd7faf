/*
 * Builds the requests for the news center service: news lists, keyword searches, details,
 * favorites, metal and type catalogs, and spot announcements. Each request-building method fills
 * an HttpClient request with an endpoint under one of three base paths, fixed values such as the
 * language, and often the session token, then passes it with the expected model class to an
 * inherited observe helper and returns the resulting Observable. Several list methods only forward
 * to fetchNewsList with different arguments. The two v4 methods instead build a protobuf message,
 * encode it as URL-safe Base64 and send it as one query value. Every method that builds a request
 * calls HttpClient.init() before HttpClient.get or post.
 */
package app.api;

import app.util.Base64Utils;
import app.util.UserSession;

import app.network.ApiConfig;

import app.http.HttpClient;
import app.http.Request;

import app.util2.DateUtils;

import app.response.ApiResponse;

import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.news.AnnounceDetailsBean;
import cn.lanlenix.en.model.news.NewsMetalType;
import cn.lanlenix.en.model.news.NewsType;
import cn.lanlenix.en.model.news.News_details_bean;
import cn.lanlenix.en.model.news.News_main_bean;
import cn.lanlenix.en.model.proto.Newscenter;
import cn.lanlenix.en.news.model.AnnounceBean;
import cn.lanlenix.en.news.model.AuthorDetailBean;
import cn.lanlenix.en.news.model.NewsListBean;

import java.util.Calendar;
import java.util.Date;

import rx.Observable;

/**
 * Holds no instance state; every method is static and reads the token from UserSession at call
 * time, so a request made before login carries whatever token the session holds then.
 */
public class NewsApi extends BaseApi {
    /**
     * The single query key under which the v4 endpoints receive the encoded protobuf request.
     */
    public final static String parameterKey = "parameter";//查询参数
    /**
     * Ends with a slash, so callers append relative paths such as "search/1" directly.
     */
    public final static String newsPath = ApiConfig.baseUrl + "/newscenter/news/";
    /**
     * Has no trailing slash, so the v4 methods append "/search" or "/list".
     */
    public final static String v4NewsPath = ApiConfig.baseUrl + "/newscenter/v4/news";
    public final static String basePath = ApiConfig.baseUrl + "/newscenter/";


    /**
     * 收藏或取消收藏资讯
     */
    public static Observable<BaseModel> setFavorite(String front_mark, String news_id) {
        HttpClient.init();
        // The action value is passed through unchanged, so the caller decides whether this adds or
        // removes the favorite.
        return observeData(HttpClient.post(basePath + "new_en/news/favorite")
                .header("Authorization", UserSession.token)
                .formParam("news_id", news_id)
                .formParam("action", front_mark), BaseModel.class);
    }

    /**
     * 根据关键字搜索资讯
     */
    public static Observable<News_main_bean> searchNews(String keyword) {
        HttpClient.init();
        // The field, language and news type are fixed here; only the keyword varies, and page 1 is
        // part of the path.
        return observeData(HttpClient.get(newsPath + "search/1")
                .param("field", "2")
                .param("language", "en")
                .param("news_type", "94")
                .param("keyword", keyword), News_main_bean.class);
    }

    /**
     * 根据关键字分页搜索资讯
     */
    public static Observable<NewsListBean> searchNewsList(String keyword, String news_type, String sort_order, int pageNum, int pageLimit) {
        // Requires a non-null news_type, because equals is called on it.
        HttpClient.init();
        Request request = HttpClient.get(basePath + "new_en/app/search_news")
                .header("Authorization", UserSession.token)
                .param("page_limit", pageLimit + "")
                .param("page_number", pageNum + "")
                .param("keyword", keyword)
                .param("sort_order", sort_order)
                .param("language", "en");
        // The value "9401" is not sent as is: it becomes news type "94" plus a fixed
        // live_display_color, while any other value is sent unchanged as the news type.
        if (news_type.equals("9401")) {
            request.param("news_type", "94");
            request.param("live_display_color", "FF0000");
        } else {
            request.param("news_type", news_type);
        }
        return observeData(request, NewsListBean.class);
    }

    /**
     * 请求现货公告详情
     */
    public static Observable<AnnounceDetailsBean> getAnnounceDetails(String announceId) {
        HttpClient.init();
        return observeData(HttpClient.get(basePath + "new_en/announce/" + announceId)
                .header("Authorization", UserSession.token)
                .param("language", "en"), AnnounceDetailsBean.class);
    }

    /**
     * 请求现货公告
     */
    public static Observable<AnnounceBean> getAnnounces(Long startTime, Long endTime) {
        // Passes an empty notice type and always asks for the first page.
        return getAnnounceList("", startTime, endTime, 1);
    }

    /**
     * The price_id argument is sent as noticeType, and each page holds at most 20 announcements.
     */
    public static Observable<AnnounceBean> getAnnounceList(String price_id, Long start_t, Long endTime, int pageNumber) {
        HttpClient.init();
        return observeData(HttpClient.get(basePath + "new_en/announce/list")
                .header("Authorization", UserSession.token)
                .param("noticeType", price_id)
                .param("startTime", start_t + "")
                .param("pageLimit", "20")
                .param("pageNumber", pageNumber + "")
                .param("endTime", endTime + ""), AnnounceBean.class);
    }

    /**
     * 获取作者详细信息
     */
    public static Observable<AuthorDetailBean> getAuthorDetail(String author_id) {
        HttpClient.init();
        // Unlike most calls here, the token goes in the auth_token query parameter, not the
        // Authorization header.
        return observeData(HttpClient.get(basePath + "new_en/author/" + author_id)
                .param("auth_token", UserSession.token), AuthorDetailBean.class);
    }

    /**
     * 获取资讯网址
     */
    public static String getNewsBaseUrl() {
        return newsPath;
    }


    /**
     * 资讯分页列表
     */
    public static Observable<ApiResponse<News_main_bean>> getNewsPage(String nav, int pageNumber, int limit, boolean useCache) {
        HttpClient.init();
        // The navigation id and page number are path segments, not query values; the fixed true
        // argument and useCache are handed on to observeCachedOptions.
        return observeCachedOptions(HttpClient.get(newsPath + "list/all/" + nav + "/" + pageNumber)
                .param("page_limit", limit + "")
                .param("language", "en"), News_main_bean.class, true, useCache);
    }

    /**
     * 资讯列表（旧版格式）：一种资讯类型（nav，如快讯 "94"）在一个金属下（"0"：全部）的一页
     */
    public static Observable<News_main_bean> getNewsList(String nav, String metalId, int pageNumber, int limit, boolean useCache) {
        HttpClient.init();
        // The metal comes before the type in the path: nav "94", metalId "0" and page 2 request
        // newsPath plus "list/0/94/2".
        return observeDataCached(HttpClient.get(newsPath + "list/" + metalId + "/" + nav + "/" + pageNumber)
                .param("page_limit", limit + "")
                .param("language", "en"), News_main_bean.class, useCache);
    }


    /**
     * 获取收藏的资讯列表
     */
    public static Observable<NewsListBean> getFavoriteNews(String p_type, String keywords, int page_number) {
        HttpClient.init();
        // Pages are fixed at 20 items; p_type and keywords are sent even when empty.
        return observeData(HttpClient.get(basePath + "new_en/app/my/favorite")
                .header("Authorization", UserSession.token)
                .param("page", "" + page_number)
                .param("limit", "20")
                .param("keywords", keywords)
                .param("news_type", p_type), NewsListBean.class);
    }

    /**
     * 获取资讯详情
     */
    public static Observable<News_details_bean> getNewsDetails(String news_id) {
        HttpClient.init();
        // Like the author lookup, this sends the token as the auth_token query value.
        return observeData(HttpClient.get(basePath + "new_en/app/news_info")
                .param("auth_token", UserSession.token)
                .param("language", "en")
                .param("news_id", news_id), News_details_bean.class);

    }

    /**
     * 获取资讯列表
     *
     * @param news_metal 品种类型，金属快讯的是品种类型
     */
    public static Observable<NewsListBean> getNewsListByMetal(String news_metal, int page_number, int limit) {
        // Passing an empty type and a null user means fetchNewsList filters by metal only.
        return fetchNewsList("", news_metal, page_number, limit, null);
    }

    /**
     * 获取资讯列表
     *
     * @param news_metal 品种类型，金属快讯的是品种类型
     */
    public static Observable<NewsListBean> getNewsListByMetalForUser(String news_metal, int page_number, int limit, String userId) {
        return fetchNewsList("", news_metal, page_number, limit, userId);
    }

    /**
     * 获取资讯列表
     *
     * @param news_type  类型Id，金属快讯的是品种Id
     */
    public static Observable<NewsListBean> getNewsListByType(String news_type, String news_metal, int page_number, int limit) {
        // A null user id leaves user_id out of the request.
        return fetchNewsList(news_type, news_metal, page_number, limit, null);
    }

    /**
     * 获取资讯列表，空字符串的条件不提交
     *
     * @param news_type  类型Id，金属快讯的是品种Id
     */
    public static Observable<NewsListBean> fetchNewsList(String news_type, String news_metal, int page_number, int limit, String userId) {
        // Both news_type and news_metal must be non-null, since equals is called on them; an empty
        // string drops that filter instead.
        HttpClient.init();
        Request newsLIstGetRequest = HttpClient.get(basePath + "new_en/app/get/news_list")
                .param("page", "" + page_number)
                .param("limit", "" + limit);

        if (!news_metal.equals("")) {
            newsLIstGetRequest.param("news_metal", news_metal);
        }
        if (!news_type.equals("")) {
            newsLIstGetRequest.param("news_type", news_type);
        }
        // A user id that is null, empty or the literal text "null" is left out, so a stringified
        // null from a caller never reaches the server.
        if (userId != null && !userId.isEmpty() && !"null".equals(userId)) {
            newsLIstGetRequest.param("user_id",userId);
        }
        // The header is added after the query parameters, which is fine because the request is
        // only sent once it reaches observeData.
        newsLIstGetRequest.header("Authorization", UserSession.token);
        return observeData(newsLIstGetRequest, NewsListBean.class);
    }


    /**
     * 获取品种列表
     */
    public static Observable<NewsMetalType> getNewsMetals() {
        HttpClient.init();
        // The metal and type catalogs send no token.
        return observeData(HttpClient.get(basePath + "new_en/metals"),
                NewsMetalType.class
        );
    }

    /**
     * 获取资讯类型列表（每个显示的类型在资讯页占一个标签）
     */
    public static Observable<NewsType> getNewsTypes() {
        HttpClient.init();
        return observeData(HttpClient.get(basePath + "new_en/news_types"), NewsType.class);
    }


    /**
     * 获取快讯列表
     *
     * @param news_metal 品种类型，金属快讯的是品种类型
     */
    public static Observable<NewsListBean> getLiveNewsByMetal(String news_metal, int page_number, int limit) {
        // Type "94" is sent as news_type through fetchNewsList.
        return getNewsListByType("94", news_metal, page_number, limit);
    }

    /**
     * 获取资讯列表
     *
     * @param news_type  类型Id，金属快讯的是品种Id
     */
    public static Observable<NewsListBean> getNewsByType(String news_type, String news_metal, int page_number, int limit) {
        return getNewsListByType(news_type, news_metal, page_number, limit);
    }

    /**
     * 按价格获取现货公告
     */
    public static Observable<AnnounceBean> getAnnounceByPrice(String quotationId, int page_number) {
        HttpClient.init();

        // With a limit of 1, page_number walks the announcements for this price one at a time.
        return observeData(HttpClient.get(basePath + "new_en/announce/by_price")
                .header("Authorization", UserSession.token)
                .param("price_id", quotationId)
                .param("limit", "1")
                .param("page", "" + page_number), AnnounceBean.class);
    }

    /**
     * 获取推荐资讯列表
     */
    public static Observable<NewsListBean> getRecommendList() {
        HttpClient.init();
        return observeData(HttpClient.get(basePath + "new_en/app/get/recommend_list")
                .header("Authorization", UserSession.token), NewsListBean.class);
    }

    /**
     * 按品种获取快讯
     *
     * @param price_name 换成 metal 名称
     */
    public static Observable<NewsListBean> getNewsByPriceName(String price_name) {
        HttpClient.init();
        // Returns at most five items for the given name.
        return observeData(HttpClient.get(basePath + "new_en/app/news/by_price_name")
                .header("Authorization", UserSession.token)
                .param("limit", "5")
                .param("price_name", price_name), NewsListBean.class);
    }

    /**
     * 按关键字搜索近两年的资讯，请求参数为编码后的 protobuf
     */
    public static Observable<Newscenter.NewsKeywordsSearchReply> searchNewsByKeywords(int pageLimit, int pageNumber, String keywords) {
        Newscenter.NewsKeywordsSearchRequest.Builder params = Newscenter.NewsKeywordsSearchRequest.newBuilder();
        // A page number or limit of zero or less leaves that field unset in the message, so the
        // server sees the protobuf default for it.
        if (pageNumber > 0)
            params.setPageNumber(pageNumber);
        if (pageLimit > 0)
            params.setPageLimit(pageLimit);
        params.setKeywords(keywords);
        params.setLanguage("en");
        params.setField(3);
        Calendar c = Calendar.getInstance();
        // Moving the calendar back two years gives the start of the search window; on a leap day
        // Calendar clamps the date to the last day of February.
        c.add(Calendar.YEAR, -2);
        // Start and end are day-precise strings padded to the first and last second, so the window
        // covers two full calendar years up to the end of today.
        params.setStartTime(DateUtils.formatDateWithPattern("yyyy-MM-dd", c.getTime()) + " 00:00:00");
        params.setEndTime(DateUtils.formatDateWithPattern("yyyy-MM-dd", new Date()) + " 23:59:59");
        params.setSortBy("0");

        // The serialized bytes are URL-safe Base64 encoded so they fit in a query value without
        // further escaping.
        String param = Base64Utils.encodeUrlSafeBase64(params.build().toByteArray());
        HttpClient.init();
        return observeData(HttpClient.get(v4NewsPath + "/search")
                .param(parameterKey, param), Newscenter.NewsKeywordsSearchReply.class);
    }

    /**
     * One page of a news type for a metal ("all": every metal), newest first; the times bound the
     * publishing date in seconds (0: open). The request is the encoded protobuf, as in the search.
     */
    public static Observable<Newscenter.NewsListReply> getNewsList(int pageLimit, int pageNumber, String newsType, String newsMetal, long startTime, long endTime) {
        // Unlike the search, every field is set as given, including zero times and non-positive
        // page values.
        Newscenter.NewsListRequest params = Newscenter.NewsListRequest.newBuilder().setPageLimit(pageLimit).setPageNumber(pageNumber)
                .setNewsType(newsType).setNewsMetal(newsMetal).setStartTime(startTime).setEndTime(endTime).build();
        HttpClient.init();
        return observeData(HttpClient.get(v4NewsPath + "/list")
                .param(parameterKey, Base64Utils.encodeUrlSafeBase64(params.toByteArray())), Newscenter.NewsListReply.class);
    }
}
