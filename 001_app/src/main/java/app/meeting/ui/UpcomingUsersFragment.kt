/*
 * Shows a paged, filterable list of a meeting's users in two modes, all users (tabMode 0) and
 * followed users (tabMode 1). onCreateView reads the meeting and the showFollow flag from the
 * arguments, then setupList builds the adapter, search fields, filter dialog and empty-state child
 * fragment, and ends by calling switchTab. Every data load goes through searchUser, which sends
 * the filter dialog's current values, searchText, tabMode and pageNumber to
 * AppointmentApi.searchUsers. pageNumber is shared state: each reset path sets it to 1 before
 * searching, load-more raises it, and the response handler uses it to choose between replacing and
 * appending rows. RxBus events patch bookmark flags and meeting details of rows already shown.
 */
package app.meeting.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AppointmentApi
import app.appointment.reschedule.IndustryFilterDialog
import app.binding.MeetingMeetFragmentBinding
import app.constants.UpcomingMeetingHolder
import app.constants.UserIdentity
import app.meeting.CollectionManager
import app.meeting.MeetingUserListener
import app.meeting.adapter.UpcomingUserAdapter2
import app.util.KeyboardUtils
import app.util.RxBus
import app.util.ToastUtils
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import cn.lanlenix.en.meeting.activity.FollowActivity
import cn.lanlenix.en.meeting.activity.MeetingMainActivity
import cn.lanlenix.en.meeting.activity.SupplyActivity
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.SearchBean
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import hybrid.BaseFragment
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import com.chad.library.adapter.base.loadmore.LoadMoreView

class UpcomingUsersFragment : BaseFragment() {

    lateinit var binding: MeetingMeetFragmentBinding
    /**
     * Assigned only when the "data" argument is present, yet setupList reads it straight away, so
     * that argument is required.
     */
    lateinit var meetInfo: InletMeetingBean.MeetingInfo
    lateinit var filtersDialog: IndustryFilterDialog
    lateinit var dataAdapter: UpcomingUserAdapter2
    /**
     * Set from the tapped row on item click.
     */
    var selectedUser: MeetingUserBean.MeetingUserInfo? = null
    var selectedDetail: UpcomingUserBean.UpcomingMeetingInfo? = null
    var emptyFragment: RecommendFragment? = null

    /**
     * Changes only when a search field's done action fires, so refresh, load-more and filter
     * changes keep sending the last submitted text.
     */
    var searchText="";

    var tabAll = 0
    val tabFollowed = 1
    /**
     * Starts at -1 so the first switchTab call, whichever tab it asks for, is never skipped by the
     * same-tab check.
     */
    var currentTab = -1
    /**
     * 1-based page sent to the API; 1 also tells the response handler to replace the list instead
     * of appending.
     */
    var pageNumber = 1

    /**
     * Value sent as the mode to searchUser; 1 also makes unfollowing remove the row and lets
     * identity events reload an empty list.
     */
    var tabMode = 0
    /**
     * Read from the "showFollow" argument; when true the title and filter bar are hidden and
     * etFollowSearch is used instead of etSearch.
     */
    var showFollow = false

    private fun setupListeners() {
        // Back goes to the home tab when hosted by MeetingMainActivity, otherwise it closes the
        // host activity.
        binding.ivTitleLeft.setOnClickListener {
            val activity:Activity=requireActivity();
            if(activity is MeetingMainActivity){
                activity.returnToHome()
            }else{
                (requireContext() as Activity).finish()
            }
        }
        binding.llAll.setOnClickListener {
            switchTab(tabAll);
        }
        binding.llFollowing.setOnClickListener {
            switchTab(tabFollowed);
        }
        binding.llMatchmaking.setOnClickListener {
            val intent=Intent(requireContext(),SupplyActivity::class.java)
            startActivity(intent)
        }
        binding.clFilters.setOnClickListener {
           filtersDialog.show();
        }


        // Any scroll of the list hides the soft keyboard.
        binding.rvMeetList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                KeyboardUtils.hideKeyboard(binding.etSearch,requireContext())
            }
        })

    }

    private fun setupList() {


        val dataList = ArrayList<UpcomingUserBean.UpcomingUserInfo>()
        dataAdapter = UpcomingUserAdapter2(dataList)
        dataAdapter.source = meetInfo.meeting_id.toString()
        dataAdapter.showCalendar = false
        dataAdapter.setOnItemClickListener { adapter, view, position ->
            val data = dataAdapter.data[position]
            selectedDetail=data.meeting_detail;
            selectedUser = data.meeting_user;
            UserInfoDetailsActivity.start(requireContext(),data.meeting_user,data.meeting_detail,meetInfo.meeting_id.toString());
        }
        dataAdapter.followListener = (object : UpcomingUserAdapter2.OnFollowClickListener {
            override fun onFollowClick(item: UpcomingUserBean.UpcomingUserInfo, position: Int) {
                // position is the one captured when the follow button was clicked and is used
                // later inside the callback.
                CollectionManager.toggleCollection(item.meeting_user,object :MeetingUserListener{
                    override fun onMeetingUserChanged(userInfo:MeetingUserBean.MeetingUserInfo, save:Boolean) {
                        // In the followed tab a toggle removes the row; when the last row goes,
                        // the recycler area is hidden and the empty fragment is reloaded and
                        // shown.
                        if(tabMode==1){
                            dataAdapter.remove(position);
                            if(dataAdapter.data.size<=0){
                                emptyFragment?.reload();
                                binding.swipeRef.visibility=View.GONE;
                                binding.flNoData.visibility=View.VISIBLE;
                            }

                        }else{
                            // In the all tab the row is redrawn with the new flag: save true gives
                            // 1, false gives 0.
                            item.meeting_user.book_marked=if(save) 1 else 0;
                            dataAdapter.notifyItemChanged(position);
                        }
                        // Broadcasts the change to other subscribers; subscribeEvents registers
                        // this fragment for the same event type.
                        RxBus.getInstance().post(UserIdentity(item.meeting_user.user_id,item.meeting_user.book_marked))

                    }
                });
            }
        })

        val loadMoreView2: com.chad.library.adapter.base.loadmore.LoadMoreView? = CustomLoadMoreView();
        // The custom load-more footer starts in its default status.
        loadMoreView2!!.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        dataAdapter.setLoadMoreView(loadMoreView2);
        dataAdapter.setOnLoadMoreListener(
            {
                // Load-more raises the page before searching, e.g. page 2 becomes 3, and uses the
                // default showEmptyWords of true.
                pageNumber++
                searchUser()
            },
            binding.rvMeetList
        )

        binding.rvMeetList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMeetList.adapter = this@UpcomingUsersFragment.dataAdapter
        binding.swipeRef.setOnRefreshListener {
                // Pull-to-refresh restarts from page 1.
                pageNumber = 1;
                searchUser()
        }

        // actionId 6 is the IME "done" action
        binding.etSearch.setOnEditorActionListener {
                v, actionId, event->

            if(actionId==6){
                System.out.println("我出发了")
                // Stores the submitted text, shows the spinner, hides the keyboard and restarts at
                // page 1; showEmptyWords false makes an empty result show the tvNoData text rather
                // than the recommend fragment.
                searchText=binding.etSearch.text.toString();
                binding.swipeRef.isRefreshing=true;
                KeyboardUtils.hideKeyboard(binding.etSearch,requireContext());
                pageNumber=1;
                searchUser(false);
                true
            }else{
                false
            }
        }


        binding.etFollowSearch.setOnEditorActionListener {
                v, actionId, event->

            if(actionId==6){
                // Same flow as etSearch, for the search field shown in follow mode.
                searchText=binding.etFollowSearch.text.toString();
                binding.swipeRef.isRefreshing=true;
                KeyboardUtils.hideKeyboard(binding.etSearch,requireContext());
                pageNumber=1;
                searchUser(false);
                true
            }else{
                false
            }
        }


        // The dialog holds the filter state that searchUser reads. Confirm searches with
        // showEmptyWords false; reset uses the default true.
        filtersDialog = IndustryFilterDialog(requireContext(), meetInfo.info_id)
        filtersDialog.setOnConfirmListener{
            binding.swipeRef.isRefreshing=true;
            pageNumber=1;
            searchUser(false);
        }
        filtersDialog.setOnResetListener{
            binding.swipeRef.isRefreshing=true;
            pageNumber=1;
            searchUser();
        }

        // Empty state for the followed tab, placed inside flNoData.
        emptyFragment = RecommendFragment("You have no followed users yet.", "Follow More")
        emptyFragment?.listener = (object :RecommendFragment.ActionListener{
            override fun onAction() {
                // Inside FollowActivity the action opens the meeting tab with index 0; elsewhere
                // it switches this fragment to the all tab.
                if (requireActivity() is FollowActivity) {
                    MeetingMainActivity.openMeetingTab(requireContext(),0);
                } else {
                    switchTab(tabAll);
                }
            }

        });
        childFragmentManager.beginTransaction()
            .add(binding.flNoData.id, emptyFragment!!).commit();

        // The switchTab call here triggers the first search, before the title and filter views are
        // hidden.
        if(showFollow){
            switchTab(tabFollowed);
            binding.tvTitle.visibility=View.GONE;
            binding.rlTitle.visibility=View.GONE;
            binding.vLine.visibility=View.GONE;
            binding.rlFilters.visibility=View.GONE;
            binding.etFollowSearch.visibility=View.VISIBLE;
        }
        else
            switchTab(tabAll);

    }

    private fun initPlaceholder() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments must be read before setupList, which uses meetInfo and showFollow; setupList
        // must run before subscribeEvents, whose handlers read dataAdapter.
        if (arguments?.getSerializable("data") != null) {
            meetInfo = arguments?.getSerializable("data") as InletMeetingBean.MeetingInfo
        }
        // The !! means a fragment created without arguments throws here.
        showFollow=arguments?.getBoolean("showFollow",false)!!;

        binding = MeetingMeetFragmentBinding.inflate(layoutInflater)
        setupList()
        initPlaceholder()

        setupListeners()

        subscribeEvents();
        return binding.root
    }

    private var eventSubscriptions =CompositeSubscription();

    private fun subscribeEvents(){
        // Clearing first keeps a repeated call from leaving two subscriptions per event type.
        eventSubscriptions.clear();
        var subscript= RxBus.getInstance().observe(UserIdentity::class.java).subscribe((object:Action1<UserIdentity>{
            override fun call(t: UserIdentity) {
                // In the followed tab with no rows, any identity change reloads page 1 instead of
                // patching rows.
                if(tabMode==1 && dataAdapter.data.size<=0){
                    pageNumber=1;
                    searchUser();
                    return;
                }
                var index=0;
                // Updates the bookmark flag on the first row whose user id matches the event, then
                // redraws that row.
                for(i in 0 until dataAdapter.data.size){
                    var meetingData=dataAdapter.data.get(i);
                    if(meetingData.meeting_user.user_id==t.userId){
                        meetingData.meeting_user.book_marked=t.index;
                        index=i;
                        break;
                    }
                }
                dataAdapter.notifyItemChanged(index)
            }
        }))
        eventSubscriptions.add(subscript);

        // Replaces the meeting detail of the first row whose detail_id matches the event.
        var subscript2= RxBus.getInstance().observe(UpcomingMeetingHolder::class.java).subscribe((object:Action1<UpcomingMeetingHolder>{
            override fun call(t: UpcomingMeetingHolder) {
                var index=0;
                for(i in 0 until dataAdapter.data.size){
                    var meetingData=dataAdapter.data.get(i);
                    if(meetingData.meeting_detail.detail_id==t.meetingInfo.detail_id){
                        meetingData.meeting_detail=t.meetingInfo;
                        index=i;
                        break;
                    }
                }
                dataAdapter.notifyItemChanged(index)
            }
        }))
        eventSubscriptions.add(subscript2);
    }
    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes the bus listeners and any search still in flight.
        eventSubscriptions.clear();
        subscriptions.clear();
    }

    /**
     * Holds at most one search request, because searchUser clears it before adding a new one.
     */
    var subscriptions: CompositeSubscription = CompositeSubscription()

    fun searchUser(showEmptyWords: Boolean = true) {
        binding.swipeRef.isRefreshing=true;

        // Cancels the previous request, so a late response for an older page or filter cannot
        // overwrite the list.
        subscriptions.clear();


        val subscription = AppointmentApi.searchUsers(
            meetInfo.info_id,
            tabMode,
            if(filtersDialog.letter .equals("ALL")) "" else  filtersDialog.letter,
            filtersDialog.allSpeakers.toString(),
            filtersDialog.identityTypes.joinToString(","),
            filtersDialog.industry,
            searchText,
            pageNumber
        ).subscribe(

            (object : Action1<SearchBean> {
                override fun call(it: SearchBean) {
                    binding.swipeRef.isRefreshing=false;
                    // A successful, non-empty page 1 replaces the rows, scrolls to the top and
                    // hides both empty views; later pages are appended. loadMoreComplete lets the
                    // next scroll to the end request another page.
                    if(it.success()&&it.data.list!=null&&it.data.list!!.size>0){
                       if(pageNumber==1){
                           dataAdapter.setNewData(it.data.list);
                           binding.rvMeetList.scrollToPosition(0)
                           binding.flNoData.visibility=View.GONE;
                           binding.tvNoData.visibility=View.GONE;
                           binding.swipeRef.visibility=View.VISIBLE;
                       }else{
                           dataAdapter.addData(it.data.list);
                       }
                        dataAdapter.loadMoreComplete();
                    }else{
                        // A failed or empty response ends paging. On page 1 it also clears the
                        // rows; on later pages, e.g. an empty page 3, the rows already loaded
                        // stay.
                        if(pageNumber==1){
                            dataAdapter.setNewData(ArrayList<UpcomingUserBean.UpcomingUserInfo>());
                            binding.swipeRef.visibility=View.GONE;
                            dataAdapter.loadMoreEnd();
                        }else{
                            dataAdapter.loadMoreEnd();
                        }

                    }

                    // The empty view depends on showEmptyWords: true shows the recommend fragment,
                    // false shows the plain tvNoData text.
                    if(dataAdapter.data.size<=0){
                        if(showEmptyWords){
                            emptyFragment?.reload();
                            binding.flNoData.visibility=View.VISIBLE;
                        }else{
                            binding.tvNoData.visibility=View.VISIBLE;
                        }
                        binding.rvMeetList.visibility=View.GONE;
                    }else{
                        binding.rvMeetList.visibility=View.VISIBLE;
                        binding.tvNoData.visibility=View.GONE;
                        binding.flNoData.visibility=View.GONE;

                    }

                    // The adapter gets the identity types from the filter dialog after each
                    // successful response.
                    dataAdapter.identityTypes = filtersDialog.identityTypes;




                }
            }),
            (object : Action1<Throwable> {
                override fun call(t: Throwable) {
                    // On a network error the spinner stops, paging ends and the message is shown
                    // in a toast.
                    binding.swipeRef.isRefreshing=false;
                    dataAdapter.loadMoreEnd();
                    t.printStackTrace()
                    ToastUtils.showShortToast("error:" + t.message)
                }

            })
        )
        subscriptions.add(subscription)
    }



    private fun switchTab(index: Int) {
        // Tapping the tab that is already active does nothing.
        if (this.currentTab == index) return

        // A new tab restarts at page 1 and at the top of the list, then searches with the default
        // showEmptyWords of true.
        pageNumber=1;

        this.currentTab = index

        binding.rvMeetList.stopScroll()
        binding.rvMeetList.scrollToPosition(0)


        if (this.currentTab == tabAll) {

            tabMode = 0;

            binding.vTvAll.isSelected = true
            binding.vLineAll.visibility = View.VISIBLE

            binding.vTvFollowing.isSelected = false
            binding.vLineFollowing.visibility = View.GONE

            binding.vTvMatchmaking.isSelected = false
            binding.vLineMatchmaking.visibility = View.GONE

        } else if (this.currentTab == tabFollowed) {

            tabMode = 1;

            binding.vTvAll.isSelected = false
            binding.vLineAll.visibility = View.GONE

            binding.vTvFollowing.isSelected = true
            binding.vLineFollowing.visibility = View.VISIBLE

            binding.vTvMatchmaking.isSelected = false
            binding.vLineMatchmaking.visibility = View.GONE

        }
        searchUser();
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard and makes the active search field unfocusable while the fragment is
        // stopped; onResume makes it focusable again.
        KeyboardUtils.hideKeyboard(binding.etSearch,requireContext())
        if(showFollow){
            binding.etFollowSearch.setFocusable(false);
        }else{
            binding.etSearch.setFocusable(false);
        }
    }

    override fun onResume() {
        super.onResume()
        // An "Index" argument of 1 opens the followed tab once, then is reset to -1 so later
        // resumes do not switch tabs again.
        var indexSet=arguments?.getInt("Index",-1)?:-1;
        if(indexSet==1){
            switchTab(tabFollowed);
            arguments?.putInt("Index",-1)
        }
        if(showFollow){
            binding.etFollowSearch.requestFocus()
            binding.etFollowSearch.setFocusable(true);
            binding.etFollowSearch.setFocusableInTouchMode(true);
        }else{
            binding.etSearch.requestFocus()
            binding.etSearch.setFocusable(true);
            binding.etSearch.setFocusableInTouchMode(true);
        }
    }
}
