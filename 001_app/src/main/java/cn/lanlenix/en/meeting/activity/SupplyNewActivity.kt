/*
 * Form for publishing a supply-and-demand post, optionally prefilled from a SupplyInfo passed by
 * launchWithSupply. Publish checks that contact person and e-mail are filled in. submitSupply then
 * collects every field plus MeetingSession.infoId into a map, serializes it to JSON and sends it
 * through AppointmentApi.saveSupplyDemand. handleSubmitResult closes the screen on success or
 * shows the server message in a dialog, and request errors end in a toast. A delayed call reads
 * the status-bar inset and passes it to SoftKeyboardWatcher.
 */
package cn.lanlenix.en.meeting.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.api.AppointmentApi
import app.binding.NewSupplyBinding
import app.util.JsonUtils
import app.util.SoftKeyboardWatcher
import app.util.ToastUtils
import cn.lanlenix.en.meeting.model.SupplyInfo
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.view.other.TitleView

class SupplyNewActivity : ShowDialogBaseActivity() {

    private val binding by lazy { inflateBinding(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The 200 ms delay gives the decor view time to attach; before attachment
        // getRootWindowInsets returns null and the !! in applyTopInset would throw.
        Handler().postDelayed({
                applyTopInset(this)
            }, 200)
        setupTitle()
        fillFromIntent()
    }

    private fun fillFromIntent() {
        // Present only when started through launchWithSupply; launch leaves every field empty.
        if (intent.getSerializableExtra("supplyInfo") != null) {
            val info = intent.getSerializableExtra("supplyInfo") as SupplyInfo
            binding.contactPerson.setText(info.contact_person)
            binding.jobTitle.setText(info.job_title)
            binding.email.setText(info.email)
            binding.phone.setText(info.phone)
            binding.purchase.setText(info.demand)
            binding.sales.setText(info.supply)
            binding.deviceSuppliers.setText(info.intention_device_supplier)
            binding.suppliers.setText(info.intention_supplier)
            binding.downstream.setText(info.intention_downstream_customer)
            binding.other.setText(info.intention_enterprises)
        }
    }

    private fun setupTitle() {
        // onLeftClick asks for confirmation: "Exit" finishes the activity, and "Stay" only
        // dismisses the dialog.
        binding.title.setLeftVisible(false).setTitle("Publish supply and demand")
            .setListener(object: TitleView.OnTitleButtonClickListener {
                override fun onLeftClick(vi: View) {
                    AlertDialog.Builder(this@SupplyNewActivity)
                        .setTitle("Exit")
                        .setMessage("Are you sure you want to exit publishing?")
                        .setNegativeButton("Exit") { _, _ -> finish() }
                        .setPositiveButton("Stay") { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }

                override fun onRightClick(v: View?) {
                }
            })

        binding.publish.setOnClickListener { onSubmitClicked(this, it) }
    }

    companion object Launcher {

        fun launch(context: Context) {
            context.startActivity(Intent(context, SupplyNewActivity::class.java))
        }

        fun launchWithSupply(context: Context, supplyInfo: SupplyInfo) {
            context.startActivity(Intent(context, SupplyNewActivity::class.java).apply {
                putExtra("supplyInfo", supplyInfo)
            })
        }

        private fun inflateBinding(activity: SupplyNewActivity): NewSupplyBinding {
            return NewSupplyBinding.inflate(activity.layoutInflater)
        }

        private fun onSubmitClicked(activity: SupplyNewActivity, view: View) {
            // Only contact person and e-mail are required; an empty one shows a toast and returns
            // before any request is made.
            if (activity.binding.contactPerson.text.isEmpty()) {
                ToastUtils.showShortToast("Please enter the contact person")
                return
            }
            if (activity.binding.email.text.isEmpty()) {
                ToastUtils.showShortToast("Please enter the email")
                return
            }
            activity.submitSupply()
        }

        // Hands an inset of the decor view's root window insets to the keyboard watcher
        private fun applyTopInset(activity: SupplyNewActivity) {
            // Takes the top of the status-bar insets as the height; the !! throws if the decor
            // view has no root insets yet.
            val padding = ViewCompat.getRootWindowInsets(activity.window.decorView)!!
                .getInsets(WindowInsetsCompat.Type.statusBars()).top
            SoftKeyboardWatcher.attach(activity).setStatusBarHeight(padding)
        }
    }

    private fun submitSupply() {
        // Keys are the request's field names; the optional texts go through
        // validateAndGetText(false), while contact person, e-mail, job title and phone are read
        // raw. info_id is -1 if MeetingSession.infoId was never assigned.
        val info = HashMap<String, Any>().apply {
            put("contact_person", binding.contactPerson.text.toString())
            put("demand", binding.purchase.validateAndGetText(false))
            put("email", binding.email.text.toString())
            put("info_id", MeetingSession.infoId)
            put("intention_device_supplier", binding.deviceSuppliers.validateAndGetText(false))
            put("intention_supplier", binding.suppliers.validateAndGetText(false))
            put("intention_downstream_customer", binding.downstream.validateAndGetText(false))
            put("intention_enterprises", binding.other.validateAndGetText(false))
            put("job_title", binding.jobTitle.text.toString())
            put("phone", binding.phone.text.toString())
            put("supply", binding.sales.validateAndGetText(false))
        }
        val param = JsonUtils.toJsonString(info)
        val observable = AppointmentApi.saveSupplyDemand(param)
        // A reply goes to handleSubmitResult and a failed request goes to onRequestError; each
        // publish tap sends a new request.
        observable
            .subscribe({ t -> handleSubmitResult(this, t) }) {
                throwable -> onRequestError(throwable)
            }
    }

    private fun handleSubmitResult(activity: SupplyNewActivity, model: BaseModel) {
        // model.success() decides the outcome; on failure the trimmed server msg is shown and the
        // form stays open with its input intact.
        if (model.success()) {
            ToastUtils.showShortToast("success")
            activity.finish()
        } else {
            AlertDialog.Builder(activity)
                .setMessage(model.msg.trim())
                .setPositiveButton("ok") {
                    dialog, i ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * The user sees only a generic toast; the details go to the stack trace output.
     */
    private fun onRequestError(throwable: Throwable) {
        throwable.printStackTrace()
        ToastUtils.showShortToast("http error")
    }
}
