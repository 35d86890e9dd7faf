/*
 * Binds supply and demand postings with the poster's avatar, name and company, a Purchase tag for
 * the demand text, a Sell tag for the supply text, and the edit time. The message icon opens
 * MessageDetailsActivity with a user record built from the posting, and it carries along the
 * source string the host sets. The icon is hidden on the signed-in user's own postings.
 */
package app.meeting.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.MessageDetailsActivity
import cn.lanlenix.en.meeting.model.SupplyInfo
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.smmlib.view.CircleImageView

import com.bumptech.glide.Glide
import com.view.text.view.TagTextView

import app.util2.DateUtils
import session.SessionManager
import app.util.TagTextHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SupplyAdapter(data: ArrayList<SupplyInfo>) :
    BaseQuickAdapter<SupplyInfo, BaseViewHolder>(R.layout.item_supply, data) {
    /**
     * Forwarded unchanged as the last argument of MessageDetailsActivity.start.
     */
    var source: String = ""

    override fun convert(helper: BaseViewHolder, item: SupplyInfo) {
        val ivHead = helper.getView<CircleImageView>(R.id.ivHead)!!
        val tvUserName = helper.getView<TextView>(R.id.tvUserName)!!
        val tvUserInfo = helper.getView<TextView>(R.id.tvUserInfo)!!
        val ivSendMsg = helper.getView<ImageView>(R.id.ivSendMsg)!!
        val tvPurchase = helper.getView<TagTextView>(R.id.tvPurchase)!!
        val tvSales = helper.getView<TagTextView>(R.id.tvSales)!!
        val tvPubTime = helper.getView<TextView>(R.id.tvPubTime)!!

        val id = item.user_id
        val myId = SessionManager.getInstance().getUserId()
        // 判断该用户是不是自己
        if (myId == null || id != myId) {
            ivSendMsg.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // on the user's own postings.
            ivSendMsg.visibility = View.INVISIBLE
        }
        //头像
        if (item.customer.avatar == "") {
            ivHead.visibility = View.GONE
        } else {
            ivHead.visibility = View.VISIBLE
            Glide.with(mContext).load(item.customer.avatar).placeholder(R.mipmap.touxing_default)
                .error(R.mipmap.touxing_default).into(ivHead)
        }
        //名字
        tvUserName.text = item.customer.customer_name
        //公司信息
        tvUserInfo.text = item.customer.company_name
        //purchase标签
        if (TextUtils.isEmpty(item.demand)) {
            tvPurchase.visibility = View.GONE
        } else {
            tvPurchase.visibility = View.VISIBLE
            tvPurchase.text = item.demand
            TagTextHelper.setSimpleTag(tvPurchase, mContext, "Purchase")
        }
        //sales标签
        if (TextUtils.isEmpty(item.supply)) {
            tvSales.visibility = View.GONE
        } else {
            tvSales.visibility = View.VISIBLE
            tvSales.text = item.supply
            TagTextHelper.setSimpleTag(tvSales, mContext, "Sell")
        }
        //时间
        tvPubTime.text =
            DateUtils.formatMonthDayYearTime12(item.edit_time,"yyyy-MM-dd HH:mm:ss")
        //点击打开详情
        ivSendMsg.setOnClickListener { v: View ->
            openMessageDetails(
                item,
                this,
                v
            )
        }
    }

    companion object {
        private fun openMessageDetails(info: SupplyInfo, adapter: SupplyAdapter, v: View) {
            // The message screen takes a MeetingUserInfo, so one is built here: the id comes from
            // the posting, the avatar from its customer, and the names from edit_user.
            val userInfo = MeetingUserBean.MeetingUserInfo()
            userInfo.user_id = info.user_id.toString()
            userInfo.avatar = info.customer.avatar
            // Splits on single spaces, so "Ann Lee" gives first name Ann and last name Lee.
            userInfo.first_name = info.edit_user.split(" ")[0]
            // a name without a space has no last part
            userInfo.last_name = info.edit_user.split(" ").getOrElse(1) { "" }
            MessageDetailsActivity.start(adapter.mContext, "", userInfo, adapter.source)
        }
    }
}
