/*
 * Shows search results as five pages in a ViewPager2 with a horizontal tab strip above it. Swiping
 * is turned off, so the page changes only through a tab tap, selectType or the initial-tab
 * restore. Page, typeList and fragments indexes line up one to one. The keyword is held here so
 * that each page change passes it to the newly selected page, if that page implements Callback.
 * newInstance stores the starting tab in the arguments, and onCreateView reads it back.
 */
package cn.lanlenix.en.search

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.annotation.Keep
import app.binding.FragmentSearchBinding
import app.callback.AnnouncementTabFragment
import app.callback.Callback
import app.callback.PriceTabFragment
import app.callback.SearchAllFragment
import app.callback.SearchEventsFragment
import app.callback.SearchNewsFragment
import cn.lanlenix.en.R
import hybrid.BaseFragment
import price.adapter.ViewPageFragmentAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ColorUtil

@Keep
class SearchFragment : BaseFragment() {
    lateinit var binding: FragmentSearchBinding
    /**
     * Decides which tab convert highlights; it is compared against the typeList strings.
     */
    private var selectedType = ALL_TAB
    private lateinit var typeAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private var keyword: String = ""
    private var initialTab = 0
    /**
     * This order must match the pages added in setupTabs and the index mapping in
     * AllSearchActivity. NEWS_FLASH_TAB is not in the list.
     */
    private val typeList = arrayListOf(
        ALL_TAB,
        PRICE_TAB,
        NEWS_TAB,
        ANNOUNCEMENTS_TAB,
        EVENTS_TAB
    )

    /**
     * The isEmpty check in setupTabs fills this list only once per fragment instance, so the pages
     * survive a view rebuild.
     */
    private val fragments = ArrayList<Fragment>()

    companion object {
        const val ALL_TAB = "All"
        const val PRICE_TAB = "Price"
        const val NEWS_TAB = "News"
        const val NEWS_FLASH_TAB = "News Flash"
        const val ANNOUNCEMENTS_TAB = "Announcements"
        const val EVENTS_TAB = "Events"

        const val INITIAL_TAB_KEY = "initial_tab"


        fun newInstance(initialTab: Int = 0): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle().apply {
                    putInt(INITIAL_TAB_KEY, initialTab)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        // 获取参数
        initialTab = arguments?.getInt(INITIAL_TAB_KEY, 0) ?: 0
        setupTabs()
        return binding.root
    }

    private fun setupTabs() {
        typeAdapter = object : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_price_type, typeList){
            override fun convert(helper: BaseViewHolder, item: String) {
                val tvTypeName = helper.getView(R.id.tvTypeName) as TextView
                tvTypeName.text = item
                // The selected tab gets red text, the red background and bold type; every other
                // tab is reset, because rows are reused.
                if (selectedType == item) {
                    tvTypeName.setTextColor(resources.getColor(R.color.s_D7000F))
                    tvTypeName.setBackgroundResource(R.drawable.shape_red_2)
                    tvTypeName.typeface = Typeface.DEFAULT_BOLD
                } else {
                    tvTypeName.setTextColor(ColorUtil.getColor(this@SearchFragment.context, R.color.txt_gray))
                    tvTypeName.setBackgroundResource(0)
                    tvTypeName.typeface = Typeface.DEFAULT
                }
            }
        }
        typeAdapter.setOnItemClickListener { _, _, position ->
            onTypeClick(position) // 只做跳转
        }
        binding.rvTab.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvTab.adapter = typeAdapter
        if (fragments.isEmpty()) {
            fragments.add(SearchAllFragment())
            fragments.add(PriceTabFragment())
            fragments.add(SearchNewsFragment())
            fragments.add(AnnouncementTabFragment())
            fragments.add(SearchEventsFragment())
        }

        // 设置 ViewPager 适配器
        binding.vpSearch.adapter = ViewPageFragmentAdapter(this, fragments)
        // With swiping off, tab taps and code are the only ways to change the page.
        binding.vpSearch.isUserInputEnabled = false
        // A limit of 5 keeps every page alive while it is off screen.
        binding.vpSearch.offscreenPageLimit = fragments.size
        // 注册 ViewPager 滑动监听器
        binding.vpSearch.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // For example, tapping "News" calls setCurrentItem(2). This callback then marks "News"
            // selected, redraws the strip and passes the keyword to SearchNewsFragment. Before the
            // first search the keyword is empty, so no page gets a call.
            override fun onPageSelected(position: Int) {
                setSelectedType(typeList[position])
                typeAdapter.notifyDataSetChanged() // 更新选中状态
                scrollTypeTo(position) // 平滑滚动到对应标签
                // 切换页面后用当前关键词刷新
                if (keyword.isNotEmpty() && position in fragments.indices) {
                    val fragment = fragments[position]
                    if (fragment is Callback) {
                        fragment.onResult(keyword)
                    }
                }
            }
        })
        // An out-of-range index leaves the pager on page 0. The post lets the pager take its new
        // adapter before the jump.
        if (initialTab in typeList.indices) {
            binding.vpSearch.post{
                restoreTab()
            }
        }
    }

    private fun onTypeClick(position: Int) {
        binding.vpSearch.setCurrentItem(position, false) // 跳转到对应页面
    }

    /**
     * The caller in setupTabs has already checked that initialTab is in range, so
     * typeList[initialTab] is safe here.
     */
    private fun restoreTab() {
        binding.vpSearch.setCurrentItem(initialTab, false)
        // 2. 设置选中的标签名称
        selectedType = typeList[initialTab]
    }

    private fun scrollTypeTo(position: Int) {
        binding.rvTab.smoothScrollToPosition(position)
    }

    private fun setSelectedType(type: String) {
        selectedType = type
    }

    fun selectType(type: String) {
        // indexOf returns -1 for a type not in typeList, such as NEWS_FLASH_TAB, and then nothing
        // changes.
        val position = typeList.indexOf(type)
        if (position != -1) {
            // 1. 切换 ViewPage 到指定页
            binding.vpSearch.setCurrentItem(position, false)
            // 2. 切换 RecyclerView 指定项
            selectedType = typeList[position]
            typeAdapter.notifyDataSetChanged()
            // 3. 确保顶部 RV 滚动至可见区域
            scrollTypeTo(position)
        }
    }

    /**
     * The keyword is stored even when the pages do not exist yet, so later page changes still use
     * it. Only the current page is refreshed now; the others get the keyword when they are
     * selected.
     */
    fun search(keyword: String) {
        this.keyword = keyword
        if (fragments.isEmpty()) return

        val currentPosition = binding.vpSearch.currentItem
        if (currentPosition in fragments.indices) {
            val fragment = fragments[currentPosition]
            if (fragment is Callback) {
                fragment.onResult(keyword)
            }
            // The post waits for the strip's pending layout before scrolling to the current tab.
            binding.rvTab.post{
                scrollTypeTo(currentPosition)
            }
        }
    }


}
