/*
 * Shows a meeting's schedule slots as one tab per date, with each date's slots split into morning,
 * afternoon and evening grids, and lets the user switch slots on or off singly, per period, or for
 * the whole day. fetchSchedules loads the slots for MeetingSession.meetingId, and buildSlots
 * groups them into three lists indexed the same way as dates and the tabs. Selecting a tab pushes
 * that date's three lists into the adapters and resyncs the checkboxes. Every change is sent
 * through saveAllowTime, which then calls fetchSchedules again, so the screen is rebuilt from the
 * server's answer after each toggle.
 */
package cn.lanlenix.en.meeting.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import cn.lanlenix.en.R
import hybrid.BaseFragment
import cn.lanlenix.en.meeting.activity.MeetingSession
import app.meeting.adapter.ScheduleTimeAdapter
import cn.lanlenix.en.model.appointment.SchedulesTimeBean.DateList
import cn.lanlenix.en.model.appointment.SchedulesTimeBean.SchedulesTimeInfo
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util.JsonUtils
import app.util.ToastUtils
import app.util2.DateUtils
import app.binding.DateSetBinding

class DateSetFragment : BaseFragment() {
    private lateinit var binding: DateSetBinding
    private lateinit var morningAdapter: ScheduleTimeAdapter
    private lateinit var afternoonAdapter: ScheduleTimeAdapter
    private lateinit var eveningAdapter: ScheduleTimeAdapter
    /**
     * Tab position read by the adapter switch listeners to find which date's slot list a tapped
     * position belongs to.
     */
    private var selectedIndex = 0
    /**
     * Set once the tabs exist, so later reloads keep the existing tabs and the user's chosen day
     * instead of rebuilding them.
     */
    private var tabsBuilt = false
    /**
     * Tab position that buildSlots restores after a reload; it is updated alongside selectedIndex
     * in onTabSelected.
     */
    private var currentIndex: Int = 0
    /**
     * Distinct dates in order of first appearance; index i here is tab i and entry i of each slot
     * list.
     */
    private val dates = ArrayList<String>()
    private val morningSlots = ArrayList<DateList>()
    private val afternoonSlots = ArrayList<DateList>()
    private val eveningSlots = ArrayList<DateList>()

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        // initViews must run before loadSchedules because the response callback uses the lateinit
        // adapters it creates.
        binding = DateSetBinding.inflate(layoutInflater)
        initViews()
        loadSchedules()
        setupPlaceholder()
        return binding.root
    }

    private fun setupPlaceholder() {
    }

    private fun initViews() {

        binding.cbMorning.setOnClickListener {
            // flag tags the scope of the request: 1 morning, 2 afternoon, 3 evening, 4 whole day.
            // The date comes from the first slot shown, so this needs a non-empty grid, or data[0]
            // throws.
            val schedulesTimeInfo = SchedulesTimeInfo();
            schedulesTimeInfo.date = morningAdapter.data[0].date
            schedulesTimeInfo.flag = 1;
            // allow is the inverse of the new checked state: checked gives 1 xor 1 = 0, unchecked
            // gives 0 xor 1 = 1.
            schedulesTimeInfo.allow = (if (binding.cbMorning.isChecked) 1 else 0) xor 1
            saveAllowTime(schedulesTimeInfo, morningAdapter)
        }
        binding.cbAfternoon.setOnClickListener {
            val schedulesTimeInfo = SchedulesTimeInfo();
            schedulesTimeInfo.date = afternoonAdapter.data[0].date
            schedulesTimeInfo.flag = 2;
            schedulesTimeInfo.allow = (if (binding.cbAfternoon.isChecked) 1 else 0) xor 1
            saveAllowTime(schedulesTimeInfo, morningAdapter)
        }
        binding.cbEvening.setOnClickListener {
            val schedulesTimeInfo = SchedulesTimeInfo();
            schedulesTimeInfo.date = eveningAdapter.data[0].date
            schedulesTimeInfo.flag = 3;
            schedulesTimeInfo.allow = (if (binding.cbEvening.isChecked) 1 else 0) xor 1
            saveAllowTime(schedulesTimeInfo, morningAdapter)
        }
        binding.cbAll.setOnClickListener {
            val schedulesTimeInfo = SchedulesTimeInfo();
            // The whole-day request takes its date from the tab position, which matches the dates
            // index because tabs are built from dates in order.
            schedulesTimeInfo.date = dates[binding.tabLayout.selectedTabPosition]
            schedulesTimeInfo.flag = 4;
            schedulesTimeInfo.allow = (if (binding.cbAll.isChecked) 1 else 0) xor 1
            saveAllowTime(schedulesTimeInfo, morningAdapter)
        }
        morningAdapter = ScheduleTimeAdapter(ArrayList())
        morningAdapter.listener = (object : ScheduleTimeAdapter.SwitchListener {
            override fun onAllowChanged(selected: Boolean, position: Int) {
                // position is an index into the grid, and selectedIndex picks the day, so this
                // assumes the grid is showing morningSlots[selectedIndex].time.
                val schedulesTimeInfo = morningSlots[selectedIndex].time[position]
                saveAllowTime(schedulesTimeInfo, morningAdapter)
            }
        })
        binding.morningRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.morningRecycler.adapter = morningAdapter
        afternoonAdapter = ScheduleTimeAdapter(ArrayList())
        afternoonAdapter.listener = (object : ScheduleTimeAdapter.SwitchListener {
            override fun onAllowChanged(selected: Boolean, position: Int) {
                val schedulesTimeInfo = afternoonSlots[selectedIndex].time[position]
                saveAllowTime(schedulesTimeInfo, afternoonAdapter)
            }
        })
        binding.afternoonRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.afternoonRecycler.adapter = afternoonAdapter
        eveningAdapter = ScheduleTimeAdapter(ArrayList())
        eveningAdapter.listener = (object : ScheduleTimeAdapter.SwitchListener {
            override fun onAllowChanged(selected: Boolean, position: Int) {
                val schedulesTimeInfo = eveningSlots[selectedIndex].time[position]
                saveAllowTime(schedulesTimeInfo, eveningAdapter)
            }
        })
        binding.eveningRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.eveningRecycler.adapter = eveningAdapter
        // TabLayout listener
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The custom view is always set in buildSlots via createTabView, which is what
                    // the non-null assertion relies on.
                    val tvDate = it.customView!!.findViewById<TextView>(R.id.tvDate)
                    val tvLine = it.customView!!.findViewById<TextView>(R.id.tvLine)
                    tvLine.visibility = View.VISIBLE
                    tvDate.typeface = Typeface.DEFAULT_BOLD
                    tvDate.setTextColor(
                        requireContext().resources.getColor(
                            R.color.base_color
                        )
                    )
                    // Each adapter gets the selected date's list for its period; the slot lists
                    // share the tab indices, so it.position picks the same date in all three.
                    morningAdapter.setNewData(
                        morningSlots
                            .get(it.position).time
                    )
                    afternoonAdapter.setNewData(
                        afternoonSlots
                            .get(it.position).time
                    )
                    eveningAdapter.setNewData(
                        eveningSlots
                            .get(it.position).time
                    )
                    selectedIndex = it.position
                    // A period with no slots for this day hides its title and grid (and the
                    // morning tip), and a non-empty one shows them again, because a previous tab
                    // may have hidden them.
                    if (morningSlots
                            .get(it.position).time.size <= 0
                    ) {
                        binding.morningTitle.visibility = View.GONE
                        binding.morningRecycler.visibility = View.GONE
                        binding.morningTip.visibility = View.GONE
                    }else{

                        binding.morningTitle.visibility = View.VISIBLE
                        binding.morningRecycler.visibility = View.VISIBLE
                        binding.morningTip.visibility = View.VISIBLE
                    }
                    if (afternoonSlots
                            .get(it.position).time.size <= 0
                    ) {
                        binding.afternoonTitle.visibility = View.GONE;
                        binding.afternoonRecycler.visibility = View.GONE
                    }else{
                        binding.afternoonTitle.visibility = View.VISIBLE;
                        binding.afternoonRecycler.visibility = View.VISIBLE
                    }
                    if (eveningSlots
                            .get(it.position).time.size <= 0
                    ) {
                        binding.eveningTitle.visibility = View.GONE;
                        binding.eveningRecycler.visibility = View.GONE
                    }else{
                        binding.eveningTitle.visibility = View.VISIBLE;
                        binding.eveningRecycler.visibility = View.VISIBLE;
                    }
                    currentIndex = it.position;
                    // Runs after the adapters hold the new day's data, since the checkbox states
                    // are computed from adapter contents.
                    updateCheckboxes()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tvDate = it.customView!!.findViewById<TextView>(R.id.tvDate)
                    val tvLine = it.customView!!.findViewById<TextView>(R.id.tvLine)
                    tvLine.visibility = View.INVISIBLE
                    tvDate.typeface = Typeface.DEFAULT
                    tvDate.setTextColor(
                        requireContext().resources.getColor(
                            R.color.c_4D5E75
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun loadSchedules() {
        fetchSchedules()
    }

    private fun buildSlots(list: ArrayList<SchedulesTimeInfo>) {
        // The slot lists are cleared on every reload so their indices stay aligned with dates.
        morningSlots.clear()
        afternoonSlots.clear()
        eveningSlots.clear()
        for (i in list.indices) {
            if (!dates.contains(list[i].date)) {
                dates.add(list[i].date)
            }
        }
        // Split each day's slots by hour: before 13, 13 to 18, after 18
        for (s in dates) {
            val morningTime = DateList()
            val afternoonTime = DateList()
            val eveningTime = DateList()
            morningTime.date = s
            afternoonTime.date = s
            for (i in list.indices) {
                // The hour is the text before the first colon, so "09:30" gives 9 and goes to
                // morning, "18:45" gives 18 and goes to afternoon, and "19:00" gives 19 and goes
                // to evening. A time without a numeric hour part makes toInt throw.
                if (list[i].date == s && list[i].time.split(":")[0].toInt() < 13) {
                    morningTime.time.add(list[i])
                }
            }
            // One DateList is added per date even when it is empty, so every period list has
            // exactly dates.size entries.
            morningSlots.add(morningTime)
            for (i in list.indices) {
                if (list[i].date == s && list[i].time.split(":")[0].toInt() >= 13 && list[i].time.split(
                        ":"
                    )[0].toInt() <= 18
                ) {
                    afternoonTime.time.add(list[i])
                }
            }
            afternoonSlots.add(afternoonTime)
            for (i in list.indices) {
                if (list[i].date == s && list[i].time.split(":")[0].toInt() > 18) {
                    eveningTime.time.add(list[i])
                }
            }
            eveningSlots.add(eveningTime)
        }
        if (!tabsBuilt) {
            tabsBuilt = true
            // Slot lists are filled before the tabs are added, so the selection callback fired
            // when the first tab is added already finds morningSlots[0] and its siblings.
            binding.tabLayout.removeAllTabs()
            dates.forEachIndexed { i, d ->
                val tab = binding.tabLayout.newTab()
                    .setCustomView(createTabView(d, i))
                    .setTag(i)
                binding.tabLayout.addTab(tab)
            }
        }
        // The adapters are refreshed here directly because selectTab on a tab that is already
        // selected fires onTabReselected, which does nothing, rather than onTabSelected.
        morningAdapter.setNewData(morningSlots.get(currentIndex).time)
        afternoonAdapter.setNewData(afternoonSlots.get(currentIndex).time)
        eveningAdapter.setNewData(eveningSlots.get(currentIndex).time)
        // Only hiding happens here; showing a non-empty period again is left to onTabSelected.
        if (morningSlots.get(currentIndex).time.size <= 0) {
            binding.morningTitle.visibility = View.GONE
            binding.morningRecycler.visibility = View.GONE
            binding.morningTip.visibility = View.GONE
        }
        if (afternoonSlots.get(currentIndex).time.size <= 0) {
            binding.afternoonTitle.visibility = View.GONE;
            binding.afternoonRecycler.visibility = View.GONE
        }
        if (eveningSlots.get(currentIndex).time.size <= 0) {
            binding.eveningTitle.visibility = View.GONE;
            binding.eveningRecycler.visibility = View.GONE
        }

        updateCheckboxes();

        // Re-selecting currentIndex keeps the user on the same day after a reload triggered by
        // saveAllowTime.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(currentIndex));
    }

    private fun fetchSchedules(
    ) {
        val meetingId = MeetingSession.meetingId
        EnAppointmentCenter.getScheduleTimes(meetingId)
            .subscribe({ body ->
                val success = body.success()
                // Both a failed response and an empty list lead to the empty state; only a
                // successful, non-empty list reaches buildSlots.
                if (success && body.data != null && body.data.size > 0) {
                    binding.emptyView.visibility = View.GONE
                    binding.tabLayout.visibility = View.VISIBLE
                    buildSlots(body.data)
                } else {
                    // Hides every period section and the bottom bar so no controls are left acting
                    // on an empty schedule.
                    binding.emptyView.visibility = View.VISIBLE
                    binding.morningTitle.visibility = View.GONE
                    binding.morningRecycler.visibility = View.GONE
                    binding.afternoonTitle.visibility = View.GONE;
                    binding.afternoonRecycler.visibility = View.GONE
                    binding.eveningTitle.visibility = View.GONE
                    binding.eveningRecycler.visibility = View.GONE
                    binding.morningTip.visibility = View.GONE
                    binding.bottomBar.visibility = View.GONE
                }
            }, { e ->
                e.printStackTrace()
                // On a network error only a toast is shown; the views keep whatever state they
                // had.
                ToastUtils.showShortToast("error:${e.message}")
            })
    }

    private fun saveAllowTime(
        schedulesTimeInfo: SchedulesTimeInfo,
        adapter: ScheduleTimeAdapter
    ) {
        // Each request is tagged with the current meeting id before it is serialized.
        schedulesTimeInfo.info_id = MeetingSession.meetingId
        // Toggle the allow state before sending
        schedulesTimeInfo.allow = if (schedulesTimeInfo.isAllow) 0 else 1
        // The whole object, including the flag and date set by the checkbox handlers, is sent as
        // JSON.
        val json = JsonUtils.toJsonString(schedulesTimeInfo)
        EnAppointmentCenter.confirmAllowedTime(json)
            .subscribe({ body ->
                if (body.success()) {
                    ToastUtils.showShortToast("success")
                    // Success, a server-side refusal and a network error all reload the schedule,
                    // so the grids and checkboxes are redrawn from the server's data in each case.
                    fetchSchedules()
                } else {
                    ToastUtils.showShortToast(body.msg)
                    fetchSchedules()
                }
            }, { e ->
                e.printStackTrace()
                ToastUtils.showShortToast("error:${e.message}")
                fetchSchedules()
            })
    }


    /**
     * Builds the label for one date tab; pos only decides the starting style, and the selection
     * listener restyles tabs after that.
     */
    private fun createTabView(date: String, pos: Int): View {
        val v = LayoutInflater.from(requireContext()).inflate(R.layout.tab_schedule_date, null)
        val tvDate = v.findViewById<TextView>(R.id.tvDate)
        val tvLine = v.findViewById<TextView>(R.id.tvLine)
        // The text is whatever DateUtils.format gives for the raw date with the pattern
        // yyyy-MM-dd.
        tvDate.text = DateUtils.format(date, "yyyy-MM-dd")
        // The first tab starts in the selected style because it is the tab selected by default
        // when tabs are first added.
        if (pos == 0) {
            tvDate.setTextColor(resources.getColor(R.color.base_color))
            tvDate.typeface = Typeface.DEFAULT_BOLD
            tvLine.visibility = View.VISIBLE
        } else {
            tvDate.setTextColor(resources.getColor(R.color.c_4D5E75))
            tvDate.typeface = Typeface.DEFAULT
            tvLine.visibility = View.INVISIBLE
        }
        return v
    }

    /**
     * A period's checkbox is checked only when every slot in its adapter is allowed; an empty
     * period counts as allowed because its loop never sets the flag to false.
     */
    private fun updateCheckboxes() {
        var morningAllowed = true
        for (i in 0 until morningAdapter.data.size) {
            if (!morningAdapter.data.get(i).isAllow) morningAllowed = false
        }
        var afternoonAllowed = true
        for (i in 0 until afternoonAdapter.data.size) {
            if (!afternoonAdapter.data.get(i).isAllow) afternoonAllowed = false
        }
        var eveningAllowed = true
        for (i in 0 until eveningAdapter.data.size) {
            if (!eveningAdapter.data.get(i).isAllow) eveningAllowed = false
        }
        binding.cbMorning.isChecked = morningAllowed
        binding.cbAfternoon.isChecked = afternoonAllowed
        binding.cbEvening.isChecked = eveningAllowed
        // The whole-day box is checked only when all three periods are; for example, allowed
        // morning and evening with one disallowed afternoon slot leave both cbAfternoon and cbAll
        // unchecked.
        binding.cbAll.isChecked = morningAllowed && afternoonAllowed && eveningAllowed
    }
}
