/*
 * Runs one meeting screen: a bottom bar of five tabs over a pager of fragments, a title bar with a
 * side drawer, and a four-page first-run guide. onCreate checks login, then setupViews creates the
 * pager adapter and guide helper, and only then does handleIntent fill the fragments and check
 * access, because both steps use those objects. A deep link is resolved to a meeting and
 * relaunched through openMeeting. Otherwise the intent's meeting is copied into MeetingSession,
 * which selectTab, the companion launchers and onDestroy all read or reset. Entry and exit records
 * bracket the visit: entry when the guide is confirmed, exit in onDestroy.
 */
package cn.lanlenix.en.meeting.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import price.adapter.ViewPageFragmentAdapter
import app.api.AppointmentApi
import app.appointment.reschedule.GuideHelper
import app.binding.ActMeetingMainBinding
import app.meeting.GroupWebSocketManager
import app.meeting.MeetingReminderManager
import app.meeting.ui.MeetingDetailFragment
import app.meeting.ui.MeetingHomeFragment
import app.meeting.ui.MeetingScheduleFragment
import app.meeting.ui.MessageFragment
import app.meeting.ui.UpcomingUsersFragment
import app.util.ColorUtil
import app.util.EventTracker
import app.util.RxBus
import app.util.ShareHelper
import app.util.ToastUtils
import app.util.UserSession
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import cn.lanlenix.en.R
import cn.lanlenix.en.base.MainActivity
import cn.lanlenix.en.base.SmmEnApp
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.meeting.model.BasicResult
import cn.lanlenix.en.meeting.model.HistoryMessageBean
import cn.lanlenix.en.model.appointment.InletMeetingBean
import cn.lanlenix.en.model.appointment.UserAuth
import cn.lanlenix.en.view.other.TitleView
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.hjq.permissions.XXPermissions
import session.SessionManager
import com.hjq.permissions.permission.PermissionLists
import rx.Observable

class MeetingMainActivity : ShowDialogBaseActivity() {

    /**
     * The pager adapter holds this same list, so initFragments clears and refills it in place
     * rather than replacing it. Its order defines tab indices 0 to 4, which selectTab and
     * setupNavClicks rely on.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private lateinit var vpAdapter: ViewPageFragmentAdapter
    /**
     * Filled from the "data" extra in handleIntent or onNewIntent; onDestroy tests isInitialized
     * because a deep link or a failed login can end the screen before it is set.
     */
    lateinit var meetInfo: InletMeetingBean.MeetingInfo
    /**
     * True when launched by ACTION_VIEW or with "from_landing"; it makes back navigation return to
     * MainActivity instead of the previous screen.
     */
    private var fromLanding = false
    private var token = ""
    private lateinit var mActMeetingMainBinding: ActMeetingMainBinding
    /**
     * Created in setupViews and later dereferenced with !!, so setupViews must run before
     * checkMeetingAccess.
     */
    private var guideHelper: GuideHelper? = null

    /**
     * When true at guide confirmation, the confirm listener switches to the schedule tab (index 2)
     * and clears the flag.
     */
    private var pendingScheduleTab = false

    /**
     * Zips the permission and open-time requests into one Boolean. It is true only when the auth
     * call succeeded, permissions is true, the open-time data succeeded and server_time_stamp
     * minus open_time is not negative. Example: server_time_stamp 1000 and open_time 1200 give
     * -200, so the result is false.
     */
    private fun checkMeetingAccess() {
        addSubscription(Observable.zip(
            AppointmentApi.getUserPermissions(meetInfo.info_id),
            AppointmentApi.getOpenTime(meetInfo.info_id)
        ) { t1: UserAuth, t2: BasicResult ->
            return@zip (t1.success()
                    && t1.data.permissions
                    && t2.data!!.success()
                    && (t2.data!!.server_time_stamp - t2.data!!.open_time) >= 0)
        }.subscribe({obj ->
            if (!obj) {
                //跳转非会议期间
                MeetingSession.hasMeetingAccess = false
                // Access is denied: the flag set just above would limit selectTab to tab 0, and
                // this screen is replaced by the downtime screen.
                DowntimeMeetActivity.start(this@MeetingMainActivity, meetInfo)
                finish()
            } else {
                loadUserInfo()
                // post waits until the title bar is laid out, because buildGuideSteps reads the
                // right view's bounds and the title's bottom, which are zero before layout.
                mActMeetingMainBinding.vTitle.post { guideHelper!!.show(*buildGuideSteps()) }
            }
        }, {
            it.printStackTrace()
            ToastUtils.showShortToast("error:" + it.message)
        }))
    }

    /**
     * Picks the user id: SessionManager's id when it is not -1, otherwise UserSession's id when it
     * is not "0" (refreshing SessionManager first), otherwise an empty string. Example:
     * SessionManager -1 and UserSession "42" give "42".
     */
    private fun loadUserInfo() {
        val id = if (SessionManager.getInstance().getUserId() == -1) {
            if (UserSession.getUserId() != "0") {
                SessionManager.getInstance().refresh()
                UserSession.getUserId()
            } else {
                ""
            }
        } else {
            SessionManager.getInstance().getUserId().toString()
        }
        // Uses MeetingSession ids written by initFragments, which handleIntent and onNewIntent
        // always run before checkMeetingAccess reaches this call.
        addSubscription(AppointmentApi.getUserInfoV2(id, MeetingSession.infoId.toString(), MeetingSession.meetingId.toString()).subscribe({
            if (it.success()) {
                // An incomplete profile sends the user to registration; a complete one only caches
                // the avatar. A failed response does nothing.
                if (it.data.meeting_user_info.isMissingInfo()) {
                    //进入注册界面，完善资料
                    RegisterMeetActivity.start(this@MeetingMainActivity, meetInfo)
                } else {
                    MeetingSession.userAvatar = it.data.meeting_user_info.avatar
                }
            }
        }, {
            it.printStackTrace()
            ToastUtils.showShortToast("error:" + it.message)
        }))
    }

    /**
     * Called from the guide's confirm listener. The result is not used, and errors are only
     * printed.
     */
    private fun sendEnterRecord() {
        AppointmentApi.enterMeeting(meetInfo.meeting_id.toString(), token = token).subscribe({
            it.success()
        }, {
            it.printStackTrace()
        })
    }


    /**
     * Called from onDestroy only when meetInfo is set, since the meeting id comes from it.
     */
    private fun sendExitRecord() {
        AppointmentApi.exitMeeting(meetInfo.meeting_id.toString(), token = token).subscribe({
            it.success()
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Looks for the deep-linked id in the meeting list fetched with argument 1. An entry matches
     * when either its meeting_id or its info_id equals the id. A non-zero code, an empty list, no
     * match or a request error all end this screen.
     */
    private fun searchMeeting(meetingId: Int) {
        AppointmentApi.getInletMeetings(1).subscribe({
            var found = false
            if (it.code == 0) {
                if (it.data.list != null && it.data.list.size > 0) {
                    for (data in it.data.list) {
                        if (data.meeting_id == meetingId || data.info_id == meetingId) {
                            // The first match is relaunched as a landing meeting, so back later
                            // goes to MainActivity.
                            openMeeting(this, data, true)
                            found = true
                            break
                        }
                    }
                }
            }
            if (!found) {
                ToastUtils.showShortToast("Meeting not found")
                finish()
            }
        }, {
            it.printStackTrace()
            ToastUtils.showShortToast("error:" + it.message)
            finish()
        })
    }

    /**
     * Builds four pages. The first has an oval highlight over the title's right button. The other
     * three use the zero rectangle from buildGuideStep. Next on page n shows page n (indices start
     * at 0). Skip, or Next on the last page, stores false under "showGuide_" plus the user id and
     * removes the guide; for user 7 the key is "showGuide_7".
     */
    private fun buildGuideSteps(): Array<GuidePage> {
        return arrayOf(
            buildGuideStep(
                R.layout.view_guide_1,
                RectF(
                    mActMeetingMainBinding.vTitle.rightView.left.toFloat(),
                    mActMeetingMainBinding.vTitle.rightView.height.toFloat(),
                    mActMeetingMainBinding.vTitle.rightView.right.toFloat(),
                    mActMeetingMainBinding.vTitle.bottom.toFloat()
                )
            ) { view, controller ->
                view.findViewById<TextView>(R.id.tvSkip).setOnClickListener {
                    UserSession.getInstance().putBoolean("showGuide_" + SessionManager.getInstance().getUserId(), false)
                    controller.remove()
                }
                view.findViewById<TextView>(R.id.tvNext).setOnClickListener { controller.showPage(1) }
            },
            buildGuideStep(R.layout.view_guide_2) { view, controller ->
                view.findViewById<TextView>(R.id.tvSkip).setOnClickListener {
                    UserSession.getInstance().putBoolean("showGuide_" + SessionManager.getInstance().getUserId(), false)
                    controller.remove()
                }
                view.findViewById<TextView>(R.id.tvNext).setOnClickListener { controller.showPage(2) }
            },
            buildGuideStep(R.layout.view_guide_3) { view, controller ->
                view.findViewById<TextView>(R.id.tvSkip).setOnClickListener {
                    UserSession.getInstance().putBoolean("showGuide_" + SessionManager.getInstance().getUserId(), false)
                    controller.remove()
                }
                view.findViewById<TextView>(R.id.tvNext).setOnClickListener { controller.showPage(3) }
            },
            buildGuideStep(R.layout.view_guide_4) { view, controller ->
                view.findViewById<TextView>(R.id.tvNext).setOnClickListener {
                    UserSession.getInstance().putBoolean("showGuide_" + SessionManager.getInstance().getUserId(), false)
                    controller.remove()
                }
            }
        )
    }

    /**
     * A deep link needs a numeric meeting_id query parameter. If it is missing, the !! throws, and
     * a non-numeric value fails toInt; either way the catch ends the screen. Other intents carry
     * the meeting as a serialized "data" extra.
     */
    private fun handleIntent() {
        if (Intent.ACTION_VIEW == intent.action) {
            val data = intent.data
            if (data != null) {
                try {
                    var strMeetId = data.getQueryParameter("meeting_id")
                    searchMeeting(strMeetId!!.toInt())
                } catch (e: Exception) {
                    finish()
                }
            }
        } else {
            if (intent.getSerializableExtra("data") != null) {
                meetInfo = intent.getSerializableExtra("data") as InletMeetingBean.MeetingInfo
            }
            // Fragments and MeetingSession ids must be set before checkMeetingAccess, because
            // loadUserInfo reads those ids.
            initFragments()
            checkMeetingAccess()
        }
    }

    private fun setupViews() {
        mActMeetingMainBinding.vTitle.setLeftVisible(false)
        // Title bar changes pushed as strings on the bus. "ChangeUiShare" turns the right button
        // into a visible share button. "ChangeUi" restores the drawer button but leaves it hidden.
        // Any other string is ignored.
        addSubscription(RxBus.getInstance().observe(String::class.java)
            .subscribe {
                if (it == "ChangeUiShare") {
                    mActMeetingMainBinding.vTitle.setRightImageResource(R.mipmap.icon_meeting_top_share)
                        .setRightVisible(true)
                        .setListener(object : TitleView.OnTitleButtonClickListener {
                            override fun onLeftClick(vi: View) {
                                this@MeetingMainActivity.onBackPressed()
                            }

                            override fun onRightClick(vi: View) {
                                showShareSheet()
                            }
                        })
                } else if (it == "ChangeUi") {
                    mActMeetingMainBinding.vTitle.setRightImageResource(R.mipmap.icon_meeting_nav)
                        .setRightVisible(false)
                        .setListener(object : TitleView.OnTitleButtonClickListener {
                            override fun onLeftClick(vi: View) {
                                this@MeetingMainActivity.onBackPressed()
                            }

                            override fun onRightClick(vi: View) {
                                if (mActMeetingMainBinding.drawerLayout.isDrawerOpen(5)) {
                                    mActMeetingMainBinding.drawerLayout.closeDrawer(5)
                                } else
                                    mActMeetingMainBinding.drawerLayout.openDrawer(5)
                            }
                        })
                }
            })

        // Default title bar: a visible right button that toggles the drawer and a hidden left
        // button.
        mActMeetingMainBinding.vTitle.setTitle("Meet")
            .setRightImageResource(R.mipmap.icon_meeting_nav)
            .setRightVisible(true)
            .setListener(object : TitleView.OnTitleButtonClickListener {
                override fun onLeftClick(vi: View) {
                    this@MeetingMainActivity.onBackPressed()
                }

                override fun onRightClick(vi: View) {
                    if (mActMeetingMainBinding.drawerLayout.isDrawerOpen(5)) {
                        mActMeetingMainBinding.drawerLayout.closeDrawer(5)
                    } else
                        mActMeetingMainBinding.drawerLayout.openDrawer(5)
                }
            })

        vpAdapter = ViewPageFragmentAdapter(this, fragments)
        mActMeetingMainBinding.vpMain.adapter = vpAdapter
        // Swiping is off, so pages change only through selectTab, which keeps the bottom bar and
        // title in step with the page.
        mActMeetingMainBinding.vpMain.isUserInputEnabled = false
        guideHelper = GuideHelper(this)
        // The confirm listener sends the entry record and, if pendingScheduleTab is set, opens the
        // schedule tab.
        guideHelper!!.setOnConfirmListener {
            sendEnterRecord()
            if (pendingScheduleTab) {
                pendingScheduleTab = false
                val fragment = fragments[2]
                val args = fragment.arguments
                // initFragments gives all five fragments one shared Bundle, so this "Index" value
                // appears in every fragment's arguments, not just the schedule fragment's.
                args?.putInt("Index", 0)

                selectTab(2)
            }
        }
    }


    /**
     * Labels do not follow index order: tvMeet opens 0, tvHome 1, tvSchedule 2, tvMsg 3 and tvMine
     * 4.
     */
    private fun setupNavClicks() {
        mActMeetingMainBinding.tvHome.setOnClickListener {
            selectTab(1)
        }
        mActMeetingMainBinding.tvMeet.setOnClickListener {
            selectTab(0)
        }
        mActMeetingMainBinding.tvSchedule.setOnClickListener {
            selectTab(2)
        }
        mActMeetingMainBinding.tvMsg.setOnClickListener {
            selectTab(3)
        }
        mActMeetingMainBinding.tvMine.setOnClickListener {
            selectTab(4)
        }
    }

    private fun showShareSheet() {
        // The event is logged once with platform "All" when the sheet opens, and again from
        // onStart with the platform the user picked.
        EventTracker.of("会议poster-分享")
            .putParam("第三方分享平台", "All")
            .send()
        ShareHelper.shareWeb(
            this@MeetingMainActivity,
            "title",
            "desc",
            "https://devs.umeng.com/?component=share",
            "content",
            UMImage(this, "https://cdn.app.example/production/english/liAbD20170609135037.png"),
            object : UMShareListener {
                override fun onCancel(shareMedia: SHARE_MEDIA) {
                    ToastUtils.showShortToast("Share cancel")
                }

                override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                    throwable.printStackTrace()
                    ToastUtils.showShortToast("Share error")
                }

                override fun onResult(shareMedia: SHARE_MEDIA) {
                    ToastUtils.showShortToast("Share success")
                }

                override fun onStart(shareMedia: SHARE_MEDIA) {
                    EventTracker.of("会议poster-分享")
                        .putParam("第三方分享平台", shareMedia.toString())
                        .send()
                }

            })
    }

    /**
     * Shared by the title's left button and the system back key.
     */
    fun returnToHome() {
        if (fromLanding) {
            val mainIntent = Intent(this@MeetingMainActivity, MainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and removes
            // the activities above it, instead of stacking a new copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(mainIntent)
            finish()
            return
        }
        // Calls the superclass directly, because this class's onBackPressed calls returnToHome and
        // would loop.
        super.onBackPressed()
    }

    companion object {

        /**
         * Starts the screen only if every requested notification permission is granted; on denial
         * nothing happens. "isReStart" lets an instance that receives this in onNewIntent rebuild
         * its fragments for the new meeting.
         */
        fun openMeeting(
            context: Context,
            meetInfo: InletMeetingBean.MeetingInfo,
            isLanding: Boolean = false
        ) {
            XXPermissions.with((context as Activity))
                .permission(PermissionLists.getPostNotificationsPermission())
                .request { _, allGranted ->
                    if (allGranted) {
                        val intent = Intent(context, MeetingMainActivity::class.java)
                        intent.putExtra("data", meetInfo)
                        intent.putExtra("isReStart", true)
                        intent.putExtra("from_landing", isLanding)
                        context.startActivity(intent)
                    }
                }
        }

        /**
         * Resets MeetingSession to its defaults before launching, so the new screen does not
         * inherit the last meeting's ids or a false access flag.
         */
        fun openFreshMeeting(context: Context, meetInfo: InletMeetingBean.MeetingInfo) {
            XXPermissions.with((context as Activity))
                .permission(PermissionLists.getPostNotificationsPermission())
                .request { _, allGranted ->
                    if (allGranted) {
                        MeetingSession.infoId = -1
                        MeetingSession.meetingId = -1
                        MeetingSession.messagesAllowed = true
                        MeetingSession.requestsAllowed = true
                        MeetingSession.hasMeetingAccess = true
                        MeetingSession.enableNotify = true
                        val intent = Intent(context, MeetingMainActivity::class.java)
                        intent.putExtra("data", meetInfo)
                        context.startActivity(intent)
                    }
                }
        }

        /**
         * Carries only "index"; onNewIntent uses it to switch tabs.
         */
        fun openMeetingTab(context: Context, tabIndex: Int) {
            XXPermissions.with((context as Activity))
                .permission(PermissionLists.getPostNotificationsPermission())
                .request { _, allGranted ->
                    if (allGranted) {
                        val intent = Intent(context, MeetingMainActivity::class.java)
                        intent.putExtra("index", tabIndex)
                        context.startActivity(intent)
                    }

                }
        }
    }

    override fun onBackPressed() {
        returnToHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActMeetingMainBinding = ActMeetingMainBinding.inflate(layoutInflater)
        setContentView(mActMeetingMainBinding.root)
        // Read before the login check, because that check may end the screen early.
        fromLanding = Intent.ACTION_VIEW == intent.action
                || intent.getBooleanExtra("from_landing", false)
        window.setNavigationBarColor(ColorUtil.parseColor("#F4F6FC"))
        // Not logged in: open sign-in and stop here, so the views are never set up. onDestroy
        // still runs but skips the exit record, because meetInfo is unset.
        if (!UserSession.isLoggedIn()) {
            ToastUtils.showShortToast("please login first")
            MeSignInActivity.start(this@MeetingMainActivity, 0)
            finish()
            return
        }
        setupViews()
        handleIntent()
        setupNavClicks()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects the default socket and unregisters the network callback that initFragments
        // registered, then clears the meeting id so other screens see no active meeting.
        GroupWebSocketManager.getInstance().disconnectDefault(false)
        if (this::meetInfo.isInitialized) sendExitRecord()
        GroupWebSocketManager.getInstance().unregisterNetworkCallback(this)
        MeetingSession.infoId = -1
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see this new intent. fromLanding can only become
        // true here; it is never reset.
        setIntent(intent)
        if (Intent.ACTION_VIEW == intent.action || intent.getBooleanExtra("from_landing", false)) {
            fromLanding = true
        }
        // -1 marks "no tab requested". A tab request returns early and skips the meeting reload.
        // Example: index 2 opens the schedule tab only if access is granted.
        if (intent.getIntExtra("index", -1) != -1) {
            val index = intent.getIntExtra("index", 0)
            selectTab(index)
            fragments[index]
            return
        }
        // Set by openMeeting: replace the meeting, rebuild the fragments and check access again.
        if (intent.getBooleanExtra("isReStart", false)) {
            meetInfo =
                intent.getSerializableExtra("data") as InletMeetingBean.MeetingInfo
            initFragments()
            checkMeetingAccess()
        }

    }

    override fun onRestart() {
        super.onRestart()
        // Reopens the default socket when the user comes back after the screen stopped.
        GroupWebSocketManager.getInstance().reconnect(GroupWebSocketManager.getDefaultTag())
    }

    private fun initFragments() {
        // Copies the meeting's ids and its message and request permissions into MeetingSession,
        // where fragments and loadUserInfo read them.
        MeetingSession.infoId = meetInfo.info_id
        MeetingSession.meetingId = meetInfo.meeting_id
        MeetingSession.messagesAllowed = meetInfo.isAllowMsg()
        MeetingSession.requestsAllowed = meetInfo.isAllowRequest()
        if (!MeetingSession.messagesAllowed) {
            mActMeetingMainBinding.rlMessage.visibility = View.GONE
        }
        mActMeetingMainBinding.vTitle.setTitle(meetInfo.meeting_name)
        val bundle: Bundle = Bundle()
        bundle.putSerializable("data", meetInfo)
        // Read before the list is cleared, so the network callback is registered once per activity
        // even when onNewIntent rebuilds the fragments. connectDefault still runs every time.
        val firstInit = fragments.isEmpty()
        fragments.clear()
        fragments.add(MeetingHomeFragment().also { it.arguments = bundle })
        fragments.add(UpcomingUsersFragment().also { it.arguments = bundle })
        fragments.add(MeetingScheduleFragment().also { it.arguments = bundle })
        fragments.add(MessageFragment().also {
            it.arguments = bundle
            it.setNotReadListener(object : MessageFragment.NotReadListener {
                override fun onUnreadCountChanged(num: Int) {
                    updateUnreadBadge(num)
                }

                override fun onNewMessage(messageInfo: HistoryMessageBean.HistoryMessageInfo) {
                    // Shows the reminder on the last entry in the app's activity list rather than
                    // on this screen.
                    MeetingReminderManager.show(SmmEnApp.getInstance().activityList.get(SmmEnApp.getInstance().activityList.size - 1))
                }

            })
        })
        fragments.add(MeetingDetailFragment().also { it.arguments = bundle })
        // The adapter must be told the list changed. An offscreen limit equal to the page count
        // keeps all five fragments alive.
        vpAdapter.notifyDataSetChanged()
        mActMeetingMainBinding.vpMain.setOffscreenPageLimit(fragments.size)
        // Tab 0 is the only tab selectTab allows without meeting access, so this always succeeds.
        selectTab(0)
        MeetingReminderManager.show(this@MeetingMainActivity)
        mActMeetingMainBinding.llTip.visibility = View.GONE
        // 注册网络监听器，并开启 WebSocket 长连接
        if (firstInit) {
            GroupWebSocketManager.getInstance().registerNetworkCallback(this@MeetingMainActivity)
        }
        GroupWebSocketManager.getInstance().connectDefault()
    }

    // 构建新手指引步骤
    private fun buildGuideStep(
        layoutId: Int,
        highLightRect: RectF = RectF(0F, 0F, 0F, 0F),
        component: OnLayoutInflatedListener
    ): GuidePage {
        // Taps outside the guide do not dismiss it, so only its buttons can. Pages with the
        // default zero rectangle get a highlight of no size.
        return GuidePage.newInstance()
            .setEverywhereCancelable(false)
            .setOnLayoutInflatedListener(component)
            .setLayoutRes(layoutId)
            .addHighLight(highLightRect, HighLight.Shape.OVAL)
    }

    /**
     * Any tab other than 0 needs hasMeetingAccess; otherwise the call does nothing. The title bar
     * is shown first and hidden again for tabs 0, 2 and 4. Tab 4 leaves the previous title text in
     * place.
     */
    private fun selectTab(index: Int) {
        if (MeetingSession.hasMeetingAccess || index == 0) {
            mActMeetingMainBinding.vpMain.setCurrentItem(index, false)
            mActMeetingMainBinding.vTitle.visibility = View.VISIBLE
            when (index) {
                0 -> {
                    mActMeetingMainBinding.tvHome.setSelected(false)
                    mActMeetingMainBinding.tvMeet.setSelected(true)
                    mActMeetingMainBinding.tvSchedule.setSelected(false)
                    mActMeetingMainBinding.tvMsg.setSelected(false)
                    mActMeetingMainBinding.tvMine.setSelected(false)
                    mActMeetingMainBinding.vTitle.setTitle("Meet")
                    mActMeetingMainBinding.vTitle.visibility = View.GONE
                }
                1 -> {
                    mActMeetingMainBinding.tvHome.setSelected(true)
                    mActMeetingMainBinding.tvMeet.setSelected(false)
                    mActMeetingMainBinding.tvSchedule.setSelected(false)
                    mActMeetingMainBinding.tvMsg.setSelected(false)
                    mActMeetingMainBinding.tvMine.setSelected(false)
                    mActMeetingMainBinding.vTitle.setTitle(meetInfo.meeting_name)
                }
                2 -> {
                    mActMeetingMainBinding.tvHome.setSelected(false)
                    mActMeetingMainBinding.tvMeet.setSelected(false)
                    mActMeetingMainBinding.tvSchedule.setSelected(true)
                    mActMeetingMainBinding.tvMsg.setSelected(false)
                    mActMeetingMainBinding.tvMine.setSelected(false)
                    mActMeetingMainBinding.vTitle.setTitle("Schedule")
                    mActMeetingMainBinding.vTitle.visibility = View.GONE
                }
                3 -> {
                    mActMeetingMainBinding.tvHome.setSelected(false)
                    mActMeetingMainBinding.tvMeet.setSelected(false)
                    mActMeetingMainBinding.tvSchedule.setSelected(false)
                    mActMeetingMainBinding.tvMsg.setSelected(true)
                    mActMeetingMainBinding.tvMine.setSelected(false)
                    mActMeetingMainBinding.vTitle.setTitle("Messages")
                }
                4 -> {
                    mActMeetingMainBinding.tvHome.setSelected(false)
                    mActMeetingMainBinding.tvMeet.setSelected(false)
                    mActMeetingMainBinding.tvSchedule.setSelected(false)
                    mActMeetingMainBinding.tvMsg.setSelected(false)
                    mActMeetingMainBinding.tvMine.setSelected(true)
                    mActMeetingMainBinding.vTitle.visibility = View.GONE
                }
            }
        }

    }

    /**
     * The badge is hidden at zero or below. Counts 1 to 9 use shape_msg_1 and larger counts use
     * shape_msg_2. Counts above 99 show "99+". Examples: 5 shows "5", 42 shows "42" on the wider
     * shape, and 150 shows "99+".
     */
    private fun updateUnreadBadge(unreadCount: Int) {
        if (unreadCount > 0) {
            mActMeetingMainBinding.tvMsgNum.visibility = View.VISIBLE
            if (unreadCount > 9) {
                mActMeetingMainBinding.tvMsgNum.setBackgroundResource(R.drawable.shape_msg_2)
            } else {
                mActMeetingMainBinding.tvMsgNum.setBackgroundResource(R.drawable.shape_msg_1)
            }
        } else {
            mActMeetingMainBinding.tvMsgNum.visibility = View.GONE
        }
        if (unreadCount > 99) {
            mActMeetingMainBinding.tvMsgNum.text = "99+"
        } else {
            mActMeetingMainBinding.tvMsgNum.text = unreadCount.toString()
        }

    }
}
