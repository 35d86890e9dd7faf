/*
 * Wraps the meeting-appointment and chat HTTP endpoints as RxJava 1 Observables, one method per
 * call, all built on HttpClient's fluent request builder. Each method adds the user's token and
 * its own parameters to the request, then maps the response with observeResult to a model class.
 * The token comes from UserSession, and some calls also take info_id from MeetingSession rather
 * than from an argument, so both sessions must be filled in before those calls.
 * getHistoryAppointments picks one of three history calls by a type code. Two of those calls wrap
 * a list response in a HistoryAppointmentBean inside Observable.create, so all three give the same
 * result type.
 */
package app.api

import app.network.ApiConfig
import app.http.HttpClient
import app.util.UserSession
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.model.AddAppointmentBean
import cn.lanlenix.en.meeting.model.BasicResult
import cn.lanlenix.en.meeting.model.CheckDateBean
import cn.lanlenix.en.meeting.model.CheckUserDateResult
import cn.lanlenix.en.meeting.model.HistoryAppointmentBean
import cn.lanlenix.en.meeting.model.HistoryAppointmentList
import cn.lanlenix.en.meeting.model.HistoryMessageBean
import cn.lanlenix.en.meeting.model.IndustryTypeData
import cn.lanlenix.en.meeting.model.NotReadMessageBean
import cn.lanlenix.en.meeting.model.PosterData
import cn.lanlenix.en.meeting.model.SupplyModel
import cn.lanlenix.en.meeting.model.TableResult
import cn.lanlenix.en.meeting.model.UserSupplyModel
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.appointment.AppointmentDetailsBean
import cn.lanlenix.en.model.appointment.AppointmentTimeBean
import cn.lanlenix.en.model.appointment.EventsBean
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.LandingResult
import cn.lanlenix.en.model.appointment.MeetingDetails
import cn.lanlenix.en.model.appointment.MeetingLink
import cn.lanlenix.en.model.appointment.MeetingListBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.MessageBean
import cn.lanlenix.en.model.appointment.PicMessageInfo
import cn.lanlenix.en.model.appointment.RemindersBean
import cn.lanlenix.en.model.appointment.SchedulesBean
import cn.lanlenix.en.model.appointment.SchedulesTimeBean
import cn.lanlenix.en.model.appointment.SearchBean
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import cn.lanlenix.en.model.appointment.UserAuth
import cn.lanlenix.en.model.appointment.UserV2Data
import java.io.File
import rx.Observable

/**
 * Stateless singleton. Every method builds a fresh request from its arguments plus whatever
 * UserSession and MeetingSession hold at that moment, so calls can be made in any order.
 */
object AppointmentApi {

    @JvmField
    val APPOINTMENT_URL = ApiConfig.baseUrl + "/enappointmentcenter"

    /**
     * Base for the chat endpoints. Most of them pass the token as the user_token query parameter,
     * not in the AUTH-TOKEN header.
     */
    @JvmField
    val CHAT_URL = ApiConfig.baseUrl + "/chatcenter"

    /**
     * Selector values for getHistoryAppointments. Any value other than TYPE_SENT or TYPE_RECEIVED
     * falls through to the same branch as TYPE_ALL.
     */
    const val TYPE_ALL = 0

    /**
     * Chooses getSentHistory in getHistoryAppointments.
     */
    const val TYPE_SENT = 1

    /**
     * Chooses getReceivedAppointments in getHistoryAppointments.
     */
    const val TYPE_RECEIVED = 2

    /**
     * 会前预约者 - 查询状态
     */
    fun getReceivedAppointments(infoId: Int, status: Int, page: Int): Observable<HistoryAppointmentBean> {
        // Created once per call, outside create, so every subscription to the same returned
        // Observable appends into this one instance. The page size is fixed at 10 per request.
        val result = HistoryAppointmentBean()
        // The request is sent only when the returned Observable is subscribed.
        return Observable.create { e ->
            HttpClient.get("$APPOINTMENT_URL/user/appointment/received/list/v3")
                    .header("AUTH-TOKEN", UserSession.token)
                    .param("page", page.toString())
                    .param("page_size", "10")
                    .param("info_id", infoId.toString())
                    .param("status", status.toString())
                    .observeResult(HistoryAppointmentList::class.java)
                    .subscribe({ data ->
                        result.code = data.code
                        // Status fields are copied whether or not the request succeeded, so a
                        // subscriber can read the server's code and message from result.
                        result.msg = data.msg
                        // error_desc is copied beside msg, so both server texts reach the caller
                        // unchanged.
                        result.error_desc = data.error_desc
                        // Rows are added only when the server reports success and actually sent a
                        // list. Otherwise result.data.list stays as it was, which is empty on a
                        // first subscription.
                        if (data.success() && data.data != null) {
                            // addAll appends rather than replaces. With the shared instance above,
                            // a second subscription to the same Observable would hold both pages'
                            // rows.
                            result.data.list.addAll(data.data!!)
                        }
                        // Emitted even when success() is false. A failed business call still
                        // reaches onNext with an empty list, and only a transport or parse error
                        // goes to onError.
                        e.onNext(result)
                    }, { e.onError(it) }, { e.onCompleted() })
        }
    }

    /**
     * 会前被预约者 - 查询状态
     */
    fun getSentHistory(infoId: Int, status: Int, page: Int): Observable<HistoryAppointmentBean> {
        // Same wrapping pattern as getReceivedAppointments, but against the sent list. result is
        // likewise shared by all subscriptions to the returned Observable.
        val result = HistoryAppointmentBean()
        // UserSession.token is read inside this lambda, so it is taken at subscription time, not
        // when getSentHistory is called.
        return Observable.create { e ->
            HttpClient.get("$APPOINTMENT_URL/user/appointment/sent/list/v3")
                    .header("AUTH-TOKEN", UserSession.token)
                    .param("page", page.toString())
                    .param("page_size", "10")
                    .param("info_id", infoId.toString())
                    .param("status", status.toString())
                    .observeResult(HistoryAppointmentList::class.java)
                    .subscribe({ data ->
                        result.code = data.code
                        // Message fields are copied even on failure, so callers can show the
                        // server's text.
                        result.msg = data.msg
                        // Carried through unchanged for callers that show the detailed error.
                        result.error_desc = data.error_desc
                        // Both checks are needed: a successful response may still have null data,
                        // and the !! below relies on this guard.
                        if (data.success() && data.data != null) {
                            // Appends to the list inside result.data, which HistoryAppointmentBean
                            // must already have created.
                            result.data.list.addAll(data.data!!)
                        }
                        // The outcome is emitted on success and on business failure alike, and
                        // onCompleted follows from the inner stream.
                        e.onNext(result)
                    }, { e.onError(it) }, { e.onCompleted() })
        }
    }

    /**
     * 会议日程-接收预约
     */
    fun getReceivedList(): Observable<UpcomingUserBean> {
        // This uses the same v3 path as getReceivedAppointments, but with no paging or status.
        // info_id is read from MeetingSession.infoId at call time, so it must already be set.
        return HttpClient.get("$APPOINTMENT_URL/user/appointment/received/list/v3")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", MeetingSession.infoId.toString())
                .observeResult(UpcomingUserBean::class.java)
    }

    /**
     * Appointment requests received for one meeting; status 0 means every status.
     */
    fun getReceiverList(infoId: Int, status: Int = 0): Observable<UpcomingUserBean> {
        // Unlike getReceivedAppointments, this returns the raw parsed response with no paging
        // parameters, so the server decides how many rows come back.
        return HttpClient.get("$APPOINTMENT_URL/user/appointment/received/list/v3")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .param("status", status.toString())
                .observeResult(UpcomingUserBean::class.java)
    }

    /**
     * Appointment requests sent for one meeting; status 0 means every status.
     */
    fun getSendList(infoId: Int, status: Int = 0): Observable<UpcomingUserBean> {
        // This mirrors getReceiverList on the sent path, with the same status default and the same
        // UpcomingUserBean result.
        return HttpClient.get("$APPOINTMENT_URL/user/appointment/sent/list/v3")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .param("status", status.toString())
                .observeResult(UpcomingUserBean::class.java)
    }

    /**
     * 会前对接日程
     */
    fun getAppointmentDetails(infoId: Int, status: Int, page: Int): Observable<HistoryAppointmentBean> {
        // The server's response is parsed straight into HistoryAppointmentBean, with no wrapping,
        // using the same fixed page size of 10 as the two v3 list calls.
        return HttpClient.get("$APPOINTMENT_URL/user/appointment/details")
                .header("AUTH-TOKEN", UserSession.token)
                .param("page", page.toString())
                .param("page_size", "10")
                .param("info_id", infoId.toString())
                .param("status", status.toString())
                .observeResult(HistoryAppointmentBean::class.java)
    }

    /**
     * 获取信息
     */
    fun getMessageHistory(toUserId: String, meetingId: String, time: String = ""): Observable<HistoryMessageBean> {
        // This chat call sends the token as a parameter, fixes the batch at 30 messages, and reads
        // info_id from MeetingSession. time_tag is sent even when it is left at its empty default.
        return HttpClient.get("$CHAT_URL/user/message/history")
                .param("user_token", UserSession.token)
                .param("chat_user", toUserId)
                .param("info_id", MeetingSession.infoId.toString())
                .param("limit", "30")
                .param("time_tag", time)
                .param("meeting_id", meetingId)
                .observeResult(HistoryMessageBean::class.java)
    }

    /**
     * 上传头像
     */
    fun uploadAvatar(file: File): Observable<PicMessageInfo> {
        // The image goes as a file part named "file". Reading the File and choosing its content
        // type are left to HttpClient.
        return HttpClient.post("$APPOINTMENT_URL/user/profile/upload/avatar")
                .header("AUTH-TOKEN", UserSession.token)
                .file("file", file)
                .observeResult(PicMessageInfo::class.java)
    }

    /**
     * 行业选择
     */
    fun getIndustryChain(infoId: String): Observable<IndustryTypeData> {
        // filter_all is always "true" here. infoId arrives already as a String, so no conversion
        // is done.
        return HttpClient.get("$APPOINTMENT_URL/user/industry/chain")
                .param("user_token", UserSession.token)
                .param("filter_all", "true")
                .param("info_id", infoId)
                .observeResult(IndustryTypeData::class.java)
    }

    /**
     * 查询会议列表用户是否有权限
     */
    fun getLandingInfo(): Observable<LandingResult> {
        // No meeting id is sent. Only the AUTH-TOKEN header identifies the request, so the result
        // depends on the logged-in user alone.
        return HttpClient.get("$APPOINTMENT_URL/user/app/landing")
                .header("AUTH-TOKEN", UserSession.token)
                .observeResult(LandingResult::class.java)
    }

    /**
     * 获取会议内容url
     */
    fun getMeetingContent(infoId: Int): Observable<MeetingDetails> {
        // Only info_id selects the meeting whose content is fetched.
        return HttpClient.get("$APPOINTMENT_URL/user/finding/content")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .observeResult(MeetingDetails::class.java)
    }

    /**
     * 获取会议链接url
     */
    fun getMeetingLink(infoId: Int): Observable<MeetingLink> {
        // Like getMeetingContent but on the link path, and it yields a MeetingLink.
        return HttpClient.get("$APPOINTMENT_URL/user/finding/link")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .observeResult(MeetingLink::class.java)
    }

    /**
     * 查询开放时间和权限
     */
    fun getOpenTime(infoId: Int): Observable<BasicResult> {
        // The response is parsed into the generic BasicResult, so callers read the open time and
        // permission fields from that class.
        return HttpClient.get("$APPOINTMENT_URL/user/open/time")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .observeResult(BasicResult::class.java)
    }

    /**
     * 查询会议列表
     */
    fun getInletMeetings(page: Int = 1, pageSize: Int = 999): Observable<InletMeetingBean> {
        // With the defaults, page 1 of up to 999 meetings is asked for, which in practice fetches
        // the whole list in one request. is_app is always "1".
        return HttpClient.get("$APPOINTMENT_URL/user/finding/meetings")
                .header("AUTH-TOKEN", UserSession.token)
                .param("page", page.toString())
                .param("is_app", "1")
                .param("page_size", pageSize.toString())
                .observeResult(InletMeetingBean::class.java)
    }

    /**
     * 获取当前会议所有聊天的用户
     */
    fun getSessionList(meetingId: Int): Observable<MessageBean> {
        // meetingId is an Int here, while getNotReadMessages takes it as a String. Both are sent
        // as meeting_id.
        return HttpClient.get("$CHAT_URL/user/session/list/v2")
                .param("user_token", UserSession.token)
                .param("meeting_id", meetingId.toString())
                .observeResult(MessageBean::class.java)
    }

    /**
     * 获取多个用户信息
     */
    fun getUserInfoList(userIds: String): Observable<MeetingUserBean> {
        // Sent as form fields, not query parameters. userIds is passed through in whatever joined
        // form the caller builds, and info_id comes from MeetingSession.infoId.
        return HttpClient.post("$APPOINTMENT_URL/user/info/list")
                .header("AUTH-TOKEN", UserSession.token)
                .field("info_id", MeetingSession.infoId.toString())
                .field("id_str", userIds)
                .observeResult(MeetingUserBean::class.java)
    }

    /**
     * 获取当前用户所有活动
     */
    fun getMyEvents(): Observable<EventsBean> {
        // No meeting filter is sent, so the server returns events across all of the user's
        // meetings.
        return HttpClient.get("$APPOINTMENT_URL/user/my/events")
                .param("user_token", UserSession.token)
                .observeResult(EventsBean::class.java)
    }

    /**
     * 获取所有聊天最新一条消息
     */
    fun getNotReadMessages(meetingId: String): Observable<NotReadMessageBean> {
        // The chat token goes as a parameter, and meetingId is forwarded as the caller formatted
        // it.
        return HttpClient.get("$CHAT_URL/user/message/notify/not_read/v2")
                .param("user_token", UserSession.token)
                .param("meeting_id", meetingId)
                .observeResult(NotReadMessageBean::class.java)
    }

    /**
     * 查询用户对应宫位
     */
    fun getAppointmentTimeList(infoId: Int, userId: String): Observable<AppointmentTimeBean> {
        // This is the same path as getCheckUserDates, but here the caller supplies info_id instead
        // of it being read from MeetingSession.
        return HttpClient.get("$APPOINTMENT_URL/user/appointment_time/list/v2")
                .header("AUTH-TOKEN", UserSession.token)
                .param("user_id", userId)
                .param("info_id", infoId.toString())
                .observeResult(AppointmentTimeBean::class.java)
    }

    /**
     * 获取对接信息
     */
    fun getPosterInfo(meetingId: String): Observable<PosterData> {
        // This call is keyed by meeting_id, not info_id like most calls in this object.
        return HttpClient.get("$APPOINTMENT_URL/user/get/post/info/app")
                .header("AUTH-TOKEN", UserSession.token)
                .param("meeting_id", meetingId)
                .observeResult(PosterData::class.java)
    }

    /**
     * 会议首页对接
     */
    fun getUpcomingEvents(infoId: Int): Observable<MeetingListBean> {
        // Results for the meeting's home page are parsed into MeetingListBean.
        return HttpClient.get("$APPOINTMENT_URL/user/upcoming/events")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .observeResult(MeetingListBean::class.java)
    }

    /**
     * 会议首页对接-抽哪块
     */
    fun getInterestedList(infoId: Int): Observable<UpcomingUserBean> {
        // Uses the v2 path and yields the same UpcomingUserBean type as the appointment lists, so
        // the same adapters can show it.
        return HttpClient.get("$APPOINTMENT_URL/user/interested/in/v2")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .observeResult(UpcomingUserBean::class.java)
    }

    /**
     * 查询已安排日程
     */
    fun getSchedules(infoId: Int, selectType: String): Observable<SchedulesBean> {
        // Only info_id and the header go into the request. The result is the v3 schedule list
        // parsed into SchedulesBean.
        return HttpClient.get("$APPOINTMENT_URL/user/my/schedules/v3")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .observeResult(SchedulesBean::class.java)
    }

    /**
     * 查询所有宫位时间
     */
    fun getAppointmentTimes(infoId: Int): Observable<SchedulesTimeBean> {
        // This is the older, non-v2 slot list with no user_id, so it returns the meeting's slots
        // rather than one user's.
        return HttpClient.get("$APPOINTMENT_URL/user/appointment_time/list")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .observeResult(SchedulesTimeBean::class.java)
    }

    /**
     * 查询详情
     */
    fun getAppointmentDetail(detailId: String?, infoId: Int, userId: String): Observable<AppointmentDetailsBean> {
        // detail_id is always sent. When detailId is null or empty it becomes "", so a null never
        // reaches the builder.
        return HttpClient.get("$APPOINTMENT_URL/user/appointment/detail/query")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .param("opposite_user_id", userId)
                .param("detail_id", if (detailId.isNullOrEmpty()) "" else detailId)
                .observeResult(AppointmentDetailsBean::class.java)
    }

    /**
     * 搜索参会用户
     */
    fun searchUsers(infoId: Int, bookMarked: Int = 0, firstLetter: String = "", identity: String = "0",
                    identityRole: String = "0", industryChain: String = "0", keywords: String = "",
                    page: Int = 1, pageSize: Int = 10): Observable<SearchBean> {
        // All filters are always sent, each with a string default where not given. For example, a
        // plain call sends identity "0", keywords "", page 1 and page_size 10.
        return HttpClient.post("$APPOINTMENT_URL/user/appointment/search/page")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .param("first_letter", firstLetter)
                .param("identity", identity)
                .param("identity_role_list", identityRole)
                .param("industry_chain", industryChain)
                .param("keywords", keywords)
                .param("page", page.toString())
                .param("page_size", pageSize.toString())
                .param("book_marked", bookMarked.toString())
                .observeResult(SearchBean::class.java)
    }

    /**
     * 发出的预约列表
     */
    fun getSentAppointmentUsers(infoId: Int, bookMarked: Int = 0, identity: String = "0", rescheduled: Int = 0): Observable<UpcomingUserBean> {
        // This older, non-v3 path uses the camel-case key bookMarked, unlike the book_marked key
        // in searchUsers. The server key must match exactly.
        return HttpClient.get("$APPOINTMENT_URL/user/appointment/sent/list")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .param("bookMarked", bookMarked.toString())
                .param("identity", identity)
                .param("rescheduled", rescheduled.toString())
                .observeResult(UpcomingUserBean::class.java)
    }

    /**
     * 收到的预约列表
     */
    fun getReceivedAppointmentUsers(infoId: Int, bookMarked: Int = 0, identity: String = "0", rescheduled: Int = 0): Observable<UpcomingUserBean> {
        // This mirrors getSentAppointmentUsers on the received path, with the same keys and
        // defaults.
        return HttpClient.get("$APPOINTMENT_URL/user/appointment/received/list")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .param("bookMarked", bookMarked.toString())
                .param("identity", identity)
                .param("rescheduled", rescheduled.toString())
                .observeResult(UpcomingUserBean::class.java)
    }

    /**
     * 获取用户行业类型
     */
    fun getUserSupplyInfo(infoId: Int, userId: Int, type: Int = 0): Observable<UserSupplyModel> {
        // The request carries only info_id and user_id.
        return HttpClient.get("$APPOINTMENT_URL/user/supply_demand/user_info_id")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .param("user_id", userId.toString())
                .observeResult(UserSupplyModel::class.java)
    }

    /**
     * 获取用户行业类型--隐私情况
     */
    fun getUserSupplyInfoPrivacy(infoId: Int, userId: Int, type: Int = 0): Observable<UserSupplyModel> {
        // Same parameters as getUserSupplyInfo, sent on the privacy path.
        return HttpClient.get("$APPOINTMENT_URL/user/supply_demand/user_info_id/privacy")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .param("user_id", userId.toString())
                .observeResult(UserSupplyModel::class.java)
    }

    /**
     * 查询供需
     */
    fun searchSupplyDemand(infoId: Int, keywords: String = "", type: Int = 0): Observable<SupplyModel> {
        // page and page_size are fixed at 1 and 999, so one request returns the whole match list.
        // type is sent with its default of 0 when not given.
        return HttpClient.get("$APPOINTMENT_URL/user/supply_demand/search")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .param("keywords", keywords)
                .param("page", "1")
                .param("page_size", "999")
                .param("type", type.toString())
                .observeResult(SupplyModel::class.java)
    }

    /**
     * 提醒
     */
    fun getReminders(): Observable<RemindersBean> {
        // This is a global query. The token is the only parameter, sent in the query string.
        return HttpClient.get("$APPOINTMENT_URL/user/notification/query")
                .param("user_token", UserSession.token)
                .observeResult(RemindersBean::class.java)
    }

    /**
     * 查询用户权限
     */
    fun getUserPermissions(infoId: Int): Observable<UserAuth> {
        // Permissions are looked up per meeting, by info_id.
        return HttpClient.get("$APPOINTMENT_URL/user/determine/permissions")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .observeResult(UserAuth::class.java)
    }

    /**
     * 收藏列表
     */
    fun getCollectList(infoId: Int): Observable<UpcomingUserBean> {
        // The bookmarked users come back as an UpcomingUserBean list.
        return HttpClient.get("$APPOINTMENT_URL/user/collect/list")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .observeResult(UpcomingUserBean::class.java)
    }

    /**
     * 添加收藏
     */
    fun markCollect(userId: String, infoId: Int): Observable<BaseModel> {
        // The bookmarked user's id is sent under marked_user_id.
        return HttpClient.post("$APPOINTMENT_URL/user/collect/mark")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .param("marked_user_id", userId)
                .observeResult(BaseModel::class.java)
    }

    /**
     * 取消收藏
     */
    fun cancelCollect(userId: String, infoId: Int): Observable<BaseModel> {
        // The unmarked user's id uses a different key, cancel_user_id, from markCollect.
        return HttpClient.post("$APPOINTMENT_URL/user/collect/cancel")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .param("cancel_user_id", userId)
                .observeResult(BaseModel::class.java)
    }

    /**
     * 查询自己是否可预约
     */
    fun checkMeetingTime(date: String, time: String, infoId: Int, userId: String): Observable<CheckDateBean> {
        // The date and time strings are forwarded as the caller formatted them, under the
        // appointment_date and appointment_time keys.
        return HttpClient.get("$APPOINTMENT_URL/user/appointment/time/met")
                .header("AUTH-TOKEN", UserSession.token)
                .param("appointment_date", date)
                .param("appointment_time", time)
                .param("info_id", infoId.toString())
                .param("user_id", userId)
                .observeResult(CheckDateBean::class.java)
    }

    /**
     * 查询自己宫位时间
     */
    fun getCheckUserDates(userId: String): Observable<CheckUserDateResult> {
        // info_id comes from MeetingSession.infoId at call time, not from the caller.
        return HttpClient.get("$APPOINTMENT_URL/user/appointment_time/list/v2")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", MeetingSession.infoId.toString())
                .param("user_id", userId)
                .observeResult(CheckUserDateResult::class.java)
    }

    /**
     * 保存供需
     */
    fun saveSupplyDemand(jsonData: String): Observable<BaseModel> {
        // The caller builds the whole body string, and nothing here adds to it or checks it. Only
        // the header is added.
        return HttpClient.post("$APPOINTMENT_URL/user/supply_demand/save")
                .header("AUTH-TOKEN", UserSession.token)
                .body(jsonData)
                .observeResult(BaseModel::class.java)
    }

    /**
     * 删除供需
     */
    fun deleteSupplyDemand(infoId: Int, id: Int): Observable<BaseModel> {
        // Deletion is done with a GET request that carries both ids as parameters.
        return HttpClient.get("$APPOINTMENT_URL/user/supply_demand/delete")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .param("id", id.toString())
                .observeResult(BaseModel::class.java)
    }

    /**
     * 即将到来的会议
     */
    fun getUpcomingMeeting(infoId: Int): Observable<UpcomingUserBean> {
        // Shares UpcomingUserBean with the list calls, so the same result handling applies.
        return HttpClient.get("$APPOINTMENT_URL/user/upcoming/meeting")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", infoId.toString())
                .observeResult(UpcomingUserBean::class.java)
    }

    /**
     * 提交预约
     */
    fun addAppointment(date: String, time: String, location: String, infoId: Int, needTable: String, note: String, userId: String): Observable<AddAppointmentBean> {
        // platform is always "2". The other party's id is sent as user_id_B, and note is sent even
        // when empty.
        return HttpClient.post("$APPOINTMENT_URL/user/appointment/add")
                .header("AUTH-TOKEN", UserSession.token)
                .param("appointment_date", date)
                .param("appointment_location", location)
                .param("appointment_time", time)
                .param("info_id", infoId.toString())
                .param("need_table", needTable)
                .param("user_id_B", userId)
                .param("platform", "2")
                .param("note", note)
                .observeResult(AddAppointmentBean::class.java)
    }

    /**
     * 确认预约
     */
    fun confirmAppointment(detailId: Int): Observable<BaseModel> {
        // Only detail_id identifies the appointment being confirmed.
        return HttpClient.post("$APPOINTMENT_URL/user/appointment/confirm")
                .header("AUTH-TOKEN", UserSession.token)
                .param("detail_id", detailId.toString())
                .observeResult(BaseModel::class.java)
    }

    /**
     * 拒绝预约
     */
    fun rejectAppointment(detailId: Int, note: String): Observable<BaseModel> {
        // note is required here, while cancelAppointment defaults it to "".
        return HttpClient.post("$APPOINTMENT_URL/user/appointment/reject")
                .header("AUTH-TOKEN", UserSession.token)
                .param("note", note)
                .param("detail_id", detailId.toString())
                .observeResult(BaseModel::class.java)
    }

    /**
     * 取消预约
     */
    fun cancelAppointment(detailId: Int, note: String = ""): Observable<BaseModel> {
        // With the default, the note is sent as an empty string rather than left out.
        return HttpClient.post("$APPOINTMENT_URL/user/appointment/cancel")
                .header("AUTH-TOKEN", UserSession.token)
                .param("detail_id", detailId.toString())
                .param("note", note)
                .observeResult(BaseModel::class.java)
    }

    /**
     * 重新预约
     */
    fun rescheduleAppointment(date: String, time: String, location: String, infoId: Int, detailId: String, needTable: String, userId: String, note: String): Observable<AddAppointmentBean> {
        // detail_id picks the existing appointment, and the remaining fields carry the new slot
        // and the other party, under the same keys as addAppointment.
        return HttpClient.post("$APPOINTMENT_URL/user/appointment/reschedule")
                .header("AUTH-TOKEN", UserSession.token)
                .param("appointment_date", date)
                .param("appointment_location", location)
                .param("appointment_time", time)
                .param("info_id", infoId.toString())
                .param("detail_id", detailId)
                .param("user_id_B", userId)
                .param("need_table", needTable)
                .param("note", note)
                .observeResult(AddAppointmentBean::class.java)
    }

    /**
     * 获取餐台号
     */
    fun getAvailableTables(infoId: Int, date: String, time: String): Observable<TableResult> {
        // The keys here are date and time, not the appointment_date and appointment_time used by
        // the booking calls.
        return HttpClient.get("$APPOINTMENT_URL/user/table/available")
                .header("AUTH-TOKEN", UserSession.token)
                .param("date", date)
                .param("time", time)
                .param("info_id", infoId.toString())
                .observeResult(TableResult::class.java)
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(data: String): Observable<PosterData> {
        // The body is a caller-built string, and the updated record comes back as PosterData.
        return HttpClient.post("$APPOINTMENT_URL/user/info/update")
                .header("AUTH-TOKEN", UserSession.token)
                .body(data)
                .observeResult(PosterData::class.java)
    }

    /**
     * 新建/保存deviceToken
     */
    fun saveDeviceToken(pushToken: String, bindType: String): Observable<BaseModel> {
        // os is always "2". The push token travels in the xg_token field beside bind_type, and
        // user_token goes as a parameter.
        return HttpClient.post("$CHAT_URL/user/app/device/save")
                .param("user_token", UserSession.token)
                .field("bind_type", bindType)
                .field("os", "2")
                .field("xg_token", pushToken)
                .observeResult(BaseModel::class.java)
    }

    /**
     * 通知用户app设置提醒时间
     */
    fun setNotificationTime(date: String): Observable<BaseModel> {
        // The body is a caller-built string sent as-is, with user_token as a query parameter and
        // no AUTH-TOKEN header.
        return HttpClient.post("$APPOINTMENT_URL/user/notification/set")
                .param("user_token", UserSession.token)
                .body(date)
                .observeResult(BaseModel::class.java)
    }

    /**
     * Sends a caller-built body to the allowed-time confirm endpoint with the AUTH-TOKEN header
     * and returns the generic BaseModel result.
     */
    fun confirmAllowedTime(timeInfo: String): Observable<BaseModel> {
        return HttpClient.post("$APPOINTMENT_URL/user/appointment_time/allow/confirm")
                .header("AUTH-TOKEN", UserSession.token)
                .body(timeInfo)
                .observeResult(BaseModel::class.java)
    }

    /**
     * 会议IM内-点击元素-查询
     */
    fun getUserInfoV2(userId: String, infoId: String, meetingId: String): Observable<UserV2Data> {
        // All three ids are taken as Strings and forwarded without conversion.
        return HttpClient.get("$APPOINTMENT_URL/user/info/v2")
                .header("AUTH-TOKEN", UserSession.token)
                .param("user_id", userId)
                .param("meeting_id", meetingId)
                .param("info_id", infoId)
                .observeResult(UserV2Data::class.java)
    }

    /**
     * 会议IM内 - 查询详情
     */
    fun getAppointmentDetailV2(toUserId: String, detailId: String = ""): Observable<AppointmentDetailsBean> {
        // The token goes in the query string and info_id comes from MeetingSession.infoId. An
        // empty detailId is still sent.
        return HttpClient.get("$APPOINTMENT_URL/user/appointment/detail/query/v2")
                .param("user_token", UserSession.token)
                .param("opposite_user_id", toUserId)
                .param("detail_id", detailId)
                .param("info_id", MeetingSession.infoId.toString())
                .observeResult(AppointmentDetailsBean::class.java)
    }

    /**
     * 消息 - 设置消息为已读
     */
    fun setMessagesRead(meetingId: String, toUserId: String = "", msgIds: String = ""): Observable<BaseModel> {
        // chat_user and msg_ids are always sent, as empty strings when left at their defaults.
        return HttpClient.post("$CHAT_URL/user/app/message/set_read")
                .param("user_token", UserSession.token)
                .param("meeting_id", meetingId)
                .param("chat_user", toUserId)
                .param("msg_ids", msgIds)
                .observeResult(BaseModel::class.java)
    }

    /**
     * 消息 - 设置消息为已弹出
     */
    fun setMessagesPopped(meetingId: String, toUserId: String = "", msgIds: String = ""): Observable<BaseModel> {
        // Same parameters as setMessagesRead, sent on the set_poped path.
        return HttpClient.post("$CHAT_URL/user/message/set_poped")
                .param("user_token", UserSession.token)
                .param("meeting_id", meetingId)
                .param("chat_user", toUserId)
                .param("msg_ids", msgIds)
                .observeResult(BaseModel::class.java)
    }

    /**
     * 撤回消息
     */
    fun revokeMessage(msgId: String): Observable<BaseModel> {
        // The call carries only the token and one message id.
        return HttpClient.post("$CHAT_URL/user/message/revoke")
                .param("user_token", UserSession.token)
                .param("msg_id", msgId)
                .observeResult(BaseModel::class.java)
    }

    /**
     * 会议IM内 - 删除对话
     */
    fun deleteSession(sessionId: String): Observable<BaseModel> {
        // info_id comes from MeetingSession.infoId at call time.
        return HttpClient.post("$CHAT_URL/user/session/delete")
                .param("user_token", UserSession.token)
                .param("session_id", sessionId)
                .param("info_id", MeetingSession.infoId.toString())
                .observeResult(BaseModel::class.java)
    }

    /**
     * 消息置顶
     */
    fun pinSession(sessionId: String, unpin: Boolean): Observable<BaseModel> {
        // unpin picks the path. true calls the unpin endpoint, and false calls pin.
        val apiUrl = if (unpin) "$CHAT_URL/user/session/unpin" else "$CHAT_URL/user/session/pin"
        // The parameters are the same for both paths, including info_id read from MeetingSession.
        return HttpClient.post(apiUrl)
                .param("user_token", UserSession.token)
                .param("session_id", sessionId)
                .param("info_id", MeetingSession.infoId.toString())
                .observeResult(BaseModel::class.java)
    }

    /**
     * 发送消息
     */
    fun sendMessage(content: String): Observable<BaseModel> {
        // The whole message payload is the caller's string body. Only user_token is added.
        return HttpClient.post("$CHAT_URL/user/message/send")
                .param("user_token", UserSession.token)
                .body(content)
                .observeResult(BaseModel::class.java)
    }

    /**
     * 获取历史类别
     */
    fun getHistoryAppointments(infoId: Int, type: Int = AppointmentApi.TYPE_ALL, status: Int, page: Int): Observable<HistoryAppointmentBean> {
        // A type other than TYPE_SENT or TYPE_RECEIVED uses the details endpoint.
        return when (type) {
            // Type 1 goes to the sent-list wrapper, which builds its result from a v3 list
            // response.
            AppointmentApi.TYPE_SENT -> {
                // 获取会前被预约者 - 查询状态
                AppointmentApi.getSentHistory(infoId, status, page)
            }

            // Type 2 goes to the received-list wrapper.
            AppointmentApi.TYPE_RECEIVED -> {
                // 获取会前预约者 - 查询状态
                AppointmentApi.getReceivedAppointments(infoId, status, page)
            }
            else -> {
                // Any other value, for example TYPE_ALL (0) or 5, reaches the details endpoint,
                // whose response is parsed directly.
                AppointmentApi.getAppointmentDetails(infoId, status, page)
            }
        }
    }

    /**
     * 进入会议记录
     */
    fun enterMeeting(meetingId: String, token: String): Observable<BaseModel> {
        // The token argument is sent as its own parameter, apart from the session token in the
        // header.
        return HttpClient.post("$APPOINTMENT_URL/user/meeting/enter")
                .header("AUTH-TOKEN", UserSession.token)
                .param("meeting_id", meetingId)
                .param("token", token)
                .observeResult(BaseModel::class.java)
    }

    /**
     * 退出会议记录
     */
    fun exitMeeting(meetingId: String, token: String): Observable<BaseModel> {
        // This mirrors enterMeeting on the exit path, with the same meeting_id and token
        // parameters.
        return HttpClient.post("$APPOINTMENT_URL/user/meeting/exit")
                .header("AUTH-TOKEN", UserSession.token)
                .param("meeting_id", meetingId)
                .param("token", token)
                .observeResult(BaseModel::class.java)
    }
}
