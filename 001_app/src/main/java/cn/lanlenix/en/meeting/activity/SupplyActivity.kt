/*
 * Lists supply and demand entries for the current meeting, with a keyword search, three type tabs
 * and a saved search history. Tab taps, searches, history taps, pull-to-refresh and returning to
 * the screen all go through loadSupplyList, which queries with MeetingSession.infoId, the current
 * keyword and currentTab, then replaces the adapter data. The history is a JSON string list in
 * UserSession, newest first and capped at 10. It appears in the llHistory panel over a transparent
 * rlBg, and the two are always shown and hidden together. loadUserSupply looks up the user's own
 * entry, and the add button opens SupplyNewActivity either empty or with that entry.
 */
package cn.lanlenix.en.meeting.activity

import app.meeting.adapter.SupplyAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AppointmentApi
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.model.SupplyInfo
import app.date.StringUtils
import app.binding.ActSupplyBinding
import app.binding.HeadSupplySearchBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import session.SessionManager
import app.util.UserSession
import app.util.JsonUtils
import app.util.KeyboardUtils
import app.util.ToastUtils

class SupplyActivity : ShowDialogBaseActivity() {
    private val binding by lazy { ActSupplyBinding.inflate(layoutInflater) }
    private val headerBinding by lazy { HeadSupplySearchBinding.inflate(layoutInflater) }
    private lateinit var supplyAdapter: SupplyAdapter
    private var searchHistory = arrayListOf<String>()
    private lateinit var historyAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Kept across tab switches and refreshes, so a search stays in effect until another keyword
     * replaces it; empty until the first search.
     */
    private var keyword = ""

    //产品-供应/求购类型切换
    private var tabFirst = 0 //全部
    private val tabSecond = 1 //求购
    private val tabThird = 2 //供应
    private var currentTab = 0
    /**
     * Set only when the server returns an entry with a positive id and never set back to null.
     */
    private var selectedSupply: SupplyInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        // Must run after initViews, because it uses the lateinit historyAdapter created there.
        loadSearchHistory()
    }

    /**
     * Runs when the activity comes back after being stopped, for example after returning from
     * SupplyNewActivity or SupplyDetailsActivity, so new or edited entries show up.
     */
    override fun onRestart() {
        super.onRestart()
        loadSupplyList()
        loadUserSupply()
    }

    /**
     * Receives only touches that no child view consumed, and closes an open history panel.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (binding.llHistory.visibility == View.VISIBLE) {
            binding.llHistory.visibility = View.GONE
            binding.rlBg.visibility = View.GONE
        }
        return super.onTouchEvent(event)
    }

    private fun initViews() {
        binding.run {
            vTitle.setTitle("Matchmaking").setLeftVisible(false).setRightVisible(false)

            supplyAdapter = SupplyAdapter(arrayListOf())
            supplyAdapter.source = MeetingSession.meetingId.toString()
            supplyAdapter.setOnItemClickListener { adapter, view, position ->
                SupplyDetailsActivity.launch(this@SupplyActivity, supplyAdapter.data[position])
            }
            rvList.layoutManager = LinearLayoutManager(this@SupplyActivity)
            rvList.adapter = supplyAdapter

            rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // For example, once the sixth item (position 5) is the first one visible, the
                    // scroll-to-top button appears; INVISIBLE keeps its layout space.
                    if (firstVisibleItemPosition >= 5) {
                        ivScrollTop.visibility = View.VISIBLE
                    } else {
                        ivScrollTop.visibility = View.INVISIBLE
                    }
                }
            })
            ivScrollTop.setOnClickListener {
                binding.rvList.smoothScrollToPosition(0)
            }

            swipeRef.setOnRefreshListener {
                loadSupplyList()
            }

            etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    keyword = etSearch.text.toString()
                    swipeRef.isRefreshing = true
                    binding.tvSearch.text = keyword
                    KeyboardUtils.hideKeyboard(etSearch, this@SupplyActivity)
                    loadSupplyList()
                    // An empty keyword still searches, but addSearchHistory skips it.
                    addSearchHistory(keyword)
                    true
                } else {
                    false
                }
            }

            llAll.setOnClickListener {
                selectTab(tabFirst)
            }
            llPurchase.setOnClickListener {
                selectTab(tabSecond)
            }
            llSell.setOnClickListener {
                selectTab(tabThird)
            }

            ivAddSupply.setOnClickListener {
                // Stays null until loadUserSupply has succeeded, so an early tap opens the empty
                // form even if the user already has an entry.
                if (selectedSupply == null) {
                    SupplyNewActivity.launch(this@SupplyActivity)
                } else {
                    SupplyNewActivity.launchWithSupply(this@SupplyActivity, selectedSupply!!)
                }
            }

            tvSearch.setOnClickListener {
                if (llHistory.visibility == View.GONE) {
                    // Opening the panel focuses the field, shows the keyboard and puts the cursor
                    // after any existing text, so a search can be edited.
                    KeyboardUtils.showKeyboard(etSearch, this@SupplyActivity)
                    etSearch.isFocusable = true
                    etSearch.requestFocus()
                    etSearch.setSelection(etSearch.text.length)
                    llHistory.visibility = View.VISIBLE
                    rlBg.visibility = View.VISIBLE
                }
            }

            //因为想要点击侧边区域也关闭搜索框 所以加了个透明的背景 所以这个区域点击是没作用的
            llHistory.setOnClickListener {

            }
            // This transparent layer covers the area outside the panel, so a tap there closes the
            // search panel.
            rlBg.setOnClickListener {
                if (llHistory.visibility == View.VISIBLE) {
                    llHistory.visibility = View.GONE
                    rlBg.visibility = View.GONE
                }
            }
            // Starts the first list load during initViews; historyAdapter is only created below,
            // but the load never uses it.
            selectTab(tabFirst)

            headerBinding.ivDel.setOnClickListener {
                // Clears the list, the adapter and the stored JSON together, so the history stays
                // empty after a restart.
                historyAdapter.setNewData(arrayListOf())
                searchHistory = arrayListOf()
                saveSearchHistory()
            }
            historyAdapter = HistoryAdapter()
            historyAdapter.setOnItemClickListener { adapter, view, position ->
                keyword = historyAdapter.data[position]
                binding.etSearch.setText(keyword)
                binding.tvSearch.text = keyword
                loadSupplyList()
            }
            historyAdapter.addHeaderView(headerBinding.root)
            rvSearchHistory.layoutManager = LinearLayoutManager(this@SupplyActivity)
            rvSearchHistory.adapter = historyAdapter
        }
    }

    //加载供应/求购列表
    @SuppressLint("CheckResult")
    private fun loadSupplyList() {
        binding.swipeRef.isRefreshing = true
        binding.tvNoData.visibility = View.GONE
        binding.swipeRef.visibility = View.VISIBLE
        AppointmentApi.searchSupplyDemand(MeetingSession.infoId, keyword, currentTab)
            .subscribe({ data ->
                binding.swipeRef.isRefreshing = false
                when {
                    // If the call succeeds with total exactly 0, the list is emptied and the
                    // no-data view is shown. Any other case in this branch only shows a toast with
                    // data.msg and keeps the previous list.
                    data.code != 0 || data.data.info.total <= 0 -> {
                        if (data.success() && data.data.info.total == 0) {
                            supplyAdapter.setNewData(arrayListOf())
                            binding.swipeRef.visibility = View.GONE
                            binding.tvNoData.visibility = View.VISIBLE
                        } else {
                            ToastUtils.showShortToast(data.msg)
                        }
                    }
                    else -> {
                        supplyAdapter.setNewData(data.data.list)
                        // New results always start at the top, even after a refresh of the same
                        // query.
                        binding.rvList.scrollToPosition(0)
                    }
                }
                // A finished search also closes the history panel if it is still open.
                if (binding.llHistory.visibility == View.VISIBLE) {
                    binding.llHistory.visibility = View.GONE
                    binding.rlBg.visibility = View.GONE
                }
            }, {
                // The refresh spinner must stop on error too, or it keeps spinning.
                binding.swipeRef.isRefreshing = false
                it.printStackTrace()
                ToastUtils.showShortToast("error")
            })

    }

    //切换类型和调用接口
    private fun selectTab(tab: Int) {
        // Assigned before loadSupplyList so the request uses the new tab; tapping the selected tab
        // again still reloads.
        currentTab = tab
        when (tab) {
            tabFirst -> {
                binding.run {
                    vTvAll.isSelected = true
                    vLineAll.visibility = View.VISIBLE
                    vTvPurchase.isSelected = false
                    vLinePurchase.visibility = View.GONE
                    vTvSell.isSelected = false
                    vLineSell.visibility = View.GONE
                }
            }
            tabSecond -> {
                binding.run {
                    vTvAll.isSelected = false
                    vLineAll.visibility = View.GONE
                    vTvPurchase.isSelected = true
                    vLinePurchase.visibility = View.VISIBLE
                    vTvSell.isSelected = false
                    vLineSell.visibility = View.GONE
                }
            }
            tabThird -> {
                binding.run {
                    vTvAll.isSelected = false
                    vLineAll.visibility = View.GONE
                    vTvPurchase.isSelected = false
                    vLinePurchase.visibility = View.GONE
                    vTvSell.isSelected = true
                    vLineSell.visibility = View.VISIBLE
                }
            }
        }
        loadSupplyList()
    }

    //获取搜索历史
    private fun loadSearchHistory() {
        val json = UserSession.getInstance().getString(UserSession.SUPPLY_SEARCH_HISTORY)
        if (StringUtils.isNotEmpty(json)) {
            // Only the first empty string is removed, because ArrayList.remove drops a single
            // occurrence.
            searchHistory = JsonUtils.fromJsonArray(json, String::class.java) as ArrayList<String>
            if (searchHistory.size > 0) {
                searchHistory.remove("")
                historyAdapter.setNewData(searchHistory)
            }
        }
        // Chained here so the user's own entry is fetched on creation after the history is
        // restored.
        loadUserSupply()
    }

    //增加搜索历史
    private fun addSearchHistory(key: String) {
        if (key == "") {
            return
        }
        // Removing the keyword first prevents duplicates. For example, [b, a, c] with key a
        // becomes [b, c] and then [a, b, c]. An 11th entry pushes out the oldest one at index 10.
        searchHistory.remove(key)
        searchHistory.add(0, key)
        if (searchHistory.size > 10) {
            searchHistory.removeAt(10)
        }
        saveSearchHistory()
        historyAdapter.setNewData(searchHistory)
    }

    //保存搜索历史
    private fun saveSearchHistory() {
        // Stored under the same key that loadSearchHistory reads.
        val json = JsonUtils.toJson(searchHistory)
        UserSession.getInstance().putString(UserSession.SUPPLY_SEARCH_HISTORY, json)
    }

    //搜索历史item
    class HistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_supply_search) {
        override fun convert(helper: BaseViewHolder, item: String) {
            if (item.isNotEmpty()) {
                helper.setText(R.id.tvHistory, item)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadUserSupply() {
        AppointmentApi.getUserSupplyInfo(MeetingSession.infoId, SessionManager.getInstance().getUserId().toInt()).subscribe({
            // Only a positive id counts as an existing entry; other results leave selectedSupply
            // unchanged.
            if (it.success() && it.data.id > 0) {
                selectedSupply = it.data
            }
        }, {
            it.printStackTrace()
            ToastUtils.showShortToast("error")
        })
    }
}
