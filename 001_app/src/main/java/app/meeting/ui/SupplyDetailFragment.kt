/*
 * Shows the current user's supply and demand posting for the meeting in MeetingSession.infoId,
 * with controls to add, edit or delete it. Each resume requests the posting from AppointmentApi. A
 * successful load with a positive id fills the views through showSupply and swaps the empty layout
 * for the info layout; any other result shows the empty layout. Edit and delete act on the
 * supplyInfo stored by the last showSupply call, so they need a posting to have been shown first.
 * Contact and intention rows are rebuilt from scratch on every fill.
 */
package app.meeting.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.AppointmentApi
import app.binding.PostingBinding
import app.binding.ViewContractBinding
import app.binding.ViewPostingOtherBinding
import app.util2.DateUtils
import app.util.TagTextHelper
import app.util.ToastUtils
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.activity.SupplyNewActivity
import cn.lanlenix.en.meeting.model.SupplyInfo
import cn.lanlenix.en.meeting.model.UserSupplyModel
import cn.lanlenix.en.model.BaseModel
import session.SessionManager
import hybrid.BaseFragment

class SupplyDetailFragment : BaseFragment() {

    /**
     * Assigned only by showSupply; onEditClick and onDeleteClick read it, so they depend on a
     * posting having been displayed.
     */
    lateinit var supplyInfo: SupplyInfo
    /**
     * Inflated lazily on first access and then reused, so every handler and every later
     * onCreateView call works on the same view tree.
     */
    val binding: PostingBinding by lazy { PostingBinding.inflate(layoutInflater) }

    /**
     * Builds one key/value row for the contact section; showSupply adds these rows to
     * contactLayout.
     */
    private fun createContactRow(key: String, value: String): View {
        val rowBinding =  ViewContractBinding.inflate(layoutInflater)
        rowBinding.tvKey.text = key
        rowBinding.tvValue.text = value
        return rowBinding.root
    }

    /**
     * Listeners are attached before the root is returned; data is not fetched here but in
     * onResume.
     */
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        bindClickListeners()
        setupPlaceholder()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made in SupplyNewActivity once the user
        // returns from adding or editing.
        loadUserSupply()
    }

    private fun setupPlaceholder() {

    }

    private fun bindClickListeners() {
        binding.publishText.setOnClickListener { onAddClick() }
        binding.editSupplyIcon.setOnClickListener { onEditClick() }
        binding.deleteSupplyIcon.setOnClickListener { onDeleteClick() }
    }

    private fun onAddClick() {
        SupplyNewActivity.launch(requireContext())
    }

    private fun onEditClick() {
        SupplyNewActivity.launchWithSupply(requireContext(),supplyInfo)
    }

    private fun onDeleteClick() {
        // Deletes by meeting id and the displayed posting's id; a request error only shows a toast
        // and leaves the layout as it was.
        AppointmentApi.deleteSupplyDemand(MeetingSession.infoId, supplyInfo.id)
            .subscribe(::onDeleteSuccess) {
                ToastUtils.showShortToast("Del supply demand error")
            }
    }

    private fun onDeleteSuccess(model: BaseModel) {
        // Only a successful response switches to the empty layout; otherwise the server message is
        // shown and the posting stays on screen.
        if (model.success()) {
            ToastUtils.showShortToast("success")
            binding.noDataLayout.visibility = View.VISIBLE
            binding.supplyInfoLayout.visibility = View.GONE
        } else {
            ToastUtils.showShortToast(model.msg)
        }
    }

    private fun loadUserSupply() {
        AppointmentApi.getUserSupplyInfo(MeetingSession.infoId, SessionManager.getInstance().userId.toInt())
            .subscribe(::onUserSupplyLoaded) {
                // A failed request is shown the same way as having no posting.
                binding.noDataLayout.visibility = View.VISIBLE
                binding.supplyInfoLayout.visibility = View.GONE
                ToastUtils.showShortToast("Get Posting error")
            }
    }

    private fun onUserSupplyLoaded(model: UserSupplyModel) {
        // An id of zero or less counts as no posting, so a success response carrying an empty
        // record with id 0 still shows noDataLayout.
        if (model.success() && model.data.id > 0) {
            showSupply(model.data)
            binding.noDataLayout.visibility = View.GONE
            binding.supplyInfoLayout.visibility = View.VISIBLE
        } else {
            binding.noDataLayout.visibility = View.VISIBLE
            binding.supplyInfoLayout.visibility = View.GONE
        }
    }

    fun showSupply(supply: SupplyInfo) {
        this.supplyInfo = supply
        // Purchase tag
        if (TextUtils.isEmpty(supplyInfo.demand)) {
            binding.purchaseTag.visibility = View.GONE
        } else {
            binding.purchaseTag.visibility = View.VISIBLE
            binding.purchaseTag.text = supplyInfo.demand
            TagTextHelper.setSimpleTag(binding.purchaseTag,requireContext(),"Purchase")
        }

        // Sales tag
        if (TextUtils.isEmpty(supplyInfo.supply)) {
            binding.salesTag.visibility = View.GONE
        } else {
            binding.salesTag.visibility = View.VISIBLE
            binding.salesTag.text = supplyInfo.supply
            TagTextHelper.setSimpleTag(binding.salesTag,requireContext(),"Sell")
        }

        // Supply/demand text
        if (TextUtils.isEmpty(supplyInfo.supply)) {
            if (TextUtils.isEmpty(supplyInfo.demand)) {
                binding.supplyText.visibility = View.GONE
            } else {
                binding.supplyText.visibility = View.VISIBLE
            }
        } else {
            binding.supplyText.visibility = View.VISIBLE
        }

        // Publish time text
        binding.pubTimeText.text = DateUtils.formatMonthDayYearTime12(supplyInfo.edit_time,"yyyy-MM-dd HH:mm:ss")

        // Contact layout
        binding.contactLayout.removeAllViews()
        // Clearing first keeps repeat loads from stacking duplicate rows; each contact field adds
        // a row only when non-empty, in the fixed order person, job title, e-mail, phone.
        if (supplyInfo.contact_person.isNotEmpty()) {
            binding.contactLayout.addView(
                createContactRow("Contact person：", supplyInfo.contact_person)
            )
        }
        if (supplyInfo.job_title.isNotEmpty()) {
            binding.contactLayout.addView(
                createContactRow("Job title：", supplyInfo.job_title)
            )
        }
        if (supplyInfo.email.isNotEmpty()) {
            binding.contactLayout.addView(
                createContactRow("E-mail：", supplyInfo.email)
            )
        }
        if (supplyInfo.phone.isNotEmpty()) {
            binding.contactLayout.addView(
                createContactRow("Phone：", supplyInfo.phone)
            )
        }

        // If all four contact fields are empty, no row is added and the whole section is hidden.
        if (binding.contactLayout.childCount <= 0) {
            binding.contactLayout.visibility = View.GONE
        } else {
            binding.contactLayout.visibility = View.VISIBLE
        }

        // Other layout
        binding.otherLayout.removeAllViews()
        // Intention rows follow the same clear-then-add scheme as the contact rows, but use the
        // intention row layout.
        if (supplyInfo.intention_downstream_customer.isNotEmpty()) {
            binding.otherLayout.addView(
                createIntentionRow(
                    "Downstream customers you want to meet",
                    supplyInfo.intention_downstream_customer
                )
            )
        }
        if (supplyInfo.intention_device_supplier.isNotEmpty()) {
            binding.otherLayout.addView(
                createIntentionRow(
                    "Device suppliers you want to meet",
                    supplyInfo.intention_device_supplier
                )
            )
        }
        if (supplyInfo.intention_supplier.isNotEmpty()) {
            binding.otherLayout.addView(
                createIntentionRow(
                    "Suppliers you want to meet",
                    supplyInfo.intention_supplier
                )
            )
        }
        if (supplyInfo.intention_enterprises.isNotEmpty()) {
            binding.otherLayout.addView(
                createIntentionRow(
                    "Other enterprises you want to meet",
                    supplyInfo.intention_enterprises
                )
            )
        }

        // Only the otherText header is toggled here; otherLayout keeps its visibility and is
        // simply left empty when no intention field is set.
        if (binding.otherLayout.childCount <= 0) {
            binding.otherText.visibility = View.GONE
        } else {
            binding.otherText.visibility = View.VISIBLE
        }
    }

    /**
     * Works like createContactRow but inflates the intention row layout, and unlike it is public.
     */
    fun createIntentionRow(key: String, value: String): View {
        val rowBinding = ViewPostingOtherBinding.inflate(layoutInflater)
        rowBinding.keyText.text = key
        rowBinding.valueText.text = value
        return rowBinding.root
    }
}
