/*
 * Toggles a meeting user's bookmark on the server, choosing markCollect or cancelCollect from
 * userInfo.isCollection and sending the user id with MeetingSession.infoId. A successful reply
 * sets book_marked to 1 or 0 and tells the listener the new state. A failed reply or an error only
 * shows a toast.
 */
package app.meeting

import app.api.AppointmentApi
import app.util.ToastUtils
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.appointment.MeetingUserBean

object CollectionManager {
    fun toggleCollection(
        userInfo: MeetingUserBean.MeetingUserInfo,
        collectionListener: MeetingUserListener
    ) {
        // The branch follows the current flag: for example, isCollection false calls markCollect,
        // and on success book_marked becomes 1 and the listener gets true.
        if (!userInfo.isCollection) {
            AppointmentApi.markCollect(userInfo.user_id, MeetingSession.infoId)
                .subscribe({ result: BaseModel? ->
                    onCollectResponse(
                        userInfo,
                        collectionListener,
                        result!!
                    )
                }) { throwable: Throwable? ->
                    throwable!!.printStackTrace()
                    // The error path changes neither book_marked nor the listener, so the local
                    // state stays as it was before the call.
                    ToastUtils.showShortToast("error:" + throwable.message)
                }
        } else {
            AppointmentApi.cancelCollect(userInfo.user_id, MeetingSession.infoId)
                .subscribe({ result: BaseModel? ->
                    onUncollectResponse(
                        userInfo,
                        collectionListener,
                        result!!
                    )
                }) { throwable: Throwable? ->
                    throwable!!.printStackTrace()
                    ToastUtils.showShortToast("error:" + throwable.message)
                }
        }
    }

    private fun onCollectResponse(
        userInfo: MeetingUserBean.MeetingUserInfo,
        collectionListener: MeetingUserListener,
        model: BaseModel
    ) {
        if (model!!.success()) {
            ToastUtils.showShortToast("success")
            // The local object is updated only after the server reports success, so the listener
            // always receives the state the server accepted.
            userInfo.book_marked = 1
            collectionListener.onMeetingUserChanged(userInfo, true)
        } else {
            // On rejection the server's msg is shown and the stored bookmark value stays as it
            // was.
            ToastUtils.showShortToast(model.msg)
        }
    }

    private fun onUncollectResponse(
        userInfo: MeetingUserBean.MeetingUserInfo,
        collectionListener: MeetingUserListener,
        model: BaseModel
    ) {
        if (model!!.success()) {
            ToastUtils.showShortToast("success")
            // This mirrors onCollectResponse: book_marked is cleared and the listener is told
            // false only on success.
            userInfo.book_marked = 0
            collectionListener.onMeetingUserChanged(userInfo, false)
        } else {
            ToastUtils.showShortToast(model.msg)
        }
    }
}
