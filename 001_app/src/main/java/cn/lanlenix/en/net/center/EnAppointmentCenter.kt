/*
 * Wraps the appointment-center and chat-center HTTP endpoints, both rooted at ApiConfig.baseUrl,
 * as RxJava Observables of typed response models. Each public method builds a GET or POST with
 * HttpClient, attaches the login token, adds its query, form or body values, and passes the
 * request with the model class to BaseApi.observeData; the caller subscribes to the result. The
 * object holds no mutable state of its own: it only reads UserSession.token and, in some methods,
 * MeetingSession.infoId. History lookups all go through getAppointmentHistory, which picks one of
 * three private builders by type. Two of those builders reshape a list reply into a
 * HistoryAppointmentBean before emitting it.
 */
package cn.lanlenix.en.net.center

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
import app.util.UserSession
import app.api.BaseApi
import app.http.HttpClient
import app.network.ApiConfig
import rx.Observable
import java.io.File

/**
 * Every method reads UserSession.token, and where used MeetingSession.infoId, while it
 * builds the request. An Observable obtained before a login or meeting change keeps the old
 * values. Chat-center calls and a few appointment calls send the token as the user_token
 * parameter; the rest use the AUTH-TOKEN header.
 */
object EnAppointmentCenter {
    /**
     * A Kotlin object initializes on first access, so this string is built once from
     * ApiConfig.baseUrl at that moment, and a later change to baseUrl does not reach these URLs.
     * Every appointment-center path below is appended to it.
     */
    private val APPOINTMENT_URL = "${ApiConfig.baseUrl}/enappointmentcenter"
    /**
     * Fixed at first access in the same way as APPOINTMENT_URL. Message history, unread counts,
     * send, revoke, read and popped flags, session list, pin, unpin, delete and device
     * registration are the calls built on it.
     */
    private val CHAT_URL = "${ApiConfig.baseUrl}/chatcenter"

    // History types accepted by getAppointmentHistory; any other value queries all details
    const val SENT_TYPE = 1
    /**
     * getAppointmentHistory compares type against these values with when, so they must stay
     * distinct from each other and from its default of 0. If they were equal, the SENT_TYPE branch
     * would win because it is listed first.
     */
    const val RECEIVED_TYPE = 2

    /**
     * With no arguments this asks for page 1 with page_size 999, so one request covers up to 999
     * meetings. No info_id is sent, and is_app is always "1".
     */
    fun getMeetingsList(pageNo: Int = 1, pageSize: Int = 999): Observable<InletMeetingBean> {
        val result = BaseApi.observeData(
            HttpClient
                .get("${APPOINTMENT_URL}/user/finding/meetings")
                .header("AUTH-TOKEN", UserSession.token)
                .param("page", pageNo.toString())
                .param("is_app", "1")
                .param("page_size", pageSize.toString()),
            InletMeetingBean::class.java
        )
        return result
    }

    /**
     * The meeting id goes out as info_id. The reply shares UpcomingUserBean with
     * getUpcomingMeeting, getCollectList and the received and sent lists, so any change to that
     * model affects all of them.
     */
    fun getInterestedUsers(meetingId: Int): Observable<UpcomingUserBean> {
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/interested/in/v2")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString()),
            UpcomingUserBean::class.java
        )
        return result
    }

    /**
     * Takes the same single info_id parameter as getInterestedUsers; only the path differs.
     */
    fun getUpcomingMeeting(meetingId: Int): Observable<UpcomingUserBean> {
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/upcoming/meeting")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString()),
            UpcomingUserBean::class.java
        )
        return result
    }

    /**
     * Despite the similar name to getUpcomingMeeting, this hits the events path and parses the
     * reply as MeetingListBean, not UpcomingUserBean.
     */
    fun getUpcomingMeetings(meetingId: Int): Observable<MeetingListBean> {
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/upcoming/events")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString()),
            MeetingListBean::class.java
        )
        return result
    }

    /**
     * Argument names differ from the wire names: markedUser is sent as bookMarked and adjusted as
     * rescheduled. The defaults (0, "0", 0) are always sent, never omitted. getSentAppointments
     * builds the identical query on the sent path.
     */
    fun getReceivedAppointments(
        meetingId: Int,
        markedUser: Int = 0,
        identity: String = "0",
        adjusted: Int = 0
    ): Observable<UpcomingUserBean> {
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/appointment/received/list")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString())
                .param("bookMarked", markedUser.toString())
                .param("identity", identity)
                .param("rescheduled", adjusted.toString()),
            UpcomingUserBean::class.java
        )
        return result
    }

    /**
     * This path is shared with getUserAvailableDates but parsed into a different type. Here
     * info_id comes from the argument rather than from MeetingSession.
     */
    fun getAppointmentTimes(meetingId: Int, userId: String): Observable<AppointmentTimeBean> {
        // userId is sent as given, with no conversion. The token is sent in the header, so a token
        // change is picked up on the next call to this method.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/appointment_time/list/v2")
                .header("AUTH-TOKEN", UserSession.token)
                .param("user_id", userId)
                .param("info_id", meetingId.toString()),
            AppointmentTimeBean::class.java
        )
        return result
    }

    fun searchSupplyDemand(
        meetingId: Int,
        keywords: String = "",
        status: Int = 0
    ): Observable<SupplyModel> {
        // The status argument is sent under the name type. page is fixed at 1 and page_size at
        // 999, so only the first page is ever requested. An empty keywords value is still sent as
        // a parameter.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/supply_demand/search")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString())
                .param("keywords", keywords)
                .param("page", "1")
                .param("page_size", "999")
                .param("type", status.toString()),
            SupplyModel::class.java
        )
        return result
    }

    fun getMeetingLink(meetingId: Int): Observable<MeetingLink> {
        // A single-parameter GET: the meeting id as info_id, parsed as MeetingLink.
        val result = BaseApi.observeData(
            HttpClient
                .get("${APPOINTMENT_URL}/user/finding/link")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString()),
            MeetingLink::class.java
        )
        return result
    }

    fun getMeetingDetails(meetingId: Int): Observable<MeetingDetails> {
        // Same request shape as getMeetingLink, on the content path, parsed as MeetingDetails.
        val result = BaseApi.observeData(
            HttpClient
                .get("${APPOINTMENT_URL}/user/finding/content")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString()),
            MeetingDetails::class.java
        )
        return result
    }

    fun getSentAppointments(
        meetingId: Int,
        markedUser: Int = 0,
        identity: String = "0",
        adjusted: Int = 0
    ): Observable<UpcomingUserBean> {
        // Mirrors getReceivedAppointments with identical parameter renaming (bookMarked,
        // rescheduled) and defaults, so changes to one query usually belong in both.
        val result = BaseApi.observeData(
            HttpClient
                .get("${APPOINTMENT_URL}/user/appointment/sent/list")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString())
                .param("bookMarked", markedUser.toString())
                .param("identity", identity)
                .param("rescheduled", adjusted.toString()),
            UpcomingUserBean::class.java
        )
        return result
    }

    /**
     * Same v3 path as getReceivedAppointmentHistory, but without page, page_size or status, and
     * the meeting id comes from MeetingSession.
     */
    fun getReceivedAppointmentList(): Observable<UpcomingUserBean> {
        // getReceivedAppointmentHistory parses this same path as HistoryAppointmentList, but here
        // the reply is parsed as UpcomingUserBean, so the two expect the server to answer
        // differently with and without paging values.
        val result = BaseApi.observeData(
            HttpClient
                .get("${APPOINTMENT_URL}/user/appointment/received/list/v3")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", MeetingSession.infoId.toString()),
            UpcomingUserBean::class.java
        )
        return result
    }

    fun getOpenTime(meetingId: Int): Observable<BasicResult> {
        // Parsed as BasicResult, the only method here that uses that model.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/open/time")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString()),
            BasicResult::class.java
        )
        return result
    }

    fun getUserSupplyDemand(
        meetingId: Int,
        userId: Int,
        status: Int = 0
    ): Observable<UserSupplyModel> {
        // Both Int ids are turned into strings for info_id and user_id. getUserSupplyDemandPrivacy
        // sends the same values to the privacy sub-path and parses the same model.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/supply_demand/user_info_id")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString())
                .param("user_id", userId.toString()),
            UserSupplyModel::class.java
        )

        return result
    }

    /**
     * detailId is always sent, even at its empty default. info_id is read from MeetingSession,
     * not passed in.
     */
    fun getAppointmentDetailV2(toUserId: String, detailId: String = ""): Observable<AppointmentDetailsBean> {
        // Unlike getAppointmentDetailByUser, the token goes out as the user_token query parameter
        // instead of the AUTH-TOKEN header.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/appointment/detail/query/v2")
                .param("user_token", UserSession.token)
                .param("opposite_user_id", toUserId)
                .param("detail_id", detailId)
                .param("info_id",MeetingSession.infoId.toString()),
            AppointmentDetailsBean::class.java
        )

        return result
    }

    /**
     * Two meeting ids go out: info_id from MeetingSession and meeting_id from the argument. limit
     * asks for 30 messages per call, and time is passed through as time_tag.
     */
    fun getChatHistory(toUserId: String, meetingId: String, time: String = ""): Observable<HistoryMessageBean> {
        // An empty time is still sent as an empty time_tag value, not omitted. meetingId is a
        // String here and is passed through unchanged.
        val result = BaseApi.observeData(
            HttpClient
                .get("$CHAT_URL/user/message/history")
                .param("user_token", UserSession.token)
                .param("chat_user", toUserId)
                .param("info_id", MeetingSession.infoId.toString())
                .param("limit", "30")
                .param("time_tag", time)
                .param("meeting_id", meetingId),
            HistoryMessageBean::class.java
        )

        return result
    }

    fun getAppointmentDetailByUser(
        detailId: String?,
        meetingId: Int,
        userId: String
    ): Observable<AppointmentDetailsBean> {
        // A null detailId is replaced with an empty string, so detail_id is always present. Unlike
        // getAppointmentDetailV2, the meeting id comes from the argument and the token goes in the
        // header.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/appointment/detail/query")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString())
                .param("opposite_user_id", userId.toString())
                .param("detail_id", detailId ?: ""),
            AppointmentDetailsBean::class.java
        )

        return result
    }

    fun addAppointment(
        date: String,
        time: String,
        location: String,
        meetingId: Int,
        needTable: String,
        note: String,
        userId: String
    ): Observable<AddAppointmentBean> {
        // The other party's id goes out as user_id_B and platform is fixed at "2". needTable and
        // note are passed as given. rescheduleAppointment reuses these field names and the
        // AddAppointmentBean reply.
        val result = BaseApi.observeData(
            HttpClient
                .post("$APPOINTMENT_URL/user/appointment/add")
                .header("AUTH-TOKEN", UserSession.token)
                .param("appointment_date", date)
                .param("appointment_location", location)
                .param("appointment_time", time)
                .param("info_id", meetingId.toString())
                .param("need_table", needTable)
                .param("user_id_B", userId)
                .param("platform","2")
                .param("note", note),
            AddAppointmentBean::class.java
        )

        return result
    }

    fun getUnreadMessages(meetingId: String): Observable<NotReadMessageBean> {
        // The chat center takes the meeting as a String under meeting_id, not info_id, with the
        // token as user_token.
        val result = BaseApi.observeData(
            HttpClient
                .get("$CHAT_URL/user/message/notify/not_read/v2")
                .param("user_token", UserSession.token)
                .param("meeting_id", meetingId),
            NotReadMessageBean::class.java
        )

        return result
    }

    fun getScheduleTimes(meetingId: Int): Observable<SchedulesTimeBean> {
        // This is the path without the v2 suffix. getAppointmentTimes and getUserAvailableDates
        // use the v2 path and also send user_id.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/appointment_time/list")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString()),
            SchedulesTimeBean::class.java
        )

        return result
    }

    fun uploadAvatar(file: File): Observable<PicMessageInfo> {
        // The file is attached under the field name file with HttpClient.file. The reply is parsed
        // as PicMessageInfo.
        val result = BaseApi.observeData(
            HttpClient
                .post("$APPOINTMENT_URL/user/profile/upload/avatar")
                .header("AUTH-TOKEN", UserSession.token)
                .file("file", file),
            PicMessageInfo::class.java
        )
        return result
    }

    fun getPosterInfo(meetingId: String): Observable<PosterData> {
        // Sends meeting_id rather than info_id. updateUserInfo parses its reply into the same
        // PosterData type.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/get/post/info/app")
                .header("AUTH-TOKEN", UserSession.token)
                .param("meeting_id", meetingId),
            PosterData::class.java
        )

        return result
    }

    fun revokeMessage(msgId: String): Observable<BaseModel> {
        // Only the message id and user_token are sent; no meeting or session id goes with it.
        val result = BaseApi.observeData(
            HttpClient
                .post("$CHAT_URL/user/message/revoke")
                .param("user_token", UserSession.token)
                .param("msg_id", msgId),
            BaseModel::class.java
        )

        return result
    }

    fun checkAppointmentTime(
        date: String,
        time: String,
        meetingId: Int,
        userId: String
    ): Observable<CheckDateBean> {
        // Takes the same date and time strings, under the same appointment_date and
        // appointment_time names, as addAppointment, so values checked here can be passed to
        // addAppointment unchanged.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/appointment/time/met")
                .header("AUTH-TOKEN", UserSession.token)
                .param("appointment_date", date)
                .param("appointment_time", time)
                .param("info_id", meetingId.toString())
                .param("user_id", userId),
            CheckDateBean::class.java
        )

        return result
    }

    fun sendMessage(content: String): Observable<BaseModel> {
        // content becomes the raw request body while the token travels as a parameter, so any
        // structure of the message has to be in content already.
        val result = BaseApi.observeData(
            HttpClient
                .post("$CHAT_URL/user/message/send")
                .param("user_token", UserSession.token)
                .body(content),
            BaseModel::class.java
        )

        return result
    }

    fun updateUserInfo(data: String): Observable<PosterData> {
        // The data string is the whole body; no meeting id is added here, so the caller must put
        // any needed ids inside data.
        val result = BaseApi.observeData(
            HttpClient
                .post("$APPOINTMENT_URL/user/info/update")
                .header("AUTH-TOKEN", UserSession.token)
                .body(data),
            PosterData::class.java
        )

        return result
    }

    fun getCollectList(meetingId: Int): Observable<UpcomingUserBean> {
        // Lists users kept by markCollectedUser and removed by cancelCollectedUser for the given
        // meeting.
        val result = BaseApi.observeData(
            HttpClient
                .get("${APPOINTMENT_URL}/user/collect/list")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString()),
            UpcomingUserBean::class.java
        )
        return result
    }

    /**
     * userIds is passed unchanged as id_str, so any joining of several ids is up to the caller.
     * Both fields use formParam, and info_id comes from MeetingSession.
     */
    fun getUsersInfo(userIds: String): Observable<MeetingUserBean> {
        val result = BaseApi.observeData(
            HttpClient
                .post("${APPOINTMENT_URL}/user/info/list")
                .header("AUTH-TOKEN", UserSession.token)
                .formParam("info_id", MeetingSession.infoId.toString())
                .formParam("id_str", userIds),
            MeetingUserBean::class.java
        )

        return result
    }

    fun getUserInfoV2(userId: String, infoId: String, meetingId: String): Observable<UserV2Data> {
        // Both ids are taken from the arguments as strings, and MeetingSession is not read, so
        // this can query a meeting other than the current one.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/info/v2")
                .header("AUTH-TOKEN", UserSession.token)
                .param("user_id", userId)
                .param("meeting_id", meetingId)
                .param("info_id", infoId),
            UserV2Data::class.java
        )

        return result
    }

    fun getSessionList(meetingId: Int): Observable<MessageBean> {
        // The Int meeting id is converted to a string for meeting_id. The reply is parsed as
        // MessageBean.
        val result = BaseApi.observeData(
            HttpClient
                .get("${CHAT_URL}/user/session/list/v2")
                .param("user_token", UserSession.token)
                .param("meeting_id", meetingId.toString()),
            MessageBean::class.java
        )

        return result
    }

    fun getIndustryChain(infoId: String): Observable<IndustryTypeData> {
        // filter_all is always "true", and infoId is passed as a String without conversion.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/industry/chain")
                .param("user_token", UserSession.token)
                .param("filter_all", "true")
                .param("info_id", infoId),
            IndustryTypeData::class.java
        )

        return result
    }

    fun setMessagesRead(
        meetingId: String,
        toUserId: String = "",
        msgIds: String = ""
    ): Observable<BaseModel> {
        // Both optional values default to empty strings and are still sent as chat_user and
        // msg_ids. setMessagesPopped sends exactly the same fields to a different path.
        val result = BaseApi.observeData(
            HttpClient
                .post("$CHAT_URL/user/app/message/set_read")
                .param("user_token", UserSession.token)
                .param("meeting_id", meetingId)
                .param("chat_user", toUserId)
                .param("msg_ids", msgIds),
            BaseModel::class.java
        )
        return result
    }

    fun setNotificationSettings(date: String): Observable<BaseModel> {
        // The argument becomes the raw request body; getNotifications reads the settings back from
        // the query path.
        val result = BaseApi.observeData(
            HttpClient
                .post("$APPOINTMENT_URL/user/notification/set")
                .param("user_token", UserSession.token)
                .body(date),
            BaseModel::class.java
        )

        return result
    }

    // A pinned session (status == true) gets unpinned, otherwise it gets pinned
    fun moveMessage(
        sessionId: String,
        status: Boolean
    ):Observable<BaseModel>{
        // Both branches send the same three parameters, so only the URL changes. For example,
        // status true posts to the unpin path and false posts to the pin path.
        val stickyUrl = if (status) "$CHAT_URL/user/session/unpin" else "$CHAT_URL/user/session/pin"
        return BaseApi.observeData(
            HttpClient
                .post(stickyUrl)
                .param("user_token", UserSession.token)
                .param("session_id", sessionId)
                .param("info_id", MeetingSession.infoId.toString()),
            BaseModel::class.java
        )

    }

    /**
     * type defaults to 0, which matches neither constant, so a call without type goes to the
     * details endpoint. In all three branches infoId is sent as info_id, and each page holds 10
     * entries.
     */
    fun getAppointmentHistory(infoId: Int, type: Int = 0, status: Int, page: Int): Observable<HistoryAppointmentBean> {
        // Example: getAppointmentHistory(5, 1, 0, 2) goes to the sent v3 list with page=2,
        // page_size=10, info_id=5, status=0. getAppointmentHistory(5, status = 0, page = 2) falls
        // to else and asks the details endpoint.
        return when (type) {
            SENT_TYPE -> getSentAppointmentHistory(infoId, status, page)
            RECEIVED_TYPE -> getReceivedAppointmentHistory(infoId, status, page)
            else -> getAppointmentDetails(infoId, status, page)
        }
    }

    private fun getAppointmentDetails(infoId: Int, status: Int, page: Int): Observable<HistoryAppointmentBean> {
        // Unlike the two list branches, this reply is parsed straight into HistoryAppointmentBean
        // with no reshaping.
        return BaseApi.observeData(
            HttpClient.get("${APPOINTMENT_URL}/user/appointment/details")
                .header("AUTH-TOKEN", UserSession.token)
                .param("page", page.toString())
                .param("page_size", "10")
                .param("info_id", infoId.toString())
                .param("status", status.toString()),
            HistoryAppointmentBean::class.java
        )
    }

    private fun getReceivedAppointmentHistory(infoId: Int, status: Int, page: Int): Observable<HistoryAppointmentBean> {
        // The bean is created once per call to this method, outside create, so every subscription
        // to the returned Observable writes into and emits the same instance.
        val bean = HistoryAppointmentBean()
        // The inner request is built and subscribed inside the create block, so nothing is fetched
        // until the returned Observable is subscribed.
        return Observable.create { subscriber ->
            BaseApi.observeData(
                HttpClient.get("${APPOINTMENT_URL}/user/appointment/received/list/v3")
                    .header("AUTH-TOKEN", UserSession.token)
                    .param("page", page.toString())
                    .param("page_size", "10")
                    .param("info_id", infoId.toString())
                    .param("status", status.toString()),
                HistoryAppointmentList::class.java
            )
                .subscribe({
                    // Status fields are copied before the success check, so the emitted bean
                    // carries the server's code, msg and error_desc whether or not any entries
                    // were returned.
                    bean.code = it.code
                    bean.msg = it.msg
                    bean.error_desc = it.error_desc
                    // Entries are appended only when success() holds and data is non-null;
                    // otherwise no entries are added.
                    if (it.success() && it.data != null) {
                        bean.data.list.addAll(it.data)
                    }
                    // onNext fires on failed replies too, so the subscriber has to check the
                    // copied code or msg to tell success from failure.
                    subscriber.onNext(bean)
                }, {
                    // Transport or parse errors from the inner Observable are passed to the outer
                    // subscriber unchanged.
                    subscriber.onError(it)
                }, {
                    // Completion is forwarded only when the inner request completes, after its
                    // onNext has been relayed.
                    subscriber.onCompleted()
                })
        }
    }

    private fun getSentAppointmentHistory(infoId: Int, status: Int, page: Int): Observable<HistoryAppointmentBean> {
        // Identical to getReceivedAppointmentHistory apart from the sent/list/v3 path, including
        // the shared bean across subscriptions, so edits to the reshaping usually belong in both.
        val bean = HistoryAppointmentBean()
        return Observable.create { subscriber ->
            BaseApi.observeData(
                HttpClient.get("${APPOINTMENT_URL}/user/appointment/sent/list/v3")
                    .header("AUTH-TOKEN", UserSession.token)
                    .param("page", page.toString())
                    .param("page_size", "10")
                    .param("info_id", infoId.toString())
                    .param("status", status.toString()),
                HistoryAppointmentList::class.java
            )
                .subscribe({
                    bean.code = it.code
                    bean.msg = it.msg
                    bean.error_desc = it.error_desc
                    if (it.success() && it.data != null) {
                        bean.data.list.addAll(it.data)
                    }
                    subscriber.onNext(bean)
                }, {
                    subscriber.onError(it)
                }, {
                    subscriber.onCompleted()
                })
        }
    }

    fun getMySchedules(
        meetingId: Int,
        selectType: String,
    ): Observable<SchedulesBean> {
        // The request carries only the v3 path and the meeting id as info_id, parsed as
        // SchedulesBean.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/my/schedules/v3")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString()),
            SchedulesBean::class.java
        )

        return result

    }

    fun getMyEvents(): Observable<EventsBean> {
        // No meeting id is sent, and the token goes as user_token, so the reply is scoped by the
        // token alone.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/my/events")
                .param("user_token", UserSession.token),
            EventsBean::class.java
        )

        return result
    }

    fun getUserSupplyDemandPrivacy(
        meetingId: Int,
        userId: Int,
        status: Int = 0
    ): Observable<UserSupplyModel> {
        // Same parameters as getUserSupplyDemand, sent to the privacy sub-path and parsed into the
        // same UserSupplyModel.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/supply_demand/user_info_id/privacy")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString())
                .param("user_id", userId.toString()),
            UserSupplyModel::class.java
        )

        return result
    }

    /**
     * Same endpoint as getAppointmentTimes, but info_id is taken from MeetingSession and the
     * reply is parsed as CheckUserDateResult.
     */
    fun getUserAvailableDates(userId: String): Observable<CheckUserDateResult> {
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/appointment_time/list/v2")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", MeetingSession.infoId.toString())
                .param("user_id", userId),
            CheckUserDateResult::class.java
        )

        return result
    }

    fun getUserPermissions(meetingId: Int):Observable<UserAuth>{
        // Sends the meeting id as info_id with header auth and parses the reply as UserAuth.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/determine/permissions")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id",meetingId.toString()),
            UserAuth::class.java
        )

        return result
    }

    fun getNotifications():Observable<RemindersBean>{
        // Read counterpart of setNotificationSettings; like it, it sends the token as user_token
        // and no meeting id.
        val result=BaseApi.observeData(
            HttpClient
                .get("${APPOINTMENT_URL}/user/notification/query")
                .param("user_token", UserSession.token),
            RemindersBean::class.java
        )

        return result
    }

    fun setMessagesPopped(meetingId: String,toUserId:String="", msgIds: String = ""): Observable<BaseModel> {
        // Same fields and empty-string defaults as setMessagesRead, posted to the set_poped path
        // instead.
        val result = BaseApi.observeData(
            HttpClient
                .post("$CHAT_URL/user/message/set_poped")
                .param("user_token", UserSession.token)
                .param("meeting_id", meetingId)
                .param("chat_user", toUserId)
                .param("msg_ids", msgIds),
            BaseModel::class.java
        )

        return result
    }

    fun saveDeviceToken(pushToken: String, bindType: String): Observable<BaseModel> {
        // user_token is added with param while bind_type, os and xg_token use formParam. os is
        // always "2", and pushToken is sent under the name xg_token.
        val result = BaseApi.observeData(
            HttpClient
                .post("$CHAT_URL/user/app/device/save")
                .param("user_token", UserSession.token)
                .formParam("bind_type", bindType)
                .formParam("os", "2")
                .formParam("xg_token", pushToken),
            BaseModel::class.java
        )
        return result
    }

    /**
     * info_id comes from MeetingSession, so the session is deleted in the context of the current
     * meeting.
     */
    fun deleteSession(sessionId: String): Observable<BaseModel> {
        val result = BaseApi.observeData(
            HttpClient
                .post("$CHAT_URL/user/session/delete")
                .param("user_token", UserSession.token)
                .param("session_id", sessionId)
                .param("info_id", MeetingSession.infoId.toString()),
            BaseModel::class.java
        )
        return result
    }

    fun getAvailableTables(
        meetingId: Int,
        date: String,
        time: String,
    ): Observable<TableResult> {
        // The slot goes out as date and time, not the appointment_date and appointment_time names
        // used by addAppointment and checkAppointmentTime.
        val result = BaseApi.observeData(
            HttpClient
                .get("$APPOINTMENT_URL/user/table/available")
                .header("AUTH-TOKEN", UserSession.token)
                .param("date", date)
                .param("time", time)
                .param("info_id", meetingId.toString()),
            TableResult::class.java
        )

        return result
    }

    fun saveSupplyDemand(jsonData: String): Observable<BaseModel> {
        // jsonData is posted as the raw body, so the meeting id and all fields must already be
        // inside it.
        return BaseApi.observeData(
            HttpClient.post("$APPOINTMENT_URL/user/supply_demand/save")
                .header("AUTH-TOKEN", UserSession.token)
                .body(jsonData),
            BaseModel::class.java
        )
    }

    fun deleteSupplyDemand(
        meetingId: Int,
        authCode: Int
    ): Observable<BaseModel> {
        // A GET with the meeting as info_id and authCode as id.
        return BaseApi.observeData(
            HttpClient.get("$APPOINTMENT_URL/user/supply_demand/delete")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString())
                .param("id", authCode.toString()),
            BaseModel::class.java
        )
    }

    fun cancelAppointment(meetingId: Int, note: String = ""): Observable<BaseModel> {
        // The Int argument is sent as detail_id, and an empty note is still sent as a parameter.
        val result = BaseApi.observeData(
            HttpClient
                .post("$APPOINTMENT_URL/user/appointment/cancel")
                .header("AUTH-TOKEN", UserSession.token)
                .param("detail_id", meetingId.toString())
                .param("note", note),
            BaseModel::class.java
        )

        return result
    }

    fun rejectAppointment(meetingId: Int, note: String): Observable<BaseModel> {
        // Same detail_id and note fields as cancelAppointment, on the reject path; note has no
        // default here.
        val result = BaseApi.observeData(
            HttpClient
                .post("$APPOINTMENT_URL/user/appointment/reject")
                .header("AUTH-TOKEN", UserSession.token)
                .param("note", note)
                .param("detail_id", meetingId.toString()),
            BaseModel::class.java
        )

        return result
    }

    fun rescheduleAppointment(
        date: String,
        time: String,
        location: String,
        meetingId: Int,
        detailId: String,
        needTable: String,
        userId: String,
        note: String
    ): Observable<AddAppointmentBean> {
        // Sends the same appointment fields as addAppointment plus detail_id to name the
        // appointment being changed. Unlike addAppointment, it sends no platform value.
        val result = BaseApi.observeData(
            HttpClient
                .post("$APPOINTMENT_URL/user/appointment/reschedule")
                .header("AUTH-TOKEN", UserSession.token)
                .param("appointment_date", date)
                .param("appointment_location", location)
                .param("appointment_time", time)
                .param("info_id", meetingId.toString())
                .param("detail_id",detailId)
                .param("user_id_B", userId)
                .param("need_table", needTable)
                .param("note", note),
            AddAppointmentBean::class.java
        )

        return result
    }

    fun confirmAppointment(itemId: Int): Observable<BaseModel> {
        // The itemId is sent as detail_id, the same field that cancel and reject use.
        val result = BaseApi.observeData(
            HttpClient
                .post("$APPOINTMENT_URL/user/appointment/confirm")
                .header("AUTH-TOKEN", UserSession.token)
                .param("detail_id", itemId.toString()),
            BaseModel::class.java
        )

        return result
    }

    fun markCollectedUser(userId: String, meetingId: Int): Observable<BaseModel> {
        // The user to collect goes out as marked_user_id.
        val result = BaseApi.observeData(
            HttpClient
                .post("$APPOINTMENT_URL/user/collect/mark")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString())
                .param("marked_user_id", userId),
            BaseModel::class.java
        )
        return result
    }

    fun cancelCollectedUser(userId: String, meetingId: Int): Observable<BaseModel> {
        // The field name here is cancel_user_id, not the marked_user_id used by markCollectedUser.
        val result = BaseApi.observeData(
            HttpClient
                .post("$APPOINTMENT_URL/user/collect/cancel")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString())
                .param("cancel_user_id", userId),
            BaseModel::class.java
        )
        return result
    }

    fun confirmAllowedTime(timeInfo: String): Observable<BaseModel> {
        // timeInfo is posted unchanged as the body.
        return BaseApi.observeData(
            HttpClient.post("$APPOINTMENT_URL/user/appointment_time/allow/confirm")
                .header("AUTH-TOKEN", UserSession.token)
                .body(timeInfo),
            BaseModel::class.java
        )
    }

    fun searchAppointments(
        meetingId: Int,
        starred: Int = 0,
        firstLetter: String = "",
        identity: String = "0",
        identityRole: String = "0",
        industryChain: String = "0",
        keywords: String = "",
        page: Int = 1,
        pageSize: Int = 10
    ): Observable<SearchBean> {
        // A POST that still adds every value with param, not formParam. starred is sent as
        // book_marked and identityRole as identity_role_list. With defaults, a call asks for page
        // 1 of 10 with identity, identity_role_list and industry_chain at "0" and empty
        // first_letter and keywords.
        val result = BaseApi.observeData(
            HttpClient
                .post("$APPOINTMENT_URL/user/appointment/search/page")
                .header("AUTH-TOKEN", UserSession.token)
                .param("info_id", meetingId.toString())
                .param("first_letter", firstLetter)
                .param("identity", identity)
                .param("identity_role_list", identityRole)
                .param("industry_chain", industryChain)
                .param("keywords", keywords)
                .param("page", page.toString())
                .param("page_size", pageSize.toString())
                .param("book_marked", starred.toString()),
            SearchBean::class.java
        )

        return result
    }
}
