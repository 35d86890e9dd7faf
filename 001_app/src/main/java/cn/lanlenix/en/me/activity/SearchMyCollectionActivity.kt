/*
 * Searches the user's favorited news by keyword, with paged results and a saved list of recent
 * keywords. Submitting from the keyboard or tapping a history chip sets page to 1, moves the
 * keyword to the front of the history through saveKeyword, and calls searchNews. Scrolling to the
 * end increments page and calls searchNews again, which replaces the list on page 1 and appends on
 * later pages. The listeners write page and keyword before searchNews reads them. Item taps open
 * NewsDetailsActivity according to the collectionType that searchNews assigned. Star taps toggle
 * the favorite through NewsRequests.
 */
package cn.lanlenix.en.me.activity

import adapter.MyCollectionAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.NewsApi
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.MyCollectionModel
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import cn.lanlenix.en.news.model.NewsListBean
import com.google.android.flexbox.FlexboxLayoutManager
import app.binding.SearchMyCollectionBinding
import app.dialog.TipsDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import app.news.support.NewsRequests
import app.util.JsonUtils
import app.util.ToastUtils
import app.util.UserSession
import cn.lanlenix.en.view.swipe.CustomLoadMoreView

class SearchMyCollectionActivity : BaseActivity() {

    /**
     * One-based result page; every new search resets it to 1, and load-more increments it.
     */
    private var page: Int = 1

    /**
     * The last submitted keyword; searchNews and onRestart both search with it.
     */
    private var keyword: String = ""
    /**
     * Recent keywords, newest first, capped at ten entries by saveKeyword.
     */
    private val history: MutableList<String> = ArrayList()
    private lateinit var historyAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var collectionAdapter: MyCollectionAdapter
    private lateinit var loadMoreView: CustomLoadMoreView

    internal lateinit var binding: SearchMyCollectionBinding

    private fun setupViews() {
        // Pull-to-refresh only reloads the saved history, not the results, and stops the spinner
        // at once.
        binding.swipeRef.setOnRefreshListener {
            loadSearchHistory()
            binding.swipeRef.setRefreshing(false)
        }

        collectionAdapter = MyCollectionAdapter(ArrayList())
        collectionAdapter.setOnItemClickListener { adapter, view, position ->
            val collectionType = collectionAdapter.getData()[position].collectionType
            // Types 0 to 2 open as ordinary news with an empty label and false. Type 3 turns
            // newsKind into a label and passes true.
            when (collectionType) {
                0, 1, 2 -> NewsDetailsActivity.launchNotice(
                    this@SearchMyCollectionActivity,
                    collectionAdapter.getData()[position].newsInfo.newsIdAlt.toString(),
                    "",
                    false,
                )
                3 -> {
                    var name = ""
                    val type = collectionAdapter.getData()[position].newsInfo.newsKind
                    // A newsKind outside 1 to 3 leaves the label empty.
                    when (type) {
                        1 -> name = "Price"
                        2 -> name = "Data"
                        3 -> name = "Other"
                    }
                    NewsDetailsActivity.launchNotice(
                        this@SearchMyCollectionActivity,
                        collectionAdapter.getData()[position].newsInfo.newsIdAlt.toString(),
                        name,
                        true,
                    )
                }
                else -> {}
            }
        }
        // isFavor 1 means favored, so a star tap sends "remove" in that case and "add" otherwise.
        // The local flag flips only in the success callback, then the list redraws.
        collectionAdapter.setOnItemChildClickListener { helper, view, position ->
            val newsInfo = collectionAdapter.getData()[position].newsInfo
            if (view.id == R.id.ivStart) {
                if (newsInfo.isFavor == 1) {
                    NewsRequests.sendAction(
                        "" + newsInfo.newsIdAlt,
                        "remove",
                        {
                            newsInfo.isFavor = 0
                            collectionAdapter.notifyDataSetChanged()
                        },
                        { throwable -> },
                    )
                } else {
                    NewsRequests.sendAction(
                        "" + newsInfo.newsIdAlt,
                        "add",
                        {
                            newsInfo.isFavor = 1
                            collectionAdapter.notifyDataSetChanged()
                        },
                        { throwable -> },
                    )
                }
            }
        }
        loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)
        collectionAdapter.setLoadMoreView(loadMoreView)
        // Bound to rvOrder. The page is incremented before fetching, so searchNews takes the
        // append branch.
        collectionAdapter.setOnLoadMoreListener(
            {
                page++
                searchNews()
            },
            binding.rvOrder,
        )
        binding.rvOrder.setLayoutManager(LinearLayoutManager(this))
        binding.rvOrder.setAdapter(collectionAdapter)

        // After confirmation, hides the panel, clears the list, saves the now empty history and
        // empties the chip adapter.
        binding.ivDel.setOnClickListener {
            TipsDialog(this)
                .setName("Delete all search history?")
                .setOkButton("Delete") { view ->
                    binding.clHistory.setVisibility(View.GONE)
                    history.clear()
                    saveHistory()
                    historyAdapter.setNewData(ArrayList())
                }
                .show()
        }

        historyAdapter = SearchHistoryAdapter()
        // Tapping a chip reruns that keyword from page 1 and moves it to the front of the history.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            keyword = history[position]
            binding.etSearch.setText(keyword)
            page = 1
            saveKeyword(keyword)
            searchNews()
            binding.clHistory.setVisibility(View.GONE)
        }
        binding.rvSearchHistory.setLayoutManager(FlexboxLayoutManager(this))
        binding.rvSearchHistory.setAdapter(historyAdapter)

        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is handled. Returning true consumes it, even when a blank
                // keyword after trimming is rejected with a toast and no request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = binding.etSearch.getText().toString().trim()
                    if (keyword.length == 0) {
                        ToastUtils.showShortToast("Keyword can't be empty!")
                        return true
                    }
                    page = 1
                    saveKeyword(keyword)
                    searchNews()
                    binding.clHistory.setVisibility(View.GONE)
                    return true
                }
                return false
            }
        })

        binding.tvCancel.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchMyCollectionBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setupViews()
        loadSearchHistory()
    }

    private fun loadSearchHistory() {
        val s = UserSession.getInstance().getString(UserSession.KEY_COLLECTION_SEARCH_HISTORY)

        // The history is stored as a JSON string array. Clearing first prevents duplicates when
        // the history is reloaded on pull-to-refresh. The panel is shown only when at least one
        // keyword is decoded.
        if (s != null && s.length > 0) {
            history.clear()
            val list = JsonUtils.fromJsonArray(s, String::class.java)
            history.addAll(list)
            if (history.size > 0) {
                historyAdapter.setNewData(history)
                binding.clHistory.setVisibility(View.VISIBLE)
            } else {
                binding.clHistory.setVisibility(View.GONE)
            }
        } else {
            binding.clHistory.setVisibility(View.GONE)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reruns the current keyword from the first page when coming back to this screen, with the
        // spinner shown until the response arrives.
        binding.swipeRef.setRefreshing(true)
        page = 1
        searchNews()
    }

    fun saveKeyword(s: String) {
        // Removing before inserting moves a repeated keyword to the top instead of listing it
        // twice. With ten entries, a new keyword makes eleven and the oldest, at index 10, is
        // dropped. One removal is enough because one entry is added per call.
        history.remove(s)
        history.add(0, s)
        if (history.size > 10) {
            history.removeAt(10)
        }
        saveHistory()
        historyAdapter.notifyDataSetChanged()
    }

    fun saveHistory() {
        // Serialized under the same key that loadSearchHistory reads, so the history survives
        // restarts.
        val s = JsonUtils.toJson(history)
        UserSession.getInstance().putString(UserSession.KEY_COLLECTION_SEARCH_HISTORY, s)
    }

    class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {

        /**
         * Each chip shows only the keyword text.
         */
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tvKeyword, item)
        }
    }

    private var isLoading: Boolean = false

    private fun searchNews() {
        // Passes an empty first argument, the current keyword and the current page.
        NewsApi.getFavoriteNews("", keyword, page)
            .subscribe(
                { bean: NewsListBean ->
                    binding.swipeRef.setRefreshing(false)
                    // Code 100000 is the only response code handled as success; any other code
                    // takes the same path as an empty result.
                    if (bean.code == 100000) {
                        if (bean.data.getNews().size > 0) {
                            binding.rvOrder.setVisibility(View.VISIBLE)
                            binding.tvNoData.setVisibility(View.GONE)
                            val dataList = ArrayList<MyCollectionModel>()
                            for (newsInfo in bean.data.getNews()) {
                                val bindModel = MyCollectionModel()
                                bindModel.newsInfo = newsInfo
                                val typeIds = newsInfo.newsTypeIds
                                // Type ids "94" and "91" map to types 2 and 3. Otherwise a
                                // non-empty thumb gives 0 and no thumb gives 1; these values pick
                                // the branch in the item click handler.
                                if (typeIds == "94") {
                                    bindModel.collectionType = 2
                                } else if (typeIds == "91") {
                                    bindModel.collectionType = 3
                                } else if (newsInfo.thumb != null && newsInfo.thumb != "") {
                                    bindModel.collectionType = 0
                                } else {
                                    bindModel.collectionType = 1
                                }
                                dataList.add(bindModel)
                            }

                            // A short page ends paging, e.g. 7 items stop load-more while a full
                            // 20 keeps it enabled.
                            if (dataList.size < 20) {
                                collectionAdapter.loadMoreEnd()
                            }
                            // Page 1 replaces the list; later pages append to the rows already
                            // shown.
                            if (page == 1) {
                                collectionAdapter.setNewData(dataList)
                                collectionAdapter.loadMoreComplete()
                            } else {
                                collectionAdapter.addData(dataList)
                                collectionAdapter.notifyDataSetChanged()
                                collectionAdapter.loadMoreComplete()
                            }
                        } else {
                            // An empty page 1 shows the no-data view. An empty later page only
                            // stops load-more and keeps the earlier rows visible.
                            if (page == 1) {
                                binding.rvOrder.setVisibility(View.GONE)
                                binding.tvNoData.setVisibility(View.VISIBLE)
                            }
                            collectionAdapter.loadMoreEnd()
                        }
                    } else {
                        if (page == 1) {
                            binding.rvOrder.setVisibility(View.GONE)
                            binding.tvNoData.setVisibility(View.VISIBLE)
                        }
                        collectionAdapter.loadMoreEnd()
                    }
                },
            ) { throwable ->
                binding.swipeRef.setRefreshing(false)
                // On failure, the list is hidden and the no-data view is shown, whatever the page.
                binding.rvOrder.setVisibility(View.GONE)
                binding.tvNoData.setVisibility(View.VISIBLE)
                collectionAdapter.loadMoreEnd()
                throwable.printStackTrace()
            }
    }
}
