/*
 * Shows the current user's supply/demand posting for the meeting in MeetingSession and lets them
 * publish, edit or delete it. Each onResume reloads the posting by meeting id and user id. A
 * successful response with a positive id is bound into the views and shows supplyInfoLayout; any
 * other outcome shows noDataLayout. bindSupplyInfo stores the record in supplyInfo, which the edit
 * and delete listeners read later, so those clicks rely on a posting having been bound first. On
 * every bind the contact and "other" sections are rebuilt from scratch, with one inflated row per
 * non-empty field.
 */
package cn.lanlenix.en.meeting.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hybrid.BaseFragment
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.SupplyNewActivity
import cn.lanlenix.en.meeting.model.SupplyInfo
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util.TagTextHelper
import app.util.ToastUtils
import session.SessionManager
import app.util2.DateUtils
import app.binding.ViewContractBinding
import app.binding.ViewPostingOtherBinding
import app.binding.PostingBinding

class PostingFragment : BaseFragment() {
    /**
     * Set only in bindSupplyInfo. The edit and delete handlers read it, and reading it before any
     * bind throws UninitializedPropertyAccessException.
     */
    private lateinit var supplyInfo: SupplyInfo

    /**
     * Inflated once on first access and returned as the same instance afterwards.
     */
    private val binding: PostingBinding by lazy {
        PostingBinding.inflate(layoutInflater)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Listeners are attached before any data exists, but they read supplyInfo only when
        // clicked.
        bindListeners()
        initLayout()
        return binding.root
    }

    private fun initLayout() {

    }

    override fun onResume() {
        super.onResume()
        // Because loading happens in onResume, the posting is fetched again every time the
        // fragment resumes, including after returning from SupplyNewActivity.
        loadUserSupply()
    }

    private fun bindSupplyInfo(supply: SupplyInfo) {
        supplyInfo = supply
        // A tag is shown only when its text is non-empty. TagTextHelper then decorates the text
        // already set with a label: "Purchase" for demand, "Sell" for supply.
        if (TextUtils.isEmpty(supplyInfo.demand)) {
            binding.purchaseTag.visibility = View.GONE
        }else{
            binding.purchaseTag.visibility = View.VISIBLE
            binding.purchaseTag.text = supplyInfo.demand
            TagTextHelper.setSimpleTag(binding.purchaseTag, requireContext(), "Purchase")
        }
        if (TextUtils.isEmpty(supplyInfo.supply)){
            binding.salesTag.visibility = View.GONE
        }else{
            binding.salesTag.visibility = View.VISIBLE
            binding.salesTag.text = supplyInfo.supply
            TagTextHelper.setSimpleTag(binding.salesTag, requireContext(), "Sell")
        }

        // supplyText is hidden only when both supply and demand are empty.
        if (TextUtils.isEmpty(supplyInfo.supply)){
            if (TextUtils.isEmpty(supplyInfo.demand)){
                binding.supplyText.visibility = View.GONE
            }else{
                binding.supplyText.visibility = View.VISIBLE
            }
        }else{
            binding.supplyText.visibility = View.VISIBLE
        }
        binding.pubTimeText.text = DateUtils.format(supplyInfo.edit_time, "yyyy-MM-dd HH:mm:ss")
        // Clearing first stops rows from piling up, since each resume reloads and rebinds.
        binding.contactLayout.removeAllViews()
        // Only non-empty fields get a row. For example, with only email and phone set, two rows
        // are added and the layout becomes visible.
        if (supplyInfo.contact_person.length>0){
            binding.contactLayout.addView(createFieldRow("Contact person：", supplyInfo.contact_person))
        }
        if (supplyInfo.job_title.length>0){
            binding.contactLayout.addView(createFieldRow("Job title：", supplyInfo.job_title))
        }

        if (supplyInfo.email.length>0){
            binding.contactLayout.addView(createFieldRow("E-mail：", supplyInfo.email))
        }

        if (supplyInfo.phone.length>0){
            binding.contactLayout.addView(createFieldRow("Phone：", supplyInfo.phone))
        }
        // When no contact field produced a row, the whole contact layout is hidden.
        if (binding.contactLayout.childCount<=0){
            binding.contactLayout.visibility = View.GONE
        }else{
            binding.contactLayout.visibility = View.VISIBLE
        }
        // The four intention fields are rebuilt with the same pattern, always in this fixed order.
        binding.otherLayout.removeAllViews()
        if (supplyInfo.intention_downstream_customer.length>0){
            binding.otherLayout.addView(createIntentionRow("Downstream customers you want to meet", supplyInfo.intention_downstream_customer))
        }
        if (supplyInfo.intention_device_supplier.length>0){
            binding.otherLayout.addView(createIntentionRow("Device suppliers you want to meet", supplyInfo.intention_device_supplier))
        }
        if (supplyInfo.intention_supplier.length>0){
            binding.otherLayout.addView(createIntentionRow("Suppliers you want to meet", supplyInfo.intention_supplier))
        }
        if (supplyInfo.intention_enterprises.length>0){
            binding.otherLayout.addView(createIntentionRow("Other enterprises you want to meet", supplyInfo.intention_enterprises))
        }

        // Only the otherText heading is toggled here. otherLayout keeps its visibility and simply
        // has no children when every intention field is empty.
        if (binding.otherLayout.childCount<=0){
            binding.otherText.visibility = View.GONE
        }else{
            binding.otherText.visibility = View.VISIBLE
        }

    }

    /**
     * Inflates a detached key/value row; the caller adds it to contactLayout.
     */
    private fun createFieldRow(key:String,value:String):View{
        val tmpBinding = ViewContractBinding.inflate(layoutInflater)
        tmpBinding.tvKey.text = key
        tmpBinding.tvValue.text = value
        return tmpBinding.root
    }

    /**
     * Same as createFieldRow but with the intention row layout, which the caller adds to
     * otherLayout.
     */
    private fun createIntentionRow(key:String,value:String):View{
        val tmpBinding = ViewPostingOtherBinding.inflate(layoutInflater)
        tmpBinding.keyText.text = key
        tmpBinding.valueText.text = value
        return tmpBinding.root
    }

    private fun bindListeners() {
        binding.publishText.setOnClickListener {
            SupplyNewActivity.launch(requireContext())
        }
        binding.editSupplyIcon.setOnClickListener {
            // Passes the currently bound record so the editor starts from the existing posting.
            SupplyNewActivity.launchWithSupply(requireContext(),supplyInfo)
        }
        binding.deleteSupplyIcon.setOnClickListener {
            val meetingId = MeetingSession.meetingId
            // Deletes by the session meeting id and the bound record's id. On success the UI
            // switches to the empty state without reloading, while supplyInfo still holds the
            // deleted record. A failed response shows the server message.
            EnAppointmentCenter.deleteSupplyDemand(meetingId,supplyInfo.id)
                .subscribe(
                    {
                        if (it.success()){
                            ToastUtils.showShortToast("success")
                            binding.noDataLayout.visibility = View.VISIBLE
                            binding.supplyInfoLayout.visibility = View.GONE
                        }else{
                            ToastUtils.showShortToast(it.msg)
                        }
                    },{
                        ToastUtils.showShortToast("Del supply demand error")
                    }
                )
        }
    }

    private fun loadUserSupply() {
        val meetingId = MeetingSession.meetingId
        // toInt() throws NumberFormatException if the session user id is not numeric.
        val userId = SessionManager.getInstance().getUserId().toInt()
        EnAppointmentCenter.getUserSupplyDemand(meetingId, userId)
            .subscribe(
                {
                    // A successful response whose data.id is 0 or negative is treated the same as
                    // having no posting and shows noDataLayout.
                    if (it.success() && it.data.id>0) {
                        bindSupplyInfo(it.data)
                        binding.noDataLayout.visibility = View.GONE
                        binding.supplyInfoLayout.visibility = View.VISIBLE
                    } else {
                        binding.noDataLayout.visibility = View.VISIBLE
                        binding.supplyInfoLayout.visibility = View.GONE
                    }
                }, {
                    // On a stream error the view falls back to the empty state as well as showing
                    // a toast.
                    binding.noDataLayout.visibility = View.VISIBLE
                    binding.supplyInfoLayout.visibility = View.GONE
                    ToastUtils.showShortToast("Get Posting error")
                }
            )

    }


}
