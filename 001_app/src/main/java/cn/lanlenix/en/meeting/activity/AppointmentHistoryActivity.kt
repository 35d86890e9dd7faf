/*
 * Lists the user's past meeting appointments, filtered two ways at once: the All/Received/Sent
 * tabs set selectedType and the horizontal status strip sets selectedStatus. Both filters,
 * together with pageNumber, go to loadData, which requests one page from AppointmentApi and either
 * replaces the list (page 1) or appends to it. Any filter change or pull-to-refresh resets
 * pageNumber to 1 before loading, and only the All tab allows load-more paging. The nested
 * HistoryDateAdapter writes straight into this activity's fields, so it shares the selection
 * state, the layout manager and the measured chip widths.
 */
package cn.lanlenix.en.meeting.activity

import app.meeting.adapter.UpcomingAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AppointmentApi
import cn.lanlenix.en.R
import cn.lanlenix.en.model.appointment.SchedulesDate
import app.binding.AppointmentHistoryBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.SpanBuilder
import app.util.ToastUtils
import rx.Subscription

class AppointmentHistoryActivity : ShowDialogBaseActivity() {

    private lateinit var historyAppointmentAdapter: UpcomingAdapter
    /**
     * Type code of the All tab; selectTab tests it first, so a type of 0 always takes the All
     * branch.
     */
    private var defaultStatus = 0
    private var selectedType = 0
    private var selectedStatus = 0
    private val statusTabNames = arrayOf("All", "Awaiting Reply", "Scheduled to Meet", "Completed", "Rejected", "Cancelled", "Expired")
    private lateinit var statusAdapter: BaseQuickAdapter<SchedulesDate, BaseViewHolder>
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Indexed like statusTabNames: the chip at position i sends statusCodeArray[i] to the server,
     * so "Completed" at index 3 sends 6 and "Rejected" at index 4 sends 5.
     */
    private val statusCodeArray = arrayOf(0, 1, 2, 6, 5, 3, 7)
    private var pageNumber = 1
    /**
     * Chip widths keyed by adapter position, filled in after each chip is laid out and read as the
     * scroll offset when a chip is tapped.
     */
    private val itemWidths = HashMap<Int, Int>()
    /**
     * True only while the All tab is chosen; while false the load-more listener never advances the
     * page and each successful load ends paging.
     */
    private var loadMoreEnabled = true
    /**
     * The in-flight page request; loadData cancels it before starting another so an older response
     * cannot overwrite newer results.
     */
    private var historyRequest: Subscription? = null

    val binding: AppointmentHistoryBinding by lazy {
        AppointmentHistoryBinding.inflate(layoutInflater)
    }

    private fun initExtras() {
    }

    private fun initViews() {
        binding.vTitle.setTitle("Meeting History").setLeftVisible(false).setRightVisible(false)

        // Pull-to-refresh reloads from the first page and keeps both the type and status filters.
        binding.swipeRef.setOnRefreshListener {
            pageNumber = 1
            loadData()
        }

        binding.rlSetReminders.setOnClickListener({
            DateSettingActivity.launch(this)
        })

        binding.llAll.setOnClickListener({
            selectTab(defaultStatus)
        })
        binding.llReceived.setOnClickListener({
            selectTab(2)
        })
        binding.llSent.setOnClickListener({
            selectTab(1)
        })

        val span =
            SpanBuilder.from("If you wish to adjust your available meeting times, please go to settings.")
                .foregroundColorOf(resources.getColor(R.color.s_EC0F29), "go to settings.")
                .spannable

        binding.tvTips.text = span

        binding.ivClose.setOnClickListener {
            binding.rlSetReminders.visibility = android.view.View.GONE
        }

        val statusDataList = arrayListOf<SchedulesDate>()
        // One chip per status name; only index 0 starts selected, matching the initial
        // selectedStatus 0, which is statusCodeArray[0].
        statusTabNames.forEachIndexed({ index, tabName ->
            statusDataList.add(SchedulesDate(tabName, index, index == 0))
        })
        statusAdapter = HistoryDateAdapter(statusDataList, this)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTypes.layoutManager = layoutManager
        binding.rvTypes.adapter = statusAdapter

        historyAppointmentAdapter = UpcomingAdapter(arrayListOf()).apply {
           isMeetingMode = true
        }
        // pageNumber goes up before the load, and loadData steps it back if that page fails.
        historyAppointmentAdapter.setOnLoadMoreListener({
            if (loadMoreEnabled) {
                pageNumber++
                loadData()
            }
        }, binding.rvAppointmentList)

        binding.rvAppointmentList.layoutManager = LinearLayoutManager(this)
        binding.rvAppointmentList.adapter = historyAppointmentAdapter

        // Must run after both adapters exist, since it starts the first request whose callback
        // fills historyAppointmentAdapter.
        selectTab(defaultStatus)
    }

    /**
     * Switches among the top tabs by type code (0 All, 2 Received, 1 Sent), highlighting only the
     * chosen tab and its underline, then reloads page 1 with the status filter kept. Any other
     * value still sets selectedType and reloads but leaves the tab views as they were.
     */
    fun selectTab(type: Int) {
        selectedType = type
        when (type) {
            defaultStatus -> {
                loadMoreEnabled = true
                binding.vTvAll.setSelected(true)
                binding.vLineAll.visibility = android.view.View.VISIBLE
                binding.vTvReceived.setSelected(false)
                binding.vLineReceived.visibility = android.view.View.GONE
                binding.vTvSent.setSelected(false)
                binding.vLineSent.visibility = android.view.View.GONE
            }

            2 -> {
                loadMoreEnabled = false
                binding.vTvAll.setSelected(false)
                binding.vLineAll.visibility = android.view.View.GONE
                binding.vTvReceived.setSelected(true)
                binding.vLineReceived.visibility = android.view.View.VISIBLE
                binding.vTvSent.setSelected(false)
                binding.vLineSent.visibility = android.view.View.GONE
            }

            1 -> {
                loadMoreEnabled = false
                binding.vTvAll.setSelected(false)
                binding.vLineAll.visibility = android.view.View.GONE
                binding.vTvReceived.setSelected(false)
                binding.vLineReceived.visibility = android.view.View.GONE
                binding.vTvSent.setSelected(true)
                binding.vLineSent.visibility = android.view.View.VISIBLE
            }
        }
        pageNumber = 1
        loadData()
    }

    private fun loadData() {
        // The spinner shows for every load, load-more pages included, and both callbacks hide it.
        binding.swipeRef.isRefreshing = true
        historyRequest?.unsubscribe()
        historyRequest = AppointmentApi.getHistoryAppointments(
            MeetingSession.infoId,
            selectedType,
            selectedStatus,
            pageNumber
        )
            .subscribe({
                binding.swipeRef.isRefreshing = false
                binding.tvNoData.visibility = android.view.View.GONE
                // When success() is false, the list keeps its contents and load-more is marked
                // failed.
                if (it.success()) {
                    historyAppointmentAdapter.type = selectedType
                    val dataList = it.data.list
                    if (dataList != null && dataList.size > 0) {
                        if (pageNumber == 1) {
                            historyAppointmentAdapter.setNewData(dataList)
                        } else {
                            historyAppointmentAdapter.addData(dataList)
                        }
                        historyAppointmentAdapter.loadMoreComplete()
                    }
                    // An empty or missing page ends paging; on page 1 it also clears the old rows,
                    // so switching to a status with no records empties the list instead of keeping
                    // the previous status's rows.
                    if (dataList == null || dataList.size <= 0) {
                        if (pageNumber == 1) {
                            historyAppointmentAdapter.setNewData(arrayListOf())
                        }
                        historyAppointmentAdapter.loadMoreEnd()
                    }
                    if (historyAppointmentAdapter.data.size <= 0) {
                        binding.tvNoData.visibility = android.view.View.VISIBLE
                    }
                    // Received and Sent fetch a single page, so paging is closed after it even
                    // when it had rows.
                    if (!loadMoreEnabled) {
                        historyAppointmentAdapter.loadMoreEnd()
                    }
                } else {
                    // Undoes the load-more increment: if page 3 fails, pageNumber drops to 2 and
                    // the next scroll asks for page 3 again; page 1 is never decremented.
                    if (pageNumber > 1) pageNumber--
                    historyAppointmentAdapter.loadMoreFail()
                    ToastUtils.showShortToast("error")
                }
            }, {
                // A thrown error is handled like an unsuccessful response, and the no-data label
                // is left untouched.
                if (pageNumber > 1) pageNumber--
                historyAppointmentAdapter.loadMoreFail()
                binding.swipeRef.isRefreshing = false
                it.printStackTrace()
                ToastUtils.showShortToast("error")
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        initExtras()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onDestroy() {
        historyRequest?.unsubscribe()
        super.onDestroy()
    }

    internal class HistoryDateAdapter(itemList: ArrayList<SchedulesDate>, private val activity: AppointmentHistoryActivity) : BaseQuickAdapter<SchedulesDate, BaseViewHolder>(R.layout.item_schedule_date, itemList) {

        override fun convert(holder: BaseViewHolder, item: SchedulesDate) {
            val tabTextView: TextView = holder.getView(R.id.tvTabDate)
            tabTextView.text = item.date
            // The width is known only after layout, so it is stored from a posted callback; a tap
            // before that uses an offset of 0.
            tabTextView.post({
                activity.itemWidths.put(holder.layoutPosition, tabTextView.width)
            })
            if (item.isSelect) {
                tabTextView.setTextColor(context.resources.getColor(R.color.white))
                tabTextView.setBackgroundColor(context.resources.getColor(R.color.s_D7000F))
            } else {
                tabTextView.setTextColor(context.resources.getColor(R.color.c697378))
                tabTextView.setBackgroundColor(context.resources.getColor(R.color.EDEDEF))
            }
            // Marks only this chip selected, scrolls it in offset by its own measured width, maps
            // its position to a status code, reloads page 1, then redraws every chip so the colors
            // follow the selection.
            tabTextView.setOnClickListener({
                for (dateItem in data) {
                    dateItem.isSelect = false
                }
                item.isSelect = true
                activity.layoutManager.scrollToPositionWithOffset(holder.layoutPosition, activity.itemWidths.get(holder.layoutPosition)?: 0)
                activity.selectedStatus = activity.statusCodeArray[holder.layoutPosition]
                activity.pageNumber = 1
                activity.loadData()

                activity.statusAdapter.notifyDataSetChanged()
            })
        }
    }

    companion object {
        fun launch(context: Context, meetingId: String = "") {
            val intent = Intent(context, AppointmentHistoryActivity::class.java)
            // The meetingId extra is added only when a non-empty id is given.
            if (meetingId != "") {
                intent.putExtra("meetingId", meetingId)
            }
            context.startActivity(intent)
        }
    }
}
