/*
 * Hosts a two-page schedule screen: page 0 shows valid schedules and page 1 shows invalid ones,
 * with two header tabs above the pager. onCreateView builds the pager with an empty page list and
 * wires the clicks. The first onResume for each view then fills the list, loads schedules from
 * AppointmentApi and subscribes to UpcomingMeetingHolder bus events, which reload them.
 * onDestroyView empties the list, drops the subscription and resets the flag, so the next view
 * repeats that setup.
 */
package app.meeting.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Activity
import androidx.fragment.app.Fragment
import app.api.AppointmentApi
import app.binding.MeetScheduleBinding
import app.constants.UpcomingMeetingHolder
import app.util.RxBus
import app.util.ToastUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.AppointmentHistoryActivity
import cn.lanlenix.en.meeting.activity.MeetingMainActivity
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.SchedulesBean
import hybrid.BaseFragment
import price.adapter.ViewPageFragmentAdapter
import rx.subscriptions.CompositeSubscription

class MeetingScheduleFragment : BaseFragment() {

    private lateinit var binding: MeetScheduleBinding
    /**
     * Makes sure setupTabs runs only once per view. Without this guard, every resume would add both pages
     * again and register another bus subscription.
     */
    private var dataLoaded: Boolean = false
    /**
     * Set from the "data" argument in setupTabs; loadSchedules and the history button read its
     * info_id.
     */
    private lateinit var meetInfo: InletMeetingBean.MeetingInfo
    /**
     * Shared with vpAdapter, so the pager's pages are whatever this list holds: filled in
     * setupTabs, emptied in onDestroyView.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * These page instances live as long as the fragment and are reused for each new view.
     */
    private val validFragment = ScheduleFragment()
    private val invalidFragment = AppointmentFragment()
    private val subscriptions = CompositeSubscription()
    private lateinit var vpAdapter:ViewPageFragmentAdapter

    /**
     * Positions 0 and 1 restyle the two headers; any other value skips the styling but still calls
     * setCurrentItem. Passing false jumps to the page without animation.
     */
    private fun switchTab(position: Int) {
        when (position) {
            0 -> {
                binding.tvMySchedule.setTextColor(resources.getColor(R.color.s_D7000F))
                binding.tvPastSchedule.setTextColor(resources.getColor(R.color.tv_273249))
                binding.tvMySchedule.setTypeface(Typeface.DEFAULT_BOLD)
                binding.tvPastSchedule.setTypeface(Typeface.DEFAULT)
                binding.tvMyScheduleLine.visibility = View.VISIBLE
                binding.tvPastScheduleLine.visibility = View.GONE
            }
            1 -> {
                binding.tvMySchedule.setTextColor(resources.getColor(R.color.tv_273249))
                binding.tvPastSchedule.setTextColor(resources.getColor(R.color.s_D7000F))
                binding.tvMySchedule.setTypeface(Typeface.DEFAULT)
                binding.tvPastSchedule.setTypeface(Typeface.DEFAULT_BOLD)
                binding.tvMyScheduleLine.visibility = View.GONE
                binding.tvPastScheduleLine.visibility = View.VISIBLE
            }
        }
        binding.vpSchedule.setCurrentItem(position, false)
    }

    private fun loadSchedules() {
        binding.swipeRef.isRefreshing = true
        AppointmentApi.getSchedules(meetInfo.info_id, "")
            .subscribe(::onSchedulesLoaded, ::onLoadError)
    }

    private fun onLoadError(e: Throwable){
        binding.swipeRef.isRefreshing = false
        e.printStackTrace()
        ToastUtils.showShortToast("error:"+e.message)
    }

    private fun onSchedulesLoaded(bean: SchedulesBean) {
        binding.swipeRef.isRefreshing = false
        // The header count comes only from the valid list, e.g. 3 valid schedules give "My
        // Schedule (3)", while 0 gives the bare title.
        if (bean.success() && bean.data != null) {
            validFragment.setSchedules(bean.data.valid_schedule)
            invalidFragment.showInvalidSchedules(bean.data.invalid_schedule)
            if (bean.data.valid_schedule.size > 0) {
                binding.tvMySchedule.text = "My Schedule (${bean.data.valid_schedule.size})"
            } else {
                binding.tvMySchedule.text = "My Schedule"
            }
        } else {
            ToastUtils.showShortToast(bean.msg)
        }
    }

    private fun setupTabs() {
        arguments?.getSerializable("data")?.let {
            meetInfo = it as InletMeetingBean.MeetingInfo
        }
        // Both pages share this fragment's own arguments bundle.
        validFragment.arguments = arguments
        invalidFragment.arguments = arguments
        fragments.add(validFragment)
        fragments.add(invalidFragment)
        // The adapter was built over the then-empty list in setupViewPager, so it must be told
        // that two pages were added.
        vpAdapter.notifyDataSetChanged()
        // A limit of 2 keeps both pages alive next to the current one.
        binding.vpSchedule.offscreenPageLimit = fragments.size
        switchTab(0)
        loadSchedules()

        // Every UpcomingMeetingHolder event posted on the bus triggers a full reload; the event's
        // content is ignored.
        val bookingSub = RxBus.getInstance().observe(UpcomingMeetingHolder::class.java)
            .subscribe(::onRefreshEvent)
        subscriptions.add(bookingSub)
    }

    private fun onRefreshEvent(e: UpcomingMeetingHolder){
        loadSchedules()
    }

    private fun setupViewPager() {
        vpAdapter = ViewPageFragmentAdapter(this, fragments)
        binding.vpSchedule.adapter = vpAdapter
        // With swiping off, only the header taps in setupListeners change the page.
        binding.vpSchedule.isUserInputEnabled = false
        binding.ivScheduleHistory.setOnClickListener {
            AppointmentHistoryActivity.launch(requireContext(), meetInfo.info_id.toString())
        }
    }

    private fun setupListeners() {
        binding.ivTitleLeft.setOnClickListener {
            if (requireActivity() is MeetingMainActivity) {
                (requireActivity() as MeetingMainActivity).returnToHome()
            } else {
                (requireContext() as Activity).finish()
            }
        }
        binding.tvMySchedule.setOnClickListener { switchTab(0) }
        binding.tvPastSchedule.setOnClickListener { switchTab(1) }
        binding.swipeRef.setOnRefreshListener { loadSchedules() }
        // Only the second page's list decides whether the refresh layout may take the scroll
        binding.swipeRef.setOnChildScrollUpCallback { parent, child ->
            if (binding.vpSchedule.currentItem == 1) {
                return@setOnChildScrollUpCallback invalidFragment.canScrollUp()
            }
            // On page 0 the callback reports that the list cannot scroll up, so pull-to-refresh
            // can always start there.
            return@setOnChildScrollUpCallback false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = MeetScheduleBinding.inflate(layoutInflater)
        setupViewPager()
        setupListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than unsubscribe keeps the composite usable, so setupTabs can add a new
        // subscription for the next view.
        subscriptions.clear()
        fragments.clear()
        // Lets the next onResume after view recreation rebuild the pages and the subscription.
        dataLoaded = false
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            setupTabs()
            dataLoaded = true
        }
        // An "Index" argument of 1 switches back to the first tab once, then is reset
        if (arguments != null) {
            // Example: an Index of 1 shows tab 0, and it is then reset to -1, so later resumes
            // return here without switching.
            if (arguments!!.getInt("Index",-1)!=1) {
                return
            }
            switchTab(0)
            arguments!!.putInt("Index", -1)
        }
    }
}
