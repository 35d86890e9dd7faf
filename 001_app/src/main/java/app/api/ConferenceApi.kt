/*
 * Fetches meeting categories, meeting lists, the user's own meetings, category conferences, mixed
 * event recommendations and event search results with GET requests under one app-center path. Each
 * method starts an HttpClient request, chains addParam calls that always include the current auth
 * token, and hands the request plus a result class to BaseApi.observeData, returning that
 * Observable. The only shared state is the URL prefix fixed at object initialization and the token
 * read on each call, so the methods can be called in any order.
 */
package app.api

import app.http.HttpClient
import app.network.ApiConfig
import app.util.UserSession
import cn.lanlenix.en.model.new_live.ConferenceClassResult
import cn.lanlenix.en.model.new_live.ConferenceResultData
import cn.lanlenix.en.search.mode.RecommendEventsInfo
import cn.lanlenix.en.search.mode.SearchEventsBean
import rx.Observable

/**
 * Each request attaches UserSession.token as it is at call time. Responses are mapped through
 * BaseApi.observeData into the given class.
 */
object ConferenceApi {
    /**
     * The template is evaluated once, when the object is initialized, so a later change to
     * ApiConfig.baseUrl does not reach these URLs.
     */
    private val appCenterUrl: String = "${ApiConfig.baseUrl}/appcenter"
    private val liveCenterUrl: String = "${ApiConfig.baseUrl}/enlivecenter"

    /**
     * With the defaults page 1 and pageSize 999, all categories come back in one large page; lang
     * and filterType are fixed values that callers cannot override.
     */
    fun getMeetingCategories(page: Int = 1, pageSize: Int = 999): Observable<ConferenceClassResult> {
        return BaseApi.observeData(HttpClient.get("$appCenterUrl/meetings/categories")
                .addParam("auth_token", UserSession.token)
                .addParam("page", page.toString())
                .addParam("lang", "en")
                .addParam("filterType", "3")
                .addParam("page_size", pageSize.toString()),
            ConferenceClassResult::class.java
        )
    }

    /**
     * A category_id of "-1" is sent as an empty string and any other value is sent unchanged.
     * Because category_id comes first and has a default, callers name page and pageSize to skip
     * it; getMeetingList(page = 2, pageSize = 20) sends category_id="" with page=2.
     */
    fun getMeetingList(category_id: String = "-1", page: Int, pageSize: Int): Observable<ConferenceResultData> {
        return BaseApi.observeData(HttpClient.get("$appCenterUrl/app/v3/meeting_list")
                .addParam("auth_token", UserSession.token)
                .addParam("page", page.toString())
                .addParam("page_size", pageSize.toString())
                .addParam("category_id", if(category_id=="-1") "" else category_id)
                .addParam("not_in", ""),
            ConferenceResultData::class.java
        )
    }

    // V3
    fun getMyMeetingList(meetingType: String = ""): Observable<ConferenceResultData> {
        // meeting_type is passed to addParam even when it is the default empty string.
        return BaseApi.observeData(HttpClient.get("$appCenterUrl/v3/meetings/my/list")
            .addParam("auth_token", UserSession.token)
            .addParam("meeting_type", meetingType),
            ConferenceResultData::class.java
        )
    }

    /**
     * Same paging defaults as getMeetingCategories, but this call fixes equipment=app, lang=en and
     * an empty live_id.
     */
    fun getCategoryConferences(page: Int = 1, pageSize: Int = 999): Observable<ConferenceClassResult> {
        return BaseApi.observeData(HttpClient.get("$appCenterUrl/meetings/category_conf")
                .addParam("auth_token", UserSession.token)
                .addParam("page", page.toString())
                .addParam("page_size", pageSize.toString())
                .addParam("equipment", "app")
                .addParam("lang", "en")
                .addParam("live_id", ""),
            ConferenceClassResult::class.java
        )
    }

    /**
     * Sends only the token, with no paging parameters.
     */
    fun getMixtureEvents(): Observable<RecommendEventsInfo> {
        return BaseApi.observeData(HttpClient.get("$appCenterUrl/v3/events/mixture/list")
            .addParam("auth_token", UserSession.token),
            RecommendEventsInfo::class.java,
        )
    }

    /**
     * The page size goes out under the key "limit"; searchEvents("expo", 1, 20) sends page=1,
     * keyword=expo, limit=20.
     */
    fun searchEvents(keywords: String, page: Int, pageSize: Int): Observable<SearchEventsBean> {
        return BaseApi.observeData(HttpClient.get("$appCenterUrl/v2/query/events/list")
            .addParam("auth_token", UserSession.token)
            .addParam("page", page.toString())
            .addParam("keyword", keywords)
            .addParam("limit", pageSize.toString()),
            SearchEventsBean::class.java,
        )
    }
}
