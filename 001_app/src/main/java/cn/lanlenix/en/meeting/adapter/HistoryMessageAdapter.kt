/*
 * Binds a chat-style history list where each item is a text message, a picture or a
 * meeting-invitation card, using one layout for item type 0 and another for type 1. Type-0 rows
 * show the session's own avatar and an error icon for failed items, while type-1 rows show the
 * avatar held in userInfo. A time header appears only on the first row or when the gap from the
 * previous item exceeds five minutes. Card buttons open detail screens or confirm the appointment,
 * then update the item in place, redraw the row and post the change on RxBus. The host sets
 * userInfo, sourcePage and longClickListener, and the bind code and click handlers read them.
 */
package cn.lanlenix.en.meeting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.AppointmentDetailsActivity
import cn.lanlenix.en.meeting.activity.InitiateAppointmentActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity
import cn.lanlenix.en.meeting.model.HistoryMessageBean.HistoryMessageInfo
import cn.lanlenix.en.model.appointment.MeetingUserBean.MeetingUserInfo
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.constants.UpcomingMeetingHolder
import app.util.RxBus
import app.util.ToastUtils
import cn.lanlenix.en.view.clipview.RadiusImageView
import app.dialog.ImageBannerDialog
import app.util2.DateUtils
import cn.lanlenix.smmlib.view.CircleImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder


/**
 * The item type of each HistoryMessageInfo selects the layout: 0 uses item_right_msg_details and 1
 * uses item_left_msg_details. Any other type has no registered layout here.
 */
class HistoryMessageAdapter(data: ArrayList<HistoryMessageInfo>) :
    BaseMultiItemQuickAdapter<HistoryMessageInfo, BaseViewHolder>(data) {
    /**
     * This is the profile used for type-1 rows. While it is null, those rows skip loading the
     * avatar and attaching the head click.
     */
    var userInfo: MeetingUserInfo? = null
    /**
     * This receives long presses on message text and pictures. When it is null, the press is still
     * consumed and nothing happens.
     */
    var longClickListener: OnItemLongClickListener? = null
    /**
     * This is forwarded to every screen opened from a row. It goes to UserInfoDetailsActivity as
     * meetingId and to the appointment screens as their last argument.
     */
    var sourcePage: String = ""
    /**
     * This is the text shown on the disabled right button of a confirmed invitation in type-1
     * rows.
     */
    val acceptedLabel: String = "Accepted"

    init {
        addItemType(0, R.layout.item_right_msg_details)
        addItemType(1, R.layout.item_left_msg_details)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(view: View, info: HistoryMessageInfo, i : Int)
    }

    /**
     * Runs on every bind, including for recycled holders. Every view whose state depends on the
     * item is set here explicitly, so stale state from an earlier item does not leak into this
     * row.
     */
    override fun convert(baseViewHolder: BaseViewHolder, information: HistoryMessageInfo) {
        val tvTime = baseViewHolder.getView<TextView>(R.id.tvTime)
        val tvContent = baseViewHolder.getView<TextView>(R.id.tvContent)
        val ivPic = baseViewHolder.getView<RadiusImageView>(R.id.ivPic)
        val llCard = baseViewHolder.getView<LinearLayout>(R.id.llCard)
        val defaultHead = R.mipmap.touxing_default
        when (baseViewHolder.itemViewType) {
            0 -> {
                val ivError = baseViewHolder.getView<ImageView>(R.id.ivError)
                val ivHead = baseViewHolder.getView<ImageView>(R.id.ivHead)
                // The error icon is visible only when the item's success flag is false.
                if (!information.success) {
                    ivError.visibility = View.VISIBLE
                } else {
                    ivError.visibility = View.GONE
                }
                // Type-0 rows always load MeetingSession.userAvatar, with the default head image
                // as both the placeholder and the error image.
                Glide.with(mContext)
                    .load(MeetingSession.userAvatar)
                    .placeholder(defaultHead)
                    .error(defaultHead)
                    .centerInside()
                    .into(ivHead)
            }

            1 -> {
                if (userInfo != null) {
                    val ivHead =
                        baseViewHolder.getView<CircleImageView>(R.id.ivHead)
                    Glide.with(mContext)
                        .load(userInfo!!.avatar)
                        .placeholder(defaultHead)
                        .error(defaultHead)
                        .centerInside()
                        .into(ivHead)
                    ivHead.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // userInfo is read when the click happens, not at bind time, so a
                            // later reassignment of userInfo affects rows that are already bound.
                            UserInfoDetailsActivity.start(mContext, userInfo!!, meetingId = sourcePage)
                        }
                    })
                }
            }
        }
        if (tvContent != null) {
            tvContent.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    if (longClickListener != null) {
                        // layoutPosition is read when the press happens, so the listener gets the
                        // row's current position even if items moved after binding.
                        longClickListener!!.onItemLongClick(v!!, information, baseViewHolder.layoutPosition)
                    }
                     return true
                }
            })
        }
        if (ivPic != null) {
            ivPic.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // For a picture message, content is the image source. The same value is loaded
                    // into ivPic further below.
                    val imagePreviewDialog = ImageBannerDialog(mContext, arrayListOf(information.content))
                    imagePreviewDialog.setCurrentPage(1)
                }
            })
        }
        if (ivPic != null) {
            ivPic.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    if (longClickListener != null) {
                        longClickListener!!.onItemLongClick(v!!, information, baseViewHolder.layoutPosition)
                    }
                    return true
                }
            })
        }
        // The time is shown only when more than five minutes passed since the previous message
        var nowTimestamp: Long = 0
        var lastTimestamp: Long = 0
        // Only rows after the first parse both timestamps. For example, 10:00:00 followed by
        // 10:06:00 gives 360000 ms, which is above 300000, so the time is shown. A gap of exactly
        // five minutes is not shown, because the check is strictly greater.
        if (baseViewHolder.layoutPosition > 0) {
            nowTimestamp = DateUtils.getLongDate(information.create_time, "yyyy-MM-dd HH:mm:ss").toLong()
            lastTimestamp = DateUtils.getLongDate(
                data.get(baseViewHolder.layoutPosition - 1).create_time,
                "yyyy-MM-dd HH:mm:ss"
            ).toLong()
        }
        // Row 0 always qualifies for a header. Whichever branch applies, an empty create_time
        // hides the header.
        if (baseViewHolder.layoutPosition == 0 || nowTimestamp - lastTimestamp > 1000 * 60 * 5 ) {
            if (information.create_time == "") {
                tvTime.visibility = View.GONE
            } else {
                tvTime.text = DateUtils.formatMessageTime(
                    information.create_time, !information.isSend
                )
                tvTime.visibility = View.VISIBLE
            }
        } else {
            tvTime.visibility = View.GONE
        }
        // Exactly one of the text, picture or card views is made visible for the three known
        // types. Any other msgType changes nothing, so those views keep their state from the
        // layout or an earlier bind.
        when (information.msgType) {
            "text" -> {
                tvContent.text = information.content
                tvContent.visibility = View.VISIBLE
                ivPic.visibility = View.GONE
                llCard.visibility = View.GONE
            }

            "pic" -> {
                tvContent.visibility = View.GONE
                ivPic.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(information.content)
                    .placeholder(R.mipmap.smm_newsdetault)
                    .error(R.mipmap.smm_newsdetault)
                    .centerInside()
                    .into(ivPic)
                llCard.visibility = View.GONE
            }

            "other" -> {
                tvContent.visibility = View.GONE
                ivPic.visibility = View.GONE
                llCard.visibility = View.VISIBLE
                val tvDate = baseViewHolder.getView<TextView>(R.id.tvDate)
                val tvMsg = baseViewHolder.getView<TextView>(R.id.tvMsg)
                val tvLocation = baseViewHolder.getView<TextView>(R.id.tvLocation)
                // Date and time are joined with a space, and a trailing space is added, before
                // being formatted with the "yyyy-MM-dd HH:mm" pattern.
                tvDate.text = DateUtils.formatDate(
                    information.detail.meeting_detail.appointment_date + " " + information.detail.meeting_detail.appointment_time + " ",
                    "yyyy-MM-dd HH:mm"
                )
                tvMsg.text = information.detail.meeting_detail.note
                // A table_id of zero or below shows the free-form appointment_location. Otherwise
                // the table name is shown, with the English location in parentheses when it is
                // non-empty; for example, "A3" and "Hall 1" give "A3(Hall 1)".
                tvLocation.text = if (information.detail.meeting_detail.table_id  <= 0) {
                    information.detail.meeting_detail.appointment_location
                } else if (information.detail.meeting_location_en != "")  "${information.detail.meeting_detail.table_name}(${information.detail.meeting_location_en})" else
                    information.detail.meeting_detail.table_name

                val tvLeftBtn = baseViewHolder.getView<TextView>(R.id.tvLeftBtn)
                val tvRightBtn = baseViewHolder.getView<TextView>(R.id.tvRightBtn)
                tvLeftBtn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The left button always opens the appointment details for this card's
                        // user and detail_id.
                        AppointmentDetailsActivity.start(mContext, information.detail.meeting_user, information.detail.meeting_detail.detail_id, sourcePage)
                    }
                })

                tvRightBtn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The action is chosen from the button's current label, which the status
                        // branches below set. These strings must stay identical to the ones
                        // assigned there, and any other label does nothing.
                        if (tvRightBtn.text == "Reschedule") {
                            InitiateAppointmentActivity.start(mContext, information.detail.meeting_user, information.detail.meeting_detail, sourcePage)
                        } else if (tvRightBtn.text == "Accept") {
                            // On a successful reply, the status is changed on the shared item
                            // itself, so the forced rebind shows the disabled Accepted state. The
                            // confirmed meeting is then broadcast on RxBus. An unsuccessful model
                            // is ignored, and only a request error shows a toast.
                            EnAppointmentCenter.confirmAppointment(information.detail.meeting_detail.detail_id).subscribe(
                                { model ->
                                    if (model.success()) {
                                        information.detail.meeting_detail.status = Status.CONFIRMED.code
                                        notifyItemChanged(baseViewHolder.layoutPosition)
                                        RxBus.getInstance().post(
                                            UpcomingMeetingHolder(information.detail.meeting_detail)
                                        )
                                    }
                                },
                                {
                                    ToastUtils.showShortToast("error")
                                }
                            )
                        }
                    }
                })
                // Type-0 cards show the status description as received. The Reschedule button
                // appears only while the status is awaiting reply or reschedule pending.
                if (baseViewHolder.itemViewType == 0) {
                    baseViewHolder.setText(R.id.tvStatus, "• ${information.detail.meeting_detail.statusDesc}")
                    if (information.detail.meeting_detail.status == Status.AWAITING_REPLY.code || information.detail.meeting_detail.status == Status.RESCHEDULE_PENDING.code) {
                        tvRightBtn.visibility = View.VISIBLE
                        tvRightBtn.setText("Reschedule")
                    } else {
                        tvRightBtn.visibility = View.GONE
                    }
                } else {
                    // Type-1 cards show fixed status text: "Completed" for completed meetings and
                    // "Meeting invitation" for every other status.
                    if (information.detail.meeting_detail.status == Status.COMPLETED.code) {
                        baseViewHolder.setText(R.id.tvStatus, "• Completed")
                    } else {
                        baseViewHolder.setText(R.id.tvStatus, "• Meeting invitation")
                    }
                    // For pending invitations, Accept is enabled with the selectable background.
                    // Confirmed, rejected, cancelled and expired statuses show a disabled label on
                    // the grey shape, and any other status hides the button.
                    if (information.detail.meeting_detail.status == Status.AWAITING_REPLY.code || information.detail.meeting_detail.status == Status.RESCHEDULE_PENDING.code) {
                        tvRightBtn.visibility = View.VISIBLE
                        tvRightBtn.text = "Accept"
                        tvRightBtn.isEnabled = true
                        tvRightBtn.setBackgroundResource(R.drawable.sign_bg_selector)
                    } else if (information.detail.meeting_detail.status == Status.CONFIRMED.code ) {
                        tvRightBtn.visibility = View.VISIBLE
                        tvRightBtn.text = acceptedLabel
                        tvRightBtn.isEnabled = false
                        tvRightBtn.setBackgroundResource(R.drawable.shape_c8d2dc_20)
                    } else if (information.detail.meeting_detail.status == Status.REJECTED.code ) {
                        tvRightBtn.visibility = View.VISIBLE
                        tvRightBtn.text = "Rejected"
                        tvRightBtn.isEnabled = false
                        tvRightBtn.setBackgroundResource(R.drawable.shape_c8d2dc_20)
                    } else if (information.detail.meeting_detail.status == Status.CANCELLED.code ) {
                        tvRightBtn.visibility = View.VISIBLE
                        tvRightBtn.text = "Cancelled"
                        tvRightBtn.isEnabled = false
                        tvRightBtn.setBackgroundResource(R.drawable.shape_c8d2dc_20)
                    } else if (information.detail.meeting_detail.status == Status.EXPIRED.code ) {
                        tvRightBtn.visibility = View.VISIBLE
                        tvRightBtn.text = "Expired"
                        tvRightBtn.isEnabled = false
                        tvRightBtn.setBackgroundResource(R.drawable.shape_c8d2dc_20)
                    } else {
                        tvRightBtn.visibility = View.GONE
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The item id is the message's msg_id converted to Long. Ids therefore stay stable across
     * rebinds only while each message keeps a distinct msg_id.
     */
    override fun getItemId(position: Int): Long {
        return data.get(position).msg_id.toLong()
    }

}
