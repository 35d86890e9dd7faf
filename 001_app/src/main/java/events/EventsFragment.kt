/*
 * Shows a two-tab events screen, conference and live, inside a pager whose pages change only when
 * a tab label is tapped; each tap recolours both labels and shows the underline of the selected
 * one. onCreateView inflates the binding and calls setupViews. That method builds both child
 * fragments once, wires every click handler and starts a user-info request. When the request
 * succeeds, the "my events" button is set by login state and both child lists reload.
 * Filter-screen results go to the child of the current tab, and a night-mode change seen in
 * onResume re-styles the tabs and refreshes both child adapters.
 */
package events

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.FragmentEventsBinding
import app.api.UserCenterApi
import app.util.ThemeHelper
import app.util.UserSession
import app.util.ColorUtil
import app.util.RxHelper
import cn.lanlenix.en.R
import cn.lanlenix.en.new_live.activity.EventsAllMetalsActivity
import cn.lanlenix.en.new_live.activity.MyEventsActivity
import cn.lanlenix.en.search.AllSearchActivity
import hybrid.BaseFragment
import app.menu.TabMenuListener

/**
 * 活动页面
 */
class EventsFragment : BaseFragment(), TabMenuListener {


    /**
     * Assigned in onCreateView; every handler and updateTabIndicator read it, so none of them may
     * run before the view is created.
     */
    private lateinit var binding: FragmentEventsBinding

    private lateinit var conferenceFragment: LiveEventsFragment
    private lateinit var liveFragment: WebinarFragment

    /**
     * Stays null until the first onResume, so the first resume only records the mode and never
     * triggers a reload.
     */
    private var wasNightMode: Boolean? = null

    /**
     * The order must match TAB_CONFERENCE (0) and TAB_LIVE (1), because the pager and the tab
     * handlers index pages by those constants.
     */
    private val fragments = arrayListOf<Fragment>()

    /**
     * Reads the outer fragments list on each call, so the page count always follows that list; a
     * null manager throws at the !! here.
     */
    private inner class EventsPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        private var needsRefresh = false

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int = fragments.size

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater, not the inflater parameter, and attaches to no
        // container.
        binding = FragmentEventsBinding.inflate(layoutInflater)

        setupViews()
        setupPlaceholder()

        return binding.root
    }

    private fun setupPlaceholder() {
    }


    /**
     * 设置视图
     */
    private fun setupViews() {

        binding.tvWebinarLine.visibility = View.GONE

        binding.tvEvents.setOnClickListener(this::onConferenceTabClick)
        binding.tvWebinar.setOnClickListener(this::onLiveTabClick)

        // The isInitialized checks keep the same child instances when the view is rebuilt;
        // clearing the list first stops them being added twice.
        if (!::conferenceFragment.isInitialized) {
            conferenceFragment = LiveEventsFragment()
        }
        if (!::liveFragment.isInitialized) {
            liveFragment = WebinarFragment()
        }

        fragments.clear()
        fragments.add(conferenceFragment)
        fragments.add(liveFragment)

        // A limit equal to the page count (2) keeps both child pages alive while the other is
        // shown.
        binding.vpEvents.offscreenPageLimit = fragments.size
        binding.vpEvents.adapter = EventsPagerAdapter(childFragmentManager)
        binding.vpEvents.setIsScroll(false)

        updateTabIndicator()


        binding.extendedFab.setOnClickListener(this::onMyEventsClick)
        binding.ivSearch.setOnClickListener(this::onSearchClick)
        binding.ivFilter.setOnClickListener(this::onAllMetalsClick)

        // Sets a first visibility from the stored session; the user-info callback below sets it
        // again once the request returns.
        if (UserSession.isLoggedIn()) {
            binding.extendedFab.visibility = View.VISIBLE
        } else {
            binding.extendedFab.visibility = View.GONE
        }

        // On failure only the stack trace is printed, so the button and both lists keep their
        // current state.
        addSubscription(UserCenterApi.getUserInfo().compose(RxHelper.applyIoSchedulers())
            .subscribe(
                {
                    binding.extendedFab.visibility = if (UserSession.isLoggedIn()) View.VISIBLE else View.GONE
                    conferenceFragment.reloadData()
                    liveFragment.reloadData()
                },
                { e -> e.printStackTrace() }
            ))
    }


    /***
     * 点击我的活动
     */
    private fun onMyEventsClick(view: View) {
        startActivity(Intent(requireContext(), MyEventsActivity::class.java))
    }

    /***
     * 搜索
     */

    private fun onSearchClick(view: View) {
        AllSearchActivity.startWithType(requireContext(), "searchEvents")
    }

    /**
     * 点击Conference Tab（会议）
     */
    private fun onConferenceTabClick(view: View) {
        binding.vpEvents.currentItem = TAB_CONFERENCE
        updateTabIndicator()
    }

    /**
     * 点击Live Tab（直播）
     */
    private fun onLiveTabClick(view: View) {
        binding.vpEvents.currentItem = TAB_LIVE
        updateTabIndicator()
    }

    /**
     * 点击All Metals
     */
    private fun onAllMetalsClick(view: View) {
        val intent = Intent(activity, EventsAllMetalsActivity::class.java)
        // Example: on the live tab (item 1), the live fragment's metalName goes as
        // "nowSelectorName" and "type" is 1; the result comes back under request code 1.
        if (binding.vpEvents.currentItem == TAB_CONFERENCE) {
            intent.putExtra("nowSelectorName", conferenceFragment.metalName)
        } else {
            intent.putExtra("nowSelectorName", liveFragment.metalName)
        }
        intent.putExtra("type", binding.vpEvents.currentItem)
        startActivityForResult(intent, 1)
    }

    /**
     * Loaded on the first call to setEventsIconVisible(true) and reused afterwards.
     */
    val eventsIcon: Drawable by lazy {
        resources.getDrawable(R.mipmap.ic_my_events, null)
    }

    /**
     * 获取Tab文字颜色
     */
    private fun getTabTextColor(isSelected: Boolean): Int {
        val colorId = if (isSelected) R.color.s_D7000F else R.color.txt_black
        return ColorUtil.getColor(requireContext(), colorId)
    }


    /**
     * 更新Tab和指示器状态
     */
    fun updateTabIndicator() {
        // Example: currentItem 1 gives false, so the webinar underline shows and the webinar label
        // gets the selected colour.
        val isConferenceTab = TAB_CONFERENCE == binding.vpEvents.currentItem

        // 指示线显示/隐藏
        binding.tvEventsLine.visibility = if (isConferenceTab) View.VISIBLE else View.GONE

        binding.tvWebinarLine.visibility = if (isConferenceTab) View.GONE else View.VISIBLE

        binding.tvEvents.setTextColor(getTabTextColor(isConferenceTab))

        binding.tvWebinar.setTextColor(getTabTextColor(!isConferenceTab))
    }

    /**
     * Refreshes only children already created, so it is safe to call before setupViews has built
     * them.
     */
    private fun reloadFragments() {
        updateTabIndicator()
        if (::conferenceFragment.isInitialized) {
            conferenceFragment.refreshAdapter()
        }
        if (::liveFragment.isInitialized) {
            liveFragment.refreshAdapter()
        }
    }


    /**
     * Only the child on the visible tab receives the result, the same child whose metalName was
     * sent in onAllMetalsClick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (binding.vpEvents.currentItem == TAB_CONFERENCE) {
            conferenceFragment.onActivityResult(requestCode, resultCode, data)
        } else {
            liveFragment.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onResume() {
        super.onResume()

        val isDarkMode = ThemeHelper.isNightModeThemeEnabled(requireContext())
        // Example: recorded false, now true, so both tabs and child adapters are rebuilt for the
        // new theme; an unchanged mode does nothing.
        if (wasNightMode != null && wasNightMode != isDarkMode) {
            reloadFragments()
        }
        wasNightMode = isDarkMode}

    /**
     * The icon is set before show() and cleared only after hide().
     */
    override fun setEventsIconVisible(visible: Boolean) {
        if (visible) {
            binding.extendedFab.icon = eventsIcon
            binding.extendedFab.show()
        } else {
            binding.extendedFab.hide()
            binding.extendedFab.icon = null
        }
    }

    companion object {
        const val TAB_CONFERENCE = 0
        const val TAB_LIVE = 1
    }
}
