/*
 * Shows a live session's overview (title, start time, duration, HTML abstract, fee) and a status
 * button, and handles taps on that button. onCreateView inflates the binding, builds the email
 * dialog and attaches the click handler, so bindDetails and clicks depend on the view being
 * created first. bindDetails stores the details and writes the button label from viewing_rights.
 * onRegisterClick later reads that label back to pick an action: show the dialog, do nothing, or
 * open the payment page using the stored service_id. Users who are not logged in are sent to
 * sign-in instead.
 */
package cn.lanlenix.en.new_live.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LiveOverviewBinding
import app.util2.DateUtils
import app.date.PriceFormatter
import app.dialog.RegisterEmailDialog
import app.util.EventTracker
import app.util.UserSession
import cn.lanlenix.en.R
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.new_live.LiveDetailsResult
import hybrid.AppUrls
import hybrid.BaseFragment

//直播概览
class LiveDetailFragment : BaseFragment() {

    /**
     * Set only by bindDetails; the payment branch of onRegisterClick reads its service_id from
     * here.
     */
    private var liveDetails: LiveDetailsResult.LiveDetailsInfo? = null
    /**
     * Built in onCreateView by setupRegisterDialog and shown when the button reads "Register".
     */
    private lateinit var liveRegisterDialog: RegisterEmailDialog

    private fun forwardEnteredEmail(email: String) {
        onRegisterEmailEntered(email)
    }

    private fun initEmpty() {
    }

    private fun setupRegisterDialog() {
        liveRegisterDialog = RegisterEmailDialog(requireContext()).apply {
            setCallback(object : RegisterEmailDialog.RegisterEditCallBack {
                override fun onEmailEntered(email: String) {
                    // The entered email goes to onRegisterEmailEntered, which does nothing in this class.
                    forwardEnteredEmail(email)
                }
            })
        }
    }

    private fun setupRegisterClick() {
        binding.type.setOnClickListener {
            onRegisterClick(it)
        }
    }

    fun onRegisterEmailEntered(email: String) = Unit

    /**
     * The branch is chosen by the button's visible text, so these labels must match the ones
     * written in bindDetails exactly; any other text makes the click do nothing.
     */
    fun onRegisterClick(view: View) {
        // A logged-out tap sends a tracking event and opens sign-in; the original action is not
        // resumed afterwards.
        if (!UserSession.isLoggedIn()) {
            EventTracker.of("\u767b\u5f55").putParam("\u6765\u6e90", "\u76f4\u64ad\u95f4\u6ce8\u518c\u6309\u94ae\u70b9\u51fb").send()
            MeSignInActivity.start(requireContext())
            return
        }
        val registerText = binding.type.text.toString()
        when (registerText) {
            "Register" ->
                liveRegisterDialog.show()

            "Registered" -> {

            }

            "Awaiting Payment" -> {
                EventTracker.of("\u89c6\u9891-\u5f85\u652f\u4ed8").putValue(1).send()
                // The pay URL is built from the stored service_id and the session token and opened
                // in a web screen.
                WebSmmActivity.launch(
                    requireContext(),
                    AppUrls.buildPayUrl(liveDetails!!.service_id.toString(), UserSession.token)
                )
            }
        }
    }

    /**
     * Null details leave the view untouched; binding is lateinit, so this must run after
     * onCreateView.
     */
    fun bindDetails(details: LiveDetailsResult.LiveDetailsInfo? = null) {
        details ?: return
        this.liveDetails = details
        binding.title.text = details.name
        binding.date.text = DateUtils.formatDefaultGmt8(details.start_time)
        // Duration is end minus start, e.g. start 1000 and end 4600 pass 3600 to formatDuration.
        binding.duration.text = DateUtils.formatDuration(details.end_time - details.start_time)
        binding.desc.text = Html.fromHtml(details.abstract, Html.FROM_HTML_MODE_LEGACY)
        binding.payType.text =
            if (details.service_id == -1) "Fee: Free" else "Fee: $${PriceFormatter.format(details.service_price)}"
        // need_register 0 shows the button; any other value hides it.
        if (details.need_register == 0) {
            binding.type.visibility = View.VISIBLE
        } else {
            binding.type.visibility = View.GONE
        }
        // Values 0, 1 and 2 map to Register, Awaiting Payment and Registered; case 0 changes only
        // the text, and any other value leaves the button as it was.
        when (details.viewing_rights) {
            0 -> {
                binding.type.text = "Register"
            }

            1 -> {
                binding.type.apply {
                    text = "Awaiting Payment"
                    setStrokeWidth(0f)
                    setTextColor(requireContext().resources.getColor(R.color.s_FF9D2B))
                    setBackgroundResource(R.drawable.shape_ff9d)
                }
            }

            2 -> {
                binding.type.apply {
                    text = "Registered"
                    setStrokeWidth(0f)
                    setTextColor(requireContext().resources.getColor(R.color.s_52C41A))
                    setBackgroundResource(R.drawable.shape_52c4)
                }
            }
        }
    }

    private lateinit var binding: LiveOverviewBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LiveOverviewBinding.inflate(
            layoutInflater
        )
        // The dialog is created before the click handler is attached, so it exists by the time
        // "Register" can be tapped.
        setupRegisterDialog()
        initEmpty()
        setupRegisterClick()
        return binding.root
    }


}
