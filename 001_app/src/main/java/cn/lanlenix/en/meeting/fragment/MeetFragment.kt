/*
 * Loads, pages and displays the users of one meeting, switching between a followed-users tab and a
 * venue-users tab. onCreateView reads the "data" and "showFollow" arguments, and initViews builds
 * the adapter, the filter dialog and the empty-state placeholder, then picks a starting tab; that
 * tab switch is what fires the first searchUser. Every request is built from the shared fields
 * currentType, keyword and pageNo plus the filter dialog's current selections. Page 1 replaces the
 * list and later pages append to it. RxBus events patch rows when a user's bookmark or a meeting
 * changes elsewhere. filtersDialog and dataAdapter must exist before any search or bus event runs.
 */
package cn.lanlenix.en.meeting.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import hybrid.BaseFragment
import cn.lanlenix.en.meeting.activity.FollowActivity
import cn.lanlenix.en.meeting.activity.MeetingMainActivity
import cn.lanlenix.en.meeting.activity.SupplyActivity
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity
import app.meeting.adapter.UpcomingUserAdapter2
import cn.lanlenix.en.meeting.dialog.FiltersDialog
import app.meeting.MeetingUserListener
import cn.lanlenix.en.meeting.utils.CollectionUtils
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util.KeyboardUtils
import app.util.RxBus
import app.util.ToastUtils
import cn.lanlenix.en.view.swipe.CustomLoadMoreView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView

import rx.subscriptions.CompositeSubscription

import app.binding.FragmentMeetBinding

import app.constants.UpcomingMeetingHolder
import app.constants.UserIdentity

class MeetFragment : BaseFragment() {

    private lateinit var binding: FragmentMeetBinding

    /**
     * Written on each row tap with that row's user and meeting detail.
     */
    private var selectedUserInfo: MeetingUserBean.MeetingUserInfo? = null
    private var selectedDetail: UpcomingUserBean.UpcomingMeetingInfo? = null
    /**
     * Must arrive as the serializable "data" argument; initViews reads it straight away, so a
     * missing argument fails when the fragment is created.
     */
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo
    private var followTab = 0 //我关注的
    private var keyword = ""
    private val inletTab = 1//会场用户
    /**
     * Starts at -1 so the first switchTab call never matches the early return.
     */
    private var currentTab = -1
    private var currentType = 0 //0是我关注的人 1是会场用户
    /**
     * One-based page index: each fresh query resets it to 1 and each load-more call increments it.
     */
    private var pageNo = 1
    private lateinit var dataAdapter: UpcomingUserAdapter2
    private var noneFragment: NoneFragment? = null
    private lateinit var filtersDialog: FiltersDialog
    /**
     * When true, the fragment opens on the venue tab with the title, search, tabs and filter rows
     * hidden, and etFollowSearch is used instead.
     */
    private var showFollow = false
    /**
     * Holds at most one in-flight search, because searchUser clears it before starting the next
     * request, so a stale response cannot overwrite newer results.
     */
    protected var subscriptions = CompositeSubscription()

    /**
     * Kept apart from search requests so that clearing a search never drops the bus listeners; it
     * is cleared only in onDestroy.
     */
    private var busSubscriptions = CompositeSubscription()


    private fun registerBus() {

        val identitySubscription = RxBus.getInstance()
            .observe(UserIdentity::class.java)
            .subscribe {
                // index defaults to 0, so when no row matches, position 0 is the one redrawn.
                var index = 0
                // On the venue tab with nothing loaded there is no row to patch, so page 1 is
                // fetched again instead.
                if (currentType == 1 && dataAdapter.data.size <= 0) {
                    pageNo = 1
                    searchUser()
                    return@subscribe
                }
                for ((i, item) in dataAdapter.data.withIndex()) {
                    // Only the first row with the event's user id gets the new bookmark value,
                    // taken from the event's index.
                    if (item.meeting_user.user_id == it.userId) {
                        item.meeting_user.book_marked = it.index
                        index = i
                        break
                    }
                }
                dataAdapter.notifyItemChanged(index)
            }

        val meetingSubscription = RxBus.getInstance()
            .observe(UpcomingMeetingHolder::class.java)
            .subscribe {
                var index = 0
                for ((i, item) in dataAdapter.data.withIndex()) {
                    // Rows are matched by detail_id, and the whole meeting_detail object is
                    // replaced with the one carried by the event.
                    if (item.meeting_detail.detail_id == it.meetingInfo.detail_id) {
                        item.meeting_detail = it.meetingInfo
                        index = i
                        break
                    }
                }
                dataAdapter.notifyItemChanged(index)
            }
        busSubscriptions.add(identitySubscription)
        busSubscriptions.add(meetingSubscription)
    }

    /**
     * Repeating the current tab does nothing. Otherwise paging resets, the tab highlight and
     * underline move, and searchUser runs with the default placeholder mode.
     */
    private fun switchTab(tab: Int) {
        if (currentTab == tab) {
            return
        }
        pageNo = 1
        currentTab = tab

        if (currentTab == followTab) {
            currentType = 0
            binding.tvFollow.isSelected = true
            binding.lineFollow.visibility = View.VISIBLE
            binding.tvInlet.isSelected = false
            binding.lineInlet.visibility = View.GONE
            binding.tvSupply.isSelected = false
            binding.lineSupply.visibility = View.GONE
        } else if (currentTab == inletTab) {
            currentType = 1
            binding.tvFollow.isSelected = false
            binding.lineFollow.visibility = View.GONE
            binding.tvInlet.isSelected = true
            binding.lineInlet.visibility = View.VISIBLE
            binding.tvSupply.isSelected = false
            binding.lineSupply.visibility = View.GONE
        }
        searchUser()
    }

    private fun initViews() {
        dataAdapter = UpcomingUserAdapter2(arrayListOf())
        dataAdapter.source = meetInfo.meeting_id.toString()
        dataAdapter.showCalendar = false

        dataAdapter.setOnItemClickListener { adapter, view, position ->
            onUserItemClick(adapter, view, position)
        }
        // CollectionUtils.toggleCollection does the follow/unfollow, and the callback updates only
        // this list before broadcasting a UserIdentity event with the user id and the resulting
        // book_marked.
        dataAdapter.followListener = (object : UpcomingUserAdapter2.OnFollowClickListener {
            override fun onFollowClick(item: UpcomingUserBean.UpcomingUserInfo, position: Int) {
                CollectionUtils.toggleCollection(item.meeting_user, object : MeetingUserListener {
                    override fun onMeetingUserChanged(
                        userInfo: MeetingUserBean.MeetingUserInfo,
                        bookMarked: Boolean
                    ) {
                        // With currentType 1 the toggled row is dropped from the list, and when
                        // that empties the list the "no followed users" placeholder replaces the
                        // refresh view.
                        if (currentType == 1) {
                            dataAdapter.remove(position)
                            if (dataAdapter.data.size <= 0) {
                                noneFragment?.reload()
                                binding.swipeRefresh.visibility = View.GONE
                                binding.flNone.visibility = View.VISIBLE
                            }
                        } else {
                            // On the other tab the row stays, and its flag becomes 1 when
                            // bookMarked is true and 0 otherwise.
                            if (bookMarked) {
                                item.meeting_user.book_marked = 1
                            } else {
                                item.meeting_user.book_marked = 0
                            }
                            dataAdapter.notifyItemChanged(position)
                        }
                        RxBus.getInstance().post(
                            UserIdentity(item.meeting_user.user_id, item.meeting_user.book_marked)
                        )
                    }
                })
            }
        })
        //设置loadmore
        val loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)
        dataAdapter.setLoadMoreView(loadMoreView)
        // Reaching the list end calls onLoadMore, which asks for the next page.
        dataAdapter.setOnLoadMoreListener({ onLoadMore() }, binding.recyclerView)
        //设置recyclerview
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = dataAdapter
        //设置下拉刷新
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }

        binding.etSearch.setOnEditorActionListener { view, i, event ->
            onKeywordEditorAction(view, i, event)
        }

        binding.etFollowSearch.setOnEditorActionListener { view, i, event ->
            onFilterEditorAction(view, i, event)
        }

        // Created before the initial switchTab below, because searchUser reads selectedLetter,
        // selectedPosition, selectedIds and selectedIndustry from this dialog.
        filtersDialog = FiltersDialog(requireContext(), meetInfo.info_id)
        filtersDialog.setOnConfirmListener {
            onFilterApply(it)
        }
        filtersDialog.setOnResetListener {
            onFilterRefresh(it)
        }

        // The placeholder's button switches to tab 0 when this fragment is not inside
        // FollowActivity; inside FollowActivity it opens MeetingMainActivity on tab 0 instead.
        noneFragment = NoneFragment("You have no followed users yet.", "Follow More")
        noneFragment!!.setListener(object : NoneFragment.OnActionListener {
            override fun onAction() {
                if (requireActivity() is FollowActivity) {
                    MeetingMainActivity.openMeetingTab(requireContext(), 0)
                } else {
                    switchTab(0)
                }

            }
        })
        // The placeholder lives in flNone, which searchUser and the follow callback show or hide.
        this.childFragmentManager.beginTransaction()
            .replace(binding.flNone.id, noneFragment!!)
            .commit()

        if (showFollow) {
            switchTab(inletTab)
            binding.llTitle.visibility = View.GONE
            binding.llSearch.visibility = View.GONE
            binding.llTabs.visibility = View.GONE
            binding.llFilter.visibility = View.GONE
            binding.etFollowSearch.visibility = View.VISIBLE
        } else {
            switchTab(followTab)
        }
    }


    private fun onUserItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        selectedDetail = dataAdapter.data[i].meeting_detail
        selectedUserInfo = dataAdapter.data[i].meeting_user

        UserInfoDetailsActivity.start(
            requireContext(),
            dataAdapter.data[i].meeting_user,
            dataAdapter.data[i].meeting_detail,
            meetInfo.meeting_id.toString()
        )
    }

    private fun onLoadMore() {
        // Example: after page 1 loaded, this requests page 2, and the success branch appends it to
        // the list.
        pageNo++
        searchUser()
    }

    private fun onRefresh() {
        pageNo = 1
        searchUser()
    }

    private fun onKeywordEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
        // Only the IME "done" action is handled; returning true consumes it, and every other
        // action falls through to the default handling.
        if (i == EditorInfo.IME_ACTION_DONE) {

            println("我出发了")

            keyword = binding.etSearch.text.toString()
            binding.swipeRefresh.isRefreshing = true
            KeyboardUtils.hideKeyboard(binding.etSearch, requireContext())

            // Page 1 is searched with isShowNoneFragment false, so an empty result shows llEmpty
            // rather than the follow prompt.
            pageNo = 1
            searchUser(false)
            return true
        }
        return false
    }

    private fun onFilterEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
        if (i == EditorInfo.IME_ACTION_DONE) {

            // Same flow as the main search box, but the keyword comes from etFollowSearch, the box
            // shown in showFollow mode.
            keyword = binding.etFollowSearch.text.toString()
            binding.swipeRefresh.isRefreshing = true
            KeyboardUtils.hideKeyboard(binding.etSearch, requireContext())

            pageNo = 1
            searchUser(false)

            return true
        }
        return false
    }

    private fun onFilterApply(it: View?) {
        binding.swipeRefresh.isRefreshing = true
        pageNo = 1
        // Applying filters passes false, so an empty result shows the plain empty view.
        searchUser(false)
    }

    private fun onFilterRefresh(it: View?) {
        binding.swipeRefresh.isRefreshing = true
        pageNo = 1
        // Resetting filters uses the default true, so an empty result shows the placeholder again.
        searchUser()
    }

    private fun initPlaceholder() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bundle = arguments
        bundle?.getSerializable("data")?.let {
            meetInfo = it as InletMeetingBean.MeetingInfo
        }
        // The !! means the fragment requires arguments; without them this throws before the view
        // is inflated.
        showFollow = bundle?.getBoolean("showFollow", false)!!

        binding = FragmentMeetBinding.inflate(layoutInflater)

        // initViews must run before registerBus and initListeners, which use dataAdapter,
        // filtersDialog and binding.
        initViews()
        initPlaceholder()
        initListeners()

        registerBus()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing unsubscribes both bus listeners and any pending search, so no callback reaches
        // the binding after destruction.
        busSubscriptions.clear()
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        val b = arguments
        // An "Index" argument of 1 forces the venue tab once; writing -1 back stops later resumes
        // from switching again.
        if (null != b && 1 == b.getInt("Index", -1)) {
            switchTab(inletTab)
            b.putInt("Index", -1)
        }


        // Focus goes to whichever search box is visible in the current mode.
        if (showFollow) {
            binding.etFollowSearch.requestFocus()
            binding.etFollowSearch.isFocusable = true
            binding.etFollowSearch.isFocusableInTouchMode = true
        } else {
            binding.etSearch.requestFocus()
            binding.etSearch.isFocusable = true
            binding.etSearch.isFocusableInTouchMode = true
        }
    }

    override fun onStop() {
        super.onStop()

        // The keyboard is hidden when the screen stops, and the active box loses focusability
        // until onResume restores it.
        KeyboardUtils.hideKeyboard(binding.etSearch, requireContext())

        if (showFollow) {
            binding.etFollowSearch.isFocusable = false
        } else {
            binding.etSearch.isFocusable = false
        }


    }

    private fun initListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        //我关注的tab
        binding.llFollow.setOnClickListener { onFollowTabClick(it) }
        //会场用户tab
        binding.llInlet.setOnClickListener { onAllTabClick(it) }
        //供应商
        binding.llSupply.setOnClickListener { onSupplyClick(it) }
        //筛选按钮
        binding.btnFilter.setOnClickListener { onFilterDialogClick(it) }

        // Any scroll of the list hides the keyboard.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                KeyboardUtils.hideKeyboard(binding.etSearch, requireContext())
            }
        })
    }

    private fun onAllTabClick(view: View) {
        switchTab(inletTab)
    }

    private fun onSupplyClick(view: View) {
        startActivity(Intent(requireContext(), SupplyActivity::class.java))
    }

    private fun onFilterDialogClick(view: View) {
        filtersDialog.show()
    }


    private fun onBackClick(it: View) {
        (requireContext() as Activity).finish()
    }

    private fun onFollowTabClick(view: View) {
        switchTab(followTab)
    }

    /**
     * The flag decides only which empty view appears when the list ends up empty: true shows the
     * noneFragment placeholder and false shows llEmpty.
     */
    private fun searchUser(isShowNoneFragment: Boolean = true) {
        subscriptions.clear()
        val searchSubscription =
            EnAppointmentCenter
                .searchAppointments(
                    meetInfo.info_id,
                    currentType,
                    if (filtersDialog.selectedLetter == "ALL") "" else filtersDialog.selectedLetter,
                    filtersDialog.selectedPosition.toString(),
                    filtersDialog.selectedIds.joinToString(","),
                    filtersDialog.selectedIndustry.toString(),
                    keyword,
                    pageNo
                )
                .subscribe({
                    binding.swipeRefresh.isRefreshing = false
                    // A result counts as data only when it succeeds and has a non-empty list; a
                    // failure or an empty list both take the else branch.
                    if (it.success() && null != it.data.list &&
                        it.data.list.size > 0
                    ) {
                        if (pageNo == 1) {
                            // Page 1 replaces the adapter contents and reveals the list container;
                            // later pages append and then reset the load-more footer.
                            dataAdapter.setNewData(it.data.list)
                            binding.flNone.visibility = View.GONE
                            binding.llEmpty.visibility = View.GONE
                            binding.swipeRefresh.visibility = View.VISIBLE
                        } else {
                            dataAdapter.addData(it.data.list)
                        }
                        dataAdapter.loadMoreComplete()

                    } else {
                        // An empty or failed page 1 clears the list, while an empty later page
                        // keeps the rows already loaded; in both cases loadMoreEnd stops further
                        // paging.
                        if (pageNo == 1) {
                            dataAdapter.setNewData(mutableListOf())
                            binding.swipeRefresh.visibility = View.GONE
                        }
                        dataAdapter.loadMoreEnd()
                    }
                    // Visibility is decided from the adapter's total rows, not from this response,
                    // so an empty page 3 still leaves the list visible.
                    if (dataAdapter.data.size <= 0) {
                        if (isShowNoneFragment) {
                            noneFragment?.reload()
                            binding.flNone.visibility = View.VISIBLE
                        } else {
                            binding.llEmpty.visibility = View.VISIBLE
                        }
                        binding.recyclerView.visibility = View.GONE
                    } else {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.llEmpty.visibility = View.GONE
                        binding.flNone.visibility = View.GONE
                    }
                    // The adapter receives the filter's selected ids after every successful
                    // callback, whatever the result.
                    dataAdapter.identityTypes = filtersDialog.selectedIds
                }, {
                    onSearchError(it)
                })
        subscriptions.add(searchSubscription)
    }

    /**
     * A network error stops the spinner and ends load-more so the footer does not keep retrying,
     * then shows the error message in a toast.
     */
    private fun onSearchError(it: Throwable) {
        binding.swipeRefresh.isRefreshing = false
        dataAdapter.loadMoreEnd()
        it.printStackTrace()
        ToastUtils.showShortToast("error:" + it.message)
    }
}
