/*
 * Shows a searchable, filterable and paged list of users for one meeting, and lets the user act on
 * each user's appointment. onCreateView builds the views and dialogs, loads page 1 and then wires
 * the refresh, filter and clear controls. Every list load goes through requestUserList, which
 * reads the keyword, the page counter and the filter dialog's selections. An item click stores the
 * chosen appointment and user in shared fields, and the accept, reject, delete and reschedule
 * dialog callbacks read them later. Each successful appointment action resets the page to 1 and
 * reloads the list.
 */
package cn.lanlenix.en.meeting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import hybrid.BaseFragment
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity
import cn.lanlenix.en.meeting.adapter.UpcomingUserAdapter
import cn.lanlenix.en.meeting.dialog.AppointmentRequestDialog
import app.appointment.reschedule.TipsDialog
import cn.lanlenix.en.meeting.dialog.ChangeAppointmentDialog
import cn.lanlenix.en.meeting.dialog.FiltersDialog
import app.appointment.reschedule.RejectReasonDialog
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import app.util.KeyboardUtils
import app.util.ToastUtils
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import app.binding.SearchUserBinding
import app.api.AppointmentApi
import com.chad.library.adapter.base.loadmore.LoadMoreView

class SearchUserFragment : BaseFragment() {
    private lateinit var binding: SearchUserBinding
    private lateinit var filtersDialog: FiltersDialog
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo
    private lateinit var changeAppointmentDialog: ChangeAppointmentDialog
    private lateinit var appointmentRequestDialog: AppointmentRequestDialog
    private lateinit var appointmentInfo: UpcomingUserBean.UpcomingMeetingInfo
    private lateinit var userInfo: MeetingUserBean.MeetingUserInfo
    private lateinit var dataAdapter: UpcomingUserAdapter

    /**
     * Starts true and is set to false by every requestUserList call, so onResume reloads only once
     * a request has been made.
     */
    private var needsRefresh = true
    private var keyword = ""
    /**
     * One-based page number sent with the next search, reset to 1 for each fresh search and raised
     * by load-more.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order below matters: initViews creates dataAdapter and filtersDialog, and
        // loadInitialData and requestUserList read both.
        binding = SearchUserBinding.inflate(layoutInflater)
        // The meeting must arrive under "data"; meetInfo is lateinit and is read by initViews and
        // loadInitialData, so it has to be set here.
        arguments?.getSerializable("data")?.let {
            meetInfo = it as InletMeetingBean.MeetingInfo
        }
        initViews()
        loadInitialData()
        initListeners()
        return binding.root
    }

    private fun loadInitialData() {
        // The adapter gets the meeting id as text before the first request fills it.
        dataAdapter.fromTag = meetInfo.meeting_id.toString()
        requestUserList()
    }

    private fun initViews() {
        // Only the keyboard's Done action starts a search. Other editor actions return false so
        // default handling still runs.
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                keyword = binding.searchInput.text.toString()
                binding.swipeRefresh.isRefreshing = true
                KeyboardUtils.hideKeyboard(binding.searchInput, requireContext())
                // A new keyword always starts again from the first page, so setNewData replaces
                // the list rather than appending to it.
                page = 1
                requestUserList()
                return@setOnEditorActionListener true
            }
            false
        }

        dataAdapter = UpcomingUserAdapter(arrayListOf())
        dataAdapter.isClick = false
        dataAdapter.isHighlighted = true
        dataAdapter.isRescheduled = false
        dataAdapter.setOnItemClickListener { adapter, view, position ->
            val item = dataAdapter.data[position]
            // These two fields are shared with the dialog callbacks below, which read them when a
            // button is pressed. Those callbacks work only after an item click has set them.
            appointmentInfo = item.meeting_detail
            userInfo = item.meeting_user
            // A request that exists (detail_id not 0) and is not yet confirmed opens the action
            // dialog. A confirmed request, or a row with no request, opens the user details screen
            // instead.
            if (appointmentInfo.detail_id != 0 && appointmentInfo.status != Status.CONFIRMED.code) {
                appointmentRequestDialog.setData(
                    item.meeting_user,
                    item.meeting_detail,
                    meetInfo.meeting_id
                )
                appointmentRequestDialog.show()
            } else {
                UserInfoDetailsActivity.start(
                    requireContext(),
                    item.meeting_user,
                    item.meeting_detail,
                    meetInfo.meeting_id.toString()
                )
            }
        }
        val loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)
        dataAdapter.setLoadMoreView(loadMoreView)
        // Load-more moves to the next page before requesting, for example from page 1 to 2. The
        // response then appends the results through addData.
        dataAdapter.setOnLoadMoreListener({
            page++
            requestUserList()
        }, binding.recyclerView)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = dataAdapter
        }
        // Filter selections live in this dialog and are read on every request. Confirming a filter
        // reloads from page 1.
        filtersDialog = FiltersDialog(requireContext(), meetInfo.info_id)
        filtersDialog.setOnConfirmListener {
            binding.swipeRefresh.isRefreshing = true
            page = 1
            requestUserList()
        }

        changeAppointmentDialog =
            ChangeAppointmentDialog(requireContext(), MeetingSession.infoId)
        // Collects every field of the new slot from the dialog, plus the detail and user ids of
        // the last clicked item, and sends them in one reschedule call.
        changeAppointmentDialog.setOnFinishClick { view ->
            val date = changeAppointmentDialog.getSelectedDate()
            val time = changeAppointmentDialog.getSelectedTime()
            val remark = changeAppointmentDialog.getNote()
            val infoId = MeetingSession.infoId
            val detailId = appointmentInfo.detail_id.toString()
            val needTable = changeAppointmentDialog.getTableFlag()
            val location = changeAppointmentDialog.getLocation()
            val userId = userInfo.user_id
            AppointmentApi.rescheduleAppointment(
                date,
                time,
                location,
                infoId,
                detailId,
                needTable,
                userId,
                remark
            )
                .subscribe({
                    if (it.success()) {
                        ToastUtils.showShortToast("success")
                        // The list reloads page 1 with the current filters and keyword so the
                        // changed appointment shows its new state.
                        page = 1
                        requestUserList()
                    } else {
                        ToastUtils.showShortToast(it.msg)
                    }
                }, {
                    it.printStackTrace()
                    ToastUtils.showShortToast("error:${it.message}")
                })

        }
        appointmentRequestDialog = AppointmentRequestDialog(requireContext())
        // Confirms the last clicked request by its detail_id. On success the list reloads so the
        // row shows its new status.
        appointmentRequestDialog.setOnAcceptClickListener { view ->
            AppointmentApi.confirmAppointment(appointmentInfo.detail_id).subscribe({
                if (it.success()) {
                    ToastUtils.showShortToast("success")
                    page = 1
                    requestUserList()
                } else {
                    ToastUtils.showShortToast(it.msg)
                }
            }, {
                it.printStackTrace()
                ToastUtils.showShortToast("error:${it.message}")
            })
        }
        // A fresh reason dialog is built on each reject. Its reason is sent with the detail_id
        // once the user finishes.
        appointmentRequestDialog.setOnRejectClickListener { view ->
            val rejectDialog = RejectReasonDialog(requireContext())
            rejectDialog.setFinishListener {
                AppointmentApi.rejectAppointment(
                    appointmentInfo.detail_id,
                    rejectDialog.getReason()
                )
                    .subscribe({
                        if (it.success()) {
                            ToastUtils.showShortToast("success")
                            page = 1
                            requestUserList()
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
        // Cancelling needs a confirmation in TipsDialog first. The API call runs only from its
        // finish listener.
        appointmentRequestDialog.setOnDeleteClickListener { view ->
            TipsDialog(requireContext()).setFinishListener {
                AppointmentApi.cancelAppointment(appointmentInfo.detail_id).subscribe({
                    if (it.success()) {
                        ToastUtils.showShortToast("success")
                        page = 1
                        requestUserList()
                    } else {
                        ToastUtils.showShortToast(it.msg)
                    }
                }, {
                    it.printStackTrace()
                    ToastUtils.showShortToast("error:${it.message}")
                })
            }.show()
        }
        // Opens the reschedule dialog prefilled with the current date and time and an empty third
        // argument. The result is handled by the finish listener set above.
        appointmentRequestDialog.setOnRescheduleClickListener { view ->
            changeAppointmentDialog.show(
                false,
                appointmentInfo.appointment_date,
                appointmentInfo.appointment_time,
                "",
                userInfo.user_id
            )
        }
    }

    private fun initListeners() {
        binding.swipeRefresh.setOnRefreshListener {
            page = 1
            requestUserList()
            // The spinner is cleared at once rather than left for the response, so a pull does not
            // keep it visible while loading.
            binding.swipeRefresh.isRefreshing = false
        }
        binding.filterButton.setOnClickListener {
            filtersDialog.show()
        }
        binding.clearButton.setOnClickListener {
            // The filters dialog keeps no keyword, so only this one is cleared. No new
            // request is made, so the current list stays until the next search, filter or refresh.
            binding.searchInput.setText("")
            keyword = ""
        }
    }

    private fun requestUserList() {
        needsRefresh = false
        val meetId = meetInfo.info_id
        // Bookmarked-only filtering is always off in this screen.
        val bookMarked = 0
        // "ALL" is sent as an empty string, so the letter filter is left out of the query.
        val letter = if (filtersDialog.selectedLetter == "ALL") "" else filtersDialog.selectedLetter
        val identity = filtersDialog.selectedPosition.toString()
        // Selected role ids are sent comma-joined, for example [3, 7] becomes "3,7". No selection
        // becomes an empty string.
        val identityRoles = filtersDialog.selectedIds.joinToString(",")
        val industry = filtersDialog.selectedIndustry
        val searchWord = keyword
        // The page is captured now, so a response that arrives after the page has changed can be
        // told apart and dropped.
        val requestPage = page
        AppointmentApi.searchUsers(
            meetId,
            bookMarked,
            letter,
            identity,
            identityRoles,
            industry,
            searchWord,
            page
        )
            .subscribe(
                {
                    // Drops late responses. For example, if page 2 is still loading when a refresh
                    // resets page to 1, the page-2 result is ignored so it is not appended to the
                    // new list.
                    if (requestPage != page) return@subscribe
                    binding.swipeRefresh.isRefreshing = false
                    // A null or empty list is handled like a failed response: both count as no
                    // more data.
                    if (it.success() && it.data.list != null && it.data.list.size > 0) {
                        if (page == 1) {
                            // Page 1 replaces the adapter data and swaps the empty view out. Later
                            // pages only append.
                            dataAdapter.setNewData(it.data.list)
                            binding.emptyView.visibility = View.GONE
                            binding.recyclerView.visibility = View.VISIBLE
                        } else {
                            dataAdapter.addData(it.data.list)
                        }
                        dataAdapter.loadMoreComplete()
                    } else {
                        // An empty first page shows the empty view. An empty later page only stops
                        // load-more and keeps the rows already shown.
                        if (page == 1) {
                            binding.emptyView.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                            dataAdapter.loadMoreEnd()
                        } else {
                            dataAdapter.loadMoreEnd()
                        }
                    }

                },
                {
                    if (requestPage != page) return@subscribe
                    binding.swipeRefresh.isRefreshing = false
                    // A network error also ends load-more, so scrolling does not keep retrying
                    // until the next refresh resets the page.
                    dataAdapter.loadMoreEnd()
                    it.printStackTrace()
                    ToastUtils.showShortToast("error:${it.message}")
                }
            )
    }

    override fun onResume() {
        super.onResume()
        // This reloads page 1 with the current filters and keyword.
        if (!needsRefresh) {
            page = 1
            requestUserList()
        }
    }
}
