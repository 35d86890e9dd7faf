/*
 * Shows the people of one meeting in a pull-to-refresh list and lets the user act on their
 * appointment requests. onCreateView builds the views and the adapter. It then reads the meeting
 * passed in the arguments and loads the list through AppointmentApi into the adapter. A tap on a
 * row stores that row's appointment in appointmentInfo. It then either opens the user's detail
 * screen or shows a request dialog whose accept, reject and delete buttons confirm the stored
 * appointment, reject it with a reason, or cancel it. Each successful action reloads the list.
 */
package app.meeting.ui

import app.util.ToastUtils
import app.appointment.reschedule.AppointmentRequestDialog
import app.appointment.reschedule.RejectReasonDialog
import app.appointment.reschedule.TipsDialog
import app.api.AppointmentApi
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.meeting.adapter.UpcomingUserAdapter2
import app.binding.FragmentBaseUserBinding
import hybrid.BaseFragment

class UpcomingMeetingFragment : BaseFragment() {
    private lateinit var binding: FragmentBaseUserBinding
    /**
     * Set from the "data" argument; loadUpcoming reads its info_id, while the adapter source and
     * the request dialog use its meeting_id.
     */
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo
    private lateinit var dataAdapter: UpcomingUserAdapter2
    private lateinit var appointmentRequestDialog: AppointmentRequestDialog
    /**
     * Holds the row last tapped; the reject, cancel and confirm calls read its detail_id, so a tap
     * must happen before any dialog action.
     */
    private lateinit var appointmentInfo: UpcomingUserBean.UpcomingMeetingInfo
    /**
     * Cleared by every loadUpcoming call and read by onResume.
     */
    private var loaded = true

    private fun initEmptyView() {}

    private fun reloadData() {
        loadUpcoming()
    }

    private fun readArguments() {
        // The arguments must hold a MeetingInfo under "data"; otherwise meetInfo stays unset and
        // the next line throws.
        if (arguments?.getSerializable("data") != null) {
            meetInfo = arguments?.getSerializable("data") as InletMeetingBean.MeetingInfo
        }
        dataAdapter.source = meetInfo.meeting_id.toString()
        reloadData()
    }

    private fun setupViews() {
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
            // The spinner is turned off right after the request starts; loadUpcoming's callbacks
            // also reset it when the reply arrives.
            binding.refreshLayout.isRefreshing = false
        }
        //滑动列表
        dataAdapter = UpcomingUserAdapter2(ArrayList()).also {
            it.setUpFetchEnable(false)
            //相当于item绑定点击事件
            it.setOnItemClickListener { _, _, i ->
                appointmentInfo = dataAdapter.data[i].meeting_detail
                // Rows with no appointment (detail_id 0 or less) or with one already confirmed,
                // cancelled or rejected open the detail screen. For example, detail_id 0 goes
                // there whatever its status, while detail_id 5 with any other status opens the
                // request dialog.
                if (appointmentInfo.detail_id <= 0 || appointmentInfo.status == Status.CONFIRMED.code || appointmentInfo.status == Status.CANCELLED.code || appointmentInfo.status == Status.REJECTED.code) {
                    UserInfoDetailsActivity.start(
                        requireContext(),
                        dataAdapter.data[i].meeting_user,
                        dataAdapter.data[i].meeting_detail,
                        meetInfo.meeting_id.toString()
                    )
                } else {
                    appointmentRequestDialog.bind(
                        dataAdapter.data[i].meeting_user,
                        dataAdapter.data[i].meeting_detail,
                        meetInfo.meeting_id
                    )
                    appointmentRequestDialog.show()
                }
            }
        }
        with(binding.userList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = dataAdapter
        }
        // Built after the adapter, but used only once a row is tapped, so the click handler above
        // can reach it.
        appointmentRequestDialog = AppointmentRequestDialog(requireContext())
        appointmentRequestDialog.setAcceptListener { confirmAppointment(it) }
        appointmentRequestDialog.setRejectListener { showSubmitDialog(it) }
        appointmentRequestDialog.setDeleteListener { showCancelPopup(it) }
    }

    fun loadUpcoming() {
        loaded = false
        addSubscription(AppointmentApi.getCollectList(meetInfo.info_id)
            .subscribe(
                {
                    binding.refreshLayout.isRefreshing = false //复位
                    // A failed reply and a successful empty one both show the no-data text; the
                    // adapter keeps its earlier rows.
                    if (it.success() && !it.data.isNullOrEmpty()) {
                        dataAdapter.setNewData(it.data)
                        binding.noDataText.visibility = View.GONE
                        binding.userList.visibility = View.VISIBLE
                    } else {
                        binding.noDataText.visibility = View.VISIBLE
                        binding.userList.visibility = View.GONE
                    }
                },
                {
                    binding.refreshLayout.isRefreshing = false
                    it.printStackTrace()
                    // Errors leave the list and the view visibility as they were.
                    ToastUtils.showShortToast("error:${it.message}")
                }
            ))
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseUserBinding.inflate(layoutInflater)
        setupViews()
        // setupViews must run first: readArguments sets dataAdapter.source and then loads,
        // and both dataAdapter and binding are lateinit.
        readArguments()
        initEmptyView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // reload when coming back after a load has already run
        if (!loaded) {
            reloadData()
        }
    }

    override fun onDestroyView() {
        // The list loads still running end with the view they would fill.
        clearSubscriptions()
        super.onDestroyView()
    }

    private fun showSubmitDialog(view: View) {
        val dialog = RejectReasonDialog(requireContext())
        dialog.setFinishListener {
            submitAppointment(dialog)
        }
        dialog.show()
    }

    private fun submitAppointment(dialog: RejectReasonDialog) {
        // Unlike the list load, this subscription and the cancel and confirm ones are not passed
        // to addSubscription, so clearSubscriptions does not end them.
        AppointmentApi.rejectAppointment(appointmentInfo.detail_id, dialog.getReason())
            .subscribe(
                { model ->
                    if (model.success()) {
                        ToastUtils.showShortToast("success")
                        // Reloading refreshes the tapped row's status, which decides which branch
                        // the next tap takes.
                        reloadData()
                    } else {
                        ToastUtils.showShortToast(model.msg)
                    }
                },
                {
                    it.printStackTrace()
                    ToastUtils.showShortToast("error:${it.message}")
                }
            )
    }

    private fun showCancelPopup(view: View) {
        val dialog = TipsDialog(requireContext())
        dialog.setFinishListener {
            // Cancels the appointment held in appointmentInfo, not one taken from the dialog.
            cancelAppointment(it)
        }
        dialog.show()
    }

    private fun cancelAppointment(view: View) {
        AppointmentApi.cancelAppointment(appointmentInfo.detail_id)
            .subscribe(
                { model ->
                    if (model.success()) {
                        ToastUtils.showShortToast("success")
                        reloadData()
                    } else {
                        ToastUtils.showShortToast(model.msg)
                    }
                },
                {
                    it.printStackTrace()
                    ToastUtils.showShortToast("error:${it.message}")
                }
            )
    }

    private fun confirmAppointment(view: View) {
        // Sends the stored appointment's detail_id; on success the list reloads, otherwise the
        // server's msg is shown.
        AppointmentApi.confirmAppointment(appointmentInfo.detail_id)
            .subscribe(
                { model ->
                    if (model.success()) {
                        ToastUtils.showShortToast("success")
                        reloadData()
                    } else {
                        ToastUtils.showShortToast(model.msg)
                    }
                },
                {
                    it.printStackTrace()
                    ToastUtils.showShortToast("error:${it.message}")
                }
            )
    }

}
