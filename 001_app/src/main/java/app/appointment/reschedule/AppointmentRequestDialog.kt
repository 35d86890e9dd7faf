/*
 * Shows a centered, cancelable dialog that describes one appointment request and the user behind
 * it, and lets the caller react to accept, reject, delete and reschedule taps. Construction
 * inflates the layout, looks up the views and builds the Dialog. Callers then chain the
 * set...Listener methods and bind, and finally call show. Every listener the caller passes runs
 * only after the dialog has been dismissed. The bookmark button calls AppointmentApi and updates
 * the stored user in place, so it depends on bind having run first.
 */
package app.appointment.reschedule

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.api.AppointmentApi
import app.util2.DateUtils
import session.SessionManager
import app.util.ToastUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import cn.lanlenix.smmlib.view.CircleImageView
import com.bumptech.glide.Glide

class AppointmentRequestDialog(val context: Context) {
    /**
     * This is declared above the init block so that it is inflated before bindViews searches it,
     * because Kotlin runs property initializers and init blocks in source order.
     */
    val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_appointment_request, null)
    /**
     * Only populate assigns this. toggleCollection reads it, so a bookmark tap before bind or
     * populate throws UninitializedPropertyAccessException.
     */
    lateinit var userInfo: MeetingUserBean.MeetingUserInfo

    init {
        bindViews()
        setupDialog()
    }

    private fun bindViews() {
        // Only the close icon and the bookmark button are wired here. Accept, reject, delete and
        // reschedule get handlers only when the caller passes listeners, and send-message gets one
        // only in populate.
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(this::onCloseClicked)
        avatarView = rootView.findViewById(R.id.ivHead)
        locationText = rootView.findViewById(R.id.tvDateLocation)
        userNameText = rootView.findViewById(R.id.tvUserName)
        positionText = rootView.findViewById(R.id.tvUserPosition)
        companyText = rootView.findViewById(R.id.tvUserCompany)
        identityText = rootView.findViewById(R.id.tvIdentity)
        collectionButton = rootView.findViewById(R.id.tvCollection)
        rescheduleButton = rootView.findViewById(R.id.tvReschedule)
        deleteButton = rootView.findViewById(R.id.tvDel)
        contentText = rootView.findViewById(R.id.tvContent)
        acceptButton = rootView.findViewById(R.id.tvAccept)
        rejectButton = rootView.findViewById(R.id.tvReject)
        sendMessageButton = rootView.findViewById(R.id.tvSendMsg)
        collectionButton.setOnClickListener(this::onCollectionClicked)
    }

    private fun setupDialog() {
        tipsDialog = Dialog(context, R.style.InfoDetailBuyDialog)
        tipsDialog.setCancelable(true)
        tipsDialog.setContentView(rootView)
        // A Dialog creates its Window when it is constructed, so the !! holds here. The window is
        // then made full width, as tall as its content, and centred.
        val dialogWindow = tipsDialog.window!!
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogWindow.setGravity(Gravity.CENTER)
    }

    private fun onCloseClicked(view: View) {
        tipsDialog.dismiss()
    }

    private fun onCollectionClicked(view: View) {
        toggleCollection()
    }

    /**
     * Each listener setter replaces any earlier handler on its button and returns this for
     * chaining. The wrapped listener runs after dismiss, so the dialog is already closed when the
     * caller's code runs.
     */
    fun setAcceptListener(click: View.OnClickListener): AppointmentRequestDialog {
        acceptButton.setOnClickListener {
            onAcceptClicked(click, it)
        }
        return this
    }

    private fun onAcceptClicked(click: View.OnClickListener, it: View) {
        tipsDialog.dismiss()
        click.onClick(it)
    }

    fun setDeleteListener(click: View.OnClickListener): AppointmentRequestDialog {
        deleteButton.setOnClickListener {
            onDeleteClicked(click, it)
        }
        return this
    }

    private fun onDeleteClicked(click: View.OnClickListener, it: View) {
        tipsDialog.dismiss()
        click.onClick(it)
    }

    fun setRescheduleListener(click: View.OnClickListener): AppointmentRequestDialog {
        rescheduleButton.setOnClickListener {
            onRescheduleClicked(click, it)
        }
        return this
    }

    private fun onRescheduleClicked(click: View.OnClickListener, it: View) {
        tipsDialog.dismiss()
        click.onClick(it)
    }

    fun setContent(content: String): AppointmentRequestDialog {
        contentText.text = content
        return this
    }

    fun setRejectListener(click: View.OnClickListener): AppointmentRequestDialog {
        rejectButton.setOnClickListener {
            onRejectClicked(click, it)
        }
        return this
    }

    private fun onRejectClicked(click: View.OnClickListener, it: View) {
        tipsDialog.dismiss()
        click.onClick(it)
    }

    /**
     * This is a chaining wrapper around populate that returns the dialog so show can follow.
     */
    fun bind(userInfo: MeetingUserBean.MeetingUserInfo, meetInfo: UpcomingUserBean.UpcomingMeetingInfo, meetingId: Int): AppointmentRequestDialog {
        populate(userInfo, meetInfo, meetingId)
        return this
    }

    fun show() {
        tipsDialog.show()
    }

    /**
     * This may be called again on the same dialog. Every view it touches is reset from the new
     * arguments, except the identity background for identities other than 1 and 2.
     */
    fun populate(item: MeetingUserBean.MeetingUserInfo, info: UpcomingUserBean.UpcomingMeetingInfo, meetingId: Int) {
        userInfo = item
        // First and last name are joined by two spaces.
        userNameText.text = item.first_name + "  " + item.last_name
        positionText.text = item.job_title.toString()
        companyText.text = item.companyShow.toString()
        contentText.text = info.note
        collectionButton.isSelected = item.isCollection
        // Rebound on every populate, so the click always uses the latest item and meetingId.
        sendMessageButton.setOnClickListener {
            onSendMessageClicked(item, meetingId, it)
        }

        // The current user's own requests and requests with status 2 can only be deleted;
        // otherwise the request can be accepted or rejected
        val operateUser = info.operate_user
        val selfId = SessionManager.getInstance().getUserId()
        // For example, if the session user id equals info.operate_user, only Delete shows, even
        // for a request that has not been confirmed. If the session id is null, the first test is
        // false and only the status decides.
        if ((selfId != null && operateUser == selfId) || info.status == Status.CONFIRMED.code) {
            deleteButton.visibility = View.VISIBLE
            acceptButton.visibility = View.GONE
            rejectButton.visibility = View.GONE
        } else {
            deleteButton.visibility = View.GONE
            acceptButton.visibility = View.VISIBLE
            rejectButton.visibility = View.VISIBLE
        }


        val identityDesc = item.getIdentityDesc(true)
        // Only an exactly empty description hides the label; any other text, spaces included, is
        // shown.
        if (identityDesc == "") {
            identityText.visibility = View.GONE
        } else {
            identityText.visibility = View.VISIBLE
            identityText.text = item.getIdentityDesc(true)
        }

        // Only identities 1 and 2 change the background. Any other value keeps whatever the layout
        // or an earlier populate left there.
        when (item.identity) {
            1 -> identityText.setBackgroundResource(R.drawable.shape_1e5f87)
            2 -> identityText.setBackgroundResource(R.drawable.shape_0f9669)
        }

        // An empty avatar string hides the image entirely. A non-empty one loads through Glide,
        // which shows the default head image while loading and on failure.
        if (item.avatar == "") {
            avatarView.visibility = View.GONE
        } else {
            avatarView.visibility = View.VISIBLE
            Glide.with(context).load(item.avatar)
                .placeholder(R.mipmap.touxing_default)
                .error(R.mipmap.touxing_default)
                .into(avatarView)
        }
        val date: String
        val location: String
        date = info.appointment_date + " " + info.appointment_time + " "
        // An explicit appointment_location wins over the table. For example, an empty location
        // with table_id 12 and table_name "Hall A" gives "Table 12 at Hall A". When both are
        // empty, the label ends in a bare ", ".
        when {
            info.appointment_location != "" -> {
                location = info.appointment_location
            }
            info.table_name != "" -> {
                location = "Table " + info.table_id + " at " + info.table_name
            }
            else -> {
                location = ""
            }
        }
        // The joined date and time, which carry a trailing space, go to DateUtils together with
        // the pattern "yyyy-MM-dd HH:mm".
        val s = DateUtils.formatWeekdayDateTime(date, "yyyy-MM-dd HH:mm")
        locationText.text = "$s, $location"
    }

    private fun onSendMessageClicked(item: MeetingUserBean.MeetingUserInfo, meetingId: Int, it: View) {
        // This opens the message screen for the bound user, passing an empty first argument and
        // the meeting id as a string. The dialog itself stays open.
        MessageDetailsActivity.start(context, "", item, meetingId.toString())
    }

    /**
     * This picks cancel or mark from the cached isCollection flag. The button state and
     * book_marked change only when the server reports success, so a failed call leaves the UI
     * unchanged.
     */
    fun toggleCollection() {
        if (userInfo.isCollection) {
            AppointmentApi.cancelCollect(userInfo.user_id, MeetingSession.infoId)
                    .subscribe({ onCollectionRemoved(it) }, { onRemoveError(it) })
        } else {
            AppointmentApi.markCollect(userInfo.user_id, MeetingSession.infoId)
                    .subscribe({ onCollectionAdded(it) }, { onAddError(it) })
        }
    }

    private fun onCollectionAdded(baseModel: BaseModel) {
        if (baseModel.success()) {
            ToastUtils.showShortToast("success")
            collectionButton.isSelected = true
            // book_marked mirrors the server locally: it is 1 after a successful add and 0 after a
            // successful removal.
            userInfo.book_marked = 1
        } else {
            ToastUtils.showShortToast(baseModel.msg)
        }
    }

    /**
     * A failed request only logs and shows a toast; the button state and userInfo stay untouched.
     */
    private fun onRemoveError(e: Throwable) {
        e.printStackTrace()
        ToastUtils.showShortToast("error:" + e.message)
    }

    private fun onCollectionRemoved(baseModel: BaseModel) {
        if (baseModel.success()) {
            ToastUtils.showShortToast("success")
            collectionButton.isSelected = false
            userInfo.book_marked = 0
        } else {
            ToastUtils.showShortToast(baseModel.msg)
        }
    }

    private fun onAddError(e: Throwable) {
        e.printStackTrace()
        ToastUtils.showShortToast("error:" + e.message)
    }

    /**
     * These are all assigned in bindViews and setupDialog during init, so they are ready before
     * any public method runs.
     */
    lateinit var tipsDialog: Dialog
    lateinit var avatarView: CircleImageView
    lateinit var locationText: TextView
    lateinit var userNameText: TextView
    lateinit var positionText: TextView
    lateinit var companyText: TextView
    lateinit var identityText: TextView
    lateinit var collectionButton: TextView
    lateinit var rescheduleButton: TextView
    lateinit var deleteButton: TextView
    lateinit var contentText: TextView
    lateinit var rejectButton: TextView
    lateinit var acceptButton: TextView
    lateinit var sendMessageButton: TextView

}
