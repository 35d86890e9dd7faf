/*
 * Shows bookable time slots under one tab per date, split into morning, afternoon and evening
 * grids, and lets the user switch single slots or whole groups on and off. onCreateView inflates
 * the binding and wires the adapters and listeners in setupViews, then loadSchedules fetches the
 * slots for MeetingSession.infoId and passes them to buildSlots, which fills the per-date lists
 * and the tabs. Every switch goes through updateSchedule, which posts the change and, on success,
 * runs loadSchedules again. A tab's position, selectedDateIndex and currentTabIndex all index the
 * same entry in dates and in the three slot lists.
 */
package app.meeting.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.api.AppointmentApi
import app.binding.FragmentDateSetBinding
import app.util2.DateUtils
import app.meeting.adapter.ScheduleTimeAdapter
import app.util.JsonUtils
import app.util.ToastUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.appointment.SchedulesTimeBean
import cn.lanlenix.en.model.appointment.SchedulesTimeBean.DateList
import cn.lanlenix.en.model.appointment.SchedulesTimeBean.SchedulesTimeInfo
import com.google.android.material.tabs.TabLayout
import hybrid.BaseFragment

class AppointmentTimeFragment() : BaseFragment() {
    private lateinit var binding: FragmentDateSetBinding
    private lateinit var morningAdapter: ScheduleTimeAdapter
    private lateinit var afternoonAdapter: ScheduleTimeAdapter
    private lateinit var eveningAdapter: ScheduleTimeAdapter
    /**
     * Distinct dates in first-seen order, one per tab. buildSlots never clears it, so a reload
     * only appends dates it has not seen before.
     */
    private val dates = ArrayList<String>()

    private val morningSlots = ArrayList<SchedulesTimeBean.DateList>()
    private val afternoonSlots = ArrayList<SchedulesTimeBean.DateList>()
    private val eveningSlots = ArrayList<SchedulesTimeBean.DateList>()
    /**
     * Set when a tab is selected and read by the per-slot listeners to find the date list the
     * tapped slot belongs to.
     */
    private var selectedDateIndex = 0
    /**
     * Lets buildSlots show the same date again after a reload. It starts at the first tab.
     */
    private var currentTabIndex = 0
    /**
     * Date tabs are built on the first successful load only, and later reloads keep the existing
     * tabs.
     */
    private var tabsInitialized = false


    /**
     * Rebuilds the morning, afternoon and evening list for each date, then shows the lists of
     * currentTabIndex. Each date scans the list three times and sorts slots by the number before
     * the first colon: under 13 is morning, 13 to 18 inclusive is afternoon, above 18 is evening.
     * So "12:30" is morning, "18:45" is afternoon and "19:00" is evening. A time whose hour part
     * is not numeric throws NumberFormatException.
     */
    private fun buildSlots(list: ArrayList<SchedulesTimeInfo>) {
        // Clearing first keeps the three lists aligned with dates, one entry per date, when this
        // runs again after an update.
        morningSlots.clear(); afternoonSlots.clear(); eveningSlots.clear()
        //收集不重复的日期
        for (value in list) {
            if (!dates.contains(value.date)) {
                dates.add(value.date)
            }
        }
        for (date in dates) {
            val morning = DateList()
            val afternoon = DateList()
            val evening = DateList()
            morning.date = (date)
            afternoon.date = (date)

            //上午
            list.forEach {
                if (it.date == date && ((it.time.split(":")[0].toInt()) < 13)) {
                    morning.time.add(it)
                }
            }
            morningSlots.add(morning)

            //下午
            list.forEach {
                if (it.date == date && ((it.time.split(":")[0].toInt()) >= 13) && ((it.time.split(":")[0].toInt()) <= 18)) {
                    afternoon.time.add(it)
                }
            }
            afternoonSlots.add(afternoon)

            //晚上
            list.forEach {
                if (it.date == date && ((it.time.split(":")[0].toInt()) > 18)) {
                    evening.time.add(it)
                }
            }
            eveningSlots.add(evening)
        }

        if (!tabsInitialized) {
            tabsInitialized = true
            //生成日期tab
            binding.tabs.removeAllTabs()
            // The index goes into both the tag and createTabView, which styles index 0 as selected
            // because the first tab added becomes the selected one.
            dates.forEachIndexed { index, data ->
                val tab = binding.tabs.newTab()
                    .setCustomView(createTabView(data, index))
                    .setTag(index)
                binding.tabs.addTab(tab)
            }
        }

        // currentTabIndex stays inside the range of the lists, because dates only grows and there
        // is one entry per date.
        morningAdapter.setList(morningSlots[currentTabIndex].time)
        afternoonAdapter.setList(afternoonSlots[currentTabIndex].time)
        eveningAdapter.setList(eveningSlots[currentTabIndex].time)

        // These checks only hide empty sections. Showing them again is left to onTabSelected.
        if (morningSlots[currentTabIndex].time.size <= 0) {
            binding.llMorning.visibility = View.GONE
            binding.rvMorningTime.visibility = View.GONE
            binding.tvTimeLine.visibility = View.GONE
        }
        if (afternoonSlots[currentTabIndex].time.size <= 0) {
            binding.llAfternoon.visibility = View.GONE
            binding.rvAfternoonTime.visibility = View.GONE
        }
        if (eveningSlots[currentTabIndex].time.size <= 0) {
            binding.llEvening.visibility = View.GONE
            binding.rvEveningTime.visibility = View.GONE
        }
        updateSelectAllStates()
        // If the tab is already selected, TabLayout reports a reselection, and onTabReselected
        // does nothing.
        binding.tabs.selectTab(binding.tabs.getTabAt(currentTabIndex))
    }

    private fun initData() {
        loadSchedules()
    }

    /**
     * Must run before loadSchedules, because buildSlots and updateSelectAllStates use the lateinit
     * adapters created here.
     */
    private fun setupViews() {
        // The group switches send only date, flag and allow. Flags 1, 2 and 3 come from the
        // morning, afternoon and evening switches, and flag 4 from the whole-day switch. Reading
        // data[0] relies on a section being visible only when it has slots.
        binding.switchTimeMorning.setOnClickListener {
            val info: SchedulesTimeInfo = SchedulesTimeInfo()
            info.date = morningAdapter.data[0].date
            info.flag = (1)
            // allow is set from the checked state here and then set again from isAllow inside
            // updateSchedule.
            info.allow = if (binding.switchTimeMorning.isChecked) 0 else 1
            updateSchedule(info, morningAdapter)
        }
        binding.switchTimeAfter.setOnClickListener {
            val info: SchedulesTimeInfo = SchedulesTimeInfo()
            info.date = afternoonAdapter.data[0].date
            info.flag = (2)
            info.allow = if (binding.switchTimeAfter.isChecked) 0 else 1
            updateSchedule(info, morningAdapter)
        }
        binding.switchTimeEvening.setOnClickListener {
            val info: SchedulesTimeInfo = SchedulesTimeInfo()
            info.date = eveningAdapter.data[0].date
            info.flag = (3)
            info.allow = if (binding.switchTimeEvening.isChecked) 0 else 1
            updateSchedule(info, morningAdapter)
        }
        binding.switchTimeAll.setOnClickListener {
            val info: SchedulesTimeInfo = SchedulesTimeInfo()
            info.date = (dates[binding.tabs.getSelectedTabPosition()])
            info.flag = (4)
            info.allow = if (binding.switchTimeAll.isChecked) 0 else 1
            updateSchedule(info, morningAdapter)
        }
        //上午
        morningAdapter = ScheduleTimeAdapter(ArrayList())
        // Finds the tapped slot by its position in the list of the current date, using
        // selectedDateIndex rather than the adapter's own data.
        morningAdapter.listener = (object : ScheduleTimeAdapter.SwitchListener {
            override fun onAllowChanged(isChecked: Boolean, position: Int) {
                val data: DateList = morningSlots[selectedDateIndex]
                val info: SchedulesTimeInfo? = data.time[position]
                updateSchedule(info!!, morningAdapter)
            }
        })
        binding.rvMorningTime.apply {
            setLayoutManager(GridLayoutManager(requireContext(), 2))
            adapter = morningAdapter
        }
        //下午
        afternoonAdapter = ScheduleTimeAdapter(ArrayList())
        afternoonAdapter.listener = (object : ScheduleTimeAdapter.SwitchListener {
            override fun onAllowChanged(isChecked: Boolean, position: Int) {
                val data: DateList = afternoonSlots[selectedDateIndex]
                val info: SchedulesTimeInfo? = data.time[position]
                updateSchedule(info!!, afternoonAdapter)
            }
        })
        binding.rvAfternoonTime.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = afternoonAdapter
        }
        //晚上
        eveningAdapter = ScheduleTimeAdapter(ArrayList())
        eveningAdapter.listener = (object : ScheduleTimeAdapter.SwitchListener {
            override fun onAllowChanged(isChecked: Boolean, position: Int) {
                val data: DateList = eveningSlots[selectedDateIndex]
                val info: SchedulesTimeInfo? = data.time[position]
                updateSchedule(info!!, eveningAdapter)
            }
        })
        binding.rvEveningTime.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = eveningAdapter
        }
        // Selecting a tab restyles its custom view, swaps all three adapters to that date, and
        // shows or hides each section depending on whether it has slots.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { selectedTab ->
                    val tvDate = selectedTab.customView!!.findViewById<TextView>(R.id.tvDate)
                    val tvLine = selectedTab.customView!!.findViewById<TextView>(R.id.tvLine)
                    tvLine.visibility = View.VISIBLE
                    tvDate.typeface = Typeface.DEFAULT_BOLD
                    tvDate.setTextColor(requireContext().resources.getColor(R.color.s_D7000F))

                    morningAdapter.setList(morningSlots[selectedTab.position].time)
                    afternoonAdapter.setList(afternoonSlots[selectedTab.position].time)
                    eveningAdapter.setList(eveningSlots[selectedTab.position].time)
                    selectedDateIndex = selectedTab.position


                    if (morningSlots[selectedTab.position].time.size <= 0) {
                        binding.llMorning.visibility = View.GONE
                        binding.rvMorningTime.visibility = View.GONE
                        binding.tvTimeLine.visibility = View.GONE
                    } else {
                        binding.llMorning.visibility = View.VISIBLE
                        binding.rvMorningTime.visibility = View.VISIBLE
                        binding.tvTimeLine.visibility = View.VISIBLE
                    }
                    if (afternoonSlots[selectedTab.position].time.size <= 0) {
                        binding.llAfternoon.visibility = View.GONE
                        binding.rvAfternoonTime.visibility = View.GONE
                    } else {
                        binding.llAfternoon.visibility = View.VISIBLE
                        binding.rvAfternoonTime.visibility = View.VISIBLE
                    }
                    if (eveningSlots[selectedTab.position].time.size <= 0) {
                        binding.llEvening.visibility = View.GONE
                        binding.rvEveningTime.visibility = View.GONE
                    } else {
                        binding.llEvening.visibility = View.VISIBLE
                        binding.rvEveningTime.visibility = View.VISIBLE
                    }
                    // Both indexes are set to the same date, so per-slot switches and the next
                    // reload use the date now shown.
                    currentTabIndex = selectedTab.position
                    updateSelectAllStates()
                }
            }

            // Puts back the unselected look that createTabView gives to tabs other than the first.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { unselectedTab ->
                    val tvDate = unselectedTab.customView!!.findViewById<TextView>(R.id.tvDate)
                    val tvLine = unselectedTab.customView!!.findViewById<TextView>(R.id.tvLine)
                    tvLine.visibility = View.INVISIBLE
                    tvDate.typeface = Typeface.DEFAULT
                    tvDate.setTextColor(requireContext().resources.getColor(R.color.c_4D5E75))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun setupExtras() {

    }

    /**
     * A group switch is on when every slot in its adapter is allowed. An empty group counts as all
     * allowed, because its flag starts true. The whole-day switch is on only when all three groups
     * are on.
     */
    fun updateSelectAllStates() {
        var morningAllSelected = true
        morningAdapter.data
            .forEach { if (!it.isAllow) morningAllSelected = false }
        var afternoonAllSelected = true
        afternoonAdapter.data
            .forEach { if (!it.isAllow) afternoonAllSelected = false }
        var eveningAllSelected = true
        eveningAdapter.data
            .forEach { if (!it.isAllow) eveningAllSelected = false }
        binding.switchTimeMorning.isChecked = morningAllSelected
        binding.switchTimeAfter.isChecked = afternoonAllSelected
        binding.switchTimeEvening.isChecked = eveningAllSelected
        binding.switchTimeAll.isChecked =
            (morningAllSelected && afternoonAllSelected && eveningAllSelected)
    }

    /**
     * Stamps the request with MeetingSession.infoId, sets allow to the opposite of isAllow, turns
     * it into JSON and posts it. On success it reloads, so the slots and switches show the
     * server's state again. On failure it only shows a toast, and the switch keeps the state the
     * user gave it.
     */
    fun updateSchedule(info: SchedulesTimeInfo, adapter: ScheduleTimeAdapter) {
        info.info_id = (MeetingSession.infoId)
        //提交取反后的允许状态
        info.allow = if (info.isAllow) 0 else 1
        val json: String = JsonUtils.toJsonString(info)

        AppointmentApi.confirmAllowedTime(json).subscribe({ model ->
            if (model.success()) {
                ToastUtils.showShortToast("success")
                loadSchedules()
            } else {
                ToastUtils.showShortToast(model.msg)
            }
        }, { e ->
            e.printStackTrace()
            ToastUtils.showShortToast("error:" + e.message)
        })
    }

    /**
     * Fetches all slots for the current infoId. A failed response, a null list or an empty list
     * hides every section and clTop and shows tvNoData. A later success shows tvNoData's
     * replacement tabs again but leaves clTop hidden.
     */
    fun loadSchedules() {
        AppointmentApi.getAppointmentTimes(MeetingSession.infoId).subscribe({ value ->
            if (value.success() && value.data != null && value.data.size > 0) {
                binding.tvNoData.visibility = View.GONE
                binding.tabs.visibility = View.VISIBLE
                buildSlots(value.data)
            } else {
                binding.tvNoData.visibility = View.VISIBLE
                binding.llMorning.visibility = View.GONE
                binding.rvMorningTime.visibility = View.GONE
                binding.llAfternoon.visibility = View.GONE
                binding.rvAfternoonTime.visibility = View.GONE
                binding.llEvening.visibility = View.GONE
                binding.rvEveningTime.visibility = View.GONE
                binding.tvTimeLine.visibility = View.GONE
                binding.clTop.visibility = View.GONE
            }
        }, { throwable ->
            throwable.printStackTrace()
            ToastUtils.showShortToast("error:" + throwable.message)
        })
    }

    /**
     * setupViews must run before initData, because loadSchedules ends in buildSlots, which uses
     * the adapters.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDateSetBinding.inflate(layoutInflater)

        setupViews()
        initData()
        setupExtras()

        return binding.root
    }

    /**
     * Builds the custom view for one date tab, reformatting the "yyyy-MM-dd" date through
     * DateUtils. It uses the same two colours and the same underline visibility as the tab
     * listener.
     */
    fun createTabView(date: String?, index: Int): View {
        val view: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.tab_schedule_date, null as ViewGroup?)
        val tvDate = view.findViewById<TextView>(R.id.tvDate)
        val tvLine = view.findViewById<TextView>(R.id.tvLine)

        tvDate.text = DateUtils.formatMonthDayYear(date, "yyyy-MM-dd")


        if (index == 0) {
            tvDate.setTextColor(resources.getColor(R.color.s_D7000F))
            tvDate.setTypeface(Typeface.DEFAULT_BOLD)
            tvLine.visibility = View.VISIBLE
        } else {
            tvDate.setTextColor(resources.getColor(R.color.c_4D5E75))
            tvDate.setTypeface(Typeface.DEFAULT)
            tvLine.visibility = View.INVISIBLE
        }
        return view
    }


}
