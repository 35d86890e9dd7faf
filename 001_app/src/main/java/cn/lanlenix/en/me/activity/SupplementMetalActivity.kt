/*
 * Asks a user to pick one or more metals from a server-supplied list before entering the main
 * screen. The list loads into a flexbox adapter, and each tap flips the item's isSelect flag and
 * keeps selectedMetals in step with it. Save sends the chosen ids with the token from the
 * launching intent; a success response stores the token and enters main. Skip enters main without
 * saving.
 */
package cn.lanlenix.en.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import app.api.UserCenterApi
import app.binding.SupplementMetalBinding
import app.util.ToastUtils
import app.util.UserSession
import cn.lanlenix.en.utils.collection.ActivityCollector
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.MainActivity
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.user.IndustryBean
import cn.lanlenix.en.model.user.UserDataChoicesBean
import com.google.android.flexbox.FlexboxLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import skin.support.content.res.SkinCompatResources

class SupplementMetalActivity : BaseActivity() {

    /**
     * Holds references to adapter items in the order they were tapped, which sets the order of ids
     * sent on save.
     */
    var selectedMetals = arrayListOf<IndustryBean.IndustryInfo>()
    var token = ""
    lateinit var binding: SupplementMetalBinding


    companion object {
        const val EXTRA_TOKEN = "token"

        /**
         * The token extra is read in loadMetalData and later sent with the edit request.
         */
        fun start(context: Context, token: String) {
            val intent = Intent(context, SupplementMetalActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            context.startActivity(intent)
        }
    }

    lateinit var metalAdapter: BaseQuickAdapter<IndustryBean.IndustryInfo, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SupplementMetalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        loadMetalData()
    }

    private fun setupViews() {
        binding.tvSave.setOnClickListener { handleSubmitClick(this, it) }

        binding.tvSkip.setOnClickListener { handleSkipClick(this, it) }

        binding.ivBack.setOnClickListener { handleBackClick(this, it) }

        metalAdapter = object : BaseQuickAdapter<IndustryBean.IndustryInfo, BaseViewHolder>(R.layout.item_metal) {
            override fun convert(helper: BaseViewHolder, item: IndustryBean.IndustryInfo) {
                val textView = helper.getView(R.id.tvMetal) as TextView
                textView.text = item.name

                // Selection is drawn purely from the item's flag, so handleMetalClick must rebind
                // after toggling it.
                if (item.isSelect) {
                    textView.setBackgroundResource(R.drawable.shape_red_button)
                    textView.setTextColor(resources.getColor(R.color.s_D7000F))
                } else {
                    textView.setBackgroundResource(R.drawable.shape_f5f6f9_25)
                    textView.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_gray))
                }
            }
        }

        metalAdapter.setOnItemClickListener { adapter, view, position ->
            handleMetalClick(this, adapter, view, position)
        }

        binding.rvMetal.layoutManager = FlexboxLayoutManager(this)
        binding.rvMetal.adapter = metalAdapter
    }

    private fun loadMetalData() {
        // Read before the request so that submitMetals has the token however quickly save is
        // pressed.
        token = intent.getStringExtra(EXTRA_TOKEN) ?: ""
        val observable = UserCenterApi.getUserDataChoices()
        addSubscription(observable.subscribe(
            { applyMetals(this, it) },
            ::logMetalError
        ))
    }

    fun enterMain() {
        // Clears the tracked activities and the task so that main becomes the only screen left.
        ActivityCollector.getInstance().clear()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    fun submitMetals() {
        val paramMap = ArrayMap<String, String>()
        var metalIds = ""
        // Ids 3 and 7 build ",3,7", and removing the first comma sends "3,7"; no selection sends
        // an empty string.
        this.selectedMetals.forEach {
            metalIds += "," + it.id
        }
        paramMap["metals"] = metalIds.replaceFirst(",", "")
        addSubscription(UserCenterApi.editUserInfoWithToken(paramMap, token).subscribe(
            { handleSubmitResult(this, it) },
            { handleSubmitError(it) }
        ))
    }
}

private fun applyMetals(activity: SupplementMetalActivity, data: UserDataChoicesBean) {
    // An empty list leaves any current adapter data in place.
    if (data.data.metals.isNotEmpty()) {
        activity.metalAdapter.setNewData(data.data.metals)
    }
}

private fun logMetalError(error: Throwable) {
    error.printStackTrace()
    ToastUtils.showShortToast("request data fail")
}

private fun handleSubmitClick(activity: SupplementMetalActivity, view: View?) {
    activity.submitMetals()
}

private fun handleSkipClick(activity: SupplementMetalActivity, view: View?) {
    activity.enterMain()
}

private fun handleBackClick(activity: SupplementMetalActivity, view: View?) {
    activity.finish()
}

private fun handleMetalClick(
    activity: SupplementMetalActivity,
    adapter: BaseQuickAdapter<*, *>?,
    view: View?,
    position: Int
) {
    // Toggles the flag, then adds or removes the same item from selectedMetals.
    activity.metalAdapter.data[position].isSelect = !activity.metalAdapter.data[position].isSelect
    if (activity.metalAdapter.data[position].isSelect) {
        activity.selectedMetals.add(activity.metalAdapter.data[position])
    } else {
        activity.selectedMetals.remove(activity.metalAdapter.data[position])
    }

    // Save is dimmed and disabled whenever nothing is selected.
    if (activity.selectedMetals.size > 0) {
        activity.binding.tvSave.alpha = 1f
        activity.binding.tvSave.isEnabled = true
    } else {
        activity.binding.tvSave.alpha = 0.3f
        activity.binding.tvSave.isEnabled = false
    }
    activity.metalAdapter.notifyDataSetChanged()
}

private fun handleSubmitResult(activity: SupplementMetalActivity, result: BaseModel) {
    // Only code 0 stores the token under "smm_token" and leaves; any other code shows the server
    // message.
    if (result.code == 0) {
        UserSession.getInstance().putString("smm_token", activity.token)
        activity.enterMain()
    } else {
        ToastUtils.showShortToast(result.msg)
    }
}

/**
 * The error is dropped and a generic message is shown, so the user can tap save again.
 */
private fun handleSubmitError(error: Throwable) {
    ToastUtils.showShortToast("fail")
}
