/*
 * Hosts a two-page schedule screen for one meeting, with a current-schedule page and a
 * past-schedule page in a pager that only the tab labels can switch. onCreateView builds the
 * adapter and listeners. The first onResume reads the meeting from the arguments and loads data.
 * Each load splits one server response between the two child fragments, and pull-to-refresh or a
 * bus event of UpcomingMeetingHolder reloads it.
 */
package cn.lanlenix.en.meeting.fragment

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import hybrid.BaseFragment
import cn.lanlenix.en.meeting.activity.AppointmentHistoryActivity
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import price.adapter.ViewPageFragmentAdapter
import app.util.RxBus
import app.util.ToastUtils
import rx.subscriptions.CompositeSubscription
import app.binding.MeetScheduleBinding
import app.meeting.ui.AppointmentFragment
import app.constants.UpcomingMeetingHolder

class ScheduleFragment : BaseFragment() {
		/**
		 * Guards the one-time setup in onResume and is set back to false in onDestroyView.
		 */
		private var dataLoaded: Boolean = false
		/**
		 * Passed to the pager adapter when it is created and filled later in initData, after which
		 * notifyDataSetChanged is called.
		 */
		private val fragments = arrayListOf<Fragment>()
		private lateinit var vpAdapter: ViewPageFragmentAdapter
		private val myScheduleFragment = MyScheduleFragment()
		private val historyFragment = AppointmentFragment()
		private val subscriptions = CompositeSubscription()
		/**
		 * Set only from the "data" argument in initData, and read by loadSchedules and the history
		 * icon.
		 */
		private lateinit var meetInfo: InletMeetingBean.MeetingInfo

		private lateinit var binding: MeetScheduleBinding

		/**
		 * Index 0 bolds and underlines the current tab, and 1 does the same for the past tab. Any
		 * other value leaves the styling alone but still moves the pager. The move has no
		 * animation because swiping is disabled.
		 */
		private fun selectTab(index: Int) {
				when (index) {
						0 -> {
								binding.tvMySchedule.typeface = Typeface.DEFAULT_BOLD
								binding.tvPastSchedule.typeface = Typeface.DEFAULT
								binding.tvMyScheduleLine.visibility = View.VISIBLE
								binding.tvPastScheduleLine.visibility = View.GONE
						}
						1 -> {
								binding.tvMySchedule.typeface = Typeface.DEFAULT
								binding.tvPastSchedule.typeface = Typeface.DEFAULT_BOLD
								binding.tvMyScheduleLine.visibility = View.GONE
								binding.tvPastScheduleLine.visibility = View.VISIBLE
						}
				}
				binding.vpSchedule.setCurrentItem(index, false)
		}

		/**
		 * The success, failure and error branches all turn the spinner off. Valid schedules go to
		 * the first page and invalid ones to the second. With 3 valid entries the tab reads "My
		 * Schedule (3)", and with 0 it reads "My Schedule".
		 */
		private fun loadSchedules() {
				binding.swipeRef.isRefreshing = true
				EnAppointmentCenter.getMySchedules(meetInfo.info_id, "")
						.subscribe({
								binding.swipeRef.isRefreshing = false
								if (it.success() && it.data != null) {
										myScheduleFragment.updateSchedules(it.data!!.valid_schedule)
										historyFragment.showInvalidSchedules(it.data!!.invalid_schedule)
										if (it.data!!.valid_schedule.size > 0) {
												binding.tvMySchedule.text = "My Schedule (${it.data!!.valid_schedule.size})"
										} else {
												binding.tvMySchedule.text = "My Schedule"
										}
								} else {
										ToastUtils.showShortToast(it.msg)
								}
						}, {
								binding.swipeRef.isRefreshing = false
								it.printStackTrace()
								ToastUtils.showShortToast("error:${it.message}")
						})
		}

		private fun initData() {
				if (arguments?.getSerializable("data") != null) {
						meetInfo = arguments?.getSerializable("data") as InletMeetingBean.MeetingInfo
				}

				// Both child pages get the same arguments Bundle as this fragment.
				myScheduleFragment.arguments = arguments
				historyFragment.arguments = arguments

				fragments.clear()
				fragments.add(myScheduleFragment)
				fragments.add(historyFragment)
				vpAdapter.notifyDataSetChanged()
				// A limit equal to the page count, 2, keeps the past page retained as a neighbour
				// of the visible one.
				binding.vpSchedule.offscreenPageLimit = fragments.size

				selectTab(0)

				loadSchedules()
				// Each UpcomingMeetingHolder event posted on the bus triggers a full reload, and
				// the subscription lasts until onDestroyView.
				val s = RxBus.getInstance().observe(UpcomingMeetingHolder::class.java)
						.subscribe {
								loadSchedules()
						}
				subscriptions.add(s)
		}

		private fun setupViewPager() {
				vpAdapter = ViewPageFragmentAdapter(this, fragments)
				binding.vpSchedule.adapter = vpAdapter
				// Swiping is off, so selectTab is the only way to change pages.
				binding.vpSchedule.isUserInputEnabled = false

				binding.ivScheduleHistory.setOnClickListener {
						AppointmentHistoryActivity.launch(requireContext(),meetInfo.info_id.toString())
				}
		}

		private fun bindListeners() {
				binding.ivTitleLeft.setOnClickListener { (requireContext() as Activity).finish() }
				binding.tvMySchedule.setOnClickListener { selectTab(0) }
				binding.tvPastSchedule.setOnClickListener { selectTab(1) }
				binding.swipeRef.setOnRefreshListener { loadSchedules() }
		}

		override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
				binding = MeetScheduleBinding.inflate(layoutInflater)

				setupViewPager()
				bindListeners()

				return binding.root
		}

		override fun onDestroyView() {
				super.onDestroyView()
				// Unlike unsubscribe, clear leaves the composite usable, so initData can add a new
				// bus subscription when the view is recreated.
				subscriptions.clear()
				dataLoaded = false
		}

		override fun onResume() {
				// Setup runs on the first resume only, not in onCreateView, and needs vpAdapter
				// and binding from onCreateView. The flag is reset in onDestroyView, so a view
				// recreated from the back stack gets setup again without adding the pages twice.
				super.onResume()
				if (!dataLoaded) {
						initData()
						dataLoaded = true
				}
				// An "Index" of 1 shows the first tab once, and writing -1 back keeps later
				// resumes from resetting the tab.
				if (arguments?.getInt("Index", -1) == 1) {
						selectTab(0)
						arguments?.putInt("Index", -1)
				}
		}
}
