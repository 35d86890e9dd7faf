/*
 * Shows one meeting's appointment requests, split across three status tabs, and lets the user
 * accept, reject, cancel or reschedule a selected request. onCreateView builds the list and
 * dialogs, then reads the arguments, which selects tab 0 and runs the first load. loadData picks
 * the received or sent list by netType and either fills the adapter or shows the empty view.
 * Tapping a row stores its detail and user in shared fields, and every dialog callback reads those
 * fields later. Each successful action reloads the current tab.
 */
package cn.lanlenix.en.meeting.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanlenix.en.R
import hybrid.BaseFragment
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.adapter.UpcomingUserAdapter
import cn.lanlenix.en.meeting.dialog.AppointmentRequestDialog
import app.appointment.reschedule.TipsDialog
import cn.lanlenix.en.meeting.dialog.ChangeAppointmentDialog
import app.appointment.reschedule.RejectReasonDialog
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import app.util.ToastUtils
import app.binding.MeetUserBinding
import app.api.AppointmentApi

class MeetUserFragment : BaseFragment() {
    /**
     * Set only when the "data" argument is present. readArguments reads meeting_id right after, so
     * a missing argument throws there because the field is lateinit.
     */
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo
    /**
     * 0 selects the received list. Any other value, including the -1 default, selects the sent
     * list.
     */
    private var netType: Int = -1
    /**
     * Index of the active tab (0, 1 or 2). The list calls send it as the status filter.
     */
    private var selectedTab: Int = 0
    /**
     * Cleared at the start of every loadData. onResume reloads only after some load has already
     * run.
     */
    private var firstLoad: Boolean = true

    private lateinit var binding: MeetUserBinding
    private lateinit var dataAdapter: UpcomingUserAdapter
    private lateinit var changeAppointmentDialog: ChangeAppointmentDialog
    private lateinit var appointmentRequestDialog: AppointmentRequestDialog
    /**
     * Set by the row click and read by the accept, reject, delete, reschedule and change
     * callbacks. Reading it before any row is tapped throws, because it is lateinit.
     */
    private lateinit var appointmentInfo: UpcomingUserBean.UpcomingMeetingInfo
    /**
     * Set together with appointmentInfo. Reschedule and change pass its user_id.
     */
    private lateinit var userInfo: MeetingUserBean.MeetingUserInfo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent container.
        binding = MeetUserBinding.inflate(layoutInflater)
        // initView must run before readArguments. readArguments writes dataAdapter.fromTag, and
        // its switchTab call loads data into the adapter.
        initView()
        readArguments()
        bindClicks()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!firstLoad) {
            loadData()
        }
    }

    private fun initView() {
        // Pull-to-refresh reloads the current tab. Both list callbacks then stop the spinner.
        binding.refreshLayout.setOnRefreshListener { loadData() }

        // Starts empty. setNewData replaces the rows after each successful load.
        val infoList = arrayListOf<UpcomingUserBean.UpcomingUserInfo>()
        dataAdapter = UpcomingUserAdapter(infoList)
        dataAdapter.isClick = false
        dataAdapter.isHighlighted = true
        // Casts the row at position i to its bean, then keeps its detail and user for the dialog
        // buttons that follow.
        dataAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            val item = baseQuickAdapter.data[i] as UpcomingUserBean.UpcomingUserInfo
            appointmentInfo = item.meeting_detail
            userInfo = item.meeting_user
            // Use the meeting id from the passed MeetingInfo
            appointmentRequestDialog.setData(item.meeting_user, item.meeting_detail, meetInfo.meeting_id)
            appointmentRequestDialog.show()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = dataAdapter
        // Built with MeetingSession.infoId rather than meetInfo.info_id. Its finish click sends
        // the chosen values through changeAppointment.
        changeAppointmentDialog = ChangeAppointmentDialog(requireContext(), MeetingSession.infoId)
        changeAppointmentDialog.setOnFinishClick {
            changeAppointment()
        }

        // Registering the row click earlier is fine, because that listener only reads this field
        // when a row is tapped after setup.
        appointmentRequestDialog = AppointmentRequestDialog(requireContext())
        appointmentRequestDialog.setOnAcceptClickListener {
            // Confirms by the detail_id of the last tapped row. On success it toasts and reloads;
            // otherwise it shows the server's msg.
            AppointmentApi.confirmAppointment(
                appointmentInfo.detail_id
            )
                .subscribe(
                    {
                        if (it.success()) {
                            ToastUtils.showShortToast("success")
                            loadData()
                        } else {
                            ToastUtils.showShortToast(it.msg)
                        }
                    }, { e ->
                        e.printStackTrace()
                        ToastUtils.showShortToast("error:${e.message}")
                    })
        }
        appointmentRequestDialog.setOnRejectClickListener {
            // A new RejectReasonDialog is built on each reject, so the reason is read from the dialog
            // that was just confirmed.
            val rejectDialog = RejectReasonDialog(requireContext())
            // The request goes out only when the reason dialog finishes, carrying the reason typed
            // into it.
            rejectDialog.setFinishListener {
                AppointmentApi.rejectAppointment(
                    appointmentInfo.detail_id,
                    rejectDialog.getReason()
                )
                    .subscribe(
                        {
                            if (it.success()) {
                                ToastUtils.showShortToast("success")
                                loadData()
                            } else {
                                ToastUtils.showShortToast(it.msg)
                            }
                        }, { e ->
                            e.printStackTrace()
                            ToastUtils.showShortToast("error:${e.message}")
                        })
            }
            rejectDialog.show()
        }
        appointmentRequestDialog.setOnDeleteClickListener {
            // Delete first asks for confirmation. Cancellation is sent only from the tips dialog's
            // finish callback.
            TipsDialog(requireContext())
                .setFinishListener {
                    AppointmentApi.cancelAppointment(
                        appointmentInfo.detail_id
                    )
                        .subscribe(
                            {
                                if (it.success()) {
                                    ToastUtils.showShortToast("success")
                                    loadData()
                                } else {
                                    ToastUtils.showShortToast(it.msg)
                                }
                            }, { e ->
                                e.printStackTrace()
                                ToastUtils.showShortToast("error:${e.message}")
                            })
                }
                .show()
        }
        appointmentRequestDialog.setOnRescheduleClickListener {
            // Opens the change dialog prefilled with the selected appointment's date and time and
            // the row's user id. Confirming there leads to changeAppointment.
            changeAppointmentDialog.show(
                false, appointmentInfo.appointment_date,
                appointmentInfo.appointment_time, "",
                userInfo.user_id
            )
        }
    }

    private fun readArguments() {
        // Checks for null before casting, so an absent "data" key leaves meetInfo unset instead of
        // failing the cast.
        if (arguments?.getSerializable("data") != null) {
            meetInfo = arguments?.getSerializable("data") as InletMeetingBean.MeetingInfo
        }
        // getInt returns -1 when the key is absent. The !! throws only when the fragment has no
        // arguments bundle at all.
        netType = arguments?.getInt("netType", -1)!!
        // Tags the adapter with the meeting id as a string.
        dataAdapter.fromTag = meetInfo.meeting_id.toString()
        // Performs the first load, using tab 0 unless selectedTab was changed earlier.
        switchTab(selectedTab)
    }

    private fun bindClicks() {
        // The three tab layouts map to indices 0, 1 and 2, which become the status sent to the
        // list calls.
        binding.layoutTabFirst.setOnClickListener { switchTab(0) }
        binding.layoutTabSecond.setOnClickListener { switchTab(1) }
        binding.layoutTabThird.setOnClickListener { switchTab(2) }
    }

    /**
     * The chosen tab gets base_color, bold text and a visible underline, and the other two go
     * grey, normal weight and invisible. A value outside 0..2 matches no branch, so the styles
     * stay as they were, but selectedTab is still stored and loadData still runs with it.
     */
    private fun switchTab(tab: Int) {
        selectedTab = tab
        when (tab) {
            0 -> {
                binding.tvTabFirst.setTextColor(resources.getColor(R.color.base_color))
                binding.tvTabFirst.typeface = Typeface.DEFAULT_BOLD
                binding.lineTabFirst.setVisibility(View.VISIBLE)
                binding.tvTabSecond.setTextColor(resources.getColor(R.color.c697378))
                binding.tvTabSecond.typeface = Typeface.DEFAULT
                binding.lineTabSecond.setVisibility(View.INVISIBLE)
                binding.tvTabThird.setTextColor(resources.getColor(R.color.c697378))
                binding.tvTabThird.typeface = Typeface.DEFAULT
                binding.lineTabThird.setVisibility(View.INVISIBLE)
            }

            1 -> {
                binding.tvTabFirst.setTextColor(resources.getColor(R.color.c697378))
                binding.tvTabFirst.typeface = Typeface.DEFAULT
                binding.lineTabFirst.setVisibility(View.INVISIBLE)
                binding.tvTabSecond.setTextColor(resources.getColor(R.color.base_color))
                binding.tvTabSecond.typeface = Typeface.DEFAULT_BOLD
                binding.lineTabSecond.setVisibility(View.VISIBLE)
                binding.tvTabThird.setTextColor(resources.getColor(R.color.c697378))
                binding.tvTabThird.typeface = Typeface.DEFAULT
                binding.lineTabThird.setVisibility(View.INVISIBLE)
            }

            2 -> {
                binding.tvTabFirst.setTextColor(resources.getColor(R.color.c697378))
                binding.tvTabFirst.typeface = Typeface.DEFAULT
                binding.lineTabFirst.setVisibility(View.INVISIBLE)
                binding.tvTabSecond.setTextColor(resources.getColor(R.color.c697378))
                binding.tvTabSecond.typeface = Typeface.DEFAULT
                binding.lineTabSecond.setVisibility(View.INVISIBLE)
                binding.tvTabThird.setTextColor(resources.getColor(R.color.base_color))
                binding.tvTabThird.typeface = Typeface.DEFAULT_BOLD
                binding.lineTabThird.setVisibility(View.VISIBLE)
            }
        }
        // Every tab switch, including a tap on the tab already active, reloads the list.
        loadData()
    }

    private fun loadData() {
        firstLoad = false
        // netType 0 lists received requests, otherwise sent ones
        if (netType == 0) {
            receiverList(selectedTab)
        } else {
            sendList(selectedTab)
        }
    }

    /**
     * Lists received requests for meetInfo.info_id with the tab's status. A success with a
     * non-empty list replaces the rows. A failure flag, null data or an empty list shows the empty
     * view and hides the list, leaving the old rows in the adapter.
     */
    private fun receiverList(status: Int) {
        AppointmentApi.getReceiverList(
            meetInfo.info_id,
            status = status
        )
            .subscribe(
                {
                    binding.refreshLayout.setRefreshing(false)
                    if (it.success() && it.data != null && it.data!!.size > 0) {
                        dataAdapter.setNewData(it.data!!)
                        binding.emptyView.setVisibility(View.GONE)
                        binding.recyclerView.setVisibility(View.VISIBLE)
                    } else {
                        binding.emptyView.setVisibility(View.VISIBLE)
                        binding.recyclerView.setVisibility(View.GONE)
                    }
                },
                {
                    // On a thrown error the spinner stops and a toast shows the message. List and
                    // empty-view visibility keep their last state.
                    binding.refreshLayout.setRefreshing(false)
                    it.printStackTrace()
                    ToastUtils.showShortToast("error:${it.message}")
                })
    }

    /**
     * Same handling as receiverList, but calls the sent-list endpoint.
     */
    private fun sendList(status: Int) {
        AppointmentApi.getSendList(
            meetInfo.info_id,
            status = status
        )
            .subscribe(
                {
                    binding.refreshLayout.setRefreshing(false)
                    if (it.success() && it.data != null && it.data!!.size > 0) {
                        dataAdapter.setNewData(it.data!!)
                        binding.emptyView.setVisibility(View.GONE)
                        binding.recyclerView.setVisibility(View.VISIBLE)
                    } else {
                        binding.emptyView.setVisibility(View.VISIBLE)
                        binding.recyclerView.setVisibility(View.GONE)
                    }
                },
                {
                    binding.refreshLayout.setRefreshing(false)
                    it.printStackTrace()
                    ToastUtils.showShortToast("error:${it.message}")
                })
    }

    /**
     * Sends the dialog's date, time, location, table flag and note, along with the session infoId,
     * the detail_id as a string and the tapped row's user id. A success reloads the current tab.
     */
    private fun changeAppointment() {
        AppointmentApi.rescheduleAppointment(
            changeAppointmentDialog.getSelectedDate(),
            changeAppointmentDialog.getSelectedTime(),
            changeAppointmentDialog.getLocation(),
            MeetingSession.infoId,
            appointmentInfo.detail_id.toString(),
            changeAppointmentDialog.getTableFlag(),
            userInfo.user_id, changeAppointmentDialog.getNote()
        ).subscribe(
            {
                if (it.success()) {
                    ToastUtils.showShortToast("success")
                    loadData()
                } else {
                    ToastUtils.showShortToast(it.msg)
                }
            }, { e ->
                e.printStackTrace()
                ToastUtils.showShortToast("error:${e.message}")
            })
    }
}
