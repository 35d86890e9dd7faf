/*
 * Shows a centered dialog that pages sideways through upcoming appointment messages, one card per
 * item, with a "current/total" counter and previous/next arrows. The constructor inflates the
 * binding, then initView wires the adapter, scroll listener and arrows, then initDialog puts the
 * root view into a Dialog. After that, setData fills the list and shows it. currentPosition and
 * totalCount are shared by the scroll listener, the arrow clicks and each card's details click,
 * and all of them rewrite the counter text. Opening a card's details removes that card and calls
 * setMessagesRead for its msg_id.
 */
package cn.lanlenix.en.meeting.dialog

import android.app.Dialog
import android.content.Context
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.AppointmentDetailsActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util2.DateUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.android.tpush.inappmessage.SizeUtil
import app.binding.DialogReceiveListMsgBinding
import java.util.ArrayList
import rx.functions.Action1

class HomeReceiveListDialog(private val context: android.content.Context) {


    /**
     * Gets each card's re-measured height, keyed by adapter position, whenever that height
     * changes.
     */
    private val heightCache = SparseIntArray()

    private lateinit var tipsDialog: Dialog
    private lateinit var msgAdapter: BaseQuickAdapter<UpcomingUserBean.UpcomingUserInfo, BaseViewHolder>
    private val binding: DialogReceiveListMsgBinding
    private var totalCount = 0
    /**
     * 1-based index of the first visible card. It starts at 0, so the counter that setData writes
     * before any scroll callback reads "0/N".
     */
    private var currentPosition = 0

    /**
     * binding is assigned first because both initView and initDialog read it.
     */
    init {
        binding = DialogReceiveListMsgBinding.inflate(LayoutInflater.from(context))

        initView()
        initDialog()
    }

    /**
     * Sets a plain dismiss on the close button. setClickListener later replaces this listener.
     */
    fun initView() {
        binding.closeImage.setOnClickListener { view ->
            dismiss()
        }
        msgAdapter = object : BaseQuickAdapter<UpcomingUserBean.UpcomingUserInfo, BaseViewHolder>(R.layout.item_appointment_receive) {
            override fun convert(helper: BaseViewHolder, item: UpcomingUserBean.UpcomingUserInfo) {
                val tvIdentity: TextView = helper.getView(R.id.tvIdentity)
                val tvMsg: TextView = helper.getView(R.id.tvMsg)
                val tvDate: TextView = helper.getView(R.id.tvDate)
                val tvLocation: TextView = helper.getView(R.id.tvLocation)
                val tvLocationDesc: TextView = helper.getView(R.id.tvLocationDesc)


                // The default avatar is used both while loading and when the load fails.
                Glide.with(mContext).load(item.meeting_user.avatar)
                    .placeholder(R.mipmap.touxing_default).error(R.mipmap.touxing_default)
                    .centerInside()
                    .into(helper.getView(R.id.ivHead))
                helper.setText(
                    R.id.tvUserName,
                    item.meeting_user.first_name + " " + item.meeting_user.last_name
                )
                helper.setText(R.id.tvUserPosition, item.meeting_user.job_title)
                helper.setText(R.id.tvUserCompany, item.meeting_user.companyShow)
                tvIdentity.setVisibility(View.VISIBLE)
                // The identity badge is hidden when getIdentityDesc(true) returns an empty string;
                // otherwise that text is shown.
                if(item.meeting_user.getIdentityDesc(true).equals("")){
                    tvIdentity.setVisibility(View.GONE)
                }else{
                    tvIdentity.setVisibility(View.VISIBLE)
                    tvIdentity.text = item.meeting_user.getIdentityDesc(true)
                }
                tvDate.text = DateUtils.formatDate(item.meeting_detail.appointment_date+" " +item.meeting_detail.appointment_time+" ", "yyyy-MM-dd HH:mm")

                tvMsg.text = item.meeting_detail.note
                // A table_id of 0 or less means no table is assigned, so the free-text location is
                // shown and the allocation note is hidden. Otherwise it reads
                // "tableName(locationEn)", for example "T5(Hall A)".
                tvLocation.text = if (item.meeting_detail.table_id <= 0)item.meeting_detail.appointment_location else item.meeting_detail.table_name+"(" + item.meeting_location_en+")"
                if (item.meeting_detail.table_id <= 0) {
                    tvLocationDesc.visibility = View.GONE
                }else {
                    tvLocationDesc.visibility = View.VISIBLE
                    // The expiry warning appears only when table_lock_time is positive and the
                    // status is either reschedule-pending or awaiting-reply. getDay supplies the
                    // remaining time.
                    if (item.table_lock_time > 0 && (item.meeting_detail.status == Status.RESCHEDULE_PENDING.code || item.meeting_detail.status == Status.AWAITING_REPLY.code)) {
                        tvLocationDesc.text = "Automatic allocation, the meeting invitation will automatically expire if there is no response within " + item.getDay() + " !!"
                    }else {
                        tvLocationDesc.text = "Automatic allocation"
                    }
                }
                // Opens the details screen, then drops this card if others remain or closes the
                // dialog if it was the last one. setMessagesRead is called in both cases.
                helper.getView<TextView>(R.id.tvDetails).setOnClickListener {
                    AppointmentDetailsActivity.start(
                        mContext,
                        item.meeting_user,
                        item.meeting_detail.detail_id
                    )
                    // Example: with 3 cards, removing one leaves totalCount at 2. If
                    // currentPosition is 2, the counter then reads "2/2 ". currentPosition itself
                    // is not recomputed here.
                    if (data.size > 1) {
                        data.remove(item)
                        notifyDataSetChanged()
                        totalCount--
                        binding.numText.text = currentPosition.toString() + "/" + totalCount + " "
                    } else dismiss()
                    // The meeting id is sent as a string. On success the model's success() is
                    // called, and errors are only printed.
                    EnAppointmentCenter.setMessagesRead(java.lang.String.valueOf(MeetingSession.meetingId), msgIds = item.msg_id).subscribe(Action1<BaseModel> { model ->
                        model.success()
                    },
                        Action1<Throwable> { e ->
                            e.printStackTrace()
                        })
                }
                val llContent: LinearLayout = helper.getView(R.id.llContent)
                // Re-measure the item after layout so the page height fits its content
                helper.itemView.post {
                    // The width is fixed to the laid-out width and the height is unspecified, so
                    // the measure reports the card's natural content height. 16dp is then added.
                    // Example: 300px of content at density 2 gives 332px.
                    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(helper.itemView.width, View.MeasureSpec.EXACTLY)
                    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    helper.itemView.measure(widthMeasureSpec, heightMeasureSpec)
                    val measuredHeight = helper.itemView.measuredHeight + SizeUtil.dpToPx(mContext, 16)

                    val layoutParams = helper.itemView.layoutParams
                    // layoutParams are reassigned only when the height differs, which avoids a new
                    // layout request on every bind.
                    if (layoutParams.height != measuredHeight) {
                        layoutParams.height = measuredHeight
                        helper.itemView.layoutParams = layoutParams
                        heightCache.put(helper.adapterPosition, measuredHeight)
                    }
                }
            }
        }
        // The list is horizontal. The LinearSnapHelper attached below settles each fling on one
        // card.
        val layoutManager = LinearLayoutManager(binding.notReadList.context, LinearLayoutManager.HORIZONTAL, false)
        binding.notReadList.layoutManager = layoutManager
        binding.notReadList.adapter = this.msgAdapter


        binding.notReadList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Example: first visible index 0 gives currentPosition 1, so the counter reads
                // "1/3 " for three cards. The text is only rewritten when the value changes.
                if (currentPosition != (firstVisibleItemPosition + 1)) {
                    currentPosition = firstVisibleItemPosition + 1
                    binding.numText.text = currentPosition.toString() + "/" + totalCount + " "
                }
            }
        })

        LinearSnapHelper().attachToRecyclerView(binding.notReadList)

        // currentPosition is 1-based, so passing it as a 0-based index targets the next card. At 2
        // of 3 it scrolls to index 2, the third card. The guard stops at the last card.
        binding.nextImage.setOnClickListener { view ->
            //scrollNext
            if (currentPosition < totalCount) {

               binding.notReadList.scrollToPosition(currentPosition)
            }
        }
        // currentPosition - 2 is the previous card's 0-based index. At 2 it scrolls to index 0.
        // The guard requires currentPosition to be at least 2.
        binding.lastImage.setOnClickListener { view ->
            //scrollPrevious
            if (currentPosition - 1 > 0) {
              binding.notReadList.scrollToPosition(currentPosition - 2)

            }
        }
    }

    /**
     * Maps showType 0 to 500 and 1 to 1000; any other value also gives 500.
     */
    private fun getDelay(showType: Int): Int {
        return when (showType) {
            0 -> 500
            1 -> 1000
            else -> 500
        }
    }

    /**
     * Replaces the adapter data and shows the dialog at once, then takes totalCount from the
     * adapter. An empty list gives "0/0 " with the arrows hidden. The arrows appear only for two
     * or more items.
     */
    fun setData(msgData: ArrayList<UpcomingUserBean.UpcomingUserInfo>) {
        // 1) 更新数据
        msgAdapter.setNewData(msgData)
        // 2) 直接弹窗
        tipsDialog.show()

        msgAdapter.data.size.let {
            totalCount  = it
            binding.numText.text = currentPosition.toString() + "/" + totalCount + " "
            if (it > 1 ) {
                binding.lastImage.visibility = View.VISIBLE
                binding.nextImage.visibility = View.VISIBLE
            } else {
                binding.lastImage.visibility = View.GONE
                binding.nextImage.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the close listener set in initView. It dismisses first, then forwards the click,
     * and returns this so calls can be chained.
     */
    fun setClickListener(click: View.OnClickListener): HomeReceiveListDialog {
        binding.closeImage.setOnClickListener { view ->
            dismiss()
            click.onClick(view)
        }
        return this
    }

    fun show(){
        tipsDialog.show()
    }

    fun initDialog() {
        tipsDialog = Dialog(context,R.style.InfoDetailBuyDialog)
        // Cancelable lets the back key close the dialog.
        tipsDialog.setCancelable(true)
        tipsDialog.setContentView(binding.root)

        val window = tipsDialog.window!!
        // Clearing FLAG_ALT_FOCUSABLE_IM changes how the window relates to the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the screen
        // width and fits the card's height.
        window.setLayout(-1,-2)
        window.setGravity(Gravity.CENTER)
    }

    fun dismiss() {
        tipsDialog.dismiss()
    }
}
