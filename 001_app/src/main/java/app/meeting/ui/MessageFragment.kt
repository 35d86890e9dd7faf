/*
 * Loads the chats of the meeting passed in the arguments and reloads them from AppointmentApi when
 * the fragment resumes, on swipe, after a successful pin or delete, and on each "recv_msg" pushed
 * by GroupWebSocketManager. Every reload goes through loadSessions, which keeps one request in
 * flight and updates the adapter, the empty view and the listener's unread sum together. The
 * listener is optional, and one set later only hears later loads and pushes.
 */
package app.meeting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AppointmentApi
import app.binding.FragmentMeetMessageBinding
import app.meeting.GroupWebSocketManager
import app.meeting.adapter.MeetingMessageAdapter
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity
import cn.lanlenix.en.meeting.model.HistoryMessageBean
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.MessageInfo
import hybrid.BaseFragment
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * The meeting's message tab: the chats of this meeting, newest first, with pin and delete. The
 * unread total and each message pushed over the meeting channel are told to the NotReadListener.
 */
class MessageFragment : BaseFragment() {

    /**
     * onUnreadCountChanged gets the sum of not_read over the sessions of each successful load, and
     * onNewMessage gets the data of each pushed recv_msg before the reload it starts.
     */
    interface NotReadListener {
        fun onUnreadCountChanged(num: Int)
        fun onNewMessage(messageInfo: HistoryMessageBean.HistoryMessageInfo)
    }

    private lateinit var binding: FragmentMeetMessageBinding
    /**
     * The newest getSessionList subscription, kept so that the next loadSessions can drop it.
     */
    private var sessionsLoad: Subscription? = null
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo
    /**
     * Starts with no rows; each successful load replaces them through setNewData.
     */
    private val adapter = MeetingMessageAdapter(ArrayList())
    private var notReadListener: NotReadListener? = null

    fun setNotReadListener(listener: NotReadListener) {
        notReadListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMeetMessageBinding.inflate(inflater, container, false)
        // The hosting code must pass the meeting under "data": requireArguments throws when there
        // are no arguments, and the cast fails on any other type.
        meetInfo = requireArguments().getSerializable("data") as InletMeetingBean.MeetingInfo
        binding.messageList.layoutManager = LinearLayoutManager(requireContext())
        binding.messageList.adapter = adapter
        // Pin and delete refresh the list only when the server reports success; failures are only
        // printed.
        adapter.listener = object : MeetingMessageAdapter.MessageActionListener {
            override fun onPinClick(messageInfo: MessageInfo, position: Int) {
                // Sends the row's pin value as it is; the reloaded list shows what the server
                // stored.
                addSubscription(AppointmentApi.pinSession(messageInfo.session_id, messageInfo.pin)
                    .subscribe({ if (it.success()) loadSessions() }, { it.printStackTrace() }))
            }

            override fun onContentClick(messageInfo: MessageInfo, position: Int) {
                MessageDetailsActivity.start(requireContext(), messageInfo.session_id, messageInfo.userInfo, meetInfo.meeting_id.toString())
            }

            override fun onDeleteClick(messageInfo: MessageInfo, position: Int) {
                addSubscription(AppointmentApi.deleteSession(messageInfo.session_id)
                    .subscribe({ if (it.success()) loadSessions() }, { it.printStackTrace() }))
            }
        }
        binding.swipeRefresh.setOnRefreshListener { loadSessions() }
        // When getDefaultMessageFlow returns null, no pushes are heard and the list changes only
        // on resume, swipe, pin or delete.
        GroupWebSocketManager.getInstance().getDefaultMessageFlow()?.let { flow ->
            addSubscription(flow.filter { it.cmd == "recv_msg" }.observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Runs on the main thread because of observeOn; the unread total is updated by the
                // reload that follows.
                notReadListener?.onNewMessage(it.data)
                loadSessions()
            })
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadSessions()
    }

    private fun loadSessions() {
        // a newer load replaces one still in flight, so a late answer can't put back older sessions
        sessionsLoad?.unsubscribe()
        sessionsLoad = AppointmentApi.getSessionList(meetInfo.meeting_id).subscribe({
            // The refresh spinner stops on any answer, whether or not it succeeded.
            binding.swipeRefresh.isRefreshing = false
            if (it.success()) {
                val sessions = it.data.all_session_list
                adapter.setNewData(sessions)
                binding.noDataLayout.visibility = if (sessions.isEmpty()) View.VISIBLE else View.GONE
                // Each session's not_read is summed as an Int, so sessions with 2, 0 and 5 unread
                // report 7.
                notReadListener?.onUnreadCountChanged(sessions.sumOf { s -> s.not_read.toInt() })
            }
        }, {
            binding.swipeRefresh.isRefreshing = false
            it.printStackTrace()
        })
        addSubscription(sessionsLoad)
    }
}
