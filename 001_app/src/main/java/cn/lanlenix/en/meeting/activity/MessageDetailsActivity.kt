/*
 * Shows the chat with one attendee of a meeting and keeps it current while the page is open.
 * onCreate reads the attendee and the meeting id from the intent, sets up the header and
 * HistoryMessageAdapter, and subscribes to the meeting channel. It then calls loadHistory, which
 * replaces the list with the server's history and marks the conversation read. Sending and
 * revoking each call loadHistory again on success rather than changing the list themselves.
 * Messages this attendee pushes over the channel are added at the end and marked read one by one.
 */
package cn.lanlenix.en.meeting.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AppointmentApi
import app.binding.ActMsgDetailsBinding
import app.meeting.GroupWebSocketManager
import app.meeting.adapter.HistoryMessageAdapter
import app.util.ToastUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.model.HistoryMessageBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.news.activity.GalleryActivity
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import rx.android.schedulers.AndroidSchedulers

/**
 * The chat with one attendee of a meeting: the history, sending a text message, revoking one's own
 * message, a picture opened in the gallery, and the messages that attendee pushes over the meeting
 * channel while the page is open.
 */
class MessageDetailsActivity : ShowDialogBaseActivity() {

    private lateinit var binding: ActMsgDetailsBinding
    private lateinit var userInfo: MeetingUserBean.MeetingUserInfo
    /**
     * Kept as text. send converts it to a number for the payload and uses 0 when it does not
     * parse.
     */
    private var meetingId = ""
    /**
     * Starts with an empty list. loadHistory swaps in the history, and pushed messages are added
     * at the end.
     */
    private val adapter = HistoryMessageAdapter(ArrayList())

    companion object {
        // A context that is not an Activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // for startActivity to succeed.
        fun start(context: Context, groupId: String = "", userInfo: MeetingUserBean.MeetingUserInfo, meetingId: String = "") {
            val intent = Intent(context, MessageDetailsActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("userInfo", userInfo)
            intent.putExtra("meetingId", meetingId)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActMsgDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userInfo = intent.getSerializableExtra("userInfo") as MeetingUserBean.MeetingUserInfo
        meetingId = intent.getStringExtra("meetingId") ?: ""

        val name = userInfo.first_name + " " + userInfo.last_name
        binding.tvTitle.text = name
        binding.tvTopName.text = name
        binding.tvTopUserInfo.text = userInfo.getUserInfo()
        Glide.with(this).load(userInfo.english_avatar).placeholder(R.mipmap.touxing_default)
            .error(R.mipmap.touxing_default).into(binding.ivTopHead)
        binding.ivTitleLeft.setOnClickListener { finish() }
        // Opens a new meeting request with the same attendee, passing no appointment detail.
        binding.tvMeet.setOnClickListener { InitiateAppointmentActivity.start(this, userInfo, null, meetingId) }

        adapter.meetingUser = userInfo
        adapter.source = meetingId
        binding.rvMsgList.layoutManager = LinearLayoutManager(this)
        binding.rvMsgList.adapter = adapter
        binding.tvSend.setOnClickListener { send() }
        adapter.listener = object : HistoryMessageAdapter.OnMessageClickListener {
            override fun onItemClick(view: View, info: HistoryMessageBean.HistoryMessageInfo, position: Int) {
                // The message content is passed as the only gallery entry, opened at index 0.
                GalleryActivity.start(this@MessageDetailsActivity, arrayListOf(info.content), 0)
            }

            // Only one's own messages can be revoked, after the user confirms.
            override fun onItemLongClick(view: View, info: HistoryMessageBean.HistoryMessageInfo, position: Int) {
                if (info.itemType != HistoryMessageAdapter.MsgRight) return
                AlertDialog.Builder(this@MessageDetailsActivity)
                    .setMessage("Revoke this message?")
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Revoke") { _, _ -> revoke(info.msg_id) }
                    .show()
            }
        }

        // If getDefaultMessageFlow returns null, nothing is pushed and only the loaded history
        // shows. The filter keeps recv_msg commands from this attendee, and observeOn moves the
        // handling to the main thread because it touches the adapter and the list.
        GroupWebSocketManager.getInstance().getDefaultMessageFlow()?.let { flow ->
            addSubscription(flow.filter { it.cmd == "recv_msg" && it.data.from_user == userInfo.user_id }.observeOn(AndroidSchedulers.mainThread()).subscribe {
                adapter.addData(it.data)
                // Scrolls to the new last row: with 5 messages, that is index 4.
                binding.rvMsgList.scrollToPosition(adapter.data.size - 1)
                // Each pushed message is marked read by its id. The result and any error are
                // ignored, and this call is not added to the screen's subscriptions.
                AppointmentApi.setMessagesRead(meetingId, userInfo.user_id, it.data.msg_id).subscribe({}, {})
            })
        }
        loadHistory()
    }

    private fun loadHistory() {
        binding.pLoading.visibility = View.VISIBLE
        addSubscription(AppointmentApi.getMessageHistory(userInfo.user_id, meetingId).subscribe({
            binding.pLoading.visibility = View.GONE
            if (it.success()) {
                // On a reply that is not a success, the old list stays and only the loading bar is
                // hidden.
                adapter.setNewData(it.data)
                binding.rvMsgList.scrollToPosition(adapter.data.size - 1)
                // Marks the whole conversation read, with no message id, unlike the per-message
                // call for pushed messages.
                AppointmentApi.setMessagesRead(meetingId, userInfo.user_id).subscribe({}, {})
            }
        }, {
            binding.pLoading.visibility = View.GONE
            it.printStackTrace()
        }))
    }

    private fun revoke(msgId: String) {
        addSubscription(AppointmentApi.revokeMessage(msgId).subscribe({
            if (it.success()) {
                // After a revoke, the list is reloaded from the server rather than edited in
                // place.
                loadHistory()
            } else {
                ToastUtils.showShortToast(it.msg)
            }
        }, {
            it.printStackTrace()
            ToastUtils.showShortToast("error:" + it.message)
        }))
    }

    private fun send() {
        // Text that is blank after trimming sends nothing.
        val content = binding.etMsg.text.toString().trim()
        if (content.isEmpty()) {
            return
        }
        val payload = JsonObject()
        payload.addProperty("to_user", userInfo.user_id)
        // For example, "12" is sent as 12, and "" or any other non-number is sent as 0.
        payload.addProperty("meeting_id", meetingId.toIntOrNull() ?: 0)
        payload.addProperty("msg_type", 1)
        payload.addProperty("content", content)
        addSubscription(AppointmentApi.sendMessage(payload.toString()).subscribe({
            if (it.success()) {
                // The box is cleared only on success, so a failed send keeps the typed text.
                binding.etMsg.setText("")
                loadHistory()
            } else {
                ToastUtils.showShortToast(it.msg)
            }
        }, {
            it.printStackTrace()
            ToastUtils.showShortToast("error:" + it.message)
        }))
    }
}
