/*
 * Shows a meeting's appointment schedule as one tab per date, with the selected date's
 * appointments listed below, and lets the user act on a tapped appointment. onCreateView wires the
 * list, tabs, filter popup and dialogs, then reads the MeetingInfo argument and starts the first
 * load. Pull-to-refresh, a filter change, each resume after the first load, and every successful
 * confirm, reject, cancel or reschedule call loadSchedules again. The schedules list, requestType
 * and the appointmentInfo/userInfo pair captured on item click are state shared by the tab
 * listener and the dialog callbacks.
 */
package cn.lanlenix.en.meeting.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanlenix.en.R
import hybrid.BaseFragment
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity
import cn.lanlenix.en.meeting.adapter.UpcomingUserAdapter
import cn.lanlenix.en.meeting.dialog.AppointmentRequestDialog
import app.appointment.reschedule.TipsDialog
import cn.lanlenix.en.meeting.dialog.ChangeAppointmentDialog
import cn.lanlenix.en.meeting.dialog.CompanyPopupAdapter
import app.appointment.reschedule.RejectReasonDialog
import cn.lanlenix.en.meeting.model.CompanyTypeInfo
import cn.lanlenix.en.model.appointment.InletMeetingBean.MeetingInfo
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.SchedulesInfo
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean.UpcomingMeetingInfo
import cn.lanlenix.en.model.appointment.UpcomingUserBean.UpcomingUserInfo
import cn.lanlenix.en.ui.PopupHelper
import app.util.ToastUtils
import app.util2.DateUtils
import com.google.android.material.tabs.TabLayout
import app.binding.FragmentScheduleUserBinding
import app.api.AppointmentApi

class ScheduleUserFragment : BaseFragment() {

    /**
     * Holds the last non-empty valid_schedule from the server; tab positions index into it, so the
     * tabs are rebuilt every time it is replaced.
     */
    private var schedules = ArrayList<SchedulesInfo>()
    /**
     * Stays true until the first loadSchedules call, so onResume does not start a second load on
     * top of the one begun from onCreateView.
     */
    private var firstResume = true
    private lateinit var meetInfo: MeetingInfo
    /**
     * Filter passed to getSchedules: "" for All, "Received" or "Sent", set from the type popup.
     */
    private var requestType = ""
    private lateinit var dataAdapter: UpcomingUserAdapter
    private lateinit var binding: FragmentScheduleUserBinding

    /**
     * Set by the item click listener and read later by the accept, reject, delete and reschedule
     * callbacks, which all act on the last tapped row.
     */
    private lateinit var appointmentInfo: UpcomingMeetingInfo
    private lateinit var userInfo: MeetingUserBean.MeetingUserInfo

    private lateinit var changeAppointmentDialog: ChangeAppointmentDialog
    private lateinit var appointmentRequestDialog: AppointmentRequestDialog
    /**
     * Created inside binding.llType.post, so it exists only after the first layout pass; the click
     * handler in initListener shows it.
     */
    private lateinit var receivedTypePopup: PopupWindow

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without the container, and its root is returned as the fragment
        // view.
        binding = FragmentScheduleUserBinding.inflate(layoutInflater)
        // Order matters: initList creates dataAdapter, and initIntentData then sets its fromTag
        // before it calls loadSchedules.
        initList()
        initIntentData()
        initListener()
        return binding.root
    }

    /**
     * 获取排期列表
     */
    private fun loadSchedules() {
        // Cleared on the first call so that every later onResume reloads.
        firstResume = false
        AppointmentApi.getSchedules(meetInfo.info_id,requestType)
            .subscribe({
                binding.swipeRefresh.isRefreshing = false
                // Only a successful response with at least one valid date shows the tabs and list.
                // A failure flag, null data or an empty list all show the empty state, and
                // schedules then keeps its previous contents.
                if (it.success() && it.data != null && it.data.valid_schedule.isNotEmpty()) {
                    schedules = it.data.valid_schedule
                    // 有数据时隐藏无数据提示
                    buildDateTabs(schedules)

                    binding.llNone.visibility = View.GONE
                    binding.tabLayout.visibility = View.VISIBLE
                    binding.rvSchedule.visibility = View.VISIBLE
                } else {
                    // 列表为空时显示无数据提示
                    binding.llNone.visibility = View.VISIBLE
                    binding.tabLayout.visibility = View.GONE
                    binding.rvSchedule.visibility = View.GONE
                }
            }, {
                // A network error stops the spinner but leaves the current views and schedules
                // unchanged.
                binding.swipeRefresh.isRefreshing = false
                it.printStackTrace()
                ToastUtils.showShortToast("error:${it.message}")
            })
    }

    /**
     * Replaces all tabs with one per date, each tagged with its index, and shows the first date's
     * meetings. meetings[0] relies on the caller passing a non-empty list, which loadSchedules
     * checks.
     */
    private fun buildDateTabs(meetings:ArrayList<SchedulesInfo>) {
        binding.tabLayout.removeAllTabs()
        meetings.forEachIndexed{index, it ->
            val tab = binding.tabLayout.newTab()
                .setCustomView(createDateTab(it.date,index))
                .setTag(index)

            binding.tabLayout.addTab(tab)

        }

        // Lists the first date's meetings; createDateTab draws index 0 in the selected style, so
        // the list and the highlighted tab agree.
        dataAdapter.setNewData(meetings[0].meetings)
    }

    /**
     * Sends the date, time, location, table flag and note picked in changeAppointmentDialog,
     * together with the appointment and user captured on the last item click. On success the
     * reload places the appointment under its new date; a failed response shows the server
     * message.
     */
    private fun submitAppointmentChange() {
        AppointmentApi.rescheduleAppointment(
            changeAppointmentDialog.getSelectedDate(),
            changeAppointmentDialog.getSelectedTime(),
            changeAppointmentDialog.getLocation(),
            MeetingSession.infoId,
            appointmentInfo.detail_id.toString(),
            changeAppointmentDialog.getTableFlag(),
            userInfo.user_id,
            changeAppointmentDialog.getNote()
        ).subscribe({
            if (it.success()) {
                ToastUtils.showShortToast("success")
                loadSchedules()
            } else {
                ToastUtils.showShortToast(it.msg)

            }
        }, {
            it.printStackTrace()
            ToastUtils.showShortToast("error:${it.message}")
        })
    }

    /**
     * Inflates one tab view. Index 0 gets the selected style (base colour, bold, underline
     * visible) and every other index gets the unselected style, the same two styles the tab
     * listener switches between later.
     */
    private fun createDateTab(date: String, index: Int): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.tab_schedule_date, null)
        val dateText = view.findViewById<TextView>(R.id.tvDate)
        val lineText = view.findViewById<TextView>(R.id.tvLine)

        dateText.text = DateUtils.format(date, "yyyy-MM-dd")
        if (index == 0) {
            dateText.setTextColor(resources.getColor(R.color.base_color))
            dateText.typeface = Typeface.DEFAULT_BOLD
            lineText.visibility = View.VISIBLE
        } else {
            dateText.setTextColor(resources.getColor(R.color.c_4D5E75))
            dateText.typeface = Typeface.DEFAULT
            lineText.visibility = View.INVISIBLE
        }
        return view
    }

    /**
     * Reads the MeetingInfo passed under "data", tags the adapter with its meeting_id and starts
     * the first load.
     */
    private fun initIntentData() {
        if (arguments?.getSerializable("data") != null) {
            meetInfo = arguments?.getSerializable("data") as MeetingInfo
        }
        dataAdapter.fromTag = meetInfo.meeting_id.toString()
        loadSchedules()

    }

    private fun initList() {
        // Pull-to-refresh reloads using the current requestType filter.
        binding.swipeRefresh.setOnRefreshListener {
            loadSchedules()
        }

        dataAdapter = UpcomingUserAdapter(arrayListOf())
        dataAdapter.isClick = false
        dataAdapter.isHighlighted = true
        dataAdapter.isRescheduled = true
        dataAdapter.isCalendar = true

        // Each tap stores the row's meeting_detail and meeting_user in appointmentInfo and
        // userInfo, so the dialog callbacks below use that row.
        dataAdapter.setOnItemClickListener { adapter, view, position ->
            appointmentInfo = (adapter.data[position] as UpcomingUserInfo).meeting_detail
            userInfo = (adapter.data[position] as UpcomingUserInfo).meeting_user

            // A detail_id of 0 or a CONFIRMED status opens the user details screen. Any other
            // status opens the request dialog, whose accept, reject, delete and reschedule actions
            // are wired below.
            if (appointmentInfo.detail_id ==0 || appointmentInfo.status == Status.CONFIRMED.code) {
                UserInfoDetailsActivity.start(requireContext(), (adapter.data[position] as UpcomingUserInfo).meeting_user, (adapter.data[position] as UpcomingUserInfo).meeting_detail,meetInfo.meeting_id.toString())
            } else{
                appointmentRequestDialog.setData((adapter.data[position] as UpcomingUserInfo).meeting_user, (adapter.data[position] as UpcomingUserInfo).meeting_detail,meetInfo.meeting_id)
                appointmentRequestDialog.show()
            }


        }

        binding.rvSchedule.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSchedule.adapter = dataAdapter

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val dateText = it.view.findViewById<TextView>(R.id.tvDate)
                    val lineText = it.view.findViewById<TextView>(R.id.tvLine)
                    lineText.visibility = View.VISIBLE
                    dateText.typeface = Typeface.DEFAULT_BOLD
                    dateText.setTextColor(requireContext().resources.getColor(R.color.base_color))

                    // it.position indexes schedules, so the tab order has to match the schedules
                    // order, as buildDateTabs builds it.
                    dataAdapter.setNewData(schedules[it.position].meetings)
                }
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            // Restores the unselected style, so only one tab looks selected at a time.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val dateText = it.view.findViewById<TextView>(R.id.tvDate)
                    val lineText = it.view.findViewById<TextView>(R.id.tvLine)
                    lineText.visibility = View.INVISIBLE
                    dateText.typeface = Typeface.DEFAULT
                    dateText.setTextColor(requireContext().resources.getColor(R.color.c_4D5E75))
                }
            }
        })

        val companyPopSearchAdapter = CompanyPopupAdapter()
        // The display labels double as keys: the click handler below matches these exact strings
        // to set requestType, so renaming an entry changes its filter.
        val list = arrayListOf(
            CompanyTypeInfo("All"),
            CompanyTypeInfo("Requests Received"),
            CompanyTypeInfo("Requests Sent")

        )
        companyPopSearchAdapter.setNewData(list)

        // Posted so binding.llType has been laid out and its width is non-zero when the popup is sized
        // to it.
        binding.llType.post {
            companyPopSearchAdapter.setOnItemClickListener { adapter, view, position ->
                binding.tvType.text = (adapter.data[position] as CompanyTypeInfo).enIndustry
                receivedTypePopup.dismiss()

                // "Requests Received" maps to "Received" and "Requests Sent" to "Sent"; anything
                // else, including "All", clears the filter.
                if ((adapter.data[position] as CompanyTypeInfo).enIndustry == "Requests Received")
                {
                    requestType = "Received"
                } else if ((adapter.data[position] as CompanyTypeInfo).enIndustry == "Requests Sent")
                {
                    requestType = "Sent"
                }else{
                    requestType = ""
                }

                // Reloads with the new filter; the label in tvType was already updated above.
                loadSchedules()


            }

            // The popup is sized to llType's measured width, which is why this runs in post.
            receivedTypePopup = PopupHelper.createPopup(requireContext(), binding.llType.width, companyPopSearchAdapter)
        }


        // The reschedule dialog is tied to the session's infoId, and its finish button submits the
        // change.
        changeAppointmentDialog = ChangeAppointmentDialog(requireContext(),MeetingSession.infoId)

        changeAppointmentDialog.setOnFinishClick {
            submitAppointmentChange()
        }

        appointmentRequestDialog = AppointmentRequestDialog(requireContext())

        // Confirms the last tapped appointment and reloads on success.
        appointmentRequestDialog.setOnAcceptClickListener {
            AppointmentApi.confirmAppointment(appointmentInfo.detail_id)
                .subscribe({
                    if (it.success()) {
                        ToastUtils.showShortToast("success")
                        loadSchedules()
                    } else {
                        ToastUtils.showShortToast(it.msg)

                    }
                }, {
                    it.printStackTrace()
                    ToastUtils.showShortToast("error:${it.message}")
                })
        }

        // Opens a new reason dialog on each reject; its finish button sends detail_id with the
        // entered reason.
        appointmentRequestDialog.setOnRejectClickListener {

            val rejectDialog = RejectReasonDialog(requireContext())

            rejectDialog.setFinishListener {
                AppointmentApi.rejectAppointment(appointmentInfo.detail_id, rejectDialog.getReason())
                    .subscribe({
                        if (it.success()) {
                            ToastUtils.showShortToast("success")
                            loadSchedules()
                        } else {
                            ToastUtils.showShortToast(it.msg)

                        }
                    }, {
                        it.printStackTrace()
                        ToastUtils.showShortToast("error:${it.message}")
                    })
            }

            rejectDialog.show()

        }

        // Asks for confirmation in a TipsDialog before cancelling the appointment.
        appointmentRequestDialog.setOnDeleteClickListener {
            TipsDialog(requireContext()).setFinishListener {
                AppointmentApi.cancelAppointment(appointmentInfo.detail_id)
                    .subscribe({
                        if (it.success()) {
                            ToastUtils.showShortToast("success")
                            loadSchedules()
                        } else {
                            ToastUtils.showShortToast(it.msg)

                        }
                    }, {
                        it.printStackTrace()
                        ToastUtils.showShortToast("error:${it.message}")
                    })
            }.show()

        }

        appointmentRequestDialog.setOnRescheduleClickListener {
            // Opens the change dialog prefilled with the appointment's current date and time for
            // the tapped user.
            changeAppointmentDialog.show(false,appointmentInfo.appointment_date,appointmentInfo.appointment_time,"",userInfo.user_id)


        }


    }


    private fun initListener() {
        binding.llType.setOnClickListener {
            // Shows the filter popup under llType, shifted 20 px horizontally.
            receivedTypePopup.showAsDropDown(binding.llType, 20, 0, Gravity.CENTER)
        }
    }

    /**
     * Reloads on every resume after the first load, so changes made while the fragment was in the
     * background show on return.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            loadSchedules()
        }
    }
}
