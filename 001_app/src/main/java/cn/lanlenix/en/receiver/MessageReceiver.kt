/*
 * Receives push-service callbacks by extending XGPushBaseReceiver; of its overrides, only the
 * notification-clicked one does anything, and it just prints the result. handleNotificationClick
 * routes a tap. With both ids non-empty, it fetches user info for userId asynchronously and opens
 * the message details screen for groupId. Otherwise it launches MainActivity.
 */
package cn.lanlenix.en.receiver

import android.content.Context
import android.content.Intent
import app.api.AppointmentApi
import cn.lanlenix.en.base.MainActivity
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity
import cn.lanlenix.en.model.appointment.MeetingUserBean
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage

class MessageReceiver : XGPushBaseReceiver() {

    /**
     * Both ids must be non-empty to reach the detail screen, which opens only once the user-info
     * request succeeds. A failed request only prints its stack trace, so no screen opens in that
     * case.
     */
    fun handleNotificationClick(context: Context, groupId: String, userId: String) {
        if (groupId != "" && userId != "") {
            AppointmentApi.getUserInfoList(userId)
                .subscribe({
                    openMessageDetail(context, groupId, it)
                }, {
                    it.printStackTrace()
                })
        } else {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private fun openMessageDetail(context: Context, groupId: String, bean: MeetingUserBean) {
        // Nothing opens when the response is not successful or its data list is null or empty.
        // When several users come back, only the first one, data[0], is passed on, along with the
        // group id.
        if (bean.success() && bean.data != null && bean.data.size > 0) {
            // 第二个参数使用默认值
            MessageDetailsActivity.start(context, userInfo = bean.data[0], groupId = groupId)
        }
    }

    override fun onDeleteAccountResult(p0: Context?, p1: Int, p2: String?) {

    }

    override fun onDeleteAttributeResult(p0: Context?, p1: Int, p2: String?) {

    }

    override fun onDeleteTagResult(p0: Context?, p1: Int, p2: String?) {

    }

    /**
     * Only prints the clicked result; it does not call handleNotificationClick.
     */
    override fun onNotificationClickedResult(context: Context, result: XGPushClickedResult) {
        System.out.println("推送内容：" + result)
    }

    override fun onNotificationShowedResult(context: Context, result: XGPushShowedResult) {

    }

    override fun onQueryTagsResult(p0: Context?, p1: Int, p2: String?, p3: String?) {

    }

    override fun onRegisterResult(p0: Context?, p1: Int, p2: XGPushRegisterResult?) {

    }

    override fun onSetAccountResult(p0: Context?, p1: Int, p2: String?) {

    }

    override fun onSetAttributeResult(p0: Context?, p1: Int, p2: String?) {

    }

    override fun onSetTagResult(p0: Context?, p1: Int, p2: String?) {

    }

    override fun onTextMessage(p0: Context?, p1: XGPushTextMessage) {

    }

    override fun onUnregisterResult(p0: Context?, p1: Int) {

    }
}
