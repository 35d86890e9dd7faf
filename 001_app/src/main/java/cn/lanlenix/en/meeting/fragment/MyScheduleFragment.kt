/*
 * Shows the user's meeting schedule as a row of date tabs above a pager of AppointmentFragment
 * pages, plus a banner that invites the user to set reminders. updateSchedules supplies the
 * schedule list. An empty list puts a RecommendFragment in the empty-state container; otherwise
 * setupPages builds one All page plus one page for each dated day. dates and fragments are filled
 * in step, so tab position i selects pager page i. The banner follows the notification settings
 * fetched on first resume and string events on RxBus.
 */
package cn.lanlenix.en.meeting.fragment

import app.constants.RefreshEvents
import app.meeting.ui.AppointmentFragment
import app.meeting.ui.RecommendFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanlenix.en.R
import hybrid.BaseFragment
import cn.lanlenix.en.meeting.activity.MeetingMainActivity
import cn.lanlenix.en.meeting.activity.RemindersSettingActivity
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.SchedulesDate
import cn.lanlenix.en.model.appointment.SchedulesInfo
import cn.lanlenix.en.net.center.EnAppointmentCenter
import price.adapter.ViewPageFragmentAdapter
import app.util.RxBus
import app.util2.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import rx.Subscription
import app.binding.FragmentMyScheduleBinding

class MyScheduleFragment : BaseFragment() {
    /**
     * Lazy, so every onCreateView returns the same view tree for this instance.
     */
    private val binding: FragmentMyScheduleBinding by lazy { FragmentMyScheduleBinding.inflate(layoutInflater) }
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo
    private lateinit var vpAdapter: ViewPageFragmentAdapter
    private val fragments = ArrayList<Fragment>()
    private var schedules = ArrayList<SchedulesInfo>()

    private var dates = ArrayList<SchedulesDate>()
    private lateinit var dateAdapter: BaseQuickAdapter<SchedulesDate, BaseViewHolder>
    private lateinit var layoutManager: LinearLayoutManager

    // measured width of each date tab, used as scroll offset
    private val itemWidths = HashMap<Int, Int>()
    private var dataLoaded = false
    private var remindersSubscription: Subscription? = null

    /**
     * Needs meetInfo from loadData and the adapters from initViews; reading either lateinit before
     * it is set throws.
     */
    private fun setupPages() {
        dates.clear()
        fragments.clear()
        dates.add(SchedulesDate("All", 0,true))
        fragments.add(AppointmentFragment().apply {
            arguments = Bundle().apply {
                putSerializable("data", meetInfo)
                putSerializable("isAll", true)
                putSerializable("AllData", schedules)
            }
        })
        // Only days with a non-empty date and non-null meetings get a tab, so the stored schedules
        // index can differ from the tab position: with none skipped, index 0 is tab 1, and with
        // two skipped before it, index 3 is tab 2.
        schedules.forEachIndexed { index, schedulesInfo ->
            if (schedulesInfo.date != "" && schedulesInfo.meetings != null){
                // dates already holds the All entry, so dates.size == 0 is false here and only All
                // starts highlighted.
                dates.add(SchedulesDate(schedulesInfo.date, index,dates.size == 0))
                fragments.add(AppointmentFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("data", meetInfo)
                        putSerializable("isAll", false)
                        putSerializable("AllData", schedulesInfo.meetings)
                    }
                })
            }

        }
        // vpAdapter was built over this fragments list in initViews; notifying it makes the pager
        // show the rebuilt pages.
        vpAdapter.notifyDataSetChanged()
        // Keeps every page alive, so switching tabs never rebuilds an AppointmentFragment.
        binding.schedule.offscreenPageLimit = fragments.size
        dateAdapter.setNewData(dates)
        binding.schedule.currentItem = 0
    }


    private fun loadData() {
        // meetInfo is assigned only when the arguments carry it; otherwise the later lateinit
        // reads in setupPages or the reminders click throw.
        arguments?.let {
            if (it.getSerializable("data") != null) {
                meetInfo = it.getSerializable("data") as InletMeetingBean.MeetingInfo
            }
        }
        // The banner is hidden only when meeting, email and message notifications are all on. An
        // unsuccessful reply changes nothing, and the empty handler swallows errors.
        EnAppointmentCenter.getNotifications()
            .subscribe({
                           if (it.success()) {
                               if (it.data.meeting_notification && it.data.email_notification && it.data.message_notification) {
                                   binding.reminders.visibility = View.GONE
                               } else {
                                   binding.reminders.visibility = View.VISIBLE
                               }
                           }
                       }, { })
    }
    private fun initViews() {
        dateAdapter = object : BaseQuickAdapter<SchedulesDate, BaseViewHolder>(R.layout.item_schedule_date) {
            override fun convert(helper: BaseViewHolder, item: SchedulesDate) {
                val tv = helper.getView<TextView>(R.id.tvTabDate)
                // The All entry keeps its label; day entries go through DateUtils.formatDate with
                // the pattern yyyy-MM-dd.
                if (item.date.contains("All")){
                    tv.text = item.date
                }else{
                    tv.text = DateUtils.formatDate(item.date,"yyyy-MM-dd")
                }
                // Posted so the width is read after layout; a tab not yet laid out has no entry,
                // and its scroll offset falls back to 0.
                tv.post {
                    itemWidths[helper.layoutPosition] = tv.width
                }
                if (item.isSelect){
                    tv.setTextColor(mContext.resources.getColor(R.color.white))
                    tv.setBackgroundColor(mContext.resources.getColor(R.color.c1E5F87))
                }else{
                    tv.setTextColor(mContext.resources.getColor(R.color.c697378))
                    tv.setBackgroundColor(mContext.resources.getColor(R.color.EDEDEF))
                }
                // The tab position is also the page index. The tab then scrolls to start at its
                // own width from the left edge: a 120 px tab lands 120 px in. A full redraw
                // repaints every tab's colours.
                tv.setOnClickListener {
                    data.forEach {
                        it.isSelect = false
                    }
                    item.isSelect = true

                    binding.schedule.currentItem = helper.layoutPosition
                    layoutManager.scrollToPositionWithOffset(helper.layoutPosition, itemWidths[helper.layoutPosition] ?: 0)
                    dateAdapter.notifyDataSetChanged()
                }
            }
        }
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.dates.layoutManager = layoutManager
        binding.dates.adapter = dateAdapter
        vpAdapter = ViewPageFragmentAdapter(this, fragments)
        binding.schedule.adapter = vpAdapter
        // With swiping off, pages change only through tab clicks, so the highlighted tab stays in
        // step with the page.
        binding.schedule.isUserInputEnabled = false

        binding.reminders.setOnClickListener {
            RemindersSettingActivity.start(requireContext(), meetInfo)
        }
        // Hides the banner for this view only; a later RxBus event can show it again.
        binding.close.setOnClickListener {
            binding.reminders.visibility = View.GONE
        }
        // A String event containing REF_REMINDERS_ACTION shows the banner if it also contains
        // "true" and hides it otherwise.
        remindersSubscription = RxBus.getInstance().observe(String::class.java).subscribe {
            if (it.contains(RefreshEvents.REF_REMINDERS_ACTION)) {
                if (it.contains("true")) {
                    binding.reminders.visibility = View.VISIBLE
                } else {
                    binding.reminders.visibility = View.GONE
                }
            }
        }
    }


    fun updateSchedules(validSchedule: ArrayList<SchedulesInfo>) {
        schedules.clear()
        schedules.addAll(validSchedule)
        if (schedules.size <= 0){
            var none = RecommendFragment("Schedule your meeting with senior delegates now!","Book appointments").apply {
                listener = (object : RecommendFragment.ActionListener{
                    override fun onAction() {
                        MeetingMainActivity.openMeetingTab(this@MyScheduleFragment.requireContext(),0)
                    }
                })
            }
            // Committing after the state is saved throws, so the empty-state fragment is added
            // only while attached and unsaved; the visibility changes below apply either way.
            if (isAdded && !isStateSaved) {
                this.childFragmentManager.beginTransaction().replace(binding.none.id,none).commit()
            }
            binding.dates.visibility = View.GONE
            binding.none.visibility = View.VISIBLE
        }else{
            binding.dates.visibility = View.VISIBLE
            binding.none.visibility = View.GONE
            setupPages()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each new view opens a fresh RxBus subscription in initViews, and onDestroyView releases
        // it.
        initViews()
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // loadData runs on the first resume only, so later resumes do not refresh meetInfo or the
        // banner.
        if (!dataLoaded) {
            loadData()
            dataLoaded = true
        }
    }

    override fun onDestroyView() {
        remindersSubscription?.unsubscribe()
        super.onDestroyView()
    }
}
