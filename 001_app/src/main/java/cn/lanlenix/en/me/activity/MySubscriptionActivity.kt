/*
 * Shows the user's memberships in a list where each row has a renew button, and reloads the list
 * whenever the activity restarts, for example on return from the subscribe or checkout screens.
 * onCreate runs initViews before initData because loadSubscriptions fills the lateinit adapter
 * that initViews creates. Each row's styling and click handling depend on the same three fields of
 * the item: the enterprise flag, service_id compared with serviceId, and status. Only rows with
 * status 1 that are neither enterprise nor matching serviceId start a checkout through
 * PaymentHelper.
 */
package cn.lanlenix.en.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.UserCenterApi
import app.binding.ActMySubscriptionBinding
import app.photo.PaymentHelper
import app.util.ToastUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.price.ServiceInfoBean
import com.view.text.view.TagTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ColorUtil

class MySubscriptionActivity : BaseActivity() {
    val binding by lazy { ActMySubscriptionBinding.inflate(layoutInflater) }

    /**
     * The starting value is overwritten in initViews before the adapter exists, so every row
     * comparison uses the value assigned there.
     */
    private var serviceId = 878
    lateinit var subscriptionAdapter: BaseQuickAdapter<ServiceInfoBean.ServiceIdInfo, BaseViewHolder>

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MySubscriptionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        initData()
    }

    private fun initData() {
        loadSubscriptions()
    }

    override fun onRestart() {
        super.onRestart()
        loadSubscriptions()
    }

    private fun initViews() {
        serviceId = 1124
        // 设置返回按钮点击事件
        binding.backIcon.setOnClickListener {
            finish()
        }
        binding.subscribeText.setOnClickListener {
            startActivity(Intent(this, SubscriptionActivity::class.java))
        }
        // Rows use item_subscribe, and only tvRenew is registered as a child click target, so taps
        // elsewhere on a row do nothing.
        subscriptionAdapter = object : BaseQuickAdapter<ServiceInfoBean.ServiceIdInfo, BaseViewHolder>(R.layout.item_subscribe) {
            override fun convert(helper: BaseViewHolder, item: ServiceInfoBean.ServiceIdInfo) {
                val tvSubscriptionName = helper.getView<TagTextView>(R.id.tvSubscriptionName)
                val tvSubscriptionDate = helper.getView<TextView>(R.id.tvSubscriptionDate)
                val tvRenew = helper.getView<TextView>(R.id.tvRenew)
                helper.addOnClickListener(R.id.tvRenew)
                tvSubscriptionName.setTextColor(ColorUtil.getColor(mContext, R.color.txt_black))
                tvSubscriptionName.text = item.service_name
                tvSubscriptionDate.text = "${item.start_time} - ${item.end_time}"
                // Status 1 gets the active Renew look and any other status gets the grey U/A look.
                if (item.status != 1) {
                    tvRenew.text = "U/A"
                    tvRenew.setTextColor(resources.getColor(R.color.s_B0B3BA))
                    tvRenew.setBackgroundResource(R.drawable.shape_eff0f5_30)
                } else {
                    tvRenew.setTextColor(resources.getColor(R.color.white))
                    tvRenew.text = "Renew"
                    tvRenew.setBackgroundResource(R.drawable.sign_bg_selector)
                }
                // This block runs after the status styling and overrides only the colours. For
                // example, an item with status 1 whose service_id equals serviceId keeps the text
                // Renew but is drawn grey.
                if (tvSubscriptionName.text.isNotEmpty()) {
                    if (item.isEnterprise || item.service_id == serviceId) {
                        if (item.isEnterprise) {
                            // The tag view is inflated with no parent, and addTag is called on
                            // every bind of an enterprise row.
                            val view = LayoutInflater.from(mContext).inflate(R.layout.tag_enterprise, null)
                            tvSubscriptionName.addTag(view, 0, 0, 0, 15)
                        }
                        tvRenew.setTextColor(resources.getColor(R.color.s_B0B3BA))
                        tvRenew.setBackgroundResource(R.drawable.shape_eff0f5_30)
                    }
                }
            }
        }
        // The checks run in a fixed order, enterprise first, then serviceId, then status. Each of
        // the first two shows a toast and stops. A row with status other than 1 falls through and
        // nothing happens.
        subscriptionAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvRenew) {
                val item = subscriptionAdapter.getItem(position)
                item?.let {
                    if (it.isEnterprise) {
                        ToastUtils.showShortToast("This service is authorized by your enterprise administrator.")
                        return@setOnItemChildClickListener
                    }
                    if (it.service_id == serviceId) {
                        ToastUtils.showShortToast("Please contact your sales to renew this service.")
                        return@let
                    }
                    if (it.status == 1) {
                        PaymentHelper.requestServiceCheckout(this, it.service_id.toString(), false)
                    }
                }
            }
        }
        binding.subscriptionList.apply {
            layoutManager = LinearLayoutManager(this@MySubscriptionActivity)
            adapter = this@MySubscriptionActivity.subscriptionAdapter
        }
    }

    fun loadSubscriptions() {
        // On a successful response with at least one item, the adapter's data is replaced and the
        // list is shown. A success with null or empty data shows the empty layout silently. A
        // failed response also shows the empty layout and toasts the server message.
        val disposable = UserCenterApi.getMembershipList(1).subscribe(
            {
                if (it.success() && it.data != null && it.data.size > 0) {
                    subscriptionAdapter.setNewData(it.data)
                    binding.subscriptionList.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                } else {
                    binding.subscriptionList.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                    if (!it.success()) {
                        ToastUtils.showShortToast(it.msg)
                    }
                }
            },
            {
                // On a transport or parsing error, the visibility of the list and the empty layout
                // is left as it was.
                it.printStackTrace()
                ToastUtils.showShortToast("error")
            }
        )
        // The disposable is kept in the base activity's subscriptions collection rather than being
        // dropped.
        subscriptions.add(disposable)
    }
}
