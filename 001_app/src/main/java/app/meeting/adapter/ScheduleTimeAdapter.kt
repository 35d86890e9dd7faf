/*
 * Binds one row per schedule time slot, showing a switch and the slot's time text, red when the
 * slot is allowed and grey when it is not. A switch tap does not change the item; it only reports
 * to the external SwitchListener, which is left to update the data and the list.
 */
package app.meeting.adapter

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import cn.lanlenix.en.R
import cn.lanlenix.en.model.appointment.SchedulesTimeBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 日程时间
 */
class ScheduleTimeAdapter(data: ArrayList<SchedulesTimeBean.SchedulesTimeInfo>) :
    BaseQuickAdapter<SchedulesTimeBean.SchedulesTimeInfo, BaseViewHolder>(R.layout.item_schedule_time, data) {
    var listener: SwitchListener? = null

    /**
     * 开关改变监听
     */
    interface SwitchListener {
        /**
         * isAllow is the item's stored value from before the tap, not the switch's new checked
         * state; position is the row's current layout position.
         */
        fun onAllowChanged(isAllow: Boolean, position: Int)
    }

    override fun convert(helper: BaseViewHolder, item: SchedulesTimeBean.SchedulesTimeInfo) {
        val switchTime = helper.getView<SwitchCompat>(R.id.switchTime)!!
        val tvTime = helper.getView<TextView>(R.id.tvTime)!!
        // 设置开关初始状态
        switchTime.isChecked = item.isAllow
        // 设置文本显示
        tvTime.text = item.time

        //文字变色
        if (item.isAllow) {
            tvTime.setTextColor(mContext.resources.getColor(R.color.s_D7000F))
        } else {
            tvTime.setTextColor(mContext.resources.getColor(R.color.tv_969BA0))
        }
        switchTime.setOnClickListener { v: View ->
            onSwitchClick(
                this,
                item,
                helper, v
            )
        }
    }

    companion object {

        private fun onSwitchClick(
            adapter: ScheduleTimeAdapter,
            item: SchedulesTimeBean.SchedulesTimeInfo,
            helper: BaseViewHolder,
            v: View
        ) {
            // With no listener set, nothing is reported and the item's isAllow stays as it was.
            if (adapter.listener != null) {
                adapter.listener!!.onAllowChanged(
                    item.isAllow,
                    helper.layoutPosition
                )
            }
        }
    }
}
