/*
 * Flips a meeting user's collected state on the server for the current MeetingSession.infoId,
 * calling cancel or mark depending on isCollection.
 */
package cn.lanlenix.en.meeting.utils

import app.meeting.MeetingUserListener
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util.ToastUtils

object CollectionUtils {
		/**
		 * The local book_marked field changes only after the server reports success. A collected
		 * user gets 0 and the listener receives false, and an uncollected user gets 1 and true. A
		 * failed response or an error only shows a toast and leaves the user and the listener
		 * untouched.
		 */
		fun toggleCollection(userInfo: MeetingUserBean.MeetingUserInfo, collectionListener: MeetingUserListener) {
				if (userInfo.isCollection) {
						EnAppointmentCenter.cancelCollectedUser(userInfo.user_id, MeetingSession.infoId).subscribe({
								if (it.success()) {
										ToastUtils.showShortToast("success")
										userInfo.book_marked = 0
										collectionListener.onMeetingUserChanged(userInfo, false)
								} else {
										ToastUtils.showShortToast(it.msg)
								}
						}, {
								it.printStackTrace()
								ToastUtils.showShortToast("error:${it.message}")
						})
				} else {
						EnAppointmentCenter.markCollectedUser(userInfo.user_id, MeetingSession.infoId).subscribe({
								if (it.success()) {
										ToastUtils.showShortToast("success")
										userInfo.book_marked = 1
										collectionListener.onMeetingUserChanged(userInfo, true)
								} else {
										ToastUtils.showShortToast(it.msg)
								}
						}, {
								it.printStackTrace()
								ToastUtils.showShortToast("error:${it.message}")
						})
				}
		}
}
