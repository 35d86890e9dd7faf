/*
 * Calls live-center endpoints: GET requests read comments, categories, details and lists, and POST
 * requests record clicks, register viewers and add comments. Each method builds an HttpClient
 * request, adds auth_token plus its own parameters, and passes it with a model class to
 * BaseApi.observeData, returning that Observable. The read calls map into their own result
 * classes, while every POST call maps into BaseModel. No state other than the URL prefix and the
 * token is shared, so the calls are independent of each other.
 */
package app.api

import app.http.HttpClient
import app.network.ApiConfig
import app.util.UserSession
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.new_live.LiveClassResult
import cn.lanlenix.en.model.new_live.LiveCommentResult
import cn.lanlenix.en.model.new_live.LiveDetailsResult
import cn.lanlenix.en.model.new_live.NewLiveResultData
import rx.Observable

/**
 * Every URL below is built on liveCenterUrl, which is fixed from ApiConfig.baseUrl when this
 * object is first used. Each call reads UserSession.token at call time.
 */
object LiveApi2 {
    /**
     * ConferenceApi builds the same string in a separate field of its own; the two objects do not
     * share this value.
     */
    private val liveCenterUrl: String = "${ApiConfig.baseUrl}/enlivecenter"

    /**
     * 直播评论列表
     * @param liveId 直播id
     * @param page 页码
     * @param pageSize 页大小
     */
    fun getLiveComments(page: Int = 1, pageSize: Int = 999, liveId: Long): Observable<LiveCommentResult> {
        // liveId has no default but comes after two defaulted parameters, so callers name it;
        // getLiveComments(liveId = 7) sends live_id=7, page=1, page_size=999.
        return BaseApi.observeData(HttpClient.get("$liveCenterUrl/en/comment/list")
                .addParam("auth_token", UserSession.token)
                .addParam("live_id", liveId.toString())
                .addParam("page", page.toString())
                .addParam("page_size", pageSize.toString()),
            LiveCommentResult::class.java
        )
    }


    /**
     * 直播分类
     */
    fun getLiveCategories(page: Int = 1, pageSize: Int = 999): Observable<LiveClassResult> {
        // Besides paging, the request always carries equipment=app and an empty live_id, which
        // callers cannot change.
        return BaseApi.observeData(HttpClient.get("$liveCenterUrl/en/category_conf/list")
                .addParam("auth_token", UserSession.token)
                .addParam("page", page.toString())
                .addParam("page_size", pageSize.toString())
                .addParam("equipment", "app")
                .addParam("live_id", ""),
            LiveClassResult::class.java
        )
    }


    /**
     * 直播详情
     */
    fun getLiveDetails(liveId: Long): Observable<LiveDetailsResult> {
        // Unlike the other live calls, the id goes out under the key "id" and not "live_id".
        return BaseApi.observeData(HttpClient.get("$liveCenterUrl/en/live/info")
                .addParam("auth_token", UserSession.token)
                .addParam("id", liveId.toString()),
            LiveDetailsResult::class.java
        )
    }


    /**
     * 直播列表
     */
    fun getLiveList(category_id: String = "-1", page: Int, pageSize: Int): Observable<NewLiveResultData> {
        // The "-1" default is sent as an empty category_id and any other string is sent unchanged;
        // getLiveList("5", 1, 10) sends category_id=5, page=1, page_size=10, not_in="".
        return BaseApi.observeData(HttpClient.get("$liveCenterUrl/en/live/list")
                .addParam("auth_token", UserSession.token)
                .addParam("page", page.toString())
                .addParam("page_size", pageSize.toString())
                .addParam("category_id", if (category_id == "-1") "" else category_id.toString())
                .addParam("not_in", ""),
            NewLiveResultData::class.java
        )
    }

    /**
     * 记录直播点击
     */
    fun logLiveClick(liveId: Long, source: Int = 1): Observable<BaseModel> {
        // Sent as a POST with source defaulting to 1, which goes out as the string "1".
        return BaseApi.observeData(HttpClient.post("$liveCenterUrl/en/live_click_log")
            .addParam("auth_token", UserSession.token)
            .addParam("live_id", liveId.toString())
            .addParam("source", source.toString()),
            BaseModel::class.java
        )
    }

    /**
     * liveId is an Int here, while logLiveClick takes a Long; both are sent as a decimal string
     * under live_id.
     */
    fun logAttachmentClick(liveId: Int, source: Int = 1): Observable<BaseModel> {
        // Goes to its own attachment click path, with the same live_id and source parameters as
        // logLiveClick.
        return BaseApi.observeData(HttpClient.post("$liveCenterUrl/en/attachment_click_log")
            .addParam("auth_token", UserSession.token)
            .addParam("live_id", liveId.toString())
            .addParam("source", source.toString()),
            BaseModel::class.java
        )
    }

    /**
     * Sends the id under video_id rather than live_id; source defaults to 1 as in the other click
     * logs.
     */
    fun logVideoClick(videoId: Int, source: Int = 1): Observable<BaseModel> {
        // Uses the same POST and BaseModel pattern as the other click logs, but on a video path.
        return BaseApi.observeData(HttpClient.post("$liveCenterUrl/en/video_click_log")
            .addParam("auth_token", UserSession.token)
            .addParam("video_id", videoId.toString())
            .addParam("source", source.toString()),
            BaseModel::class.java
        )
    }

    /**
     * 注册观看直播
     */
    fun registerForLive(liveId: Int, liveName: String, firstName: String, lastName: String,
                         countryId: String, countryName: String, companyName: String, jobTitle: String,
                         companyType: String, email: String, telephone: String
    ): Observable<BaseModel> {
        // Eleven form values are passed to addParam along with the token, whether or not they are
        // empty, and are posted to the same path that register uses.
        return BaseApi.observeData(HttpClient.post("$liveCenterUrl/en/registration/add")
            .addParam("auth_token", UserSession.token)
            .addParam("live_id", liveId.toString())
            .addParam("live_name", liveName)
            .addParam("first_name", firstName)
            .addParam("last_name", lastName)
            .addParam("country_id", countryId)
            .addParam("country_name", countryName)
            .addParam("company_name", companyName)
            .addParam("job_title", jobTitle)
            .addParam("company_type", companyType)
            .addParam("email", email)
            .addParam("telephone", telephone),
            BaseModel::class.java
        )
    }

    /**
     * 用注册弹窗填写的邮箱注册观看直播
     */
    fun register(email: String, liveId: Int): Observable<BaseModel> {
        // Posts to the same registration path as registerForLive, but sends only live_id and
        // email.
        return BaseApi.observeData(HttpClient.post("$liveCenterUrl/en/registration/add")
            .addParam("auth_token", UserSession.token)
            .addParam("live_id", liveId.toString())
            .addParam("email", email),
            BaseModel::class.java
        )
    }

    /**
     * 直播发表评论
     */
    fun addComment(comment: String, liveId: Long): Observable<BaseModel> {
        // The comment text is passed to addParam as given, together with live_id taken from a
        // Long.
        return BaseApi.observeData(HttpClient.post("$liveCenterUrl/en/comment/add")
            .addParam("auth_token", UserSession.token)
            .addParam("live_id", liveId.toString())
            .addParam("comment", comment),
            BaseModel::class.java
        )
    }
}
