/*
 * Lists the user's events vertically and upcoming events in a horizontal, snapping carousel with a
 * "current/total" counter. onCreate wires both adapters before loadData fires two independent
 * AppointmentApi requests, whose results may arrive in either order. The counter is shared state:
 * loadData sets currentPage to 1 and pageCount to the list size, and the scroll listener keeps
 * currentPage in step with the first visible card. Tapping a card in either list opens a web page
 * for that event's abbreviation with the session token.
 */
package cn.lanlenix.en.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.meeting.adapter.InletMeetingAdapter
import app.meeting.adapter.LiveAdapter
import app.api.AppointmentApi
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.appointment.EventsBean
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.MeetingListBean
import app.binding.ActEventsBinding
import app.util.ToastUtils
import app.util.UserSession

class EventsActivity : ShowDialogBaseActivity() {
    val binding: ActEventsBinding by lazy { ActEventsBinding.inflate(layoutInflater) }
    /**
     * Created in setupViews, which onCreate calls before loadData's callback fills it.
     */
    lateinit var recommendMeetingAdapter: InletMeetingAdapter
    val eventsAdapter = LiveAdapter()
    /**
     * 1-based index of the first visible carousel card; 0 until data arrives.
     */
    var currentPage = 0
    /**
     * Number of upcoming events, the right-hand side of the counter.
     */
    var pageCount = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        setupViews()
        loadData()
    }

    private fun loadData() {
        // The carousel section is hidden when the request fails, is unsuccessful, or returns a
        // null or empty list; e.g. three events show "1/3".
        AppointmentApi.getUpcomingEvents(MeetingSession.infoId).subscribe({ bean: MeetingListBean ->
            if (bean.success() && bean.data != null && bean.data.size > 0) {
                binding.rlEvents.visibility = View.VISIBLE
                recommendMeetingAdapter.setNewData(bean.data)
                binding.tvEventsPosition.text = "1/" + bean.data.size
                currentPage = 1
                pageCount = bean.data.size
            } else {
                binding.rlEvents.visibility = View.GONE
            }
        }, { e: Throwable ->
            e.printStackTrace()
            binding.rlEvents.visibility = View.GONE
        })
        // The list changes only on success; an unsuccessful response leaves it as it was, and only
        // a thrown error shows a toast.
        AppointmentApi.getMyEvents().subscribe({ bean: EventsBean ->
            if (bean.success()) {
                eventsAdapter.setNewData(bean.data)
            }
        }, { e: Throwable ->
            e.printStackTrace()
            ToastUtils.showShortToast("error")
        })
    }

    private fun setupViews() {
        binding.vTitle.setTitle("My Events").setRightVisible(false)
        eventsAdapter.setOnItemClickListener { _, _, position ->
            if (eventsAdapter.data[position] != null) {
                WebSmmActivity.launch(this, "https://" + eventsAdapter.data[position].abbreviation + ".events.example?token=" + UserSession.token)
            }
        }
        val rvMyEvents = binding.rvMyEvents
        rvMyEvents.layoutManager = LinearLayoutManager(this)
        rvMyEvents.adapter = eventsAdapter
        recommendMeetingAdapter = InletMeetingAdapter(ArrayList())
        recommendMeetingAdapter.setOnItemClickListener { _, _, position ->
            WebSmmActivity.launch(this, "https://" + recommendMeetingAdapter.data[position].abbreviation + ".events.example?token=" + UserSession.token)
        }
        val rvEvents = binding.rvEvents
        // Orientation 0 is horizontal, not reversed.
        rvEvents.layoutManager = LinearLayoutManager(this, 0, false)
        rvEvents.adapter = recommendMeetingAdapter
        rvEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Show the 1-based position of the first visible card
                val newPos = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Relabels only when the position changes; e.g. first visible index 2 of 5 shows
                // "3/5".
                if (currentPage != newPos + 1) {
                    currentPage = newPos + 1
                    binding.tvEventsPosition.text = "$currentPage/$pageCount"
                }
            }
        })
        // Snaps the carousel to the nearest card's centre after a scroll or fling.
        LinearSnapHelper().attachToRecyclerView(binding.rvEvents)
    }

    companion object {
        /**
         * Launches the screen with the meeting in the "data" extra.
         */
        fun start(context: Context, meetingInfo: InletMeetingBean.MeetingInfo) {
            val intent = Intent(context, EventsActivity::class.java)
            intent.putExtra("data", meetingInfo)
            context.startActivity(intent)
        }
    }
}
