/*
 * Runs one combined search for a keyword against four requests (products, events and two news
 * searches with different arguments) and shows each one that returns data as a titled section in a
 * single list. A keyword can arrive through onResult before or after the view exists. It is always
 * stored first, and loading starts either at once, when the view is attached, or from
 * onCreateView. Tapping a section's more icon asks the parent SearchFragment to switch to that
 * section's type. Pull-to-refresh reruns onResult with the stored keyword.
 */
package app.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.annotation.Keep
import app.api.ConferenceApi
import app.api.NewsApi
import app.api.SpotCenterApi
import app.binding.FragmentSearchDataBinding
import app.search.SearchAllAdapter
import cn.lanlenix.en.R
import cn.lanlenix.en.model.new_live.EventsListModel
import cn.lanlenix.en.news.model.NewsListBean
import cn.lanlenix.en.search.SearchFragment
import cn.lanlenix.en.search.mode.SearchAllModel
import cn.lanlenix.en.search.mode.SearchEventsBean
import cn.lanlenix.en.search.mode.SearchPriceBean
import hybrid.BaseFragment
import rx.Observable

@Keep
class SearchAllFragment : BaseFragment(), Callback {
    /**
     * Last keyword received. While it is null, onCreateView starts no load.
     */
    private var keyword: String? = null
    private lateinit var binding: FragmentSearchDataBinding
    /**
     * Created with the fragment, so onResult can set its keyword before the view and binding
     * exist.
     */
    private val allAdapter = SearchAllAdapter()

    override fun onResult(keyword: String) {
        this.keyword = keyword
        allAdapter.keyword = keyword
        // binding is lateinit and set only in onCreateView, so reading it earlier would throw. The
        // UI reset is skipped when the keyword arrives first.
        if (::binding.isInitialized) {
            binding.llEmpty.visibility = View.GONE
            binding.rvSearchData.visibility = View.VISIBLE
            // Clears the previous keyword's sections while the new search runs.
            allAdapter.setNewData(ArrayList())
            binding.swipeRef.isRefreshing = true
        }
        // When the fragment is not attached, the stored keyword is loaded later by onCreateView.
        if (!isAdded || view == null) return
        loadData(keyword)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchDataBinding.inflate(inflater, container, false)
        initViews()
        // Loads a keyword that was delivered before the view was built.
        keyword?.let { loadData(it) }
        return binding.root
    }

    private fun initViews() {
        binding.ll.visibility = View.GONE
        binding.rvSearchData.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchData.adapter = allAdapter
        allAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivMore) {
                // Each adapter entry is one section, so its dataType ("Price", "News",
                // "Announcements" or "Events") names the tab to switch to.
                val moreItem = allAdapter.data[position]
                (parentFragment as? SearchFragment)?.selectType(moreItem.dataType)
            }
        }
        binding.swipeRef.setOnRefreshListener {
            // With no keyword received yet, this searches with an empty string.
            onResult(keyword ?: "")
        }
    }

    private fun loadData(keyword: String) {
        binding.swipeRef.isRefreshing = true
        // Only page 1 is fetched: up to 6 products, 6 news items, 3 events and 3 announcements.
        val priceObservable = SpotCenterApi.searchProducts(keyword, 1, 6)
        val newsObservable = NewsApi.searchNewsList(keyword, "", "", 1, 6)
        val eventsObservable = ConferenceApi.searchEvents(keyword, 1, 3)
        val announcementsObservable = NewsApi.searchNewsList(keyword, "91", "", 1, 3)

        // Waits for all four searches and merges them into one section list
        Observable.zip(
            priceObservable,
            newsObservable,
            eventsObservable,
            announcementsObservable,
            { priceBean, newsBean, eventsBean, announcementsBean ->
                buildSearchResults(priceBean, newsBean, eventsBean, announcementsBean)
            }
        )
            .subscribe({ items ->
                binding.swipeRef.isRefreshing = false
                allAdapter.setNewData(items)
                val isEmpty = items.isEmpty()
                binding.llEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
                binding.rvSearchData.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }, {
                // An error from any one of the four requests ends the zip, so the whole list is
                // shown empty, including sections that did load.
                binding.swipeRef.isRefreshing = false
                allAdapter.setNewData(null)
                binding.llEmpty.visibility = View.VISIBLE
                binding.rvSearchData.visibility = View.GONE
                it.printStackTrace()
            })
    }

    private fun buildSearchResults(
        priceBean: SearchPriceBean,
        newsBean: NewsListBean,
        eventsBean: SearchEventsBean,
        announcementsBean: NewsListBean,
    ): ArrayList<SearchAllModel> {
        val items = ArrayList<SearchAllModel>()
        // A null or empty product list adds no Price section.
        if (priceBean.success() && priceBean.data.products != null && priceBean.data.products.isNotEmpty()) {
            items.add(SearchAllModel().apply {
                dataType = "Price"
                data.addAll(priceBean.data.products)
            })
        }
        // News sections are kept only when the code is 100000. Any other code drops the section
        // without an error.
        if (newsBean.code == 100000 && newsBean.data.getNews().isNotEmpty()) {
            items.add(SearchAllModel().apply {
                dataType = "News"
                data.addAll(newsBean.data.getNews())
            })
        }
        if (announcementsBean.code == 100000 && announcementsBean.data.getNews().isNotEmpty()) {
            items.add(SearchAllModel().apply {
                dataType = "Announcements"
                data.addAll(announcementsBean.data.getNews())
            })
        }
        if (eventsBean.success() && eventsBean.data.list.isNotEmpty()) {
            items.add(SearchAllModel().apply {
                dataType = "Events"
                // Each conference entry is wrapped in an EventsListModel, and the adapter gets the
                // entry and a display type together.
                data.addAll(eventsBean.data.list.map { conferenceListBean ->
                    EventsListModel().apply {
                        liveData = conferenceListBean
                        // LIVE when the event has a thumbnail, otherwise NO_THUMB
                        type =
                            if (conferenceListBean.thumb.isNotEmpty() || conferenceListBean.meeting_thumb.isNotEmpty())
                                EventsListModel.LIVE
                            else EventsListModel.NO_THUMB
                    }
                })
            })
        }
        // Sections keep this fixed order with the empty ones left out. For example, if only news
        // and events return data, the list is [News, Events]. If none do, the list is empty and
        // the subscriber shows llEmpty.
        return items
    }
}
