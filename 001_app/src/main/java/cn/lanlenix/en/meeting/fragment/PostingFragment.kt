package cn.lanlenix.en.meeting.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.lanlenix.en.base.BaseFragment
import cn.lanlenix.en.meeting.activity.MeetingActivity
import cn.lanlenix.en.meeting.activity.SupplyNewActivity
import cn.lanlenix.en.meeting.model.SupplyInfo
import cn.lanlenix.en.net.center.EnAppointmentCenter
import cn.lanlenix.en.utils.Constants
import cn.lanlenix.en.utils.ToastUtils
import cn.lanlenix.en.utils.data.UserDataManager
import cn.lanlenix.smmlib.utils.DateUtils
import databinding.ItemInfoRowBinding
import databinding.ItemIntentionRowBinding
import databinding.PostingBinding

/**
 * Shows the current user's supply/demand posting for the meeting from MeetingActivity. e is the
 * no-posting state and g is the posting state, and they are always toggled as a pair.
 */
class PostingFragment : BaseFragment() {
    private lateinit var supplyInfo: SupplyInfo

    /**
     * Inflated once on first access and kept for the fragment's lifetime, so a repeated
     * onCreateView returns the same view tree.
     */
    private val binding: PostingBinding by lazy {
        PostingBinding.inflate(layoutInflater)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindListeners()
        initLayout()
        return binding.root
    }

    private fun initLayout() {

    }

    /**
     * Reloads on every resume, so changes made in SupplyNewActivity show on return.
     */
    override fun onResume() {
        super.onResume()
        loadUserSupply()
    }

    /**
     * This is the only place supplyInfo is set. The edit and delete listeners read it, so they
     * depend on a posting having loaded first.
     */
    private fun bindSupplyInfo(supply: SupplyInfo) {
        supplyInfo = supply
        if (TextUtils.isEmpty(supplyInfo.demand)) {
            binding.k.visibility = View.GONE
        }else{
            binding.k.visibility = View.VISIBLE
            binding.k.text = supplyInfo.demand
            Constants.attachTagView(binding.k, requireContext(), "Purchase")
        }
        if (TextUtils.isEmpty(supplyInfo.supply)){
            binding.l.visibility = View.GONE
        }else{
            binding.l.visibility = View.VISIBLE
            binding.l.text = supplyInfo.supply
            Constants.attachTagView(binding.l, requireContext(), "Sell")
        }

        // m is hidden only when both supply and demand are empty.
        if (TextUtils.isEmpty(supplyInfo.supply)){
            if (TextUtils.isEmpty(supplyInfo.demand)){
                binding.m.visibility = View.GONE
            }else{
                binding.m.visibility = View.VISIBLE
            }
        }else{
            binding.m.visibility = View.VISIBLE
        }
        binding.i.text = DateUtils.format(supplyInfo.edit_time, "yyyy-MM-dd HH:mm:ss")
        // This runs on every resume, so the old rows are cleared first. Otherwise each reload
        // would append duplicates.
        binding.d.removeAllViews()
        // Empty fields get no row. If all four are empty, d itself is hidden.
        if (supplyInfo.contact_person.length>0){
            binding.d.addView(createFieldRow("Contact person：", supplyInfo.contact_person))
        }
        if (supplyInfo.job_title.length>0){
            binding.d.addView(createFieldRow("Job title：", supplyInfo.job_title))
        }

        if (supplyInfo.email.length>0){
            binding.d.addView(createFieldRow("E-mail：", supplyInfo.email))
        }

        if (supplyInfo.phone.length>0){
            binding.d.addView(createFieldRow("Phone：", supplyInfo.phone))
        }
        if (binding.d.childCount<=0){
            binding.d.visibility = View.GONE
        }else{
            binding.d.visibility = View.VISIBLE
        }
        binding.f.removeAllViews()
        if (supplyInfo.intention_downstream_customer.length>0){
            binding.f.addView(createIntentionRow("Downstream customers you want to meet", supplyInfo.intention_downstream_customer))
        }
        if (supplyInfo.intention_device_supplier.length>0){
            binding.f.addView(createIntentionRow("Suppliers you want to meet", supplyInfo.intention_device_supplier))
        }
        if (supplyInfo.intention_supplier.length>0){
            binding.f.addView(createIntentionRow("Device suppliers you want to meet", supplyInfo.intention_supplier))
        }
        if (supplyInfo.intention_enterprises.length>0){
            binding.f.addView(createIntentionRow("Other enterprises you want to meet", supplyInfo.intention_enterprises))
        }

        // Visibility goes to h rather than to the container f.
        if (binding.f.childCount<=0){
            binding.h.visibility = View.GONE
        }else{
            binding.h.visibility = View.VISIBLE
        }

    }

    private fun createFieldRow(f:String,v:String):View{
        val tmpBinding = ItemInfoRowBinding.inflate(layoutInflater)
        tmpBinding.b.text = f
        tmpBinding.c.text = v
        return tmpBinding.root
    }

    private fun createIntentionRow(f:String,v:String):View{
        val tmpBinding = ItemIntentionRowBinding.inflate(layoutInflater)
        tmpBinding.b.text = f
        tmpBinding.c.text = v
        return tmpBinding.root
    }

    private fun bindListeners() {
        binding.j.setOnClickListener {
            SupplyNewActivity.start(requireContext())
        }
        binding.c.setOnClickListener {
            SupplyNewActivity.startEdit(requireContext(),supplyInfo)
        }
        binding.b.setOnClickListener {
            // The delete call needs a loaded supplyInfo, because its id is sent.
            val meetingId = MeetingActivity.getMeetingId()
            EnAppointmentCenter.deleteSupplyDemand(meetingId,supplyInfo.id)
                .subscribe(
                    {
                        if (it.success()){
                            ToastUtils.show("success")
                            // On success the view switches to the empty state without reloading,
                            // and supplyInfo still holds the deleted record.
                            binding.e.visibility = View.VISIBLE
                            binding.g.visibility = View.GONE
                        }else{
                            ToastUtils.show(it.msg)
                        }
                    },{
                        ToastUtils.show("Del supply demand error")
                    }
                )
        }
    }

    private fun loadUserSupply() {
        val meetingId = MeetingActivity.getMeetingId()
        // The user id must convert to Int before the request is sent.
        val userId = UserDataManager.getInstance().getUserId().toInt()
        EnAppointmentCenter.getUserSupply(meetingId, userId)
            .subscribe(
                {
                    // An id above 0 marks an existing posting. A failed call, a zero id or a
                    // network error all show the empty state.
                    if (it.success() && it.data.id>0) {
                        bindSupplyInfo(it.data)
                        binding.e.visibility = View.GONE
                        binding.g.visibility = View.VISIBLE
                    } else {
                        binding.e.visibility = View.VISIBLE
                        binding.g.visibility = View.GONE
                    }
                }, {
                    binding.e.visibility = View.VISIBLE
                    binding.g.visibility = View.GONE
                    ToastUtils.show("Get Posting error")
                }
            )

    }


}
