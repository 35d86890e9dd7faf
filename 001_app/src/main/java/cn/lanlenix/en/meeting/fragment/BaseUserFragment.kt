/*
 * Shows the users linked to one meeting, fetched by EnAppointmentCenter.getCollectList, as either
 * a list or a no-data text. onCreateView builds the binding, adapter and dialogs, then reads the
 * meeting from the "data" argument, which starts the first load. Later loads come from onResume,
 * pull-to-refresh, and each successful accept, reject or cancel. Tapping a row either opens the
 * user's details or opens AppointmentRequestDialog. That dialog's buttons go through follow-up
 * dialogs to network calls on the detail_id of the last tapped row.
 */
package cn.lanlenix.en.meeting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import hybrid.BaseFragment
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity
import cn.lanlenix.en.meeting.adapter.UpcomingUserAdapter
import cn.lanlenix.en.meeting.dialog.AppointmentRequestDialog
import app.appointment.reschedule.TipsDialog
import app.appointment.reschedule.RejectReasonDialog
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util.ToastUtils

import app.binding.FragmentBaseUserBinding

class BaseUserFragment : BaseFragment() {
    private lateinit var binding: FragmentBaseUserBinding
    /**
     * Filled only from the "data" argument in readArguments, and readArguments reads meeting_id
     * from it at once, so the fragment needs that argument to start.
     */
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo

    private lateinit var dataAdapter: UpcomingUserAdapter

    private lateinit var appointmentRequestDialog: AppointmentRequestDialog
    /**
     * Set on every row tap and read later by confirm, reject and cancel, so those calls act on the
     * row tapped most recently.
     */
    private lateinit var appointmentInfo: UpcomingUserBean.UpcomingMeetingInfo

    /**
     * loadUsers clears this, and readArguments already calls loadUsers inside onCreateView, so by
     * the first onResume it is false and every resume reloads.
     */
    private var pendingLoad: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseUserBinding.inflate(layoutInflater)
        // initViews must run before readArguments, because readArguments writes
        // dataAdapter.fromTag and reload hands results to dataAdapter.
        initViews()
        readArguments()
        initExtra()
        return binding.root
    }

    private fun initExtra() {

    }

    override fun onResume() {
        super.onResume()
        if (!pendingLoad) {
            reload()
        }
    }

    private fun reload() {
        loadUsers()
    }

    private fun loadUsers() {
        pendingLoad = false

        EnAppointmentCenter.getCollectList(meetInfo.info_id)
            .subscribe({
                binding.refreshLayout.isRefreshing = false

                // A failed response, a null list and an empty list all show the no-data text; only
                // a non-empty successful list replaces the adapter data.
                if (it.success() && it.data != null && it.data.size > 0) {
                    dataAdapter.setNewData(it.data)
                    binding.noDataText.visibility = View.GONE
                    binding.userList.visibility = View.VISIBLE
                } else {
                    binding.noDataText.visibility = View.VISIBLE
                    binding.userList.visibility = View.GONE
                }
            }, {
                // On a network error the indicator stops and the current rows stay as they were.
                binding.refreshLayout.isRefreshing = false

                it.printStackTrace()
                ToastUtils.showShortToast("error:" + it.message)
            })
    }

    private fun readArguments() {
        if (arguments?.getSerializable("data") != null) {
            meetInfo = arguments?.getSerializable("data") as InletMeetingBean.MeetingInfo
        }

        // The adapter gets the meeting id as a string, for example 42 becomes "42".
        dataAdapter.fromTag = meetInfo.meeting_id.toString()

        reload()
    }

    private fun initViews() {
        binding.refreshLayout.setOnRefreshListener {
            reload()
            // The indicator is cleared right after the request starts, so it does not wait for the
            // response; loadUsers clears it again when the response arrives.
            binding.refreshLayout.isRefreshing = false
        }

        dataAdapter = UpcomingUserAdapter(arrayListOf())
        dataAdapter.isCalendar = false
        dataAdapter.setOnItemClickListener { _, view, position ->
            appointmentInfo = dataAdapter.data[position].meeting_detail
            // Pending requests open the request dialog; everything else opens the user's details
            if (appointmentInfo.detail_id <= 0 || appointmentInfo.status == Status.CONFIRMED.code || appointmentInfo.status == Status.CANCELLED.code || appointmentInfo.status == Status.REJECTED.code) {
                // For example, a row with detail_id 0 opens the details whatever its status, and a
                // row with a positive detail_id and any other status opens the request dialog.
                UserInfoDetailsActivity.start(
                    requireContext(),
                    dataAdapter.data[position].meeting_user,
                    dataAdapter.data[position].meeting_detail,
                    meetInfo.meeting_id.toString()
                )
            } else {
                appointmentRequestDialog.setData(
                    dataAdapter.data[position].meeting_user,
                    dataAdapter.data[position].meeting_detail,
                    meetInfo.meeting_id
                )
                appointmentRequestDialog.show()
            }
        }

        binding.userList.layoutManager = LinearLayoutManager(requireContext())
        binding.userList.adapter = dataAdapter

        // The click lambda above reads this property only when a row is tapped, so creating the
        // dialog after the listener is attached still works.
        appointmentRequestDialog = AppointmentRequestDialog(requireContext())
        appointmentRequestDialog.setOnAcceptClickListener {
            confirmAppointment()
        }
        appointmentRequestDialog.setOnRejectClickListener {
            showRejectDialog()
        }
        appointmentRequestDialog.setOnDeleteClickListener {
            showCancelDialog()
        }
    }

    private fun showCancelDialog() {
        // The cancel request is sent only when TipsDialog calls its finish listener.
        TipsDialog(requireContext()).apply {
            setFinishListener {
                cancelAppointment()
            }
        }.show()
    }

    private fun cancelAppointment() {
        // On success the list reloads to show the new status; on a failed response only the server
        // message is shown and the list is left unchanged.
        EnAppointmentCenter.cancelAppointment(appointmentInfo.detail_id)
            .subscribe({
                if (it.success()) {
                    ToastUtils.showShortToast("success")
                    reload()
                } else {
                    ToastUtils.showShortToast(it.msg)
                }
            }, {
                it.printStackTrace()
                ToastUtils.showShortToast("error:" + it.message)
            })
    }

    private fun confirmAppointment() {
        // Same flow as cancelAppointment, but it confirms the same detail_id.
        EnAppointmentCenter.confirmAppointment(appointmentInfo.detail_id)
            .subscribe({
                if (it.success()) {
                    ToastUtils.showShortToast("success")
                    reload()
                } else {
                    ToastUtils.showShortToast(it.msg)
                }
            }, {
                it.printStackTrace()
                ToastUtils.showShortToast("error:" + it.message)
            })

    }

    private fun showRejectDialog() {
        val rejectDialog = RejectReasonDialog(requireContext())
        rejectDialog.setFinishListener {
            // The reason is read from the dialog only when its finish listener fires, so the text
            // entered by then is what gets sent.
            rejectAppointment(rejectDialog)
        }
        rejectDialog.show()
    }

    private fun rejectAppointment(rejectDialog: RejectReasonDialog) {
        EnAppointmentCenter.rejectAppointment(appointmentInfo.detail_id, rejectDialog.getReason())
            .subscribe({
                if (it.success()) {
                    ToastUtils.showShortToast("success")
                    reload()
                } else {
                    ToastUtils.showShortToast(it.msg)
                }
            }, {
                it.printStackTrace()
                ToastUtils.showShortToast("error:" + it.message)
            })
    }


}
