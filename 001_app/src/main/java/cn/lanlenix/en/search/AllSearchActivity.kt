/*
 * Runs a search screen made of an input field, a list of recent keywords, and a SearchFragment
 * that shows tabbed results in flSearch. The history is stored in UserSession as JSON. The
 * searchType extra picks the fragment's starting tab, and an optional keyword extra starts a
 * search just after creation. Every search goes through performSearch, which reads the keyword
 * field rather than the input text. It moves the term to the top of the history, passes it to
 * SearchFragment.search and swaps the history panel for the results frame. searchActive records
 * which panel is showing so that clearing the input can swap them back.
 */
package cn.lanlenix.en.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep
import app.binding.ActSearchBinding
import app.date.StringUtils
import app.dialog.TipsDialog
import app.util.JsonUtils
import app.util.KeyboardUtils
import app.util.ToastUtils
import app.util.UserSession
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

@Keep
class AllSearchActivity : BaseActivity() {
    /**
     * These searchType values map to tab indexes in onCreate; any other value opens the All tab.
     */
    companion object {
        const val SEARCH_PRICE_TYPE = "searchPrice"
        const val SEARCH_NEWS_TYPE = "searchNews"
        const val SEARCH_EVENTS_TYPE = "searchEvents"
        const val SEARCH_ANNOUNCEMENTS_TYPE = "searchAnnouncements"

        // 带初始搜索词的启动方法
        fun startWithKeyword(context: Context, keyword: String, searchType: String) {
            // Because of the keyword extra, onCreate fills the field and runs the search on its
            // own.
            val intent = Intent(context, AllSearchActivity::class.java)
            intent.putExtra("searchType", searchType)
            intent.putExtra("keyword", keyword)
            context.startActivity(intent)
        }

        /**
         * With no keyword extra, the screen shows stored history and waits for the user to search.
         */
        fun startWithType(context: Context, searchType: String) {
            val intent = Intent(context, AllSearchActivity::class.java)
            intent.putExtra("searchType", searchType)
            context.startActivity(intent)
        }
    }

    val binding by lazy { ActSearchBinding.inflate(layoutInflater) }
    private lateinit var historyAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Most recent first, with at most ten entries and no duplicates, as kept by addToHistory.
     */
    private val searchHistory = mutableListOf<String>()
    /**
     * The term performSearch uses. It is set on an IME search, a history tap, the launch extra or
     * a clear, not on each text change.
     */
    private var keyword: String = ""
    /**
     * True while the results frame is showing instead of the history panel.
     */
    private var searchActive = false
    /**
     * Assigned in both branches of onCreate, so it is set before any search can run.
     */
    private lateinit var searchFragment: SearchFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 获取传入的初始搜索词
        val initialKeyword = intent.getStringExtra("keyword")
        val searchType = intent.getStringExtra("searchType")
        // The tab index follows SearchFragment's typeList order (All, Price, News, Announcements,
        // Events), so SEARCH_NEWS_TYPE gives 2. On recreation the fragment manager has already
        // restored the fragment, so it is found by tag instead of adding a second one.
        if (savedInstanceState == null) {
            // 首次创建才初始化 Fragment
            val tabIndex = when (searchType) {
                SEARCH_PRICE_TYPE -> 1
                SEARCH_NEWS_TYPE -> 2
                SEARCH_ANNOUNCEMENTS_TYPE -> 3
                SEARCH_EVENTS_TYPE -> 4
                else -> 0
            }
            searchFragment = SearchFragment.newInstance(tabIndex)
            // 替换默认的 Fragment
            supportFragmentManager.beginTransaction()
                .replace(binding.flSearch.id, searchFragment, "SearchFragmentTag")
                .commit()

        } else {
            // 恢复已存在的 Fragment
            searchFragment =
                supportFragmentManager.findFragmentByTag("SearchFragmentTag") as SearchFragment
        }
        // Must run before loadHistory, which uses the lateinit historyAdapter assigned here.
        setupViews()
        loadHistory()
        if (!initialKeyword.isNullOrEmpty()) {
            binding.etSearch.setText(initialKeyword)
            keyword = initialKeyword // 直接设置关键字
            // Fragment commits are asynchronous, and SearchFragment.search only stores the keyword
            // until its onCreateView has filled the page list. The 100 ms delay gives the fragment
            // time to build its pages so the first search reaches the current page.
            binding.etSearch.postDelayed({ runSearchLater() }, 100)
        }
    }

    private fun setupViews() {

        // 设置 RecyclerView
        historyAdapter = SearchHistoryAdapter().apply {
            // The position indexes searchHistory, the list the adapter was given.
            setOnItemClickListener { _, _, position ->
                onHistoryItemClick(position)
            }
        }

        binding.rvSearchHistory.layoutManager = FlexboxLayoutManager(this)
        binding.rvSearchHistory.adapter = historyAdapter

        // 删除历史搜索记录
        binding.ivDel.setOnClickListener {
            onClearHistoryClick()
        }

        // 输入框回车监听
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            onEditorAction(actionId, event)
        }

        // 监听文本变化
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The clear icon is shown only while the field holds text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.iconSearchClose.visibility = View.GONE
                } else {
                    binding.iconSearchClose.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 清空输入框图标点击
        binding.iconSearchClose.setOnClickListener {
            onClearInputClick()
        }

        // 取消按钮
        binding.tvCancel.setOnClickListener {
            onBackClick()
        }
    }

    private fun onHistoryItemClick(position: Int) {
        keyword = searchHistory[position]
        binding.etSearch.setText(keyword)
        // Puts the cursor after the restored text.
        binding.etSearch.setSelection(keyword.length)
        performSearch()
    }

    private fun onClearHistoryClick() {
        // History is cleared only if the user confirms.
        TipsDialog(this)
            .setName("Delete all search history?")
            .setOkButton("Delete") {
                clearHistory()
            }
            .show()
    }

    /**
     * Saving the emptied list means the next loadHistory finds no keywords.
     */
    private fun clearHistory() {
        binding.clHistory.visibility = View.GONE
        searchHistory.clear()
        saveHistory()
        historyAdapter.setNewData(mutableListOf())
    }


    private fun saveHistory() {
        val historyJson = JsonUtils.toJsonString(searchHistory)
        UserSession.getInstance().putString(UserSession.SEARCH_HISTORY, historyJson)
    }

    private fun loadHistory() {
        val historyJson = UserSession.getInstance().getString(UserSession.SEARCH_HISTORY)
        // The panel is made visible only when at least one stored keyword was loaded.
        if (StringUtils.isNotEmpty(historyJson)) {
            val history = JsonUtils.fromJsonArray(historyJson, String::class.java)
            searchHistory.addAll(history)
            if (searchHistory.isNotEmpty()) {
                historyAdapter.setNewData(searchHistory)
                binding.clHistory.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the IME search action is consumed; returning false leaves other actions to default
     * handling.
     */
    private fun onEditorAction(actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = binding.etSearch.text.toString()
            performSearch()
            return true
        }
        return false
    }

    /**
     * An empty keyword shows a toast and leaves both panels as they are. Otherwise the keyboard
     * closes before the panels switch.
     */
    fun performSearch() {
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.showShortToast("Keyword can't be empty!")
            return
        }
        KeyboardUtils.hideKeyboard(binding.etSearch, this)
        addToHistory(keyword)
        // 执行搜索
        searchFragment.search(keyword)
        // 切换界面显示
        binding.flSearch.visibility = View.VISIBLE
        binding.clHistory.visibility = View.GONE
        searchActive = true
    }

    /**
     * The history panel comes back only if a search had replaced it, and the adapter is reset to
     * the current history.
     */
    private fun onClearInputClick() {
        binding.etSearch.setText("")
        keyword = ""
        binding.iconSearchClose.visibility = View.GONE
        KeyboardUtils.hideKeyboard(binding.etSearch, this)
        if (searchActive) {
            searchActive = false
            binding.clHistory.visibility = View.VISIBLE
            binding.flSearch.visibility = View.GONE
            historyAdapter.setNewData(searchHistory)
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun runSearchLater() {
        performSearch()
    }

    /**
     * For example, with history [silver, gold], searching "gold" gives [gold, silver], and the
     * size is unchanged. When a new term makes eleven entries, removeAt(10) drops the oldest one.
     */
    private fun addToHistory(keyword: String) {
        // 如果已存在则删除旧的（避免重复）
        searchHistory.remove(keyword)
        // 添加到顶部
        searchHistory.add(0, keyword)
        // 限制只存最近 10 条
        if (searchHistory.size > 10) {
            searchHistory.removeAt(10)
        }
        saveHistory()
        historyAdapter.notifyDataSetChanged()
    }

    /**
     * Shows each history keyword as the text of tvKeyword.
     */
    class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tvKeyword, item)
        }
    }
}
