/*
 * Binds conversation summaries to item_meet_msg rows and passes pin, open and delete taps to an
 * optional listener. convert fills in the sender's name and info, the latest message (or a
 * [picture] marker), a relative time, an unread badge and the avatar, then wires three click
 * handlers for each row. Each handler goes through a companion helper. If no listener is set, the
 * helper returns silently; otherwise it reports the tap with the holder's current layout position.
 * Pinned rows get a different label and background.
 */
package app.meeting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.DateUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.model.appointment.MessageInfo
import java.util.ArrayList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MeetingMessageAdapter(data: ArrayList<MessageInfo>) : BaseQuickAdapter<MessageInfo, BaseViewHolder>(R.layout.item_meet_msg, data) {
    /**
     * The helpers read this at tap time, not at bind time, so a listener assigned after rows are
     * bound still receives taps.
     */
    var listener: MessageActionListener? = null

    /**
     * Each callback receives the item captured when the row was bound, together with the row's
     * layout position at the moment of the tap.
     */
    interface MessageActionListener {
        fun onPinClick(messageInfo: MessageInfo, position: Int)
        fun onContentClick(messageInfo: MessageInfo, position: Int)
        fun onDeleteClick(messageInfo: MessageInfo, position: Int)
    }

    companion object {
        /**
         * The view argument is not used. The three helpers differ only in which callback they
         * invoke.
         */
        fun handlePinClick(adapter: MeetingMessageAdapter, messageInfo: MessageInfo, holder: BaseViewHolder, view: View) {
            val listener = adapter.listener
            if (listener == null) {
                return
            }
            // The layout position is read when the tap happens, so it can differ from the row's
            // position at bind time if items have moved since.
            listener.onPinClick(messageInfo, holder.getLayoutPosition())
        }

        fun handleContentClick(adapter: MeetingMessageAdapter, messageInfo: MessageInfo, holder: BaseViewHolder, view: View) {
            val listener = adapter.listener
            if (listener == null) {
                return
            }
            listener.onContentClick(messageInfo, holder.getLayoutPosition())
        }

        fun handleDeleteClick(adapter: MeetingMessageAdapter, messageInfo: MessageInfo, holder: BaseViewHolder, view: View) {
            val listener = adapter.listener
            if (listener == null) {
                return
            }
            listener.onDeleteClick(messageInfo, holder.getLayoutPosition())
        }
    }

    override fun convert(helper: BaseViewHolder, item: MessageInfo) {
        helper.setText(R.id.tvUserName, item.userInfo.first_name + " " + item.userInfo.last_name)
        helper.setText(R.id.tvUserInfo, item.userInfo.getUserInfo())
        val tvPin = helper.getView<TextView>(R.id.tvPin)
        // The label names the action a tap will request, so a pinned item shows UnPin.
        tvPin.setText(if (item.pin) "UnPin" else "Pin")
        tvPin.setOnClickListener({ view -> MeetingMessageAdapter.handlePinClick(this, item, helper, view) })
        // Both branches set a background, so a recycled row cannot keep the pinned colour of a
        // previous item.
        if (item.pin) {
            helper.getView<ConstraintLayout>(R.id.content).setBackgroundResource(R.drawable.shape_fffaf3_8)
        } else {
            helper.getView<ConstraintLayout>(R.id.content).setBackgroundResource(R.drawable.shape_2d59_8)
        }
        helper.getView<ConstraintLayout>(R.id.content).setOnClickListener({ view -> MeetingMessageAdapter.handleContentClick(this, item, helper, view) })
        helper.getView<TextView>(R.id.tvDelete).setOnClickListener({ view -> MeetingMessageAdapter.handleDeleteClick(this, item, helper, view) })
        val tvMsgContent = helper.getView<TextView>(R.id.tvMsgContent)
        if (item.latest_msg.isTextMessage()) {
            tvMsgContent.setText(item.latest_msg.content)
        } else {
            tvMsgContent.setText("[picture]")
        }
        helper.getView<TextView>(R.id.tvTime).setText(DateUtils.formatRelativeDate(item.latest_msg.create_time, false))
        val tvMsgNum = helper.getView<TextView>(R.id.tvMsgNum)
        // not_read must parse as a decimal Int, or parseInt throws. Counts above 99 are capped in
        // the text: 150 shows as 99+, while 42 shows unchanged.
        if (Integer.parseInt(item.not_read) > 99) {
            tvMsgNum.setText("99+")
        } else {
            tvMsgNum.setText(item.not_read)
        }
        if (Integer.parseInt(item.not_read) > 0) {
            tvMsgNum.setVisibility(View.VISIBLE)
            // The badge shape follows the string's length, not its value: 7 gets shape_msg_1,
            // while 42 and 150 (shown as 99+) get shape_msg_2. A string such as 07 also counts as
            // two characters.
            if (item.not_read.length > 1) {
                tvMsgNum.setBackgroundResource(R.drawable.shape_msg_2)
            } else {
                tvMsgNum.setBackgroundResource(R.drawable.shape_msg_1)
            }
        } else {
            // Zero and negative counts hide the badge completely.
            tvMsgNum.setVisibility(View.GONE)
        }
        val ivHead = helper.getView<ImageView>(R.id.ivHead)
        com.bumptech.glide.Glide.with(mContext).load(item.userInfo.english_avatar).placeholder(R.mipmap.touxing_default).error(R.mipmap.touxing_default).centerCrop().into(ivHead)
    }
}
