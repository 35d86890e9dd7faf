/*
 * Shows a row of tab names and a pager of price pages, with one tab and one page for each entry of
 * a list passed in the arguments. onCreateView inflates the binding, builds both adapters and
 * reads the list. The pages are built on the first onResume, so the adapters exist before
 * initFragments fills them. The typeName field is shared by the tab adapter and the click handler
 * and decides which tab is highlighted. Swiping is turned off, so a tab click is the only way to
 * change the page.
 */
package app.detail

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.lanlenix.en.R
import cn.lanlenix.en.model.price.HomeTitleData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import hybrid.BaseFragment
import price.adapter.ViewPageFragmentAdapter
import app.binding.SecondPriceBinding
import app.util.ColorUtil

class PriceFragment : BaseFragment() {

    private lateinit var binding: SecondPriceBinding
    private var secondInfoList: ArrayList<HomeTitleData.LevelTwoData> = arrayListOf()
    private lateinit var priceTypeAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private val mFragments: ArrayList<Fragment> = arrayListOf()
    private val mDatas: ArrayList<String> = arrayListOf()

    private lateinit var fragmentAdapter: ViewPageFragmentAdapter
    private var hasRender = false
    private var currentPage = -1

    val mOnPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
        }
    }

    private fun setViewPagerItem(item: Int) {
        binding.vpPrice.setCurrentItem(item)
    }


    /**
     * requireArguments throws when no arguments were set, and the cast fails when there is no
     * "secondInfoList" entry.
     */
    private fun getSecondInfoList() {
        secondInfoList = requireArguments().getSerializable("secondInfoList")
                as ArrayList<HomeTitleData.LevelTwoData>
    }

    private fun initView() {
        priceTypeAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_price_type, mDatas) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val tvTypeName = helper.getView<TextView>(R.id.tvTypeName)
                tvTypeName.text = item
                // Highlight the currently selected price type
                if (typeName == item) {
                    tvTypeName.setTextColor(resources.getColor(R.color.s_D7000F))
                    tvTypeName.setBackgroundResource(R.drawable.shape_red_2)
                    tvTypeName.typeface = Typeface.DEFAULT_BOLD
                } else {
                    tvTypeName.setTextColor(ColorUtil.getColor(context, R.color.txt_gray))
                    tvTypeName.setBackgroundResource(0)
                    tvTypeName.typeface = Typeface.DEFAULT;
                }
            }

        }
        // Sets the new name before redrawing every row, which moves the highlight from the old tab
        // to the new one.
        priceTypeAdapter.setOnItemClickListener { adapter, view, i ->
            typeName = mDatas[i]
            setViewPagerItem(i)
            priceTypeAdapter.notifyDataSetChanged()
        }
        binding.rvTabSecond.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvTabSecond.adapter = priceTypeAdapter
        fragmentAdapter = ViewPageFragmentAdapter(this, mFragments)

        // With swiping off, the shown page changes only together with typeName, so the highlighted
        // tab always matches the page.
        binding.vpPrice.isUserInputEnabled = false
        binding.vpPrice.adapter = fragmentAdapter
        binding.vpPrice.registerOnPageChangeCallback(mOnPageChangeListener)
    }

    /**
     * Stays empty, with no tab highlighted, until initFragments picks the first entry.
     */
    private var typeName: String = ""


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Needs the binding and the adapters created in onCreateView. For example, a list of three
     * entries gives three SpotPriceFragment pages and three tab names, and the first one is
     * selected.
     */
    fun initFragments(mList: ArrayList<HomeTitleData.LevelTwoData>) {
        mFragments.clear()
        for (data in mList) {
            mDatas.add(data.second_name)
            val fragment = SpotPriceFragment()
            val bundle = Bundle()
            bundle.putString("second_level_name", data.second_name)
            bundle.putString("send_id", data.second_id.toString())
            bundle.putString("type", "")
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
        // Keeps every page alive so switching tabs never recreates them. ViewPager2 rejects a
        // limit of 0, so an empty list skips this.
        if (mFragments.isNotEmpty()) {
            binding.vpPrice.offscreenPageLimit = mFragments.size
            typeName = mDatas[0]
            setViewPagerItem(0)
            priceTypeAdapter.notifyDataSetChanged()
        }

        // This runs even for an empty list, so the pager is refreshed to show no pages.
        fragmentAdapter.notifyDataSetChanged()
    }

    fun refresh() {
        priceTypeAdapter.notifyDataSetChanged()
        // getOrNull returns null before any pages exist, and then only the tabs are redrawn.
        val currentFragment = mFragments.getOrNull(binding.vpPrice.currentItem)
        if (currentFragment is SpotPriceFragment) {
            currentFragment.updateVisibleItems()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SecondPriceBinding.inflate(layoutInflater)
        initView()
        getSecondInfoList()
        afterViewCreated()
        return binding.root
    }

    private fun afterViewCreated() {

    }

    override fun onResume() {
        super.onResume()
        // onResume runs every time the fragment comes back to the foreground, and this flag makes
        // sure the pages are built only the first time.
        if (!hasRender) {
            initFragments(secondInfoList)
            hasRender = true
        }
    }
}
