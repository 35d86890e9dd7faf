/*
 * Shows a live room's comment list and send box, fed by full REST loads and by single comments
 * pushed over a shared websocket manager. onCreateView inflates the binding, builds the adapter
 * and listeners, registers the socket manager for the "roomId" argument and subscribes to its
 * messages, then starts with comments disabled until a caller invokes setCommentsEnabled(true).
 * Socket messages toggle the reconnect bar, trigger reloads, or insert, replace or remove one row.
 * The atBottom flag is kept by the scroll listener and by loads, and it decides whether a new
 * comment scrolls into view or is counted in waitingLiveCommentsList behind the new-message bar.
 * onDestroyView clears subscriptions and then deactivates, closes and unregisters the socket
 * manager.
 */
package cn.lanlenix.en.new_live.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.Keep
import app.api.LiveApi2
import cn.lanlenix.en.R
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.live.WsLiveMsg
import cn.lanlenix.en.model.new_live.LiveCommentResult
import cn.lanlenix.smmlib.view.CircleImageView
import com.bumptech.glide.Glide
import app.binding.FragmentLiveCommentsBinding
import app.util2.DateUtils
import app.event.LoginStateEvent
import hybrid.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.ColorUtil
import app.util.EventTracker
import util.NetworkUtil
import app.util.RxBus
import app.util.RxHelper
import app.util.SoftKeyboardWatcher
import app.util.SpanBuilder
import app.util.ToastUtils
import app.util.UserSession
import websocket.LiveWebSocketManager

/**
 * Room id, host email and scroll and connection flags below are shared by the adapter's convert,
 * the scroll listener, the socket handler and the public setters.
 */
@SuppressLint("CheckResult")
/**
 * 直播间评论fragment
 */
@Keep
class FragmentComments : BaseFragment() {
    /**
     * Inflated in onCreateView before anything else runs, so the public setters that touch views
     * must not be called before that.
     */
    private lateinit var binding: FragmentLiveCommentsBinding

    /**
     * handleWsMessage edits its data list in place (removeAt, index assignment) and then notifies
     * the adapter by hand.
     */
    private lateinit var commentAdapter: BaseQuickAdapter<LiveCommentResult.LiveCommentInfo, BaseViewHolder>

    /**
     * Mirrors the last setCommentsEnabled argument; a type 2 socket message only reloads comments
     * when this is true.
     */
    private var listVisible = false


    /**
     * Set to true by type 1 socket messages and to false by type 2 messages.
     */
    private var disconnected = false

    /**
     * Stays empty until setLiveEmail is called; an empty value means no row gets the Admin tag.
     */
    private var liveEmail = ""

    /**
     * Stays -1 until initRoom reads the "roomId" argument, which also defaults to -1; the socket
     * manager and both API calls use this value.
     */
    private var roomId = -1L
    /**
     * 用户是否位于最新的位置
     */
    private var atBottom = true
    /**
     * Holds comments from other users that arrived while the list was scrolled up; only its size
     * is used, for the bar text.
     */
    private val waitingLiveCommentsList = ArrayList<LiveCommentResult.LiveCommentInfo>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Deferred by 200 ms so the view returned below is attached when window insets are read;
        // the check skips the work if the fragment was removed or its view destroyed meanwhile.
        Handler().postDelayed({
            if (isAdded && view != null) observeKeyboardInsets()
        }, 200)
        // Must come first: initCommentList and initRoom both touch binding views, and initRoom
        // ends by calling setCommentsEnabled(false).
        binding = FragmentLiveCommentsBinding.inflate(layoutInflater)
        initCommentList()
        initRoom()
        initPlaceholder()
        return binding.root
    }


    private fun initPlaceholder() {
        //初始化占位，需要单独提出来写

    }


    /**
     * clearSubscriptions runs before the socket manager is deactivated, closed and unregistered
     * with the same context passed to register in initRoom.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearSubscriptions()
        LiveWebSocketManager.getInstance().setActive(false)
        LiveWebSocketManager.getInstance().close()
        LiveWebSocketManager.getInstance().unregister(requireContext())
    }

    /**
     * Builds the row adapter (name, avatar, Me/Admin tag, time, review status), then wires the
     * buttons, scroll tracking and send-button enabling.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initCommentList() {
        commentAdapter =
            object : BaseQuickAdapter<LiveCommentResult.LiveCommentInfo, BaseViewHolder>(
                R.layout.item_comment
            ) {
                override fun convert(
                    helper: BaseViewHolder,
                    item: LiveCommentResult.LiveCommentInfo
                ) {
                    val llContent = helper.getView(R.id.llContent) as ConstraintLayout
                    val headView = helper.getView(R.id.ivHead) as CircleImageView
                    val rlHead = helper.getView(R.id.rlHead) as RelativeLayout
                    val tvName = helper.getView(R.id.tvName) as TextView
                    val tvTag = helper.getView(R.id.tvTag) as TextView
                    tvName.text = item.name
                    Glide.with(requireContext()).load(item.user_avatar)
                        .placeholder(R.mipmap.touxing_default).into(headView)
                    // Rows are recycled, so the head background and tag are reset first; otherwise
                    // a row reused from the user's own comment would keep its "Me" tag.
                    rlHead.setBackgroundResource(0)
                    tvTag.visibility = View.GONE
                    // The own-comment check wins over Admin. Admin also needs a non-empty
                    // liveEmail, because socket-built comments from non-admins carry "" as email,
                    // and two empty strings would tag them all.
                    if (UserSession.getUserId() == item.user_id){
                        //自己发言
                        tvTag.visibility = View.VISIBLE
                        tvTag.setText("Me")
                        tvTag.setTextColor(ColorUtil.parseColor("#C52121"))
                        tvTag.setBackgroundColor(ColorUtil.parseColor("#FAE0E2"))
                        rlHead.setBackgroundResource(R.drawable.over_1_d700f_bg)
                    }else{
                        //判断是否是主房间，用户判断adminTag的显示
                        if (liveEmail != "" && liveEmail == item.email) {
                            //主房间的发言者邮箱与发言邮箱一致，即为adminTag
                            tvTag.visibility = View.VISIBLE
                            tvTag.setText("Admin")
                            tvTag.setTextColor(ColorUtil.parseColor("#92631A"))
                            tvTag.setBackgroundColor(ColorUtil.parseColor("#F7E5CA"))
                            rlHead.setBackgroundResource(R.drawable.over_1_vip_bg)
                        }
                    }

                    helper.setText(R.id.tvComment, item.comment)
                    // A create_date of 0 means the created_time string is formatted instead; any
                    // other value is formatted directly.
                    if (item.create_date == 0L) {
                        helper.setText(
                            R.id.tvCommentTime,
                            DateUtils.formatTimeAgoFromString(item.created_time).toString()
                        )
                    } else {
                        helper.setText(
                            R.id.tvCommentTime,
                            DateUtils.formatTimeAgo(item.create_date).toString()
                        )
                    }
                    //审核状态
                    val llCommentStatus = helper.getView(R.id.llCommentStatus) as LinearLayout
                    val ivCommentStatus = helper.getView(R.id.ivCommentStatus) as ImageView
                    val tvCommentStatus = helper.getView(R.id.tvCommentStatus) as TextView
                    // Shown by default on every bind and hidden in the else branch, because a
                    // recycled row may carry a previous row's status.
                    llCommentStatus.visibility = View.VISIBLE
                    // Only reviews 1 and 4 show a notice. Socket messages with review "1" are
                    // never added, so moderation rows come only from loadComments; review 3 rows
                    // hide the status bar.
                    when (item.review) {
                        1 -> {
                            ivCommentStatus.setImageResource(R.mipmap.icon_comment_wait)
                            tvCommentStatus.setText("Comment under moderation")
                            tvCommentStatus.setTextColor(resources.getColor(R.color.c697378))
                        }

                        4 -> {
                            tvCommentStatus.setText("Comment removed for guideline violations")
                            tvCommentStatus.setTextColor(resources.getColor(R.color.cFC8622))
                            ivCommentStatus.setImageResource(R.mipmap.icon_comment_fail)
                        }

                        else -> {
                            llCommentStatus.visibility = View.GONE
                        }
                    }
                }
            }

        binding.rvComment.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = commentAdapter
        }


        binding.tvSendComment.setOnClickListener(this::onSendClick)
        binding.tvRefresh.setOnClickListener(this::onRetryClick)
        // Only "refresh." is coloured, but the whole view is clickable through onRetryClick.
        binding.tvRefresh.setText(
            SpanBuilder
                .from("Connection lost, please refresh.")
                .foregroundColorOf(resources.getColor(R.color.s_0A73D2), "refresh.")
                .spannable
        )
        binding.rvComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Example: with 20 items and the last visible index at 19, 19 >= 19 makes atBottom
            // true; at index 17 it is false. For an empty list both sides are -1, so it counts as
            // at bottom. RecyclerView also calls this with dx and dy of 0 after layout changes, so
            // appends refresh the flag too.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val lastVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val itemCount =
                        (recyclerView.layoutManager as LinearLayoutManager).itemCount

                    val completeVisible = lastVisibleItemPosition >= itemCount - 1
                    atBottom = completeVisible
                    if (atBottom) {
                        //消息可以全部展示带，隐藏新消息，清空等待列表
                        binding.tvNewNewsletter.visibility = View.GONE
                        waitingLiveCommentsList.clear()

                    }
                }
            }
        })

        binding.tvNewNewsletter.setOnClickListener(this::onNewMessagesClick)
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Length is measured on the untrimmed text, so whitespace alone enables the button;
            // sendComment trims before posting.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().length > 0) {
                    binding.tvSendComment.alpha = 1f
                    binding.tvSendComment.isEnabled = true
                } else {
                    binding.tvSendComment.alpha = 0.6f
                    binding.tvSendComment.isEnabled = false
                }
            }
        })

    }

    /**
     * 键盘监听比较坑，需要强行处理一下状态栏高度
     */
    private fun observeKeyboardInsets() {
        // Reads the status bar's top inset from the decor view; the !! relies on the view being
        // attached, which the delayed call in onCreateView provides.
        val statusBarHeight = ViewCompat.getRootWindowInsets(requireActivity().window.decorView)!!.getInsets(
            WindowInsetsCompat.Type.statusBars()
        ).top
        val softKeyboardWatcher =
            SoftKeyboardWatcher.attach(requireActivity()).setStatusBarHeight(statusBarHeight)

        softKeyboardWatcher.setListener(object : SoftKeyboardWatcher.SoftKeyboardListener {
            override fun onKeyboardOpened(height: Int) {
                // Jumps to the last row so the newest comment sits above the keyboard; onScrolled
                // then recomputes atBottom.
                binding.rvComment.scrollToPosition(commentAdapter.getData().size - 1)

            }

            override fun onKeyboardClosed(height: Int) {
            }
        })
    }

    /**
     * Checks run in order: empty text (untrimmed) only toasts; a signed-out user triggers a
     * tracking event and the sign-in screen; only then is the comment posted.
     */
    private fun onSendClick(view: View) {
        if (binding.etComment.text.toString() == "") {
            ToastUtils.showShortToast("message is not null")
            return
        }
        if (!UserSession.isLoggedIn()) {
            //没有登录的login
            EventTracker.of("登录").putParam("来源", "直播间添加评论按钮点击").send()
            MeSignInActivity.start(requireContext())
            return
        }
        sendComment()
    }

    /**
     * Does nothing while offline, so the bar stays. Otherwise it hides the bar, reloads over REST
     * and asks the manager to reconnect; a later type 2 message hides the bar again.
     */
    private fun onRetryClick(view: View) {
        if (NetworkUtil.isConnected(requireContext())) {
            binding.tvRefresh.visibility = View.GONE
            loadComments()
            LiveWebSocketManager.getInstance().reconnect()
        }
    }

    /**
     * atBottom is set at once, so a socket comment arriving before the posted scroll runs scrolls
     * into view instead of showing the bar again.
     */
    private fun onNewMessagesClick(view: View) {
        binding.tvNewNewsletter.visibility = View.GONE
        waitingLiveCommentsList.clear()
        binding.rvComment.post { scrollToLatest() }
        atBottom = true
    }


    /**
     * On an empty list this targets index -1.
     */
    private fun scrollToLatest() {
        binding.rvComment.scrollToPosition(commentAdapter.getData().size - 1)
    }

    /**
     * Registers the manager and sets its room before subscribing, then disables comments so
     * nothing loads until setCommentsEnabled(true).
     */
    private fun initRoom() {
        roomId = requireArguments().getLong("roomId", -1)
        LiveWebSocketManager.getInstance().register(requireContext())
        LiveWebSocketManager.getInstance().setRoomId(roomId)
        subscribeWsMessages()
        setCommentsEnabled(false)
    }

    private fun subscribeWsMessages() {

        // Work is scheduled through RxHelper.applyIoSchedulers and null messages are dropped;
        // errors are only printed. The subscription goes to addSubscription, and onDestroyView
        // calls clearSubscriptions.
        addSubscription(
            LiveWebSocketManager.getInstance().messageObservable()
                .compose(RxHelper.applyIoSchedulers())
                .filter { it != null }
                .subscribe(
                    { msg ->
                        handleWsMessage(msg)
                    },
                    { it ->
                        logThrowable(it)
                    }
                )
        )
    }

    /**
     * Type 1 shows the refresh bar, type 2 hides it and reloads when listVisible, and type 3
     * carries comment commands; other types are ignored.
     */
    private fun handleWsMessage(msg: WsLiveMsg) {
        when (msg.type) {
            1 -> {
                binding.tvRefresh.visibility = View.VISIBLE
                disconnected = true
            }

            2 -> {
                binding.tvRefresh.visibility = View.GONE
                disconnected = false
                if (listVisible) {
                    loadComments()
                }
            }

            3 -> {
                when (msg.commentMsg.cmd) {
                    "recv_msg" -> {
                        msg.commentMsg?.let {
                            if (it.review == "1") return //待审核状态的评论

                            // From another user, a review "3" or "4" removes the row with the same
                            // id; e.g. ids [10, 11, 12] with comment_id "11" become [10, 12]. If
                            // the author is the current user, the message falls through and
                            // replaces the row, so the author still sees it.
                            if (it.review == "3" || it.review == "4") {
                                //被拒绝的数据
                                if (UserSession.getUserId() != it.user_id) {
                                    for (i in 0 until commentAdapter.getData().size) {
                                        if (commentAdapter.getData()[i].id == it.comment_id?.toLong()) {
                                            commentAdapter.getData().removeAt(i)
                                            break
                                        }
                                    }
                                    commentAdapter.notifyDataSetChanged()
                                    return
                                }
                            }


                            // A matching id means an existing row (such as the user's own comment
                            // after review) is replaced in place; otherwise the comment is
                            // appended.
                            var position = -1
                            for (i in 0 until commentAdapter.getData().size) {
                                if (commentAdapter.getData()[i].id == it.comment_id?.toLong()) {
                                    position = i
                                    break
                                }
                            }
                            // Admin comments get liveEmail as their email, so convert's email
                            // match shows the Admin tag for them.
                            val email = if (msg.commentMsg.is_admin) liveEmail else ""
                            // Arguments are positional; comment_id, live_id and review are parsed
                            // from strings, and a null name or avatar becomes "".
                            val newComment = LiveCommentResult.LiveCommentInfo(
                                it.comment,
                                "",
                                "",
                                "",
                                msg.commentMsg.create_time,
                                0L,
                                email,
                                it.comment_id.toLong(),
                                "",
                                it.live_id.toInt(),
                                "",
                                it.name ?: "",
                                it.user_avatar ?: "",
                                "",
                                it.user_id,
                                it.review.toInt()
                            )
                            //position说明需要替换
                            if (position == -1) {
                                commentAdapter.addData(newComment)

                            } else {
                                commentAdapter.getData()[position] = newComment
                                commentAdapter.notifyItemChanged(position)
                            }

                            // When not at bottom, only other users' comments are counted, and
                            // replacements count too; e.g. two foreign comments arriving while
                            // scrolled up make the bar read "2 new messages".
                            GlobalScope.launch(context = Dispatchers.Main) {
                                if (atBottom) {
                                    binding.rvComment.post {
                                        scrollToLatest()
                                    }
                                } else {
                                    if (UserSession.getUserId() != msg.commentMsg.user_id) {
                                        waitingLiveCommentsList.add(newComment)
                                        binding.tvNewNewsletter.visibility = View.VISIBLE
                                        binding.tvNewNewsletter.text = buildNewMessageText()
                                    }
                                }
                            }
                        }
                    }

                    "cmd_enlive_start" -> {
                        // This command is relayed as a LoginStateEvent on RxBus instead of being
                        // handled here.
                        RxBus.getInstance().post(LoginStateEvent())
                    }
                }
            }

        }
    }


    /**
     * Posts the trimmed text for roomId. On success it reloads the full list instead of appending
     * locally and clears the input, which disables the button through the TextWatcher. A failed
     * model toasts its msg, and a thrown error toasts a generic notice.
     */
    @SuppressLint("CheckResult")
    fun sendComment() {
        val request = LiveApi2.addComment(binding.etComment.text.toString().trim(), roomId)
        request.subscribe(
            { it ->
                handleSendResult(it)
            },
            { it ->
                ignoreSendError(it)
            }
        )
    }

    private fun handleSendResult(model: BaseModel) {
        if (model.success()) {
            loadComments()
            binding.etComment.setText("")
        } else {
            ToastUtils.showShortToast(model.msg)
        }
    }

    private fun ignoreSendError(e: Throwable) {
        ToastUtils.showShortToast("Failed to send comment, please try again")
    }

    /** A replay is playing: comments stay, but the live feed over the socket stops. */
    fun switchToReplay() {
        LiveWebSocketManager.getInstance().setActive(false)
    }

    /**
     * Affects only rows bound after the call; no notify is issued, so visible rows keep their old
     * tags until they are rebound.
     */
    fun setLiveEmail(liveEmail: String) {
        this.liveEmail = liveEmail
    }

    /**
     * Changes only visibility; the waiting list and the bar text stay as they are.
     */
    fun showNewMessageBar() {
        binding.tvNewNewsletter.visibility = View.VISIBLE
    }

    fun hideNewMessageBar() {
        binding.tvNewNewsletter.visibility = View.GONE
    }

    /**
     * Enabling shows the list, hides llNoRegister and enables the input; the send button is
     * re-enabled only if text is already present, and comments load only for a signed-in user.
     * Disabling reverses the views and forces the button off.
     */
    @SuppressLint("SetTextI18n")
    fun setCommentsEnabled(enabled: Boolean) {
        listVisible = enabled
        if (enabled) {
            binding.rvComment.visibility = View.VISIBLE
            binding.llNoRegister.visibility = View.GONE
            binding.etComment.isEnabled = true
            if (binding.etComment.text.length > 0) {
                binding.tvSendComment.isEnabled = true
                binding.tvSendComment.alpha = 1f
            }
            binding.etComment.setBackgroundResource(R.drawable.shape_4b_16_20)
            binding.tvSendComment.setBackgroundResource(R.drawable.shape_base_40)
            if (UserSession.isLoggedIn()) {
                loadComments()
            }
        } else {
            binding.rvComment.visibility = View.GONE
            binding.llNoRegister.visibility = View.VISIBLE
            binding.etComment.isEnabled = false
            binding.tvSendComment.isEnabled = false
            binding.tvSendComment.alpha = 0.6f
            binding.etComment.setBackgroundResource(R.drawable.shape_f5f6f9_25)
            binding.tvSendComment.setBackgroundResource(R.drawable.shape_4b_20_full)
        }

    }

    /**
     * Fetches the room's comments and replaces the adapter data through onCommentsLoaded.
     */
    fun loadComments() {
        val request = LiveApi2.getLiveComments(liveId = roomId)
        request.let {
            it.subscribe(
                { it ->
                    onCommentsLoaded(it)
                },
                {
                    ignoreLoadError(it)
                }
            )
        }
    }

    /**
     * setNewData replaces every row, including rows added from the socket. The view then jumps to
     * the end and recomputes atBottom by the same rule as onScrolled. llNoRegister is hidden only
     * when the list is non-empty.
     */
    private fun onCommentsLoaded(result: LiveCommentResult) {
        if (result.success()) {
            commentAdapter.setNewData(result.data.list)
            binding.rvComment.scrollToPosition(result.data.list.size - 1)
            (binding.rvComment.layoutManager as? LinearLayoutManager)?.let { manager ->
                val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                val itemCount = commentAdapter.itemCount
                val completeVisible = lastVisibleItemPosition >= itemCount - 1
                atBottom = completeVisible
            }
            if (commentAdapter.getData().size > 0) {
                binding.llNoRegister.visibility = View.GONE
                binding.llNoComment.visibility = View.GONE
            } else {
                binding.llNoComment.visibility = View.VISIBLE
            }
        } else {
            ToastUtils.showShortToast(result.msg)
        }
    }

    private fun ignoreLoadError(e: Throwable) {
    }


    private fun logThrowable(e: Throwable) {
        e.printStackTrace()
    }


    /**
     * Only called after an add, so the size is at least 1: 1 gives "1 new message" and 3 gives "3
     * new messages".
     */
    fun buildNewMessageText(): String {
        if (waitingLiveCommentsList.size > 1) {
            return "${waitingLiveCommentsList.size} new messages"
        } else {
            return "${waitingLiveCommentsList.size} new message"
        }
    }
}
