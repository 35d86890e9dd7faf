/*
 * Shows the user's watchlist as categories chosen from a horizontal tab row, with one shared list
 * view whose adapter is swapped for each category. onCreateView binds the layout, then setupViews
 * builds the adapters and listeners, and only then does initFromArguments read the tabs, so the
 * tab adapter already exists when it receives data. loadCollections fetches all four categories in
 * one request into separate lists. showCurrentList then picks the list that matches the selected
 * tab's second_id and passes it to submitList or showEmptyState. Those two share loadSequence, so
 * a posted list update that a later call overtakes is dropped.
 */
package app.detail

import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.api.SpotCenterApi
import app.binding.FragmentMyCollectionBinding
import app.binding.WatermarkBinding
import app.decoration.DividerDecoration
import app.event.NoticeEvent
import app.util.ColorUtil
import app.util.BitmapUtils
import app.util.RxBus
import app.util.UiHelper
import app.util.UserSession
import cn.lanlenix.en.R
import cn.lanlenix.en.model.price.HomeTitleData
import cn.lanlenix.en.model.product.ProductInfo
import cn.lanlenix.en.price.activity.FavoriteEditActivity
import hybrid.BaseFragment
import price.adapter.ExchangeRateAdapter
import price.adapter.FutureAdapter
import price.adapter.SmmIndexAdapter
import price.adapter.SpotPriceAdapter

class MyCollectionFragment : BaseFragment() {

    private lateinit var collectionSpotListAdapter: SpotPriceAdapter
    /**
     * Set in onCreateView; most methods here dereference it with !!, so none of them may run
     * before that.
     */
    private var binding: FragmentMyCollectionBinding? = null

    private lateinit var futureCollectionAdapter: FutureAdapter
    private lateinit var collectionSmmIndexAdapter: SmmIndexAdapter
    private lateinit var collectionExchangeRateAdapter: ExchangeRateAdapter
    private lateinit var priceTypeAdapter: BaseQuickAdapter<HomeTitleData.LevelTwoData, BaseViewHolder>

    /**
     * Bumped by each submitList and showEmptyState call; a posted submit applies its data only if
     * the counter still holds the value it took.
     */
    private var loadSequence = 0
    private var secondInfoList = ArrayList<HomeTitleData.LevelTwoData>()
    /**
     * Tab whose list is shown; the tab adapter's convert compares it by equality to pick the
     * highlight. It holds a default instance until a tab is selected.
     */
    private var selectedLevelTwo = HomeTitleData.LevelTwoData()
    private var spotList = ArrayList<ProductInfo>()
    private var futureList = ArrayList<ProductInfo>()
    private var smmIndexList = ArrayList<ProductInfo>()
    private var exchangeRateList = ArrayList<ProductInfo>()

    /**
     * Cleared by the first pull-to-refresh, after which an all-empty response no longer posts
     * favorEmpty.
     */
    private var firstLoad = true

    /**
     * Reads the tab list from the arguments. An empty list hides the edit button and shows the
     * empty state; otherwise the first tab is selected, and only a logged-in user gets collections
     * loaded and the edit button shown. The login event runs it again.
     */
    private fun initFromArguments() {
        secondInfoList =
            requireArguments().getSerializable("secondInfoList") as ArrayList<HomeTitleData.LevelTwoData>
        // Replaces the tab adapter's data with the new list, so click positions index the same
        // list that secondInfoList now holds.
        priceTypeAdapter.setNewData(secondInfoList)
        if (secondInfoList.isEmpty()) {
            binding!!.ivEdit.visibility = View.GONE
            showEmptyState()
        } else {
            selectedLevelTwo = secondInfoList[0]
            if (UserSession.isLoggedIn()) {
                loadCollections()
                binding!!.ivEdit.visibility = View.VISIBLE
            }
        }
    }

    private fun setupViews() {
        // Captures the inflated watermark layout as a bitmap and tiles it behind the list: REPEAT
        // copies it down the y axis, and CLAMP stretches its edge pixels across the x axis.
        val rootView = WatermarkBinding.inflate(layoutInflater).root
        val b = BitmapUtils.captureView(rootView, requireActivity())
        val watermarkDrawable = BitmapDrawable(resources, b)
        watermarkDrawable.setTileModeXY(Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
        watermarkDrawable.setDither(true)
        binding!!.rlMain.setBackgroundDrawable(watermarkDrawable)

        // The tab adapter is created here, so setupViews must run before initFromArguments calls
        // setNewData on it.
        priceTypeAdapter = object : BaseQuickAdapter<HomeTitleData.LevelTwoData, BaseViewHolder>(
            R.layout.item_price_type,
            secondInfoList
        ) {

            override fun convert(helper: BaseViewHolder, item: HomeTitleData.LevelTwoData) {
                val tvTypeName = helper.getView<TextView>(R.id.tvTypeName)
                tvTypeName.text = item.second_name
                if (selectedLevelTwo == item) {
                    tvTypeName.setTextColor(resources.getColor(R.color.s_D7000F))
                    tvTypeName.setBackgroundResource(R.drawable.shape_red_2)
                    tvTypeName.typeface = Typeface.DEFAULT_BOLD
                } else {
                    tvTypeName.setTextColor(ColorUtil.getColor(this@MyCollectionFragment.context, R.color.txt_gray))
                    tvTypeName.setBackgroundResource(0)
                    tvTypeName.typeface = Typeface.DEFAULT
                }
            }
        }
        // A tap selects the tab and switches to data already loaded, with no new request; every
        // tab is redrawn so the old highlight clears.
        priceTypeAdapter.setOnItemClickListener { adapter, view, position ->
            selectedLevelTwo = secondInfoList[position]
            showCurrentList()
            priceTypeAdapter.notifyDataSetChanged()
        }
        binding!!.rvTab.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
        )
        binding!!.rvTab.adapter = priceTypeAdapter

        futureCollectionAdapter = FutureAdapter(ArrayList<ProductInfo>()).apply {
            lastLine = true
        }

        collectionSmmIndexAdapter = SmmIndexAdapter(ArrayList<ProductInfo>()).apply {
            compactLayout = true
        }

        collectionExchangeRateAdapter = ExchangeRateAdapter(ArrayList<ProductInfo>()).apply {
            lastLine = true
        }

        collectionSpotListAdapter = SpotPriceAdapter(ArrayList<ProductInfo>()).apply {
            compactLayout = true
        }

        binding!!.rvMyCollection.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvMyCollection.adapter = collectionSpotListAdapter
        binding!!.rvMyCollection.addItemDecoration(
            DividerDecoration.Builder(0).setIncludeEdge(false).build()
        )

        // Bus events: login reloads from the arguments, collection refetches, and currency only
        // redraws the spot adapter's rows.
        addSubscription(RxBus.getInstance().observeString().subscribe { event ->
            when (event) {
                "login" -> initFromArguments()
                "collection" -> loadCollections()
                "currency" -> collectionSpotListAdapter.notifyDataSetChanged()
            }
        })

        binding!!.ivEdit.setOnClickListener {
            // Maps the selected tab to the category passed to the edit screen; any other id,
            // including 100001, opens the spot category.
            val category = when (selectedLevelTwo.second_id) {
                100002 -> "futures"
                100003 -> "smm_index"
                100004 -> "exchange"
                else -> "spot_en"
            }
            FavoriteEditActivity.start(activity, category)
        }

        binding!!.swipe.setOnRefreshListener {
            // A manual refresh clears firstLoad before fetching, so favorEmpty is posted only for
            // the initial load.
            firstLoad = false
            loadCollections()
            RxBus.getInstance().post(NoticeEvent())
        }
    }

    /**
     * The success handler refills all four lists and redraws the current tab. An error shows the
     * no-favorite view and hides the list and its background container.
     */
    fun loadCollections() {
        spotList.clear()
        futureList.clear()
        smmIndexList.clear()
        exchangeRateList.clear()
        addSubscription(
            SpotCenterApi.getCollectionProduct("", "").subscribe(
                {
                    // The response can arrive after the fragment is detached or its view
                    // destroyed; UI work is skipped then.
                    if (isAdded && view != null) {
                        binding!!.swipe.isRefreshing = false
                        spotList.clear()
                        futureList.clear()
                        smmIndexList.clear()
                        exchangeRateList.clear()
                        spotList.addAll(it.my_watchlist.spot)
                        futureList.addAll(it.my_watchlist.futures)
                        smmIndexList.addAll(it.my_watchlist.smm_index)
                        exchangeRateList.addAll(it.my_watchlist.exchange_rate)
                        // favorEmpty is posted only when all four categories are empty and this is
                        // still the first load.
                        if (spotList.isEmpty()
                            && futureList.isEmpty()
                            && smmIndexList.isEmpty()
                            && exchangeRateList.isEmpty()
                            && firstLoad
                        ) {
                            RxBus.getInstance().post("favorEmpty")
                        }
                        showCurrentList()
                    }
                },
                {
                    if (isAdded && view != null) {
                        binding!!.swipe.isRefreshing = false
                        binding!!.llPriceNoFavorite.visibility = View.VISIBLE
                        binding!!.rvMyCollection.visibility = View.GONE
                        binding!!.rlMain.visibility = View.GONE
                        it.printStackTrace()
                    }
                })
        )
    }

    /**
     * Redraws the tabs and recolors the change text of visible rows without rebinding the list. An
     * unknown id falls back to spotList here. The watermark background is rebuilt as in
     * setupViews.
     */
    fun refreshContent() {
        priceTypeAdapter.notifyDataSetChanged()
        val recyclerView = binding!!.rvMyCollection
        val list = when (selectedLevelTwo.second_id) {
            100002 -> futureList
            100003 -> smmIndexList
            100004 -> exchangeRateList
            else -> spotList
        }
        updateVisibleChangeColors(recyclerView, list)
        val rootView = WatermarkBinding.inflate(layoutInflater).root
        val b = BitmapUtils.captureView(rootView, requireActivity())
        val watermarkDrawable = BitmapDrawable(resources, b)
        watermarkDrawable.setTileModeXY(Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
        watermarkDrawable.setDither(true)
        binding!!.rlMain.setBackgroundDrawable(watermarkDrawable)
    }

    /**
     * Recolors the tvChange text of rows currently on screen from each item's change value; a
     * missing value counts as 0.0.
     */
    fun updateVisibleChangeColors(
        recyclerView: RecyclerView,
        list: List<ProductInfo>,
    ) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = manager.findFirstVisibleItemPosition()
        val lastVisible = manager.findLastVisibleItemPosition()
        // NO_POSITION is returned when no row is laid out, for example with an empty list.
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION || firstVisible > lastVisible) {
            return
        }
        // For visible positions 2 to 5 with a 4-item list, positions 4 and 5 are skipped by
        // getOrNull. Rows without a laid-out view are skipped as well.
        for (position in firstVisible..lastVisible) {
            val item = list.getOrNull(
                position
            ) ?: continue
            val child = manager.findViewByPosition(position) ?: continue
            child.findViewById<TextView>(R.id.tvChange)?.setTextColor(
                UiHelper.getStatusColor(
                    requireContext(),
                    item.newestPrice?.changeAsDouble ?: 0.0
                )
            )
        }
    }

    /**
     * Each tab id from 100001 to 100004 has its own list and adapter, and an empty list shows the
     * empty state instead. Any other id leaves the screen unchanged.
     */
    fun showCurrentList() {
        when (selectedLevelTwo.second_id) {
            100001 -> {
                if (spotList.isEmpty()) {
                    showEmptyState()
                    return
                }
                submitList(collectionSpotListAdapter, spotList)
            }

            100002 -> {
                if (futureList.isEmpty()) {
                    showEmptyState()
                    return
                }
                submitList(futureCollectionAdapter, futureList)
            }

            100003 -> {
                if (smmIndexList.isEmpty()) {
                    showEmptyState()
                    return
                }
                submitList(collectionSmmIndexAdapter, smmIndexList)
            }

            100004 -> {
                if (exchangeRateList.isEmpty()) {
                    showEmptyState()
                    return
                }
                submitList(collectionExchangeRateAdapter, exchangeRateList)
            }

            else -> return
        }
    }

    fun submitList(
        adapter: BaseQuickAdapter<ProductInfo, BaseViewHolder>,
        list: List<ProductInfo>,
    ) {
        // Takes a new sequence number, which lets a later submit or empty state cancel this one's
        // posted update.
        val sequence = ++loadSequence
        // Copying means later clears of the source list, as loadCollections does before each
        // fetch, do not alter what the adapter receives.
        val submitted = ArrayList(list)
        binding!!.llPriceNoFavorite.visibility = View.GONE
        binding!!.rvMyCollection.visibility = View.VISIBLE
        binding!!.rlMain.visibility = View.VISIBLE
        // Visibility changes at once, while the adapter swap waits for the view's message queue.
        // For example, if this call takes sequence 3 and showEmptyState raises it to 4 before the
        // block runs, 3 != 4 and the block returns, so the empty view stays.
        binding!!.rvMyCollection.post {
            // A newer submit or empty state has superseded this one
            if (!isAdded || view == null || sequence != loadSequence) return@post
            // Stops any fling before the adapter or its data changes underneath it.
            binding!!.rvMyCollection.stopScroll()
            // The adapter is swapped only when another category's adapter is attached; staying on
            // one tab keeps the same adapter.
            if (binding!!.rvMyCollection.adapter !== adapter) {
                binding!!.rvMyCollection.adapter = adapter
            }
            adapter.setNewData(submitted)
        }
    }

    /**
     * Raising loadSequence drops any pending posted submit, so stale data cannot reappear over the
     * empty view.
     */
    fun showEmptyState() {
        ++loadSequence
        binding!!.llPriceNoFavorite.visibility = View.VISIBLE
        binding!!.rvMyCollection.visibility = View.GONE
        binding!!.rlMain.visibility = View.GONE
    }

    /**
     * Order matters: binding must be set before setupViews, which creates the tab adapter that
     * initFromArguments then fills.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val fragmentMyCollectionBinding = FragmentMyCollectionBinding.inflate(
            layoutInflater
        )
        binding = fragmentMyCollectionBinding
        setupViews()
        initFromArguments()
        return fragmentMyCollectionBinding.root
    }
}
