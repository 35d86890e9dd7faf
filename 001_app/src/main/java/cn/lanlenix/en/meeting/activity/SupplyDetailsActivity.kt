/*
 * Shows one supply-and-demand post passed in through the launching intent: launch stores the
 * SupplyInfo as a serializable extra, and onCreate reads it back, then fills the header, the
 * tagged purchase and sell texts, the publish time and a list of contact rows. The message button
 * opens a chat with the poster through MessageDetailsActivity, using the meeting id held in
 * MeetingSession. readSupplyInfo must run before bindData, because supplyInfo is lateinit.
 */
package cn.lanlenix.en.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.ActSupplyDetailsBinding
import app.binding.ViewContractBinding
import app.util2.DateUtils
import session.SessionManager
import app.util.TagTextHelper
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.model.SupplyInfo
import cn.lanlenix.en.model.appointment.MeetingUserBean
import com.bumptech.glide.Glide

class SupplyDetailsActivity : ShowDialogBaseActivity() {

    /**
     * Inflated on first access, which happens at setContentView in onCreate.
     */
    private val binding by lazy { inflateBinding(this) }
    /**
     * Set only by readSupplyInfo; reading it before then throws.
     */
    private lateinit var supplyInfo: SupplyInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        readSupplyInfo()
        bindData()
    }

    private fun readSupplyInfo() {
        // The cast throws if the extra is missing or of another type, so the activity must be
        // started through launch.
        supplyInfo = intent.getSerializableExtra("supplyInfo") as SupplyInfo
    }

    private fun bindData() {
        binding.vTitle.setTitle("Supply & Demand Details")
            .setLeftVisible(false).setRightVisible(false)
        // With no avatar URL the head image is hidden; otherwise Glide loads it and shows the
        // default image if loading fails.
        if (supplyInfo.customer.avatar == "")
            binding.ivHead.visibility = View.GONE
        else {
            binding.ivHead.visibility = View.VISIBLE
            Glide.with(this).load(supplyInfo.customer.avatar)
                .error(R.mipmap.touxing_default).into(binding.ivHead)
        }
        binding.tvUserName.text = supplyInfo.customer.customer_name
        binding.tvUserInfo.text = supplyInfo.customer.company_name
        // TextUtils.isEmpty treats null and an empty demand alike, and both hide the purchase
        // line.
        if (TextUtils.isEmpty(supplyInfo.demand)) {
            binding.tvPurchase.visibility = View.GONE
        } else {
            binding.tvPurchase.visibility = View.VISIBLE
            binding.tvPurchase.text = supplyInfo.demand
            TagTextHelper.setSimpleTag(binding.tvPurchase, this, "Purchase")
        }
        if (TextUtils.isEmpty(supplyInfo.supply)) {
            binding.tvSales.visibility = View.GONE
        } else {
            binding.tvSales.visibility = View.VISIBLE
            binding.tvSales.text = supplyInfo.supply
            TagTextHelper.setSimpleTag(binding.tvSales, this, "Sell")
        }
        // edit_time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and reformatted by DateUtils
        // as month, day, year and 12-hour time.
        binding.tvPubTime.text = DateUtils.formatMonthDayYearTime12(supplyInfo.edit_time, "yyyy-MM-dd HH:mm:ss")
        binding.ivSendMsg.setOnClickListener { openChat(this, it) }
        // Cleared first so that running bindData again does not duplicate the contact rows.
        binding.llContact.removeAllViews()
        // Each contact field adds a row only when non-empty, in fixed order: contact person, job
        // title, e-mail, phone.
        if (supplyInfo.contact_person.length > 0)
            binding.llContact.addView(createDetailRow("Contact person：", supplyInfo.contact_person))
        if (supplyInfo.job_title.length > 0)
            binding.llContact.addView(createDetailRow("Job title：", supplyInfo.job_title))
        if (supplyInfo.email.length > 0)
            binding.llContact.addView(createDetailRow("E-mail：", supplyInfo.email))
        if (supplyInfo.phone.length > 0)
            binding.llContact.addView(createDetailRow("Phone：", supplyInfo.phone))
        // The message button is hidden on the current user's own posts
        val userId = SessionManager.getInstance().getUserId()
        // With no logged-in user id the button stays visible; INVISIBLE keeps its layout space,
        // unlike GONE.
        if (userId == null || supplyInfo.user_id != userId) {
            binding.ivSendMsg.visibility = View.VISIBLE
        } else {
            binding.ivSendMsg.visibility = View.INVISIBLE
        }
    }

    /**
     * Inflates a fresh key/value row with no parent; the caller adds it to llContact.
     */
    private fun createDetailRow(key: String, value: String): View {
        val viewContract = ViewContractBinding.inflate(layoutInflater)
        viewContract.tvKey.text = key
        viewContract.tvValue.text = value
        return viewContract.root
    }

    companion object Launcher {

        /**
         * The extra key must match the one readSupplyInfo reads.
         */
        fun launch(context: Context, supplyInfo: SupplyInfo) {
            context.startActivity(Intent(context, SupplyDetailsActivity::class.java).apply {
                putExtra("supplyInfo", supplyInfo)
            })
        }

        private fun inflateBinding(activity: SupplyDetailsActivity): ActSupplyDetailsBinding {
            return ActSupplyDetailsBinding.inflate(activity.layoutInflater)
        }

        /**
         * The chat partner's name is split from edit_user at spaces: "Ann Lee" gives first "Ann"
         * and last "Lee", a single word leaves the last name empty, and "Ann Lee Smith" drops
         * "Smith".
         */
        private fun openChat(activity: SupplyDetailsActivity, view: View) {
            val uInfo = MeetingUserBean.MeetingUserInfo()
            uInfo.user_id = activity.supplyInfo.user_id.toString()
            uInfo.avatar = activity.supplyInfo.customer.avatar
            uInfo.first_name = activity.supplyInfo.edit_user.split(" ")[0]
            uInfo.last_name = activity.supplyInfo.edit_user.split(" ").getOrElse(1) { "" }
            MessageDetailsActivity.start(activity, "", uInfo, MeetingSession.meetingId.toString())
        }
    }
}
