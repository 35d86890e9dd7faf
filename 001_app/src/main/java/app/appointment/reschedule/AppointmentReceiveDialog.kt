/*
 * Shows a centred dialog that pages sideways through a list of incoming appointment messages, one
 * card per item, with a "current/total" counter and previous/next arrows. The constructor inflates
 * the binding, then setupViews builds the adapter, list and click handlers, and setupDialog
 * creates the Dialog that wraps the binding root. setMessages loads the data, shows the dialog and
 * sets total. The scroll listener, the arrow clicks and the card's details button all share
 * currentIndex and total. Opening a card's details removes that card and reports its message id to
 * the server as popped.
 */
package app.appointment.reschedule

import android.app.Dialog
import android.content.Context
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.api.AppointmentApi
import app.binding.DialogReceiveListMsgBinding
import app.util2.DateUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.AppointmentDetailsActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import com.bumptech.glide.Glide
import com.tencent.android.tpush.inappmessage.SizeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 约见提示弹窗
 */
class AppointmentReceiveDialog(private val context: Context) {

    /**
     * Inflated in init before any other setup; every view the dialog uses comes from this binding.
     */
    private var binding: DialogReceiveListMsgBinding
    private lateinit var tipsDialog: Dialog

    /**
     * Assigned in setupViews, so setMessages may only be called after the constructor has
     * finished.
     */
    private lateinit var msgAdapter: BaseQuickAdapter<UpcomingUserBean.UpcomingUserInfo, BaseViewHolder>

    /**
     * One-based number of the first visible card, set by the scroll listener; it stays 0 until the
     * first scroll callback arrives.
     */
    private var currentIndex: Int = 0
    /**
     * Number of cards in the adapter; set in setMessages and lowered by one each time a card is
     * removed after opening its details.
     */
    private var total: Int = 0

    /**
     * Holds the measured card heights, keyed by adapter position, and is filled inside the post
     * block in convert.
     */
    private val itemHeights = SparseIntArray()

    init {
        binding = DialogReceiveListMsgBinding.inflate(LayoutInflater.from(context))
        setupViews()
        setupDialog()
    }

    /**
     * 动画时长
     */
    fun getAnimDuration(actionType: Int): Int {
        // Type 1 gives 1000 ms; type 0 and any other value give 500 ms.
        return when (actionType) {
            0 -> 500

            1 -> 1000
            else -> 500
        }
    }

    /**
     * Wires the close button, the card adapter, the horizontal list with its counter, and the
     * previous/next arrows; setOnConfirmListener may later replace the close handler set here.
     */
    fun setupViews() {
        // 关闭按钮
        binding.closeImage.setOnClickListener {
            tipsDialog.dismiss()
        }

        msgAdapter = object : BaseQuickAdapter<UpcomingUserBean.UpcomingUserInfo, BaseViewHolder>(
            R.layout.item_appointment_receive
        ) {
            override fun convert(helper: BaseViewHolder, item: UpcomingUserBean.UpcomingUserInfo) {

                val tvIdentity = helper.getView<TextView>(R.id.tvIdentity)
                val tvMsg = helper.getView<TextView>(R.id.tvMsg)
                val tvDate = helper.getView<TextView>(R.id.tvDate)
                val tvLocation = helper.getView<TextView>(R.id.tvLocation)
                val tvLocationDesc = helper.getView<TextView>(R.id.tvLocationDesc)
                // An empty avatar string hides the image; otherwise Glide loads it, with the
                // default head image as placeholder and on error.
                if (item.meeting_user.avatar == "") {
                    helper.getView<ImageView>(R.id.ivHead).visibility = View.GONE
                } else {
                    helper.getView<ImageView>(R.id.ivHead).visibility = View.VISIBLE
                    Glide.with(mContext).load(item.meeting_user.avatar).placeholder(R.mipmap.touxing_default)
                        .error(R.mipmap.touxing_default).centerCrop()
                        .into(helper.getView<ImageView>(R.id.ivHead))
                }
                helper.setText(R.id.tvUserName, item.meeting_user.first_name + " " + item.meeting_user.last_name)

                helper.setText(R.id.tvUserPosition, item.meeting_user.job_title)
                helper.setText(R.id.tvUserCompany, item.meeting_user.companyShow)
                tvIdentity.visibility = View.VISIBLE
                // The identity label is shown only when getIdentityDesc(true) returns non-empty
                // text.
                if (item.meeting_user.getIdentityDesc(true) == "") {
                    tvIdentity.visibility = View.GONE
                } else {
                    tvIdentity.visibility = View.VISIBLE
                    tvIdentity.text = item.meeting_user.getIdentityDesc(true)
                }

                // Joins date and time with spaces and parses the result with the "yyyy-MM-dd
                // HH:mm" pattern to build the weekday label.
                tvDate.text = DateUtils.formatWeekdayDateTime(item.meeting_detail.appointment_date + " " + item.meeting_detail.appointment_time + " ", "yyyy-MM-dd HH:mm")
                tvMsg.text = item.meeting_detail.note
                // A table_id of 0 or less means a free-form location; otherwise the text is the
                // table name followed by the English location in parentheses.
                tvLocation.text =
                    if (item.meeting_detail.table_id<=0) item.meeting_detail.appointment_location else
                        item.meeting_detail.table_name + "(" + item.meeting_location_en+")"
                // The allocation description row exists only for cards with an assigned table.
                if (item.meeting_detail.table_id <= 0) {
                    tvLocationDesc.visibility = View.GONE
                } else {
                    tvLocationDesc.visibility = View.VISIBLE
                    // The expiry warning appears only when table_lock_time is positive and the
                    // status is reschedule-pending or awaiting-reply; getDay() supplies the time
                    // left.
                    tvLocationDesc.text = if (item.table_lock_time > 0 && (item.meeting_detail.status == Status.RESCHEDULE_PENDING.code || item.meeting_detail.status == Status.AWAITING_REPLY.code))
                        "Automatic allocation, the meeting invitation will automatically expire if there is no response within " + item.getDay() + " !!"
                    else "Automatic allocation"
                }

                val tvDetails = helper.getView<TextView>(R.id.tvDetails)

                // Opens the details screen, then either removes this card or closes the dialog if
                // it was the last one, and finally reports the message as popped for the current
                // meeting.
                tvDetails.setOnClickListener {
                    AppointmentDetailsActivity.start(mContext, item.meeting_user, item.meeting_detail.detail_id)
                    // For example, with 3 cards, tapping one leaves 2 and the counter becomes
                    // currentIndex/2; with 1 card the dialog is dismissed instead.
                    if (data.size > 1) {
                        data.remove(item)
                        notifyDataSetChanged()
                        total -= 1
                        binding.numText.text = currentIndex.toString() + "/" + total + " "
                    } else {
                        tipsDialog.dismiss()
                    }
                    // The request is fire-and-forget: a success result is only passed to
                    // success(), and a failure only prints its stack trace.
                    AppointmentApi.setMessagesPopped(MeetingSession.meetingId.toString(), msgIds = item.msg_id)
                        .subscribe({
                            it.success()
                        }) { exception ->
                            exception.printStackTrace()
                        }
                }
                val llContent = helper.getView<LinearLayout>(R.id.llContent)
                // Posting waits until the card has been laid out, so itemView.width holds a real
                // value to measure against.
                helper.itemView.post {
                    // 先获取宽度
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(
                        helper.itemView.width,
                        View.MeasureSpec.EXACTLY
                    )
                    // An UNSPECIFIED height lets the content report its natural height for the
                    // fixed width.
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )

                    helper.itemView.measure(widthSpec, heightSpec)
                    // Adds 16 dp of extra space; for example, a measured 400 px at density 2
                    // becomes 432 px.
                    val measuredHeight = helper.itemView.measuredHeight+SizeUtil.dpToPx(mContext, 16)

                    // 设置新高度
                    val layoutParams = helper.itemView.layoutParams
                    // Layout params are reassigned only when the height changes, which avoids an
                    // extra layout pass when the card is rebound at the same height.
                    if (layoutParams.height != measuredHeight) {
                        layoutParams.height = measuredHeight
                        helper.itemView.layoutParams = layoutParams
                        // 保存高度
                        itemHeights.put(helper.adapterPosition, measuredHeight)

                    }
                }

            }

        }

        binding.notReadList.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = msgAdapter
            // Recalculates the one-based index of the first visible card after every scroll and
            // refreshes the counter only when that index changes.
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                    if (currentIndex != firstVisiblePosition + 1) {
                        currentIndex = firstVisiblePosition + 1
                        binding.numText.text = currentIndex.toString() + "/" + total + " "
                    }
                }
            })
        }

        // After a fling, the snap helper settles the nearest card into place, so the first visible
        // position matches the card being read.
        LinearSnapHelper().attachToRecyclerView(binding.notReadList)

        // currentIndex 从 1 开始计数
        binding.nextImage.setOnClickListener {
            // Because currentIndex is one-based, scrolling to position currentIndex targets the
            // next card; at index 2 of 3 it scrolls to position 2, the third card.
            if (currentIndex < total) {
                binding.notReadList.scrollToPosition(currentIndex)
            }
        }
        binding.lastImage.setOnClickListener {
            // currentIndex - 2 is the zero-based position of the previous card; at index 2 it
            // scrolls to position 0, and the guard blocks this below index 2.
            if (currentIndex - 1 > 0) {
                binding.notReadList.scrollToPosition(currentIndex - 2)
            }
        }

    }

    /**
     * Replaces the close handler set in setupViews: it dismisses the dialog, then calls the given
     * listener. Returns this so calls can be chained.
     */
    fun setOnConfirmListener(click: View.OnClickListener): AppointmentReceiveDialog {
        binding.closeImage.setOnClickListener {
            tipsDialog.dismiss()
            click.onClick(it)
        }
        return this
    }

    /**
     * Replaces the adapter data, shows the dialog and takes total from the new data; the counter
     * uses whatever currentIndex holds at that moment.
     */
    fun setMessages(msgData: ArrayList<UpcomingUserBean.UpcomingUserInfo>) {
        msgAdapter.setNewData(msgData)
        tipsDialog.show()
        total = msgAdapter.data.size
        binding.numText.text = currentIndex.toString() + "/" + total + " "

        // The arrows are shown only when there is more than one card to move between.
        if (total > 1) {
            binding.lastImage.visibility = View.VISIBLE
            binding.nextImage.visibility = View.VISIBLE
        } else {
            binding.lastImage.visibility = View.GONE
            binding.nextImage.visibility = View.GONE
        }
    }

    /**
     * Builds a cancelable dialog that spans the full width, wraps its height and is centred.
     * window!! assumes the dialog already has a window.
     */
    fun setupDialog() {
        tipsDialog = Dialog(context, R.style.InfoDetailBuyDialog).apply {
            setCancelable(true)
            setContentView(binding.root)
            window!!.apply {
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the window's focusability alone decide how
                // it works with the input method.
                clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.CENTER)
            }
        }
    }

    fun showTipsDialog() {
        tipsDialog.show()
    }

    fun dismissTipsDialog() {
        tipsDialog.dismiss()
    }
}
