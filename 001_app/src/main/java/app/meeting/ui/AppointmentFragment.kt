/*
 * Shows one meeting's data as either a list of schedule entries or a list of upcoming users,
 * chosen by the fragment arguments. onCreateView inflates the binding, then setupAdapters builds
 * the user adapter and layout manager, and then loadArguments reads the meeting and its list and
 * attaches the matching adapter. That order matters because loadArguments writes to both the
 * binding and dataAdapter. Later, showInvalidSchedules can swap in a new schedule list and toggle
 * the empty view, and canScrollUp reports whether the list has left its top.
 */
package app.meeting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentScheduleUserBinding
import app.meeting.adapter.ScheduleAdapter
import app.meeting.adapter.UpcomingUserAdapter2
import cn.lanlenix.en.meeting.activity.AppointmentDetailsActivity
import cn.lanlenix.en.meeting.activity.MeetingMainActivity
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.SchedulesInfo
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import hybrid.BaseFragment
import androidx.recyclerview.widget.LinearLayoutManager

class AppointmentFragment : BaseFragment() {

    private lateinit var binding: FragmentScheduleUserBinding
    /**
     * Read from the "data" argument; its meeting_id is passed to every adapter as source and to
     * the details screen.
     */
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo
    private lateinit var dataAdapter: UpcomingUserAdapter2
    private lateinit var scheduleAdapter: ScheduleAdapter

    /**
     * Both lists are replaced by the deserialized argument lists, not filled in place.
     */
    private var upcomingUsers = ArrayList<UpcomingUserBean.UpcomingUserInfo>()
    private var schedules = ArrayList<SchedulesInfo>()

    companion object {
        const val IS_ALL_KEY = "isAll"
        const val ALL_DATA_KEY = "AllData"
    }

    /**
     * Needs the binding, so it must run after inflation; it only prepares the adapters and
     * listeners, and loadArguments decides which adapter is shown.
     */
    private fun setupAdapters() {
        dataAdapter = UpcomingUserAdapter2(ArrayList())
        dataAdapter.contentClickable = false
        dataAdapter.showCalendar = true
        // The row is looked up in the adapter's current data at click time, so it matches whatever
        // list setNewData last installed.
        dataAdapter.setOnItemClickListener { _, _, position ->
            AppointmentDetailsActivity.start(
                requireContext(),
                dataAdapter.data[position].meeting_user,
                dataAdapter.data[position].meeting_detail.detail_id,
                meetInfo.meeting_id.toString()
            )
        }

        scheduleAdapter = ScheduleAdapter(ArrayList())
        scheduleAdapter.isHistory = true

        binding.rvSchedule.layoutManager = LinearLayoutManager(requireContext())
        // The empty-state action opens the meeting screen on tab 0.
        binding.tvNoneClick.setOnClickListener {
            MeetingMainActivity.openMeetingTab(requireContext(), 0)
        }
    }

    /**
     * A negative direction asks whether the list can still move toward its start, so this is false
     * at the top and false before the view exists.
     */
    fun canScrollUp(): Boolean {
        // The binding only exists once the view has been created
        return ::binding.isInitialized && binding.rvSchedule.canScrollVertically(-1)
    }

    private fun loadArguments() {
        arguments?.let { args ->
            if (args.getSerializable("data") != null) {
                meetInfo = args.getSerializable("data") as InletMeetingBean.MeetingInfo
            }

            if (args.getSerializable(ALL_DATA_KEY) != null) {
                // ALL_DATA_KEY holds a different type depending on IS_ALL_KEY: schedules when
                // true, upcoming users when false or absent.
                if (requireArguments().getBoolean(IS_ALL_KEY, false)) {
                    schedules = args.getSerializable(ALL_DATA_KEY) as ArrayList<SchedulesInfo>
                    // Each schedule list gets its own new adapter, tagged with the meeting id as
                    // source.
                    val adapter = ScheduleAdapter(schedules)
                    adapter.source = meetInfo.meeting_id.toString()
                    binding.rvSchedule.adapter = adapter
                } else {
                    upcomingUsers = args.getSerializable(ALL_DATA_KEY) as ArrayList<UpcomingUserBean.UpcomingUserInfo>
                    dataAdapter.source = meetInfo.meeting_id.toString()
                    dataAdapter.setNewData(upcomingUsers)
                    binding.rvSchedule.adapter = dataAdapter
                }
            }
        }
    }

    /**
     * Needs the view and meetInfo to exist. An empty list shows llNone and hides the list, but the
     * adapter is still replaced.
     */
    fun showInvalidSchedules(invalidSchedule: ArrayList<SchedulesInfo>) {
        if (invalidSchedule.size > 0) {
            binding.llNone.visibility = View.GONE
            binding.rvSchedule.visibility = View.VISIBLE
        } else {
            binding.llNone.visibility = View.VISIBLE
            binding.rvSchedule.visibility = View.GONE
        }

        val adapter = ScheduleAdapter(invalidSchedule)
        adapter.source = meetInfo.meeting_id.toString()
        binding.rvSchedule.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be set first because setupAdapters and loadArguments both write to its
        // views.
        binding = FragmentScheduleUserBinding.inflate(layoutInflater)
        setupAdapters()
        loadArguments()
        return binding.root
    }
}
