/*
 * Shows the user's own meetings in Ongoing, Upcoming and Past sections, filtered by a row of type
 * chips, with a bottom sheet of recommended events under them. onCreate inflates the layout,
 * initViews wires the adapters and listeners, and refreshData starts fetchEvents. Each fetchEvents
 * response rebuilds eventList, and it calls fetchRecommendEvents while the recommend adapter is
 * still empty. The two responses decide the sheet's state together, through the "loadEnd" tag on
 * the sheet root and through whether eventList is empty. Tapping an event opens either a web page
 * or NewLiveRoomActivity, depending on its meeting type and pc_url.
 */
package cn.lanlenix.en.new_live.activity

import app.live.adapter.EventsListAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ConferenceApi
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.new_live.ConferenceResultData
import cn.lanlenix.en.model.new_live.EventsListModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.ActMyEventsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import rx.subscriptions.CompositeSubscription
import app.util.ColorUtil
import app.util.ToastUtils

class MyEventsActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so initViews can use the
     * views afterwards.
     */
    val binding by lazy {
       ActMyEventsBinding.inflate(layoutInflater)
    }
    private lateinit var typeAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Must equal one of the typeNames strings exactly, because fetchEvents maps this text to the
     * request type.
     */
    private var selectedType: String = "All"
    private var pageNum = 1
    private val eventList: ArrayList<EventsListModel> = arrayListOf()
    private val ongoingAdapter = EventsListAdapter(arrayListOf())
    private val recommendAdapter = EventsListAdapter(arrayListOf())
    private lateinit var recommendSheetBehavior: BottomSheetBehavior<*>

    private val typeNames = arrayListOf("All", "Events & Trip", "Webinar")
    /**
     * Holds only the my-events request, so clearing it drops an in-flight response before a new
     * one is started.
     */
    private val subscription = CompositeSubscription()
    /**
     * A programmatic load does not show the spinner by itself, so it is turned on here before the
     * request.
     */
    private fun refreshData() {
        binding.refresh.setRefreshing(true)
        fetchEvents()
    }

    private fun initViews() {
        binding.title
            .setTitle("My Activities")
            .setLeftVisible(false)
            .setRightVisible(false)

        // The sheet cannot be swiped away and starts collapsed. The fetch callbacks later expand
        // it when the user has no events.
        recommendSheetBehavior = BottomSheetBehavior.from(binding.recommend.root)
        recommendSheetBehavior.setHideable(false)
        recommendSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        // Every bound row resets its colour, background and weight in both branches, because
        // recycled ViewHolders would otherwise keep the styling of a previously selected chip.
        typeAdapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_price_type, typeNames) {
                override fun convert(helper: BaseViewHolder, item: String) {
                    val tv = helper.getView<TextView>(R.id.tvTypeName)
                    tv.text = item

                    if (selectedType == item) {
                        tv.setTextColor(resources.getColor(R.color.s_D7000F))
                        tv.setBackgroundResource(R.drawable.shape_red_2)
                        tv.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        tv.setTextColor(ColorUtil.getColor(this@MyEventsActivity, R.color.txt_gray))
                        tv.setBackgroundResource(0)
                        tv.typeface = Typeface.DEFAULT
                    }
                }
            }
        // Changing the type cancels any pending request first, so a late response for the old type
        // cannot overwrite the new list. notifyDataSetChanged then restyles every chip against the
        // new selectedType.
        typeAdapter.setOnItemClickListener { adapter, _, position ->

            selectedType = typeNames[position]
            binding.refresh.setRefreshing(true)
            subscription.clear()
            fetchEvents()
            typeAdapter.notifyDataSetChanged()
        }
        binding.tabs.run {
            layoutManager = LinearLayoutManager(this@MyEventsActivity, RecyclerView.HORIZONTAL, false)
            adapter = typeAdapter
        }

        // Rows without liveData (such as section headers, if theirs stays unset) do nothing when
        // tapped. Meeting types 1 and 2 open the web page only when pc_url is non-empty. Type 3
        // falls back to the native live room when pc_url is empty. Any other type is ignored.
        ongoingAdapter.setOnItemClickListener { adapter, view, position  ->
            if(eventList[position].liveData!=null){
                when(eventList[position].liveData!!.meeting_type){
                    1,2 -> if(eventList[position].liveData!!.pc_url!=null&&eventList[position].liveData!!.pc_url!="") {
                        WebSmmActivity.launch(this, eventList[position].liveData!!.pcUrl)
                    }
                    3 -> if(eventList[position].liveData!!.pc_url!=null&&eventList[position].liveData!!.pc_url!=""){
                        WebSmmActivity.launch(this, eventList[position].liveData!!.pcUrl)
                    }else{
                        NewLiveRoomActivity.start(this, eventList[position].liveData!!.id)
                    }
                }
            }
        }

        binding.myEvents.run {
            layoutManager = LinearLayoutManager(this@MyEventsActivity)
            adapter = ongoingAdapter
        }

        // Follows the same routing rules as the main list, but reads the item from the recommend
        // adapter's own data rather than from eventList.
        recommendAdapter.setOnItemClickListener { adapter, view, position  ->
            if(recommendAdapter.data[position].liveData!=null){
                when(recommendAdapter.data[position].liveData!!.meeting_type){
                    1,2 -> if(recommendAdapter.data[position].liveData!!.pc_url!=null&&recommendAdapter.data[position].liveData!!.pc_url!="") {
                        WebSmmActivity.launch(this, recommendAdapter.data[position].liveData!!.pcUrl)
                    }
                    3 -> if(recommendAdapter.data[position].liveData!!.pc_url!=null&&recommendAdapter.data[position].liveData!!.pc_url!=""){
                        WebSmmActivity.launch(this, recommendAdapter.data[position].liveData!!.pcUrl)
                    }else{
                        NewLiveRoomActivity.start(this, recommendAdapter.data[position].liveData!!.id)
                    }
                }
            }
        }

        binding.recommend.rvRecommend.run {
            layoutManager = LinearLayoutManager(this@MyEventsActivity)
            adapter = recommendAdapter
        }

        // A pull-to-refresh reloads the user's events only. Recommendations are fetched again only
        // while their adapter is empty.
        binding.refresh.setOnRefreshListener {
            pageNum = 1
            fetchEvents()
        }

    }

    fun fetchEvents(){
        // Maps "Webinar" to "3" and "Events & Trip" to "4". "All", or any other text, sends an
        // empty type.
        var type = when(selectedType){
            "Webinar" -> "3"
            "Events & Trip" -> "4"
            else -> ""
        }
        val getMyEvents = ConferenceApi.getMyMeetingList(type ?: "")
        subscription.add(getMyEvents.subscribe(
            {res->
                eventList.clear()
                // eventList is rebuilt from scratch on every successful response.
                binding.refresh.setRefreshing(false)
                // Each non-empty section adds a header row whose data holds the section name,
                // followed by one row per meeting. For example, 2 ongoing, 0 upcoming and 1 past
                // give 5 rows: Ongoing, a, b, Past, c.
                if(res.data.ongoing_list!=null&&res.data.ongoing_list.size>0){
                    var event = EventsListModel()
                    event.data = "Ongoing"
                    eventList.add(event)
                    for(details in res.data.ongoing_list){
                        event = EventsListModel()
                        event.liveData = details
                        // Row type 2 is used only when both thumb and meeting_thumb are empty
                        // strings. For example, thumb "" with meeting_thumb "x.jpg" gives type 1.
                        event.type = if(details.thumb=="" && details.meeting_thumb==""){
                            2 //no thumbnail
                        }else{
                            1
                        }
                        eventList.add(event)
                    }
                }
                if(res.data.upcoming_list!=null&&res.data.upcoming_list.size>0){
                    var event = EventsListModel()
                    event.data = "Upcoming"
                    eventList.add(event)
                    for(details in res.data.upcoming_list){
                        event = EventsListModel()
                        event.liveData = details
                        event.type = if(details.thumb=="" && details.meeting_thumb==""){
                            2 //no thumbnail
                        }else{
                            1
                        }
                        eventList.add(event)
                    }
                    val getEvents = arrayListOf<ConferenceResultData.ConferenceDetails>()
                    getEvents.add(res.data.upcoming_list[0])
                }
                if(res.data.past_list!=null&&res.data.past_list.size>0){
                    var event = EventsListModel()
                    event.data = "Past"
                    eventList.add(event)
                    for(details in res.data.past_list){
                        event = EventsListModel()
                        event.liveData = details
                        event.type = if(details.thumb=="" && details.meeting_thumb==""){
                            2 //no thumbnail
                        }else{
                            1
                        }
                        eventList.add(event)
                    }
                }
                ongoingAdapter.setNewData(eventList)
                // Recommendations load at most once per screen while they succeed. Later responses
                // skip this call once the adapter holds data.
                if(recommendAdapter.data.size<=0){
                    fetchRecommendEvents()
                }
                // With no events, the sheet is shown and expanded only if recommendations have
                // already finished loading. Otherwise fetchRecommendEvents expands it when its own
                // response arrives.
                if(eventList.size==0){
                    binding.emptyLayout.visibility = View.VISIBLE
                    if(binding.recommend.root.tag == "loadEnd") {
                        binding.recommend.root.visibility = View.VISIBLE
                        recommendSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    binding.myEvents.visibility = View.GONE
                }else{
                    // With events present, the sheet collapses so that the user's list stays in
                    // view.
                    binding.recommend.root.visibility = View.VISIBLE
                    recommendSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    binding.emptyLayout.visibility = View.GONE
                    binding.myEvents.visibility= View.VISIBLE
                }
            },{ error ->
                ToastUtils.showShortToast("error")
                // The previous list is left in the adapter, and the empty layout is shown over it.
                binding.emptyLayout.visibility = View.VISIBLE
                binding.refresh.setRefreshing(false)
            }
        ));
    }

    /**
     * Turns the mixed event list into rows using the same thumbnail rule as fetchEvents. It fills
     * the sheet only when at least one item comes back.
     */
    fun fetchRecommendEvents(){
        val getHomeMeetingList = ConferenceApi.getMixtureEvents()
        // This request goes through addSubscription rather than the private subscription field, so
        // the type-chip clear and onDestroy here do not cancel it.
        addSubscription(
            getHomeMeetingList.subscribe({
                binding.refresh.setRefreshing(false)
                if(it.success()){
                    val resltList = it.data.map { list ->
                        EventsListModel().apply {
                            liveData = list
                            // A row is type 1 when either thumbnail string has any characters, and
                            // type 2 when both are empty.
                            type = if(list.thumb.length>0||list.meeting_thumb.length>0){
                                1
                            }else{
                                2
                            }
                        }
                    }
                    if(!resltList.isEmpty()) {
                        binding.recommend.root.visibility = View.VISIBLE
                        recommendAdapter.setNewData(resltList)
                        // If the user's events arrived first and were empty, this expands the
                        // sheet, because fetchEvents skipped expanding it before the tag was set.
                        if(eventList.isEmpty()){
                            recommendSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    }
                    // The tag is set after any successful response, even an empty one. It is not
                    // set when the request fails.
                    binding.recommend.root.tag = "loadEnd"
                }
            }, { it.printStackTrace() }
        )
        )
    }

    /**
     * initViews must run before refreshData, because the fetch callbacks use the adapters and
     * recommendSheetBehavior set up there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes the pending my-events request so that its callbacks do not touch views
        // after the activity is destroyed.
        subscription.clear()
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the list when the user returns to this screen, for example from a live room,
        // without turning the spinner on first.
        fetchEvents()
    }
}
