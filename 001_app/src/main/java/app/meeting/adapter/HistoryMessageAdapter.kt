/*
 * Renders a chat-style history of meeting messages in two layouts: right rows for the current user
 * and left rows for the other party. convert picks each row's views by view type. It shows a time
 * header only when the gap to the previous row exceeds five minutes, then shows text, an image or
 * an appointment card depending on msgType. On card rows, the right button's label is set from the
 * row side and the meeting status, and onRightBtnClick reads that label back to decide what to do.
 * Accepting calls the API, updates the item's status in place, rebinds the row and posts an event
 * on RxBus.
 */
package app.meeting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.api.AppointmentApi
import app.constants.UpcomingMeetingHolder
import app.util2.DateUtils
import app.util.RxBus
import app.util.ToastUtils

import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.AppointmentDetailsActivity
import cn.lanlenix.en.meeting.activity.InitiateAppointmentActivity
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.UserInfoDetailsActivity
import cn.lanlenix.en.meeting.model.HistoryMessageBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.view.clipview.RadiusImageView
import cn.lanlenix.smmlib.view.CircleImageView

/**
 * BaseMultiItemQuickAdapter takes each row's view type from the item itself, so every
 * HistoryMessageInfo must report MsgRight or MsgleFt for a layout to be found.
 */
class HistoryMessageAdapter(data:java.util.ArrayList<HistoryMessageBean.HistoryMessageInfo>) : BaseMultiItemQuickAdapter<HistoryMessageBean.HistoryMessageInfo,BaseViewHolder>(data) {
    /**
     * The other participant. While it is null, left rows skip avatar loading and get no avatar
     * click handler.
     */
    var meetingUser:MeetingUserBean.MeetingUserInfo?=null
    /**
     * Ids come straight from msg_id, so two messages with the same msg_id get the same id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].msg_id.toLong()
    }
   /**
    * MsgRight and MsgleFt are view types; the three strings are button labels that onRightBtnClick
    * compares against the button's text.
    */
   companion object{
        const val MsgRight=0
        const val MsgleFt=1
        const val Rshedule="Reschedule"
        const val Rejected="Rejected"
        const val Accept="Accept"

    }
   interface OnMessageClickListener{
        fun onItemClick(view: View,info:HistoryMessageBean.HistoryMessageInfo,position: Int)
        fun onItemLongClick(view: View,info:HistoryMessageBean.HistoryMessageInfo,position: Int)
    }
   /**
    * Receives clicks on images and long clicks on text and images, with the row's layout position
    * read at click time.
    */
   var listener:OnMessageClickListener?=null
    /**
     * Label for confirmed invitations; onRightBtnClick has no branch for it, and the button is
     * disabled when it is shown.
     */
    val acceptedText="Accepted"

   /**
    * Passed as the meeting id to the profile, appointment detail and appointment activities.
    */
   var source:String=""

    /**
     * Both layouts must contain every id that convert fetches, including the card views used by
     * "other" messages.
     */
    init {
        addItemType(MsgRight,R.layout.item_right_msg_details)
        addItemType(MsgleFt,R.layout.item_left_msg_details)
    }


    override fun convert(holder: BaseViewHolder, item: HistoryMessageBean.HistoryMessageInfo) {
        val tvTime=holder.getView<TextView>(R.id.tvTime)
        val tvContent=holder.getView<TextView>(R.id.tvContent)
        val ivPic=holder.getView<RadiusImageView>(R.id.ivPic)
        val llCard=holder.getView<LinearLayout>(R.id.llCard)
        when(holder.itemViewType){
            MsgRight->{
                val ivError=holder.getView<ImageView>(R.id.ivError)
                val ivHead=holder.getView<ImageView>(R.id.ivHead)
                // A message whose send failed (success false) shows the error icon.
                if(!item.success)ivError.visibility=View.VISIBLE else ivError.visibility=View.GONE
                // Right rows always show the logged-in user's avatar from MeetingSession, not
                // anything stored on the item.
                Glide.with(mContext).load(MeetingSession.userAvatar).placeholder(R.mipmap.touxing_default).error(R.mipmap.touxing_default).centerCrop().into(ivHead)
            }
            MsgleFt->{
                if(meetingUser!=null){
                    val ivHead=holder.getView<CircleImageView>(R.id.ivHead)
                    Glide.with(mContext).load(meetingUser!!.english_avatar).placeholder(R.mipmap.touxing_default).error(R.mipmap.touxing_default).centerCrop().into(ivHead)
                    ivHead.setOnClickListener {
                        UserInfoDetailsActivity.start(mContext,meetingUser!!,meetingId = source)
                    }
                }
            }
        }
        // Handlers are reattached on every bind and replace the previous ones, so a recycled
        // holder always reports its current item.
        tvContent?.setOnLongClickListener {
            listener?.onItemLongClick(it!!,item,holder.layoutPosition)
            true
        }
        ivPic?.setOnClickListener { listener?.onItemClick(it!!,item,holder.layoutPosition) }
        ivPic?.setOnLongClickListener {
            listener?.onItemLongClick(it!!,item,holder.layoutPosition)
            true
        }


        //时间处理
        var diffPreTime:Long=0
        var curTime:Long=0
        // Only rows after the first parse their own and the previous item's create_time into
        // milliseconds; for row 0, both values stay 0.
        if(holder.layoutPosition>0){
            curTime=DateUtils.getLongDate(item.create_time, "yyyy-MM-dd HH:mm:ss")
            val prevItem = data[holder.layoutPosition - 1]
            val prevTime = prevItem.create_time
            diffPreTime=DateUtils.getLongDate(prevTime, "yyyy-MM-dd HH:mm:ss")
        }
        // The header appears on the first row or when the gap exceeds 300000 ms. For example, a
        // previous message at 10:00:00 and this one at 10:04:59 gives 299000, so it is hidden; at
        // 10:05:01 the gap is 301000, so it is shown.
        if(holder.layoutPosition==0||(curTime-diffPreTime>5*60*1000)){
            // An empty create_time hides the header even when one would be due.
            if(item.create_time!="") {
                tvTime!!.text = DateUtils.formatRelativeDate(item.create_time,!item.isSend)
                tvTime.visibility = View.VISIBLE
            }else {
                tvTime!!.visibility = View.GONE
            }
        }else {
            tvTime!!.visibility = View.GONE
        }
        // Exactly one of the text, image and card views is made visible. Any other msgType changes
        // none of them.
        when(item.msgType)
        {
            "text"->{
                tvContent!!.text=item.content
                tvContent.visibility=View.VISIBLE
                ivPic!!.visibility=View.GONE
                llCard.visibility=View.GONE
            }
            "pic"->{
                tvContent!!.visibility=View.GONE
                ivPic!!.visibility=View.VISIBLE
                Glide.with(mContext).load(item.content).placeholder(R.mipmap.smm_newsdetault).error(R.mipmap.smm_newsdetault).centerCrop().into(ivPic)
                llCard.visibility=View.GONE
            }
            "other"->{
                tvContent!!.visibility=View.GONE
                ivPic!!.visibility=View.GONE
                llCard.visibility=View.VISIBLE
                val tvDate=holder.getView<TextView>(R.id.tvDate)
                val tvMsg=holder.getView<TextView>(R.id.tvMsg)
                val tvLocation=holder.getView<TextView>(R.id.tvLocation)
                // Date and time are joined with a space and parsed with the pattern "yyyy-MM-dd
                // HH:mm".
                val apTime=item.detail.meeting_detail.appointment_date+" " + item.detail.meeting_detail.appointment_time+" "
                tvDate.text= DateUtils.formatWeekdayDateTime(apTime, "yyyy-MM-dd HH:mm");

                tvMsg.text=item.detail.meeting_detail.note
                // A table_id of zero or less uses the free-text appointment_location. Otherwise
                // the table name is used, with the English location in parentheses when it is
                // non-empty: table "T5" and location "Hall A" give "T5(Hall A)".
                tvLocation.text= if(item.detail.meeting_detail.table_id<=0)item.detail.meeting_detail.appointment_location else if(item.detail.meeting_location_en!=""){
                    item.detail.meeting_detail.table_name+"("+item.detail.meeting_location_en+")"
                }else item.detail.meeting_detail.table_name

                val leftButton=holder.getView<TextView>(R.id.tvLeftBtn)
                val rightButton=holder.getView<TextView>(R.id.tvRightBtn)
                // The left button always opens the appointment details, whatever the status.
                leftButton.setOnClickListener { AppointmentDetailsActivity.start(mContext,item.detail.meeting_user,item.detail.meeting_detail.detail_id,source) }
                rightButton.setOnClickListener { onRightBtnClick(rightButton,item,holder,it)}
                // Own cards show statusDesc and offer Reschedule only while the meeting awaits a
                // reply or a reschedule is pending.
                if(holder.itemViewType == MsgRight){
                    holder.setText(R.id.tvStatus,"\u2022 "+item.detail.meeting_detail.statusDesc)
                    if(item.detail.meeting_detail.status== Status.AWAITING_REPLY.getCode()||item.detail.meeting_detail.status== Status.RESCHEDULE_PENDING.getCode()){
                        rightButton.visibility= View.VISIBLE
                        rightButton.text = Rshedule
                    }else{
                        rightButton.visibility= View.GONE
                    }
                }else{
                    // On the other party's cards, the button's label and enabled state follow the
                    // status. Accept is enabled for awaiting or pending meetings. Confirmed,
                    // rejected, cancelled and expired meetings get a disabled grey label. Any
                    // other status hides the button.
                    if(item.detail.meeting_detail.status== Status.COMPLETED.getCode())holder.setText(R.id.tvStatus,"\u2022 Completed") else holder.setText(R.id.tvStatus,"\u2022 Meeting invitation")
                    if(item.detail.meeting_detail.status== Status.AWAITING_REPLY.getCode()||item.detail.meeting_detail.status== Status.RESCHEDULE_PENDING.getCode()){
                        rightButton.visibility=View.VISIBLE
                        rightButton.text = Accept
                        rightButton.isEnabled = true
                        rightButton.setBackgroundResource(R.drawable.sign_bg_selector)
                    }
                    else if(item.detail.meeting_detail.status== Status.CONFIRMED.getCode()){
                        rightButton.visibility=View.VISIBLE
                        rightButton.text = acceptedText
                        rightButton.isEnabled = false
                        rightButton.setBackgroundResource(R.drawable.shape_c8d2dc_20)
                    }
                    else if(item.detail.meeting_detail.status== Status.REJECTED.getCode()){
                        rightButton.visibility=View.VISIBLE
                        rightButton.text = Rejected
                        rightButton.isEnabled = false
                        rightButton.setBackgroundResource(R.drawable.shape_c8d2dc_20)
                    }
                    else if(item.detail.meeting_detail.status== Status.CANCELLED.getCode()){
                        rightButton.visibility=View.VISIBLE
                        rightButton.text =  "Cancelled"
                        rightButton.isEnabled = false
                        rightButton.setBackgroundResource(R.drawable.shape_c8d2dc_20)
                    }
                    else if(item.detail.meeting_detail.status== Status.EXPIRED.getCode()){
                        rightButton.visibility=View.VISIBLE
                        rightButton.text =  "Expired"
                        rightButton.isEnabled = false
                        rightButton.setBackgroundResource(R.drawable.shape_c8d2dc_20)
                    }
                    else {
                        rightButton.visibility=View.GONE
                    }
                }
            }
        }
    }



    /**
     * Acts on the label convert gave the button: Rshedule reopens the appointment form with the
     * existing detail, and Accept confirms the appointment. Other labels do nothing.
     */
    private fun onRightBtnClick(tv: TextView, item: HistoryMessageBean.HistoryMessageInfo, holder: BaseViewHolder, v: View){
        if(tv.text == Rshedule){
            InitiateAppointmentActivity.start(mContext,item.detail.meeting_user,item.detail.meeting_detail,source)
        }else if(tv.text == Accept){
            // On success, the item's status becomes CONFIRMED in place, so rebinding shows the
            // disabled "Accepted" label. The meeting is also posted on RxBus for other listeners.
            // An unsuccessful response changes nothing, and a request error shows a short "error"
            // toast.
            AppointmentApi.confirmAppointment(item.detail.meeting_detail.detail_id).subscribe({
                if(it.success()){
                    item.detail.meeting_detail.status= Status.CONFIRMED.getCode()
                    notifyItemChanged(holder.layoutPosition)
                    RxBus.getInstance().post(UpcomingMeetingHolder(item.detail.meeting_detail))
                }
            },{
                ToastUtils.showShortToast("error")
            })
        }
    }
}
