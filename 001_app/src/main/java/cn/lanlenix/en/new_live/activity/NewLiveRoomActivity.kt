/*
 * Runs a live-room screen: it loads one room's details by id, then renders the title, schedule,
 * price, anchors, description, attachment, and a comments tab plus an optional replays tab, and
 * drives a video player whose source and access depend on live_status, need_register,
 * viewing_rights, has_auth and login state. onCreate calls initViews to build the player, adapters
 * and sheet. The first onResume calls initData, which reads roomId, subscribes to bus and chat
 * events and fetches details, then bindClicks. Each successful fetch replaces liveDetails and
 * reruns updateRoomUi. The shared state includes liveDetails, selectedReplayIndex, usingPreview,
 * fullScreen and needRefreshOnResume.
 */
package cn.lanlenix.en.new_live.activity

import app.util.BitmapUtils
import app.util.DateFormatter
import app.util.EventTracker
import app.util.ExternalLinkOpener
import app.util.OrientationHelper
import app.util.RxBus
import app.util.RxHelper
import app.util.ScreenshotUtils
import app.util.ShareHelper
import app.util.ToastUtils
import app.util.UserSession
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.core.text.HtmlCompat
import app.event.LoginStateEvent
import app.event.RegisterEvent
import app.event.RemindToggleEvent
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.ShareActivity
import cn.lanlenix.en.me.activity.CheckOutActivity
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.live.WsLiveMsg
import cn.lanlenix.en.model.new_live.LiveDetailsResult
import cn.lanlenix.en.model.new_live.LiveDetailsResultKt.LIVE_STATUS_HAS_ENDED
import cn.lanlenix.en.model.new_live.LiveDetailsResultKt.LIVE_STATUS_MANY_SESSIONS_WAIT
import cn.lanlenix.en.model.new_live.LiveDetailsResultKt.LIVE_STATUS_ON_AIR
import cn.lanlenix.en.model.new_live.LiveDetailsResultKt.LIVE_STATUS_PAUSE
import cn.lanlenix.en.model.new_live.LiveDetailsResultKt.LIVE_STATUS_WAIT
import cn.lanlenix.en.model.price.ServiceOnlyBean
import cn.lanlenix.en.new_live.fragment.FragmentComments
import cn.lanlenix.en.new_live.fragment.LiveReplaysFragment
import cn.lanlenix.en.view.dialog.ShareType
import cn.lanlenix.en.view.other.DividerItemDecoration
import cn.lanlenix.smmlib.view.CircleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.api.LiveApi2
import app.api.OrderCenterApi
import app.dialog.OnShareTypeListener
import app.dialog.ShareDialog
import app.dialog.TipsDialog
import i8.ChatSocket
import callback.CountdownCallback
import i9.MediaController
import reminder.ReminderManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import listener.ReplayListener
import app.util2.DateUtils
import app.util2.ScreenUtils
import app.date.PriceFormatter
import app.date.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import hybrid.AppUrls
import app.binding.NewLiveRoomBinding
import skin.support.content.res.SkinCompatResources

/**
 * 直播间页面：上半部分为播放器，下半部分为直播间信息、主播列表以及评论/回放两个 Tab。
 */
class NewLiveRoomActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the room id; initData reads it back with a default of -1.
         */
        const val ROOM_ID_KEY = "roomId"

        fun start(context: Context, roomId: Long) {
            val intent = Intent(context, NewLiveRoomActivity::class.java)
            intent.putExtra(ROOM_ID_KEY, roomId)
            context.startActivity(intent)
        }
    }

    // -------- 视图与适配器 --------

    // 本页 ViewBinding
    private lateinit var binding: NewLiveRoomBinding

    // 主播横滑列表
    private lateinit var presentedAdapter: BaseQuickAdapter<LiveDetailsResult.LiveAnchor, BaseViewHolder>

    /**
     * Attached to bottomSheetContainer in initViews, where it is set to state 4 and given a
     * LiveRoomSheetCallback.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    // 底部 Tab 分页：第 0=评论，1=（有回放数据时）回放列表
    private lateinit var bottomPagerAdapter: BottomPagerAdapter

    // -------- 播放会话与 ui 开关 --------
    // 跳到登录/报名/支付等页面后回来时，是否需要重新拉取直播间详情
    private var needRefreshOnResume = false

    // 首次 onResume 时初始化数据与点击事件
    private var firstResume = true

    // 传感器检测到的横屏方向（0 或 8），全屏时使用
    private var screenOrientation = 0

    // 是否处于全屏
    private var fullScreen = false

    // 当前直播间拉下来的全量数据
    private var liveDetails = LiveDetailsResult.LiveDetailsInfo()

    // 底部 ViewPager2 里的评论 / 回放子 Fragment
    private lateinit var fragmentComments: FragmentComments
    /**
     * Added to fragments only while live_video_list holds more than one video, and removed again
     * by updateRoomUi otherwise.
     */
    private lateinit var fragmentReplays: LiveReplaysFragment

    // 进入直播间时从 intent 读取
    private var roomId = -1L

    // 当前选中的回放在 video 列表中的下标，-1 表示当前为直播流
    private var selectedReplayIndex = -1

    // 是否在用预览 URL
    private var usingPreview = false

    //是否处于  画中画模式
    private var inPictureInPicture = false

    /**
     * Its listener, set in initViews, sends the POSTER choice to sharePoster and every other share
     * type to shareLiveRoom.
     */
    private lateinit var shareDialog: ShareDialog

    /**
     * Backing list for BottomPagerAdapter. Index 0 is always fragmentComments, and fragmentReplays
     * may follow it at index 1. The adapter's item ids are the hashCodes of these exact instances.
     */
    private val fragments = ArrayList<Fragment>()

    // 主播简介是否已展开
    private var noteExpanded = false

    // -------- 播放与全屏几何 --------
    // 手机竖屏下视频区 16:9
    val aspectRatio = 9 / 16f

    // 竖屏时的视频区高度，= 屏宽 * 9/16
    private var landHeight = 0

    /**
     * Assigned in initData from ChatSocket.getInstance(), so it is null until the first onResume;
     * onDestroy uses safe calls for that reason.
     */
    private var chatClient: ChatSocket? = null

    /**
     * video_container, whose height initPlayer and applyFullScreen switch between landHeight and
     * full screen.
     */
    private lateinit var rootLandView: View
    private lateinit var videoView: SuperPlayerView
    /**
     * Created in initPlayer over the binding's videoContainer; it must not be touched before
     * initViews has run.
     */
    private lateinit var mediaController: MediaController

    // 加载中视图
    private lateinit var loadingView: View

    /**
     * Shared model for the live stream and for the replay that updateRoomUi picks automatically.
     * updateRoomUi rewrites its url and cover, while a replay clicked in the list gets a fresh
     * model of its own.
     */
    private val playerModel = SuperPlayerModel()

    // -------- 与播放器控制条的交互 --------
    private val mediaControllerListener = object : MediaController.MediaControllerListener {
        // Leaves the room straight away, even when the player is in full screen.
        override fun onBackClick() {
            finish()
        }

        // Replays whatever url playerModel last received from updateRoomUi.
        override fun onPlayClick() {
            // 重新播放当前的播放模型
            mediaController.onPlayStart()
            switchToPlayer(playerModel)
        }

        // The flag is set before the checks, so onRestart reloads details after the user comes
        // back from either the login or the registration screen. A logged-in user with has_auth
        // gets no action.
        override fun onRegisterClick() {
            // 用户点“观看/报名”这类 CTA：设置需要刷新标记，以便返回页面时补拉
            needRefreshOnResume = true
            if (!UserSession.isLoggedIn()) {
                EventTracker.of("直播间页面来源").putParam("来源", "直播间${roomId}").send()
                MeSignInActivity.start(this@NewLiveRoomActivity)
                return
            }
            if (!liveDetails.has_auth) {//用户未报名
                RegisterUserInfoActivity.start(this@NewLiveRoomActivity, liveDetails.id, liveDetails.name, liveDetails.start_time,
                    liveDetails.service_id, liveDetails.live_status)
            }
        }

        override fun onOptionClick() {
        }

        // Pauses playback and reloads; the fresh updateRoomUi pass decides whether to play again.
        override fun onRefreshClick() {
            // 暂停并重新拉取直播间详情
            videoView.onPause()
            loadLiveDetails()
        }
    }

    // -------- 视图组装 --------

    private fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
        fragmentComments = FragmentComments()
        fragmentReplays = LiveReplaysFragment()
        // index is the position in live_video_list. The source only changes when a different
        // replay is picked. A repeat click on the same replay still refreshes the back-to-live bar
        // and resets the play state below.
        fragmentReplays.setReplayClickListener(object : ReplayListener {
            override fun onReplayClick(video: LiveDetailsResult.ReplaysVideoInfo, index: Int) {
                if (selectedReplayIndex != index) {
                    addSubscription(LiveApi2.logVideoClick(video.id, 1)
                        .subscribe({ model -> ignoreLiveModel(model) }, { e -> onReplayError(e) }))
                    // The index is recorded before any access check, so it persists even when the
                    // user is sent to login or checkout. updateRoomUi later passes it to
                    // bindReplays and uses it to choose the replay for ended rooms.
                    selectedReplayIndex = index
                    videoView.stopPlay()
                    mediaController.setLiveBadgeVisible(false)
                    val model = SuperPlayerModel()
                    if (StringUtils.isNotEmpty(liveDetails.thumb)) {
                        model.coverPictureUrl = liveDetails.thumb
                    }
                    model.title = liveDetails.name
                    // The preview address is used only when no registration is needed and rights
                    // are not 2. For example, need_register 0 with viewing_rights 0 plays
                    // preview_address, and need_register 1 always uses video_address.
                    if (liveDetails.viewing_rights != 2 && liveDetails.need_register == 0) {
                        model.url = video.preview_address
                    } else {
                        model.url = video.video_address
                    }
                    // With no registration, rights 1 leads to checkout without playing. Otherwise
                    // the model plays. With registration required, a logged-out user is sent to
                    // login first.
                    if (liveDetails.need_register == 0) {
                        if (liveDetails.viewing_rights == 1) {
                            EventTracker.of("视频-待支付").putValue(1).send()
                            loadServiceForCheckout()
                        } else {
                            videoView.setShowVideoVisibility(true)
                            videoView.playWithModelNeedLicence(model)
                        }
                    } else if (!UserSession.isLoggedIn()) {
                        EventTracker.of("登录").putParam("来源", "直播间回放视频按钮点击").send()
                        MeSignInActivity.start(this@NewLiveRoomActivity)
                    } else {
                        videoView.playWithModelNeedLicence(model)
                        videoView.setShowVideoVisibility(true)
                    }
                    // The comments fragment switches to replay mode whether or not playback was
                    // allowed.
                    fragmentComments.switchToReplay()
                }
                // While the room is on air, waiting between sessions, or paused, the user is
                // watching a replay of a running event. The animated back-to-live bar is shown,
                // and its click in bindClicks returns to the stream.
                if (liveDetails.live_status == LIVE_STATUS_ON_AIR || liveDetails.live_status == LIVE_STATUS_MANY_SESSIONS_WAIT || liveDetails.live_status == LIVE_STATUS_PAUSE) {
                    Glide.with(this@NewLiveRoomActivity).asGif().load(R.drawable.ic_live_list)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.bottomSheetLayout.ivLive)
                    binding.bottomSheetLayout.llReNow.visibility = View.VISIBLE
                    if (liveDetails.live_status == LIVE_STATUS_MANY_SESSIONS_WAIT) {
                        mediaController.hideTips()
                    }
                }
                mediaController.resetPlayState()
            }
        })
        // Comments is always the first page.
        fragments.add(fragmentComments)
        rootLandView = findViewById(R.id.video_container)
        videoView = findViewById(R.id.video)
        loadingView = findViewById(R.id.loading)
        // Must run after rootLandView and videoView are found, since initPlayer sizes the
        // container and installs the player callback.
        initPlayer()
        shareDialog = ShareDialog(this)
        shareDialog.listener = object : OnShareTypeListener {
            override fun onShareTypeSelected(shareType: ShareType) {
                // Poster price reads "Free" when service_id is -1, otherwise "$" plus the
                // formatted service_price. The thumbnail loads asynchronously and sharePoster
                // receives null if it fails.
                if (shareType == ShareType.POSTER) {
                    val price = if (liveDetails.service_id == -1) "Free" else "\$" + PriceFormatter.format(liveDetails.service_price)
                    loadBitmap(this@NewLiveRoomActivity, liveDetails.thumb) { bitmap -> sharePoster(price, bitmap) }
                    return
                }
                shareLiveRoom()
            }
        }
        // Item views are recycled, so each bind sets both the selected and the unselected style;
        // isClick marks the single selected anchor.
        presentedAdapter = object : BaseQuickAdapter<LiveDetailsResult.LiveAnchor, BaseViewHolder>(R.layout.item_live_presented) {
            override fun convert(helper: BaseViewHolder, item: LiveDetailsResult.LiveAnchor) {
                val ivHead = helper.getView<CircleImageView>(R.id.ivHead)
                val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
                val llHead = helper.getView<LinearLayout>(R.id.llHead)
                val tvName = helper.getView<TextView>(R.id.tvName)
                tvName.text = item.name
                Glide.with(this@NewLiveRoomActivity).load(item.icon).into(ivHead)
                if (item.isClick) {
                    tvName.setTextColor(this@NewLiveRoomActivity.resources.getColor(R.color.s_D7000F))
                    llHead.setBackgroundResource(R.drawable.shape_red_button_round)
                    ivSelect.visibility = View.VISIBLE
                    return
                }
                tvName.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_black))
                llHead.setBackgroundResource(0)
                ivSelect.visibility = View.INVISIBLE
            }
        }
        // A tap moves the selection and shows that anchor's details above the list.
        presentedAdapter.setOnItemClickListener { _, _, position -> onAnchorClick(position) }
        val rvAnchors = binding.rvPresented
        rvAnchors.addItemDecoration(DividerItemDecoration(this, 0).setColor(SkinCompatResources.getColor(this, R.color.bg_color_1))
            .setDividerSize(ScreenUtils.dpToPx(this, 15f)))
        rvAnchors.layoutManager = LinearLayoutManager(this, 0, false)
        rvAnchors.adapter = presentedAdapter
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout.bottomSheetContainer)
        bottomSheetBehavior.setState(4)
        bottomSheetBehavior.addBottomSheetCallback(LiveRoomSheetCallback())
        // A limit of 2 keeps both the comments and replays pages alive while the user swipes.
        binding.bottomSheetLayout.vpBottom.offscreenPageLimit = 2
        bottomPagerAdapter = BottomPagerAdapter()
        binding.bottomSheetLayout.vpBottom.adapter = bottomPagerAdapter
        // Keeps the tab label colours in step with swipes. selectBottomTab sets currentItem to the
        // page that is already showing.
        binding.bottomSheetLayout.vpBottom.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectBottomTab(position)
            }
        })
    }

    /**
     * Builds a poster image file and opens ShareActivity with its path. Ended rooms get "Repaly: "
     * in front of the title, and the duration is end_time minus start_time. A missing bitmap or an
     * empty poster path only shows the please_wait toast.
     */
    private fun sharePoster(price: String, bitmap: Bitmap?) {
        if (bitmap != null) {
            val posterPath = BitmapUtils.createPoster(
                if (liveDetails.live_status == LIVE_STATUS_HAS_ENDED) "Repaly: " + liveDetails.name else liveDetails.name,
                bitmap,
                DateUtils.formatDate(liveDetails.start_time),
                DateUtils.formatDuration(liveDetails.end_time - liveDetails.start_time),
                price,
                this
            )
            if (posterPath.isNullOrEmpty()) {
                ToastUtils.showShortToast(getString(R.string.please_wait))
                return
            }
            // The non-null assertion holds because the empty-or-null case returned above.
            ShareActivity.start(this, posterPath!!)
        } else {
            ToastUtils.showShortToast(getString(R.string.please_wait))
        }
    }

    /**
     * Single selection: every anchor is cleared, the tapped one is marked, and the whole list is
     * redrawn so the old highlight disappears.
     */
    private fun onAnchorClick(position: Int) {
        val anchor = presentedAdapter.data[position]
        for (item in presentedAdapter.data) {
            item.isClick = false
        }
        anchor.isClick = true
        showAnchor(anchor)
        presentedAdapter.notifyDataSetChanged()
    }

    /**
     * landHeight uses integer math, so a screen 1080 px wide gives 1080*9/16 = 607. That value
     * stays fixed and is reused whenever full screen is left.
     */
    fun initPlayer() {
        landHeight = resources.displayMetrics.widthPixels * 9 / 16
        rootLandView.layoutParams.height = landHeight
        setupPlayerCallback()
        videoView.showPIPIV(false)
        SuperPlayerGlobalConfig.getInstance().renderMode = 0
        videoView.keepScreenOn = true
        val videoLayout = binding.videoContainer
        mediaController = MediaController(this, videoLayout)
        mediaController.setListener(mediaControllerListener)
        mediaController.setListener(mediaControllerListener)
        // The helper's reference is not stored; its listener forwards sensor orientations to
        // onOrientationChanged.
        OrientationHelper(this, OrientationHelper.OrientationListener { orientation -> onOrientationChanged(orientation) })
    }

    /**
     * Only the values 0 and 8 are accepted, and only when they differ from the stored one. In full
     * screen the new orientation is applied without resizing the container; otherwise it is kept
     * for the next full-screen entry.
     */
    private fun onOrientationChanged(orientation: Int) {
        if ((orientation == 0 || orientation == 8) && screenOrientation != orientation) {
            screenOrientation = orientation
            if (fullScreen) {
                applyFullScreen(false)
            }
        }
    }

    /**
     * clickPlay returns whether the player may start. If need_register is not 0 it is always true.
     * If need_register is 0, a logged-out user goes to login (false). usingPreview allows play
     * (true). Rights 0 opens registration (false), rights 1 opens checkout (false), and any other
     * rights value allows play (true).
     */
    fun setupPlayerCallback() {
        videoView.setPlayerViewCallback(object : SuperPlayerView.OnSuperPlayerViewCallback {
            override fun clickPlay(): Boolean {
                if (liveDetails.need_register == 0) {
                    if (!UserSession.isLoggedIn()) {
                        EventTracker.of("登录").putParam("来源", "直播间播放按钮点击").send()
                        MeSignInActivity.start(this@NewLiveRoomActivity)
                        return false
                    }
                    if (!usingPreview) {
                        val viewingRights = liveDetails.viewing_rights
                        if (viewingRights == 0) {
                            if (liveDetails.need_register != 0) {
                                return true
                            }
                            RegisterUserInfoActivity.start(this@NewLiveRoomActivity, liveDetails.id, liveDetails.name,
                                liveDetails.start_time, liveDetails.service_id, liveDetails.live_status)
                            return false
                        }
                        if (viewingRights == 1) {
                            EventTracker.of("视频-待支付").putValue(1).send()
                            loadServiceForCheckout()
                            return false
                        }
                    }
                }
                return true
            }

            override fun onClickFloatCloseBtn() {}

            override fun onClickSmallReturnBtn() {
                finish()
            }

            override fun onError(code: Int) {
                println("播放失败:" + code)
            }

            override fun onPlayEnd() {}

            override fun onPlaying() {}

            override fun onShowCacheListClick() {}

            override fun onStartFloatWindowPlay() {}

            // Both full-screen callbacks pass true, so the container height flips between the
            // screen size and landHeight.
            override fun onStartFullScreenPlay() {
                fullScreen = true
                applyFullScreen(true)
            }

            override fun onStopFullScreenPlay() {
                fullScreen = false
                applyFullScreen(true)
            }
        })
    }

    /**
     * Compares the player's current state with PLAYING; onPause relies on this to avoid pausing an
     * idle player.
     */
    fun isPlaying(): Boolean {
        return videoView.playerState == SuperPlayerDef.PlayerState.PLAYING
    }

    /**
     * Delivers the loaded bitmap, or null if the load fails. onLoadCleared is ignored, so the
     * caller must handle the null case itself, as sharePoster does.
     */
    fun loadBitmap(context: Context, url: String, callback: (Bitmap?) -> Unit) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }
        })
    }

    /**
     * In picture-in-picture everything except the video is hidden and the player is resumed.
     * Leaving picture-in-picture restores the page views and controls, and shows the play-change
     * control only when the room is not on air.
     */
    fun updatePipUi() {
        if (inPictureInPicture) {
            binding.clContent.visibility = View.GONE
            binding.clTitle.visibility = View.GONE
            binding.mainContentScrollview.visibility = View.GONE
            videoView.onResume()
            binding.bottomSheetLayout.bottomSheetContainer.visibility = View.GONE
            mediaController.hideControls()
            videoView.showOrHideBackBtn(false)
            videoView.showPlayChange(false)
            videoView.hidePlayBottom()
            return
        }
        binding.clContent.visibility = View.VISIBLE
        binding.clTitle.visibility = View.VISIBLE
        binding.mainContentScrollview.visibility = View.VISIBLE
        mediaController.showControls()
        binding.bottomSheetLayout.bottomSheetContainer.visibility = View.VISIBLE
        videoView.showPlayChange(liveDetails.live_status != LIVE_STATUS_ON_AIR)
    }

    /**
     * Hides the header and content areas, but not while in picture-in-picture, where updatePipUi
     * controls visibility.
     */
    fun hideOverlay() {
        if (!inPictureInPicture) {
            binding.clContent.visibility = View.GONE
            binding.clTitle.visibility = View.GONE
            binding.mainContentScrollview.visibility = View.GONE
        }
    }

    // -------- 播放 --------

    fun switchToPlayer(model: SuperPlayerModel) {
        // Posting defers playback until the current work ends. When updateRoomUi calls this, its
        // final setShowVideoVisibility(false) runs first, and playModelOn then turns the video
        // back on. The calling thread must have a Looper.
        Handler(Looper.myLooper()!!).post { playModelOn(this@NewLiveRoomActivity, model) }
    }

    /**
     * The live badge shows only for an on-air room with no replay selected (selectedReplayIndex
     * -1). The play-change control shows whenever the room is not on air.
     */
    private fun playModelOn(activity: NewLiveRoomActivity, model: SuperPlayerModel) {
        videoView.showThumb(liveDetails.thumb, false)
        if (liveDetails.live_status == LIVE_STATUS_ON_AIR && activity.selectedReplayIndex == -1) {
            activity.mediaController.setLiveBadgeVisible(true)
        } else {
            activity.mediaController.setLiveBadgeVisible(false)
        }
        videoView.showPlayChange(liveDetails.live_status != LIVE_STATUS_ON_AIR)
        videoView.playWithModelNeedLicence(model)
        activity.mediaController.onPlayStart()
        videoView.setShowVideoVisibility(true)
    }

    /**
     * Height is width times aspectRatio (0.5625), truncated. For example, a display 2340 px wide
     * gives 1316. It reads the current display width, so it reflects the orientation after a
     * rotation.
     */
    fun resizeVideoView() {
        val width = windowManager.defaultDisplay.width
        val layoutParams = videoView.layoutParams
        layoutParams.width = width
        layoutParams.height = (width * aspectRatio).toInt()
        videoView.layoutParams = layoutParams
    }

    /**
     * Entering full screen applies the sensor orientation stored by onOrientationChanged, sets the
     * window flags, and hides the title and scroll areas. Leaving restores orientation 1, the
     * status bar and those areas. The container height changes only when resizeContainer is true.
     */
    fun applyFullScreen(resizeContainer: Boolean) {
        if (fullScreen) {
            requestedOrientation = screenOrientation
            window.setFlags(1024, 1024)
            window.decorView.systemUiVisibility = 4102
            binding.clTitle.visibility = View.GONE
            binding.mainContentScrollview.visibility = View.GONE
        } else {
            requestedOrientation = 1
            window.clearFlags(1024)
            window.decorView.systemUiVisibility = 1280
            BaseActivity.resetStatusBar(this)
            binding.clTitle.visibility = View.VISIBLE
            binding.mainContentScrollview.visibility = View.VISIBLE
        }
        if (resizeContainer) {
            // In full screen the height is the first value from getScreenSize; otherwise it
            // returns to landHeight computed in initPlayer.
            rootLandView.layoutParams.height = if (fullScreen) ScreenshotUtils.getScreenSize(this)[0] else landHeight
        }
    }

    // 底栏：0=评论，1=回放
    fun selectBottomTab(index: Int) {
        // Index 0 marks comments red and replays default, and index 1 does the reverse. Any other
        // index only moves the pager.
        binding.bottomSheetLayout.vpBottom.currentItem = index
        if (index == 0) {
            binding.bottomSheetLayout.tvComment.setTextColor(resources.getColor(R.color.s_D7000F))
            binding.bottomSheetLayout.tvReplay.setTextColor(SkinCompatResources.getColor(this@NewLiveRoomActivity, R.color.txt_black))
        } else if (index == 1) {
            binding.bottomSheetLayout.tvComment.setTextColor(SkinCompatResources.getColor(this@NewLiveRoomActivity, R.color.txt_black))
            binding.bottomSheetLayout.tvReplay.setTextColor(resources.getColor(R.color.s_D7000F))
        }
    }

    /**
     * Runs once from the first onResume, after initData.
     */
    fun bindClicks() {
        // 顶栏
        binding.ivRight.setOnClickListener { finish() }
        // setOnClickListener keeps only the last listener set, so ivRight opens the share dialog.
        binding.ivRight.setOnClickListener { shareDialog.show() }
        // 底部 Tab 点击
        binding.bottomSheetLayout.tvComment.setOnClickListener { selectBottomTab(0) }
        binding.bottomSheetLayout.tvReplay.setOnClickListener { selectBottomTab(1) }
        // 从回放切回直播
        binding.bottomSheetLayout.llReNow.setOnClickListener {
            // The index is reset before updateRoomUi, so playModelOn shows the live badge again
            // and an ended room starts over from its first video.
            selectedReplayIndex = -1
            videoView.stopPlay()
            updateRoomUi()
            fragmentReplays.clearSelection()
            binding.bottomSheetLayout.llReNow.visibility = View.GONE
        }

        binding.ivReminder.setOnClickListener {
            onRemindClick()
        }

        binding.tvRePlayStatus.setOnClickListener { onRegisterClick() }

        binding.llPdf.setOnClickListener { onAttachmentClick() }
    }

    /**
     * Toggles the calendar reminder according to ReminderManager. The icon changes only in
     * onRemindEventDispatch or bindLiveDetails.
     */
    private fun onRemindClick() {
        if (ReminderManager.hasReminder(this, liveDetails.id)) {
            ReminderManager.removeReminder(this, liveDetails)
        } else {
            ReminderManager.addReminder(this, liveDetails)
        }
    }

    /**
     * A logged-out user is sent to login with a refresh pending. An unregistered user with rights
     * 1 goes to checkout, and any other unregistered user goes to registration. Users with
     * has_auth get no action.
     */
    private fun onRegisterClick() {
        if (!UserSession.isLoggedIn()) {
            needRefreshOnResume = true
            EventTracker.of("直播间页面来源").putParam("来源", "直播间${roomId}").send()
            MeSignInActivity.start(this@NewLiveRoomActivity)
            return
        }
        if (!liveDetails.has_auth && liveDetails.viewing_rights == 1) {
            EventTracker.of("视频-待支付").putValue(1).send()
            loadServiceForCheckout()
            return
        }
        if (!liveDetails.has_auth) {
            RegisterUserInfoActivity.start(this@NewLiveRoomActivity, liveDetails.id, liveDetails.name, liveDetails.start_time,
                liveDetails.service_id, liveDetails.live_status)
        }
    }

    /**
     * After the login check, a room that needs no registration but lacks auth shows a dialog whose
     * Register button opens registration. Otherwise the click is logged without waiting for the
     * result, and attachment_url is opened.
     */
    private fun onAttachmentClick() {
        if (!UserSession.isLoggedIn()) {
            needRefreshOnResume = true
            EventTracker.of("直播间页面来源").putParam("来源", "直播间${roomId}").send()
            MeSignInActivity.start(this@NewLiveRoomActivity)
            return
        }
        if (liveDetails.need_register == 0 && !liveDetails.has_auth) {
            val dialog = TipsDialog(this@NewLiveRoomActivity)
            dialog.setHeadline("Please register first to unlock the keynote.").setOkButton("Register") {
                RegisterUserInfoActivity.start(this@NewLiveRoomActivity, liveDetails.id, liveDetails.name,
                    liveDetails.start_time, liveDetails.service_id, liveDetails.live_status)
                dialog.dismiss()
            }
            dialog.setCancelButton("Cancel") { dialog.dismiss() }
            dialog.show()
            return
        }
        addSubscription(LiveApi2.logAttachmentClick(liveDetails.id, 1)
            .subscribe({ model -> ignoreAttachmentModel(model) }, { e -> onAttachmentError(e) }))

        ExternalLinkOpener.openLink(this@NewLiveRoomActivity, liveDetails.attachment_url)
    }

    // 拉取服务信息后跳转到支付页
    fun loadServiceForCheckout() {
        addSubscription(OrderCenterApi.getServiceList(liveDetails.service_id.toString())
            .subscribe({ bean -> onServiceLoaded(bean) }, { e -> onServiceError(e) }))
    }

    /**
     * Checkout opens only for a successful reply with a non-empty service_list. The refresh flag
     * makes onRestart reload details, so rights updated after payment are shown.
     */
    private fun onServiceLoaded(bean: ServiceOnlyBean) {
        if (bean.success() && liveDetails != null && bean.data.service_list != null
            && bean.data.service_list.size > 0) {
            needRefreshOnResume = true
            CheckOutActivity.launch(this, bean.data.service_list[0])
        }
    }

    private fun onServiceError(e: Throwable) {
        ToastUtils.showShortToast("Failed to obtain service information")
        e.printStackTrace()
    }

    private fun shareLiveRoom() {
        // Only spaces are replaced. Example: id 42 named "Metal Week" gives webinarUrl +
        // "42-Metal-Week".
        val slug = liveDetails.name.replace(" ", "-")
        val shareUrl = AppUrls.webinarUrl + liveDetails.id + "-" + slug
        // Logged once with "All" before a platform is chosen, then again in onStart with the
        // chosen platform's name.
        EventTracker.of("直播-直播间分享").putParam("第三方分享平台", "All").send()
        ShareHelper.share(this, liveDetails.name, "text", shareUrl,
            "https://static.example/production/english/liAbD20170609135037.png",
            object : UMShareListener {
                override fun onCancel(share_media: SHARE_MEDIA) {
                    Toast.makeText(this@NewLiveRoomActivity, "Share cancel", 0).show()
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    Toast.makeText(this@NewLiveRoomActivity, "Share error", 0).show()
                }

                override fun onResult(share_media: SHARE_MEDIA) {
                    Toast.makeText(this@NewLiveRoomActivity, "Share success", 0).show()
                }

                override fun onStart(share_media: SHARE_MEDIA) {
                    EventTracker.of("直播-直播间分享").putParam("第三方分享平台", share_media.toString()).send()
                }
            })
    }

    // -------- 数据 --------

    private fun initData() {
        // A missing extra leaves roomId at -1, and that value is still used for the requests
        // below.
        roomId = intent.getLongExtra(ROOM_ID_KEY, -1L)
        addSubscription(LiveApi2.logLiveClick(roomId, 1).subscribe({ }, { e -> e.printStackTrace() }))
        val bundle = Bundle()
        bundle.putLong(ROOM_ID_KEY, roomId)
        // The comments fragment reads the room id from its arguments, so these are set here before
        // details load.
        fragmentComments.arguments = bundle
        loadLiveDetails()
        // These RxBus subscriptions live in the activity's subscriptions. Login reloads details,
        // registration adds a calendar reminder, and a remind toggle updates the icon.
        val loginSubscription = RxBus.getInstance().observe(LoginStateEvent::class.java)
            .subscribe({ loadLiveDetails() }, { e -> e.printStackTrace() })
        val registerSubscription = RxBus.getInstance().observe(RegisterEvent::class.java)
            .subscribe({ ReminderManager.addReminder(this, liveDetails) }, { e -> e.printStackTrace() })
        val remindSubscription = RxBus.getInstance().observe(RemindToggleEvent::class.java)
            .subscribe({ event -> onRemindEventDispatch(event) }, { e -> onRemindEventError(e) })
        addSubscription(remindSubscription)
        addSubscription(loginSubscription)
        addSubscription(registerSubscription)
        // Subscription to messages happens before disconnect and connect are called on the shared
        // socket, so the handler is already in place when the connection's replies, such as login,
        // arrive.
        chatClient = ChatSocket.getInstance()
        observeChatMessages()
        chatClient!!.disconnect()
        chatClient!!.connect()
    }

    /**
     * Clears usingPreview on every reload; only the ended-room branch of updateRoomUi can set it
     * again.
     */
    fun loadLiveDetails() {
        usingPreview = false
        addSubscription(LiveApi2.getLiveDetails(roomId)
            .subscribe({ result -> onDetailsLoaded(result) }, { e -> onDetailsError(e) }))
    }

    /**
     * On success the whole liveDetails object is replaced and the page is re-rendered. On failure
     * the old data stays and result.msg is shown as a toast.
     */
    private fun onDetailsLoaded(result: LiveDetailsResult) {
        if (result.success()) {
            liveDetails = result.data
            updateRoomUi()
        } else {
            ToastUtils.showShortToast(result.msg)
        }
    }

    private fun onDetailsError(e: Throwable) {
        e.printStackTrace()
        ToastUtils.showShortToast("Get Live Room Info Error")
    }

    //提醒开关事件，接收到后的操作
    private fun onRemindEventDispatch(event: RemindToggleEvent) {
        // An enabled reminder switches to the open icon. A disabled one shows a removal toast and
        // restores the plain icon.
        val remindOn = event.isRemindOn()
        if (remindOn) {    //当前是 打开状态
            binding.ivReminder.setImageResource(R.mipmap.ic_live_open_remind)
        } else {
            ToastUtils.showShortToast("Removed from your calendar successfully")
            binding.ivReminder.setImageResource(R.mipmap.ic_live_remind)
        }
    }

    private fun onRemindEventError(e: Throwable) {
        e.printStackTrace()
    }

    // -------- 聊天室消息 --------

    private fun observeChatMessages() {
        // Null messages are dropped before handleChatMessage.
        addSubscription(chatClient!!.messages().compose(RxHelper.applyIoSchedulers())
            .filter { msg -> isValidMessage(msg) }
            .subscribe({ msg -> handleChatMessage(msg) }, { e -> ignoreChatError(e) }))
    }

    private fun isValidMessage(msg: WsLiveMsg?): Boolean {
        return msg != null
    }

    private fun ignoreChatError(e: Throwable) {
    }

    /**
     * Only type 2 messages are routed by cmd. A switch_custom_status for this room either reloads
     * details (status 1) or shows the paused state with a 60-second countdown (status 2). A
     * successful login reply triggers the enter_room request.
     */
    private fun handleChatMessage(msg: WsLiveMsg) {
        when (msg.type) {
            1 -> {}
            2 -> when (msg.cmd) {
                "switch_custom_status" -> {
                    val switchMsg = msg.switchCustomStatusMsg
                    if (switchMsg != null && switchMsg.live_room_id == roomId) {
                        println("直播间切换状态")
                        val status = switchMsg.custom_status
                        if (status == 1) {
                            loadLiveDetails()
                        } else if (status == 2) {
                            mediaController.showPaused()
                            mediaController.startCountdown(60L, ActivityCallback(this), false)
                        }
                    }
                }

                "enter_room" -> {
                    val enterMsg = msg.enterRoomMsg
                    if (enterMsg != null && enterMsg.code == 0) {
                        val liveRoomInfo = enterMsg.live_room_info
                    }
                }

                "close_room_notice" -> {
                    val closeMsg = msg.closeNoticeMsg
                    if (closeMsg != null && closeMsg.live_room_id == roomId) {
                    }
                }

                "msg" -> {
                    val liveMsg = msg.liveMsg
                    if (liveMsg != null) {
                        val msgHead = liveMsg.msg_head
                        if (msgHead != null && msgHead.live_room_id == roomId) {
                        }
                    }
                }

                "login" -> {
                    val loginMsg = msg.loginMsg
                    if (loginMsg != null && loginMsg.code == 0) {
                        // With roomId 42 this sends
                        // {"cmd":"enter_room","data":{"live_room_id":42}}.
                        val enterMsg = "{\"cmd\":\"enter_room\",\"data\":{\"live_room_id\":" + roomId + "}}"
                        chatClient!!.send(enterMsg)
                    }
                }

                "del_notice" -> {}

                "room_info_notice" -> {
                    val noticeMsg = msg.roomInfoNoticeMsg
                    if (noticeMsg != null && noticeMsg.live_room_id == roomId) {
                    }
                }
            }
        }
    }

    private fun onReplayError(e: Throwable) {
        e.printStackTrace()
    }

    private fun onAttachmentError(e: Throwable) {
        e.printStackTrace()
    }

    private fun ignoreLiveModel(model: Any?) {}

    private fun ignoreAttachmentModel(model: Any?) {}

    // -------- 细项（介绍折叠等）--------

    fun setAbstract(abstract: String?) {
        // A null abstract becomes an empty string. The text is set in a post so tvDesc has a
        // width, and HtmlImageGetter can then size images to it rather than to the screen
        // fallback.
        val txt = abstract ?: ""
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDesc.post { setAbstractText(txt) }
    }

    /**
     * Renders the HTML with inline images, resets tvDesc to fully expanded with the down icon,
     * then queues the overflow check.
     */
    private fun setAbstractText(text: String) {
        val tvDesc = binding.tvDesc
        val spanned = HtmlCompat.fromHtml(text, 0, HtmlImageGetter(tvDesc), null)
        binding.tvDesc.maxLines = Integer.MAX_VALUE
        binding.tvDesc.ellipsize = null
        binding.ivOpenNotes.setImageResource(R.mipmap.ic_note_down)
        binding.tvDesc.text = spanned
        checkDescOverflow()
    }

    /**
     * Posted so the check runs after tvDesc has had a chance to lay out the new text.
     */
    fun checkDescOverflow() {
        binding.tvDesc.post { checkNoteOverflow(this@NewLiveRoomActivity) }
    }

    /** 主播简介：先恢复为 3 行，布局后再判断是否需要折叠 */
    fun resetAnchorBrief() {
        noteExpanded = false
        binding.tvProfile.maxLines = 3
        binding.tvProfile.ellipsize = null
        binding.tvProfile.post { collapseNote(this@NewLiveRoomActivity) }
    }

    /**
     * noteExpanded tracks the state: expanded shows all lines with the up icon, collapsed shows
     * three lines with an ellipsis and the down icon.
     */
    fun toggleNote() {
        noteExpanded = !noteExpanded
        if (noteExpanded) {
            binding.tvProfile.maxLines = Integer.MAX_VALUE
            binding.tvProfile.ellipsize = null
            binding.ivExpendProfile.setImageResource(R.mipmap.ic_note_top)
        } else {
            binding.tvProfile.maxLines = 3
            binding.tvProfile.ellipsize = TextUtils.TruncateAt.END
            binding.ivExpendProfile.setImageResource(R.mipmap.ic_note_down)
        }
    }

    fun updateRoomUi() {
        // Each render starts from a clean player overlay: no back-to-live bar, play state reset,
        // and the pre-start screen shown.
        binding.bottomSheetLayout.llReNow.visibility = View.GONE
        mediaController.resetPlayState()
        mediaController.showPreStart()

        bindLiveDetails(liveDetails)

        // The replays tab exists only when more than one video is listed. A list with one video or
        // none removes the tab and hides its label.
        if (liveDetails.live_video_list.size > 1) {
            fragmentReplays.bindReplays(liveDetails, selectedReplayIndex)
            // The contains check keeps the fragment from being inserted twice on repeated reloads.
            if (!fragments.contains(fragmentReplays)) {
                fragments.add(fragmentReplays)
                bottomPagerAdapter.notifyItemInserted(fragments.size - 1)
            }
            binding.bottomSheetLayout.tvReplay.visibility = View.VISIBLE
        } else {
            val index = fragments.indexOf(fragmentReplays)
            if (index >= 0) {
                fragments.removeAt(index)
                bottomPagerAdapter.notifyItemRemoved(index)
            }
            binding.bottomSheetLayout.tvReplay.visibility = View.GONE
        }

        if (StringUtils.isNotEmpty(liveDetails.thumb)) {
            playerModel.coverPictureUrl = liveDetails.thumb
        }

        fragmentComments.setLiveEmail(liveDetails.administrator_email)
        // Comments are enabled when no registration is needed, or when the user has auth.
        fragmentComments.setCommentsEnabled(liveDetails.need_register != 0 || liveDetails.has_auth)

        videoView.showThumb(liveDetails.thumb, true)
        binding.tvViewers.visibility = View.VISIBLE
        binding.tvViewers.text = liveDetails.live_click_num.toString()

        // canPlay is true for a logged-in user with has_auth or when isPay() is true; otherwise
        // the locked overlay shows. It is then forced to false when need_register is 0 and
        // viewing_rights is not 2. For example, a logged-in, authorised user with need_register 0
        // and rights 0 gets false.
        var canPlay: Boolean
        if ((UserSession.isLoggedIn() && liveDetails.has_auth) || liveDetails.isPay()) {
            canPlay = true
        } else {
            mediaController.showLocked()
            canPlay = false
        }

        if (liveDetails.need_register == 0 && liveDetails.viewing_rights != 2) {
            canPlay = false
        }

        mediaController.hideTips()
        mediaController.stopCountdown()
        fragmentComments.loadComments()

        // Each status chooses how the player behaves: on air streams video_url, ended plays a
        // replay, paused shows an apology, and the waiting states stop the player and start the
        // countdown.
        when (liveDetails.live_status) {
            LIVE_STATUS_ON_AIR -> {
                if (canPlay) {
                    playerModel.url = liveDetails.video_url
                    // With need_register 0, reaching this point already required rights 2.
                    // Otherwise the stream plays when the user is logged in or need_register is 1.
                    if (liveDetails.need_register == 0) {
                        if (liveDetails.viewing_rights == 2) {
                            switchToPlayer(playerModel)
                        }
                    } else {
                        if (UserSession.isLoggedIn() || liveDetails.need_register == 1) {
                            switchToPlayer(playerModel)
                        }
                    }
                    fragmentComments.loadComments()
                }
            }

            LIVE_STATUS_HAS_ENDED -> {
                fragmentComments.switchToReplay()

                // When no replay is selected yet, the first video is used. The size check leaves
                // an empty list unplayed. viewing_rights is 2 inside this block, so the url
                // resolves to video_address.
                if (liveDetails.has_auth && liveDetails.viewing_rights == 2 && canPlay) {
                    var index = selectedReplayIndex
                    if (index == -1) {
                        index = 0
                    }
                    if (index < liveDetails.live_video_list.size) {
                        liveDetails.live_video_list[index].isPlay = true
                        val video = liveDetails.live_video_list[index]
                        if (liveDetails.viewing_rights != 2 && liveDetails.need_register == 0) {
                            usingPreview = true
                            playerModel.url = video.preview_address
                        } else {
                            playerModel.url = video.video_address
                        }
                        addSubscription(LiveApi2.logVideoClick(video.id, 1)
                            .subscribe({ model -> ignoreLiveModel(model) }, { e -> onReplayError(e) }))
                        switchToPlayer(playerModel)
                    }
                }

                // The no-live label shows only when the room reports no video.
                binding.videoContainer.tvNoLive.visibility = if (liveDetails.has_video) View.GONE else View.VISIBLE
            }

            LIVE_STATUS_PAUSE -> {
                mediaController.showTips("Our sincerest apologies for the interruption.\n we'll be back shortly.")
                videoView.stopPlay()
            }

            // Both waiting states stop the player and hide the viewer count. The pre-start overlay
            // is re-shown only for a single-session wait when the user is logged out or
            // unauthorised.
            LIVE_STATUS_WAIT, LIVE_STATUS_MANY_SESSIONS_WAIT -> {
                videoView.stopPlay()
                binding.tvViewers.visibility = View.GONE
                scheduleStartCountdown()
                if (liveDetails.live_status == LIVE_STATUS_WAIT &&
                    (!UserSession.isLoggedIn() || !liveDetails.has_auth)
                ) {
                    mediaController.showPreStart()
                }
                binding.ivReminder.visibility = View.VISIBLE
            }
        }

        // Always hides the video surface; a switchToPlayer posted above turns it back on
        // afterwards.
        videoView.setShowVideoVisibility(false)
    }

    // 未开播/中场休息时的倒计时与提示
    private fun scheduleStartCountdown() {
        // Nothing is scheduled without a start_time, a login and auth. Times are compared in whole
        // seconds from the device clock.
        if (liveDetails.start_time == 0L || !UserSession.isLoggedIn() || !liveDetails.has_auth) {
            return
        }
        val serverSec = System.currentTimeMillis() / 1000
        // For a multi-session break whose next start is in the future, the "Break Time!" tip and a
        // countdown run with the true flag. For example, a start 90 s ahead counts down 90 s, then
        // details reload about 1 s after it finishes.
        if (liveDetails.live_status == LIVE_STATUS_MANY_SESSIONS_WAIT &&
            liveDetails.start_time > serverSec
        ) {
            mediaController.showTips("Break Time!")
            mediaController.startCountdown(
                liveDetails.start_time - System.currentTimeMillis() / 1000,
                object : CountdownCallback {
                    override fun onFinish() {
                        Handler().postDelayed({ loadLiveDetails() }, 1000L)
                    }
                },
                true
            )
            return
        }
        // A start time already passed only shows the delay tip. A future start counts down with
        // the false flag and reloads details about 1 s after the countdown finishes.
        if (System.currentTimeMillis() / 1000 > liveDetails.start_time) {
            mediaController.showTips("Our sincerest apologies for the delay.\nThanks for your patience.")
        } else {
            mediaController.startCountdown(
                liveDetails.start_time - System.currentTimeMillis() / 1000,
                object : CountdownCallback {
                    override fun onFinish() {
                        Handler().postDelayed({ loadLiveDetails() }, 1000L)
                    }
                },
                false
            )
        }
    }

    /**
     * Runs after layout. A profile longer than three lines gets clamped with an ellipsis and a
     * visible toggle bound to toggleNote; shorter profiles hide the toggle.
     */
    private fun collapseNote(activity: NewLiveRoomActivity) {
        if (activity.binding.tvProfile.lineCount > 3) {
            activity.binding.ivExpendProfile.visibility = View.VISIBLE
            activity.binding.tvProfile.maxLines = 3
            activity.binding.tvProfile.ellipsize = TextUtils.TruncateAt.END
            activity.binding.ivExpendProfile.setImageResource(R.mipmap.ic_note_down)
            activity.binding.ivExpendProfile.setOnClickListener { activity.toggleNote() }
        } else {
            activity.binding.ivExpendProfile.visibility = View.GONE
        }
    }

    /**
     * Same overflow rule as collapseNote, applied to the description with toggleDesc.
     */
    private fun checkNoteOverflow(activity: NewLiveRoomActivity) {
        if (activity.binding.tvDesc.lineCount > 3) {
            activity.binding.ivOpenNotes.visibility = View.VISIBLE
            activity.binding.tvDesc.maxLines = 3
            activity.binding.tvDesc.ellipsize = TextUtils.TruncateAt.END
            activity.binding.ivOpenNotes.setOnClickListener { activity.toggleDesc() }
        } else {
            activity.binding.ivOpenNotes.visibility = View.GONE
        }
    }

    /**
     * Uses maxLines itself as the state, so 3 means collapsed and anything else means expanded.
     */
    fun toggleDesc() {
        if (binding.tvDesc.maxLines == 3) {
            binding.tvDesc.maxLines = Integer.MAX_VALUE
            binding.tvDesc.ellipsize = null
            binding.ivOpenNotes.setImageResource(R.mipmap.ic_note_top)
        } else {
            binding.tvDesc.maxLines = 3
            binding.tvDesc.ellipsize = TextUtils.TruncateAt.END
            binding.ivOpenNotes.setImageResource(R.mipmap.ic_note_down)
        }
    }

    /**
     * A null info does nothing. Fills the header texts, the description, the price label ("Free"
     * when service_id is -1), and the register button, which is visible only when need_register is
     * 0 and labelled by viewing_rights. Rights 2 hides both the price and the button.
     */
    private fun bindLiveDetails(info: LiveDetailsResult.LiveDetailsInfo? = null) {
        if (info == null) return

        binding.tvTitle.text = info.name

        val timeInfo = DateFormatter.formatRange(info.start_time, info.end_time)
        binding.tvDate.text = timeInfo
        val diffTime = DateUtils.formatDuration(info.end_time - info.start_time)
        binding.tvDuration.text = diffTime

        setAbstract(info.abstract)
        checkDescOverflow()

        binding.tvPayType.text = if (info.service_id == -1) "Free" else "\$" + PriceFormatter.format(info.service_price)
        if (info.need_register == 0) { //是否需要报名
            binding.tvRePlayStatus.visibility = View.VISIBLE
        } else {
            binding.tvRePlayStatus.visibility = View.INVISIBLE
        }

        when (info.viewing_rights) {
            0 -> {
                binding.tvRePlayStatus.text = "Register"
            }

            1 -> {
                //待支付
                binding.tvRePlayStatus.text = "Awaiting Payment"
            }

            2 -> {
                binding.tvPayType.visibility = View.GONE
                binding.tvRePlayStatus.visibility = View.GONE
                binding.tvRePlayStatus.text = "Registered"
                binding.tvRePlayStatus.setTextColor(resources.getColor(R.color.s_52C41A))
                binding.tvRePlayStatus.setBackgroundResource(R.drawable.shape_52c4)
            }
        }
        // The first anchor is selected and shown on every render. An empty list leaves the
        // adapter's previous data in place.
        if (info.live_anchor_list.size > 0) {
            info.live_anchor_list[0].isClick = true
            showAnchor(info.live_anchor_list[0])
            presentedAdapter.setNewData(info.live_anchor_list)
        }
        if (ReminderManager.hasReminder(this, liveDetails.id)) {
            binding.ivReminder.setImageResource(R.mipmap.ic_live_open_remind)
        } else {
            binding.ivReminder.setImageResource(R.mipmap.ic_live_remind)
        }

        // attachment 区域
        if (!info.attachment_brief.isNullOrBlank()) {
            binding.tvPdfName.text = info.attachment_brief
            return
        }
        binding.tvKeynote.visibility = View.GONE
        binding.llPdf.visibility = View.GONE
        binding.lineKeynote.visibility = View.GONE
    }

    /**
     * Resets the profile to its collapsed form after every change, so the overflow check runs
     * against the new text.
     */
    fun showAnchor(anchor: LiveDetailsResult.LiveAnchor) {
        binding.tvName.text = anchor.name
        binding.tvJob.text = anchor.position
        binding.tvProfile.text = anchor.brief
        resetAnchorBrief()
    }

    // -------- 生命周期 --------

    override fun onBackPressed() {
        if (fullScreen) {
            fullScreen = false
            applyFullScreen(true)
            return
        }
        super.onBackPressed()
    }

    /**
     * Posted so the new configuration's display width is in effect before the player is resized
     * and the root re-laid out.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.root.post {
            resizeVideoView()
            binding.root.requestLayout()
            binding.root.invalidate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews, which reads views from it.
        binding = NewLiveRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    /**
     * Stops the countdown, playback and the chat socket so none of them outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaController.stopCountdown()
        videoView.stopPlay()
        videoView.release()
        chatClient?.disconnect()
        chatClient?.release()
    }

    /**
     * Playback keeps running while in picture-in-picture; otherwise an active player is paused.
     */
    override fun onPause() {
        super.onPause()
        if (!inPictureInPicture && isPlaying()) {
            videoView.onPause()
        }
    }

    /**
     * Records the mode first, because updatePipUi and onPause both read inPictureInPicture.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        inPictureInPicture = isInPictureInPictureMode
        videoView.onPictureInPictureModeChanged(isInPictureInPictureMode)
        updatePipUi()
    }

    /**
     * Reloads details once after the user returns from login, registration or checkout, then
     * clears the flag.
     */
    override fun onRestart() {
        super.onRestart()
        if (needRefreshOnResume) {
            loadLiveDetails()
            needRefreshOnResume = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Data, subscriptions and click handlers are set up once, on the first resume only, after
        // onCreate has built every view.
        if (firstResume) {
            initData()
            bindClicks()
            firstResume = false
        }
        if (needRefreshOnResume && liveDetails.need_register != 1) {
            needRefreshOnResume = true
            return
        }
        if (!isPlaying() && UserSession.isLoggedIn()) {
            liveDetails.viewing_rights
        }
    }

    /**
     * When the activity is stopped while in picture-in-picture, it finishes.
     */
    override fun onStop() {
        super.onStop()
        if (inPictureInPicture) {
            finish()
        }
        println("stop回调" + inPictureInPicture)
    }

    // -------- 内部类 --------

    inner class BottomPagerAdapter : FragmentStateAdapter(this@NewLiveRoomActivity) {
        /**
         * Item ids are the hashCodes of the fragment instances in fragments, so removing
         * fragmentReplays lets the adapter drop its saved state. createFragment hands back those
         * same instances rather than building new ones.
         */
        override fun containsItem(itemId: Long): Boolean {
            return fragments.any { it.hashCode().toLong() == itemId }
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun getItemId(position: Int): Long {
            return fragments[position].hashCode().toLong()
        }
    }

    /** 简介 HTML 中的图片：先返回占位，图片加载完成后按 TextView 可用宽度缩放 */
    inner class HtmlImageGetter(private val textView: TextView) : Html.ImageGetter {

        /**
         * A null source gets an empty drawable. Any other source returns a 1x1 placeholder at once
         * while Glide loads the image.
         */
        override fun getDrawable(source: String?): Drawable {
            if (source == null) {
                val drawable = WrapperDrawable()
                drawable.setBounds(0, 0, 0, 0)
                return drawable
            }
            val placeholder = WrapperDrawable()
            placeholder.setBounds(0, 0, 1, 1)
            val availableWidth: Int
            val paddingRight: Int
            if (textView.width > 0) {
                availableWidth = textView.width - textView.paddingLeft
                paddingRight = textView.paddingRight
            } else {
                availableWidth = this@NewLiveRoomActivity.resources.displayMetrics.widthPixels
                paddingRight = ScreenUtils.dpToPx(this@NewLiveRoomActivity, 32f)
            }
            // maxWidth is at least 1. For example, a 1000 px view with 20 px padding on each side
            // gives 960, so a 1200x600 image is drawn at 960x480. A 400x300 image keeps its size,
            // because images are never scaled up.
            val maxWidth = (availableWidth - paddingRight).coerceAtLeast(1)
            Glide.with(textView.context).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val width = resource.width
                    val height = resource.height
                    if (width > 0 && height > 0) {
                        val drawWidth = Math.min(maxWidth, width)
                        val drawHeight = (drawWidth.toFloat() / width * height).toInt().coerceAtLeast(1)
                        val bitmapDrawable = BitmapDrawable(textView.resources, resource)
                        bitmapDrawable.setBounds(0, 0, drawWidth, drawHeight)
                        // The placeholder takes the final bounds before it wraps the bitmap, and
                        // updateDrawable copies those bounds to the inner drawable.
                        placeholder.setBounds(0, 0, drawWidth, drawHeight)
                        placeholder.updateDrawable(bitmapDrawable)
                        // Setting the text again makes the TextView re-measure its image spans
                        // with the new placeholder bounds.
                        textView.text = textView.text
                        textView.invalidate()
                        return
                    }
                    // A bitmap with a zero dimension is not drawn; the view is only invalidated.
                    textView.invalidate()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    textView.invalidate()
                }
            })
            return placeholder
        }
    }

    /** 占位 Drawable，图片加载完成后替换为真实内容 */
    class WrapperDrawable : Drawable() {
        var drawable: Drawable? = null
            private set

        /**
         * The inner drawable takes this wrapper's current bounds, so the caller must set the final
         * bounds before calling this.
         */
        fun updateDrawable(newDrawable: Drawable) {
            drawable = newDrawable
            newDrawable.bounds = bounds
        }

        /**
         * Draws nothing until updateDrawable has supplied the real image.
         */
        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun getOpacity(): Int {
            return -3
        }

        /**
         * Alpha and colour filter reach only the inner drawable that is already present; values
         * set earlier are not applied to a later one.
         */
        override fun setAlpha(alpha: Int) {
            drawable?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            drawable?.colorFilter = colorFilter
        }
    }
}
