/*
 * Shows one live session's details (title, start time, duration, abstract and fee) and drives a
 * single button whose label decides what a tap does. onCreateView must run first, because it
 * creates the binding and the register dialog. bindDetails then fills the views and sets the
 * button's label and style from viewing_rights. On a tap, a user who is not logged in goes to
 * sign-in. Otherwise "Register" opens the email dialog, whose callback calls registerUser, and
 * "Awaiting Payment" opens the payment page.
 */
package cn.lanlenix.en.new_live.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.lanlenix.en.R
import hybrid.BaseFragment
import hybrid.AppUrls
import cn.lanlenix.en.base.WebSmmActivity
import app.binding.FragmentOverviewBinding
import cn.lanlenix.en.me.activity.MeSignInActivity
import cn.lanlenix.en.model.new_live.LiveDetailsResult
import app.api.LiveApi2
import app.util.EventTracker
import app.util.UserSession
import app.util.ToastUtils
import cn.lanlenix.en.utils.data.RegisterCache
import app.dialog.RegisterEmailDialog
import app.util2.DateUtils
import app.date.PriceFormatter

class FragmentOverview : BaseFragment() {

    /**
     * Created once in onCreateView and reused for every tap; registerUser dismisses it only after
     * a successful registration.
     */
    private lateinit var liveRegisterDialog: RegisterEmailDialog
    private lateinit var binding: FragmentOverviewBinding
    /**
     * Holds the last non-null details passed to bindDetails. registerUser and the payment branch
     * read it with !!, so they depend on bindDetails having run.
     */
    private var detailsInfo: LiveDetailsResult.LiveDetailsInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOverviewBinding.inflate(layoutInflater)
        setupRegisterDialog()
        setupExtras()
        setupClickListener()
        return binding.root
    }

    private fun setupExtras() {
    }

    private fun setupRegisterDialog() {
        val registerDialog = RegisterEmailDialog(requireContext())
        // The entered email goes straight to registerUser, and the dialog stays open until the
        // request succeeds.
        registerDialog.setCallback(object : RegisterEmailDialog.RegisterEditCallBack {
            override fun onEmailEntered(email: String) {
                registerUser(email)
            }
        })
        this.liveRegisterDialog = registerDialog
    }

    private fun setupClickListener() {
        binding.tvRegister.setOnClickListener {
            // The login check comes before the label check, so a user who is not logged in is sent
            // to sign-in whatever the button says.
            if (!UserSession.isLoggedIn()){
                EventTracker.of("登录").putParam("来源","直播间注册按钮点击").send()
                MeSignInActivity.start(requireContext())
                return@setOnClickListener
            }
            // Dispatches on the label that bindDetails set from viewing_rights. "Registered" or
            // any other text matches no branch, so a tap does nothing.
            when (binding.tvRegister.text.toString()) {
                "Register" -> {
                    liveRegisterDialog.show()
                }

                "Awaiting Payment" ->{
                    EventTracker.of("视频-待支付").putValue(1).send()
                    // The payment URL is built from the session's service_id and the current
                    // user's token.
                    WebSmmActivity.launch(requireContext(), AppUrls.buildPayUrl(detailsInfo!!.service_id.toString(), UserSession.token))
                }

            }
        }
    }

    /**
     * The parameter holds the email from the dialog, and the registration is sent for
     * detailsInfo's id. On failure the server message is shown and the dialog stays open. The
     * button's label is not changed here.
     */
    private fun registerUser(name: String) {
        LiveApi2.register(name, detailsInfo!!.id).subscribe {
            if (it.success()) {
                ToastUtils.showShortToast("register success")
                liveRegisterDialog.dismiss()
                RegisterCache.setRegistered(true)
            } else {
                ToastUtils.showShortToast(it.msg)
            }
        }
    }

    /**
     * A null argument, which is also the default, returns at once and leaves the views and
     * detailsInfo as they were.
     */
    fun bindDetails(info: LiveDetailsResult.LiveDetailsInfo? = null) {
        info ?: return
        detailsInfo = info
        binding.tvTitle.text = info.name
        binding.tvStartTime.text = DateUtils.formatDate(info.start_time)
        binding.tvDuration.text = DateUtils.formatDuration(info.end_time - info.start_time)
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24, so older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            binding.tvAbstract.text = Html.fromHtml(info.abstract, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.tvAbstract.text = Html.fromHtml(info.abstract)
        }
        // A service_id of -1 marks a free session; any other value shows the formatted
        // service_price after a "$" sign.
        if (info.service_id == -1){
            binding.tvFee.text = "Fee: Free"
        }else{
            binding.tvFee.text = "Fee: ${"$" + PriceFormatter.format(info.service_price)}"
        }
        // The button is shown only when need_register is 0. Its label is still set below even when
        // it is hidden.
        if (info.need_register==0){
            binding.tvRegister.visibility = View.VISIBLE
        }else{
            binding.tvRegister.visibility = View.GONE
        }
        when (info.viewing_rights) {
            // 显示注册按钮，点击注册
            0 -> binding.tvRegister.text = "Register"
            // 显示待支付按钮，点击跳转支付
            1 -> {
                binding.tvRegister.text = "Awaiting Payment"
                binding.tvRegister.setStrokeWidth(0f)
                binding.tvRegister.setTextColor(requireContext().resources.getColor(R.color.s_FF9D2B))
                binding.tvRegister.setBackgroundResource(R.drawable.shape_ff9d)
            }

            2 -> {
                binding.tvRegister.text = "Registered"
                binding.tvRegister.setStrokeWidth(0f)
                binding.tvRegister.setTextColor(requireContext().resources.getColor(R.color.s_52C41A))
                binding.tvRegister.setBackgroundResource(R.drawable.shape_52c4)
            }
        }
    }
}
