/*
 * Shows a horizontal strip of date tabs above a paged container. The first page is an "All"
 * AppointmentFragment holding every schedule, and each following page is an AppointmentFragment
 * for one schedule date. setupViews runs from onCreateView and wires both adapters to the shared
 * dates and fragments lists. setSchedules then either shows a recommendation placeholder or
 * rebuilds those lists through populateFragments. The first onResume reads the meeting info
 * argument and fetches reminder settings that decide whether the reminders banner is visible; an
 * RxBus string event can also toggle the banner.
 */
package app.meeting.ui

import app.api.AppointmentApi
import app.binding.FragmentMyScheduleBinding
import app.constants.RefreshEvents
import app.util2.DateUtils
import app.util.RxBus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.MeetingMainActivity
import cn.lanlenix.en.meeting.activity.RemindersSettingActivity
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.SchedulesDate
import cn.lanlenix.en.model.appointment.SchedulesInfo
import hybrid.BaseFragment
import price.adapter.ViewPageFragmentAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ScheduleFragment: BaseFragment() {

    private val binding by lazy {
        FragmentMyScheduleBinding.inflate(layoutInflater)
    }
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo;
    private val fragments = ArrayList<Fragment>()
    private lateinit var vpAdapter: ViewPageFragmentAdapter
    private val schedules = ArrayList<SchedulesInfo>()
    private val dates = ArrayList<SchedulesDate>()
    /**
     * Maps tab adapter position to the tab's measured width in pixels. Widths are recorded after
     * layout and used as the scroll offset when a tab is clicked.
     */
    private val itemWidths = HashMap<Int, Int>()
    private lateinit var dateAdapter: BaseQuickAdapter<SchedulesDate, BaseViewHolder>
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Needs setupViews to have run, because it uses vpAdapter and dateAdapter, and needs meetInfo
     * to be set by loadReminderSettings first. Tabs and pages are appended in lockstep, so tab
     * position i always shows page i.
     */
    private fun populateFragments() {
        dates.clear()
        fragments.clear()
        dates.add(SchedulesDate("All", 0, true))
        // all
        val allF = AppointmentFragment()
        val argsA = Bundle()
        argsA.putSerializable("data", meetInfo)
        argsA.putSerializable("isAll", true)
        argsA.putSerializable("AllData", schedules)
        allF.arguments = argsA;
        fragments.add(allF)
        // index is the position in schedules, not the tab position. Entries with a blank date or
        // null meetings get neither a tab nor a page. For example, schedules [A, blank, C] give
        // tabs All, A (index 0) and C (index 2) over pages 0, 1 and 2.
        schedules.forEachIndexed { index, meetingsDate ->
            if (meetingsDate.date != "" && meetingsDate.meetings != null) {
                // dates already holds "All" here, so the third argument is false and only the All
                // tab starts selected.
                dates.add(SchedulesDate(meetingsDate.date, index, dates.size == 0))
                val f = AppointmentFragment()
                val args = Bundle()
                args.putSerializable("data", meetInfo)
                args.putSerializable("isAll", false)
                args.putSerializable("AllData", meetingsDate.meetings)
                f.arguments = args;
                fragments.add(f)
            }
        }
        vpAdapter.notifyDataSetChanged()
        // Keeps every page alive. For example, three dated schedules produce four fragments, so
        // the limit is four.
        binding.schedule.offscreenPageLimit = fragments.size
        dateAdapter.setNewData(dates)
        binding.schedule.currentItem = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        setupViews()
        return binding.root
    }

    /**
     * Makes the reminder fetch and the meetInfo read happen only on the first resume, not on every
     * return to the fragment.
     */
    var loaded = false

    override fun onResume() {
        super.onResume()
        if(!loaded) {
            loadReminderSettings()
            loaded = true;
        }
    }

    private fun loadReminderSettings() {
        // meetInfo stays uninitialized if no "data" argument was given. Any later use of it would
        // then throw.
        if(arguments?.getSerializable("data") != null) {
            meetInfo = arguments?.getSerializable("data") as InletMeetingBean.MeetingInfo
        }
        AppointmentApi.getReminders()
            .subscribe({ res ->
                if (res.success()) {
                    // the reminder banner stays hidden only when every notification channel is on
                    if(!res.data.meeting_notification || !res.data.email_notification || !res.data.message_notification) {
                        binding.reminders.visibility = View.VISIBLE
                    } else {
                        binding.reminders.visibility = View.GONE
                    }
                }
            }, {

            })
    }

    private fun setupViews() {
        dateAdapter = object : BaseQuickAdapter<SchedulesDate, BaseViewHolder>(R.layout.item_schedule_date) {
            override fun convert(helper: BaseViewHolder, item: SchedulesDate) {
                val v = helper.getView<TextView>(R.id.tvTabDate)
                // The "All" label is shown as is. Every other date is parsed as yyyy-MM-dd and
                // reformatted.
                if (item.date.contains("All")) {
                    v.text = item.date
                } else {
                    v.text = DateUtils.formatMonthDayYear(item.date, "yyyy-MM-dd")
                }
                // Posting defers the read until the view has been laid out, when its width is
                // non-zero.
                v.post {
                    itemWidths[helper.layoutPosition] = v.width
                }
                if (item.isSelect) {
                    v.setTextColor(mContext.resources.getColor(R.color.white))
                    v.setBackgroundColor(mContext.resources.getColor(R.color.s_D7000F))
                } else {
                    v.setTextColor(mContext.resources.getColor(R.color.c697378))
                    v.setBackgroundColor(mContext.resources.getColor(R.color.EDEDEF))
                }
                v.setOnClickListener {
                    // Clearing every flag before setting the clicked one keeps exactly one tab
                    // selected.
                    data.forEach { cd ->
                        cd.isSelect = false
                    }
                    item.isSelect = true
                    binding.schedule.currentItem = helper.layoutPosition
                    // Falls back to an offset of 0 when the width has not been recorded yet. For
                    // example, a tab 120 px wide scrolls so its start sits 120 px in from the
                    // list's start.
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
        // Swiping is disabled, so pages change only through tab clicks, and the highlighted tab
        // never drifts from the shown page.
        binding.schedule.isUserInputEnabled = false

        binding.reminders.setOnClickListener {
            RemindersSettingActivity.start(requireContext(), meetInfo)
        }

        binding.close.setOnClickListener {
            binding.reminders.visibility = View.GONE
        }

        // Any String posted on RxBus reaches this subscriber. Only strings containing the
        // reminders action matter, and a "true" substring inside them shows the banner.
        addSubscription(RxBus.getInstance().observe(String::class.java)
            .subscribe {
                if (it.contains(RefreshEvents.REF_REMINDERS_ACTION)) {
                    if(it.contains("true")) {
                        binding.reminders.visibility = View.VISIBLE
                    } else {
                        binding.reminders.visibility = View.GONE
                    }
                }
            })
    }

    fun setSchedules(validSchedule: ArrayList<SchedulesInfo>) {
        schedules.clear()
        schedules.addAll(validSchedule)
        if(schedules.size <= 0) {
            val f = RecommendFragment("Schedule your meeting with senior delegates now!", "Book appointments")
            f.listener = (object : RecommendFragment.ActionListener {
                override fun onAction() {
                    MeetingMainActivity.openMeetingTab(requireContext(), 0)
                }
            })
            // Skipping the commit after the state is saved avoids the exception a commit would
            // throw then. The visibility switch below still runs, so the placeholder area can be
            // shown empty.
            if(isAdded && !isStateSaved) {
                childFragmentManager.beginTransaction().replace(binding.none.id, f).commit()
            }
            binding.schedule.visibility = View.GONE
            binding.none.visibility = View.VISIBLE
        } else {
            binding.schedule.visibility = View.VISIBLE
            binding.none.visibility = View.GONE
            // populateFragments requires vpAdapter, so a non-empty list must not arrive before
            // onCreateView.
            populateFragments()
        }
    }
}
