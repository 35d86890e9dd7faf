/*
 * Builds a tab strip and a pager of news lists from the news types, which are fetched on the first
 * resume. Each shown type gets a custom tab view and a NewsListFragment whose arguments carry its
 * type id. The fragments list, typeIds and the tabs are appended together, so one position refers
 * to the same type in all three. NewsPagerAdapter reads the same fragments list. Swiping pages
 * moves the tab selection, and selecting a tab moves the pager and toggles the highlight on the
 * tab's label. A result for request code 1 reloads the current tab's list with the returned id and
 * name.
 */
package cn.lanlenix.en.news.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.lanlenix.en.R
import hybrid.BaseFragment
import app.binding.FragmentNewsBinding
import app.api.NewsApi
import app.news.list.NewsListFragment
import cn.lanlenix.en.view.other.NoScrollViewPager
import com.google.android.material.tabs.TabLayout

class NewFragmentNews : BaseFragment() {
    private val fragments = ArrayList<Fragment>()
    private val typeIds = ArrayList<String>()
    /**
     * Set after the first onResume, so returning to this fragment does not fetch the types again.
     */
    private var loaded = false

    private lateinit var binding: FragmentNewsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsBinding.inflate(layoutInflater)
        setupViewPager()
        setupExtras()
        return binding.root
    }

    private fun setupExtras() {
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loadData()
            loaded = true
        }
    }

    private fun loadData() {
        loadNewsTypes()
    }

    private fun setupViewPager() {
        // Only the pager-to-tab link is made here. The tab-to-pager listener is added in
        // setupTabSelection, after the tabs exist.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.adapter = NewsPagerAdapter(childFragmentManager)
    }

    private fun loadNewsTypes() {
        NewsApi.getNewsTypes().subscribe(
            {
                // Tabs are built only for response code 100000. Any other code leaves the pager
                // empty, and request errors are only printed.
                if (it.code==100000) {
                    typeIds.clear()
                    var index = 0
                    for (bean in it.data.news_type_ens) {
                        // Hidden types get no tab, no page and no typeIds entry.
                        if (bean.is_show) {
                            // The tag and the first-tab highlight use the raw index. For example,
                            // if type 0 is hidden and type 1 is shown, the first tab gets tag 1
                            // and does not start highlighted.
                            val tab = binding.tabLayout
                                .newTab()
                                .setCustomView(
                                    createTabView(
                                        bean.type_name,
                                        index == 0
                                    )
                                ).setTag(index)
                            val fragment = NewsListFragment()
                            val bundle = Bundle()
                            bundle.putString("bigTypeId", bean.type_id)
                            fragment.arguments = bundle
                            fragments.add(fragment)
                            binding.tabLayout.addTab(tab)
                            typeIds.add(bean.type_id)
                        }
                        // The index counts every type, shown or not
                        index++
                    }
                    // The adapter has to be told that the list grew, or the pager keeps the count
                    // it read while the list was empty.
                    binding.viewPager.adapter!!.notifyDataSetChanged()
                    // Setting the limit to the page count keeps every list fragment alive once it
                    // is created.
                    binding.viewPager.offscreenPageLimit = fragments.size
                    setupTabSelection()
                }
            },
            { logError(throwable=it) }
        )
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Reads the fragment at the selected tab's position, which works because tabs and fragments
     * share positions.
     */
    fun getCurrentTypeId(): String {
        return (fragments[binding.tabLayout.selectedTabPosition] as NewsListFragment).typeId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing extra, or missing data, falls back to "all" for both the id and the name.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val metalId = data?.getStringExtra("metalId")
            val metalName = data?.getStringExtra("metalName")
            (fragments[binding.tabLayout.selectedTabPosition] as NewsListFragment).setTypeAndReload(
                metalId ?: "all",
                metalName ?: "all"
            )
        }
    }


    private fun setupTabSelection() {
        binding.tabLayout.addOnTabSelectedListener(
            ViewPagerTabListener(
                binding.viewPager
            )
        )
        // Selecting tab 0 after the listener is attached shows the first page.
        binding.tabLayout.getTabAt(0)?.select()
    }

    private inner class NewsPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * Highlights the tab's tvTabName before the base class moves the pager, and clears it on
     * unselect. Every tab needs a custom view that contains tvTabName, which createTabView
     * provides.
     */
    class ViewPagerTabListener(pager: NoScrollViewPager) :
        TabLayout.ViewPagerOnTabSelectedListener(pager) {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.customView!!.findViewById<TextView>(R.id.tvTabName).isSelected = true
            super.onTabSelected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab != null) {
                tab.customView!!.findViewById<TextView>(R.id.tvTabName).isSelected = false
            }
            super.onTabUnselected(tab)
        }

        /**
         * Left empty, so tapping the current tab again does nothing.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private fun createTabView(name: String, isSelect: Boolean = false): View {
        val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.tab_live, null)
        val tabName = tabView.findViewById<TextView>(R.id.tvTabName)
        // isSelect only sets the starting highlight; after that, ViewPagerTabListener changes it.
        if (isSelect) tabName.isSelected = true
        tabName.text = name
        return tabView
    }
}
