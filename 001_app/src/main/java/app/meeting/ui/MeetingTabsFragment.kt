/*
 * Hosts three child fragments in a ViewPager2 that can be switched only by its own tab labels.
 * onCreateView inflates the binding, registers the three tab views and an initially empty fragment
 * list with the adapter, and wires the listeners. The first onResume fills that list, using the
 * dataLoaded flag so it happens only once, and selects tab 0. selectTab restyles the labels and
 * moves the pager, and the tab handlers also show the edit button only on the first tab.
 */
package app.meeting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.FragmentMeetingMineBinding
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.RegisterMeetActivity
import cn.lanlenix.en.model.appointment.InletMeetingBean
import hybrid.BaseFragment
import price.adapter.ViewPageFragmentAdapter

class MeetingTabsFragment : BaseFragment() {
    private lateinit var binding: FragmentMeetingMineBinding
    private lateinit var vpAdapter: ViewPageFragmentAdapter
    /**
     * Given to the adapter in setupViewPager while still empty and filled later in setupFragments,
     * followed by notifyDataSetChanged.
     */
    private val fragments = ArrayList<Fragment>()
    private lateinit var meetInfo:InletMeetingBean.MeetingInfo
    /**
     * Without this guard, every resume would append three more fragments to the list.
     */
    private var dataLoaded = false  // 标记数据是否已加载
    private var tabViews = ArrayList<TextView>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeetingMineBinding.inflate(layoutInflater)
        // 初始化ViewPager2
        setupViewPager()
        // 设置点击监听
        setupListeners()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // 仅在首次加载时初始化数据
        if (!dataLoaded) {
            dataLoaded = true
            setupFragments()
        }
    }
    private fun setupFragments() {
        // 获取meetInfo
        if (arguments?.getSerializable("data") != null) {
            meetInfo = arguments?.getSerializable("data") as InletMeetingBean.MeetingInfo
        }
        // 创建新的Fragment实例并设置arguments
        val profileFragment = MeetingHomeFragment()
        // All three children get this fragment's arguments Bundle, so they read the same "data"
        // entry.
        profileFragment.arguments = this.arguments

        val favoriteFragment = UpcomingMeetingFragment()
        favoriteFragment.arguments = this.arguments

        val postingFragment = SupplyDetailFragment()
        postingFragment.arguments = this.arguments

        fragments.add(profileFragment)
        fragments.add(favoriteFragment)
        fragments.add(postingFragment)

        // 通知适配器更新
        vpAdapter.notifyDataSetChanged()

        // 设置ViewPager缓存页面数量
        binding.vpMine.offscreenPageLimit = fragments.size

        // 设置默认选中第一个Tab
        selectTab(0)

    }

    private fun setupViewPager() {
        // 初始化TAB列表
        tabViews.clear()
        tabViews.add(binding.tvProfile)
        tabViews.add(binding.tvFavorite)
        tabViews.add(binding.tvPosting)


        // 设置适配器
        vpAdapter = ViewPageFragmentAdapter(this, fragments)
        // This must run in onCreateView before setupFragments, because setupFragments uses the
        // lateinit vpAdapter.
        binding.vpMine.adapter = vpAdapter
        // 禁止滑动ViewPager2
        binding.vpMine.isUserInputEnabled = false
    }

    /**
     * 设置点击监听器
     */
    private fun setupListeners() {
        // Profile按钮点击
        binding.tvProfile.setOnClickListener {
           onFirstTabClick(it)
        }
        // Favorite按钮点击
        binding.tvFavorite.setOnClickListener {
            onSecondTabClick(it)
        }
        // Posting按钮点击
        binding.tvPosting.setOnClickListener {
            onThirdTabClick(it)
        }
        // 编辑按钮点击 - 跳转到报名页
        binding.tvEdit.setOnClickListener {
            onTabRegisterClick(it)
        }
    }
    private fun onFirstTabClick(v: View) {
        selectTab(0)
        // The edit button is visible only on tab 0; the other two tab handlers hide it.
        binding.tvEdit.visibility = View.VISIBLE
    }
    private fun onSecondTabClick(v: View) {
        selectTab(1)
        binding.tvEdit.visibility = View.GONE
    }
    private fun onThirdTabClick(v: View) {
        selectTab(2)
        binding.tvEdit.visibility = View.GONE
    }
    private fun onTabRegisterClick(v: View) {
        // This depends on setupFragments having set meetInfo from "data"; without it, the lateinit
        // property throws.
        RegisterMeetActivity.start(requireContext(), meetInfo)
    }

    /**
     * position must be 0, 1 or 2, matching the order of tabViews; for example, selectTab(1) turns
     * tvFavorite white on shape_base_40 and moves the pager to page 1 without animation.
     */
    fun selectTab(position: Int) {
        // 更新样式
        tabViews.forEach {
            it.setTextColor(resources.getColor(R.color.c_4D5E75))
            it.setBackgroundResource(0)
        }
        tabViews[position].setTextColor(resources.getColor(R.color.white))
        tabViews[position].setBackgroundResource(R.drawable.shape_base_40)
        // 切换ViewPager
        binding.vpMine.setCurrentItem(position, false)
    }
}
