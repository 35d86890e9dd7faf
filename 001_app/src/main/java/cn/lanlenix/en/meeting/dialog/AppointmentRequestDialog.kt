/*
 * Shows a centered, cancelable dialog that describes one meeting appointment request and lets the
 * user act on it. The constructor inflates the layout, looks up every view and builds the Dialog,
 * so all these fields are ready before any public method runs. Callers chain setData, the listener
 * setters and setContent, then call show. setData fills the views and decides which action buttons
 * are visible, and each action setter dismisses the dialog before it runs the caller's listener.
 * Tapping the bookmark label calls the appointment service, and on success it flips the label's
 * selected state and the user's book_marked value.
 */
package cn.lanlenix.en.meeting.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import session.SessionManager
import app.util.ToastUtils
import app.util2.DateUtils
import cn.lanlenix.smmlib.view.CircleImageView
import com.bumptech.glide.Glide

/**
 * 会议相关的预约请求Dialog
 */
class AppointmentRequestDialog(
    private val context: Context
) {
    private lateinit var tipsDialog: Dialog
    /**
     * Inflated with a null parent so that setupDialog can make it the dialog's content view.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.dialog_appointment_request, null)

    private lateinit var ivHead: CircleImageView
    private lateinit var tvDateLocation: TextView
    private lateinit var tvUserName: TextView
    private lateinit var tvUserPosition: TextView
    private lateinit var tvUserCompany: TextView
    private lateinit var tvIdentity: TextView
    private lateinit var tvCollection: TextView
    private lateinit var tvReschedule: TextView
    private lateinit var tvDel: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvReject: TextView
    private lateinit var tvAccept: TextView
    private lateinit var tvSendMsg: TextView

    /**
     * initViews must run first because it assigns the lateinit views. The close button lambda
     * reads tipsDialog only when tapped, and setupDialog has set it by then.
     */
    init {
        initViews()
        setupDialog()
    }

    /**
     * Assigned only in bindData, so tapping the bookmark label before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfo: MeetingUserBean.MeetingUserInfo

    private fun bindData(
        user: MeetingUserBean.MeetingUserInfo,
        info: UpcomingUserBean.UpcomingMeetingInfo,
        meetingId: Int
    ) {
        userInfo = user
        tvUserName.text = user.first_name + "  " + user.last_name
        tvUserPosition.text = user.job_title.toString()
        tvUserCompany.text = user.companyShow.toString()
        tvContent.text = info.note
        tvCollection.isSelected = user.isCollection

        // Each call replaces the earlier send-message listener with one bound to this user and to
        // the meeting id as a string.
        tvSendMsg.setOnClickListener {
            MessageDetailsActivity.start(context, "", user, meetingId.toString())
        }
        // Only Delete is shown when the current user made the last operation on the request or the
        // request is already confirmed. For example, a pending request last operated by the other
        // party shows Accept and Reject instead.
        if (info.operate_user == SessionManager.getInstance().getUserId() || info.status == Status.CONFIRMED.code) {
            tvDel.visibility = View.VISIBLE
            tvAccept.visibility = View.GONE
            tvReject.visibility = View.GONE
        } else {
            tvDel.visibility = View.GONE
            tvAccept.visibility = View.VISIBLE
            tvReject.visibility = View.VISIBLE
        }

        // An empty identity description hides the badge. Otherwise the same description is fetched
        // again as the badge text.
        if (user.getIdentityDesc(true) == "") {
            tvIdentity.visibility = View.GONE
        } else {
            tvIdentity.visibility = View.VISIBLE
            tvIdentity.text = user.getIdentityDesc(true)
        }
        // Only identities 1 and 2 set a background. Any other value keeps the background the view
        // already has, which is the layout's or the one set by an earlier setData on this same
        // dialog.
        when (user.identity) {
            1 -> {
                tvIdentity.setBackgroundResource(R.drawable.shape_1e5f87)
            }

            2 -> {
                tvIdentity.setBackgroundResource(R.drawable.shape_0f9669)
            }
        }
        Glide.with(context)
            .load(user.avatar)
            .placeholder(R.mipmap.touxing_default)
            .error(R.mipmap.touxing_default)
            .into(ivHead)

        // The explicit location wins. For example, appointment_location "" with table_name "Hall
        // A" and table_id 5 gives "Table 5 at Hall A". When both are empty the location is "", and
        // the text ends with ", ".
        val location = if (info.appointment_location != "") {
            info.appointment_location
        } else {
            if (info.table_name != "") {
                "Table ${info.table_id} at ${info.table_name}"
            } else {
                ""
            }
        }
        // Date and time are joined with a space, plus a trailing space, and passed to
        // DateUtils.formatDate with the pattern "yyyy-MM-dd HH:mm". The location follows after a
        // comma.
        tvDateLocation.text =
            DateUtils.formatDate(
                "${info.appointment_date} ${info.appointment_time} ",
                "yyyy-MM-dd HH:mm"
            ) + ", " + location
    }

    // Toggles the bookmark state of the shown user
    private fun collection() {
        // Bookmarked users are unmarked and other users are marked. Both requests are scoped by
        // MeetingSession.infoId.
        if (userInfo.isCollection) {
            EnAppointmentCenter.cancelCollectedUser(userInfo.user_id, MeetingSession.infoId)
                .subscribe({ model ->
                    if (model.success()) {
                        ToastUtils.showShortToast("success")
                        // The label and book_marked change only when the response reports success.
                        // Otherwise the server message is toasted and the state is left as it was.
                        tvCollection.isSelected = false
                        userInfo.book_marked = 0
                    } else {
                        ToastUtils.showShortToast(model.msg)
                    }
                }, { e ->
                    e.printStackTrace()
                    // A failed request is logged and toasted, and the bookmark state stays
                    // unchanged.
                    ToastUtils.showShortToast("error:" + e.message)
                })
        } else {
            EnAppointmentCenter.markCollectedUser(userInfo.user_id, MeetingSession.infoId)
                .subscribe({ model ->
                    if (model.success()) {
                        ToastUtils.showShortToast("success")
                        tvCollection.isSelected = true
                        userInfo.book_marked = 1
                    } else {
                        ToastUtils.showShortToast(model.msg)
                    }
                }, { e ->
                    e.printStackTrace()
                    ToastUtils.showShortToast("error:" + e.message)
                })
        }
    }

    /**
     * The dialog is dismissed before the caller's listener runs. Calling the setter again replaces
     * the earlier listener, and returning this allows chaining.
     */
    fun setOnAcceptClickListener(click: View.OnClickListener): AppointmentRequestDialog {
        tvAccept.setOnClickListener { view ->
            tipsDialog.dismiss()
            click.onClick(view)
        }
        return this
    }

    fun setOnRejectClickListener(click: View.OnClickListener): AppointmentRequestDialog {
        tvReject.setOnClickListener { view ->
            tipsDialog.dismiss()
            click.onClick(view)
        }
        return this
    }

    fun setOnRescheduleClickListener(click: View.OnClickListener): AppointmentRequestDialog {
        tvReschedule.setOnClickListener { view ->
            tipsDialog.dismiss()
            click.onClick(view)
        }
        return this
    }

    fun setOnDeleteClickListener(click: View.OnClickListener): AppointmentRequestDialog {
        tvDel.setOnClickListener { view ->
            tipsDialog.dismiss()
            click.onClick(view)
        }
        return this
    }

    /**
     * bindData also writes info.note into this view, so the value from whichever of setContent and
     * setData runs last is shown.
     */
    fun setContent(content: String): AppointmentRequestDialog {
        tvContent.text = content
        return this
    }

    fun setData(
        userInfo: MeetingUserBean.MeetingUserInfo,
        meetInfo: UpcomingUserBean.UpcomingMeetingInfo,
        meetingId: Int
    ): AppointmentRequestDialog {
        bindData(userInfo, meetInfo, meetingId)
        return this
    }

    fun show() {
        tipsDialog.show()
    }

    private fun setupDialog() {
        tipsDialog =
            Dialog(context, R.style.InfoDetailBuyDialog)
        // A cancelable dialog can be closed with the back key as well as with the close button.
        tipsDialog.setCancelable(true)
        tipsDialog.setContentView(rootView)
        val window = tipsDialog.window!!
        // Clearing FLAG_ALT_FOCUSABLE_IM undoes any inversion of the input-method focus behaviour
        // for this window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // The dialog takes the full screen width and only the height its content needs.
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.CENTER)
    }

    fun initViews() {
        // 关闭按钮
        val closeButton = rootView.findViewById<ImageView>(R.id.ivClose)
        closeButton.setOnClickListener { tipsDialog.dismiss() }

        // 初始化其他View
        ivHead = rootView.findViewById(R.id.ivHead)
        tvDateLocation = rootView.findViewById(R.id.tvDateLocation)
        tvUserName = rootView.findViewById(R.id.tvUserName)
        tvUserPosition = rootView.findViewById(R.id.tvUserPosition)
        tvUserCompany = rootView.findViewById(R.id.tvUserCompany)
        tvIdentity = rootView.findViewById(R.id.tvIdentity)
        tvCollection = rootView.findViewById(R.id.tvCollection)
        tvReschedule = rootView.findViewById(R.id.tvReschedule)
        tvDel = rootView.findViewById(R.id.tvDel)
        tvContent = rootView.findViewById(R.id.tvContent)
        tvAccept = rootView.findViewById(R.id.tvAccept)
        tvReject = rootView.findViewById(R.id.tvReject)
        tvSendMsg = rootView.findViewById(R.id.tvSendMsg)
        // Every tap toggles the bookmark through collection(), which depends on setData having run
        // first.
        tvCollection.setOnClickListener { collection() }
    }
}
