/*
 * Shows a subscription screen with three plan tiers: standard, professional and enterprise. The
 * standard tier has a horizontal grid of packages you can pick from. loadServices fetches the
 * service list and sorts it by short_name into enterprise, professional and the standard list. It
 * then preselects a standard package, using the serviceId extra or else the first priced item, and
 * calls setupSelection to highlight a tier card. highlightLayout is the one place that switches
 * the bottom price, the tips and selectedService between tiers, and the subscribe button routes
 * according to that highlighted card. initViews must run before loadServices, because loadServices
 * uses loadingDialog and standardAdapter.
 */
package cn.lanlenix.en.me.activity

import app.util.SystemBarUtils
import app.date.PriceFormatter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SubscriptionBinding
import app.dialog.LoadingDialog
import app.dialog.ServiceStandardDialog
import app.util.ColorUtil
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.price.PriceTypeInfo
import cn.lanlenix.en.model.price.ServiceInfoBean
import hybrid.AppUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.api.SpotCenterApi

class SubscriptionActivity : BaseActivity() {

    val binding by lazy { SubscriptionBinding.inflate(layoutInflater) }

    lateinit var standardAdapter: BaseQuickAdapter<ServiceInfoBean.ServiceIdInfo, BaseViewHolder>
    /**
     * The tier card currently highlighted; it stays null until setupSelection runs, and while it
     * is null the subscribe button does nothing because no branch of its when matches.
     */
    private var selectedLayout: LinearLayout? = null
    lateinit var standardDialog: ServiceStandardDialog//套餐内容弹窗
    /**
     * These tier prices and services start as empty default objects; if the response has no usable
     * enterprise or professional item, those defaults stay in place.
     */
    private var professionalPrice = PriceTypeInfo()//专业版
    private var enterprisePrice = PriceTypeInfo()//企业版
    private var standardPrice = PriceTypeInfo()//标准版
    private var standardService = ServiceInfoBean.ServiceIdInfo()//标准版
    private var professionalService = ServiceInfoBean.ServiceIdInfo()//专业版
    private var enterpriseService = ServiceInfoBean.ServiceIdInfo()//企业版
    /**
     * The package handed to checkout; a grid click sets it directly, and highlightLayout sets it
     * to whichever tier card it highlights.
     */
    private var selectedService = ServiceInfoBean.ServiceIdInfo()//选择的套餐
    /**
     * Holds only the standard-tier items; it is cleared and refilled on each successful load and
     * then becomes the adapter's data.
     */
    private var list = ArrayList<ServiceInfoBean.ServiceIdInfo>()
    lateinit var loadingDialog: LoadingDialog
    /**
     * -1 means no package was requested, so the default selection rules apply.
     */
    private var serviceId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtils.setStatusBarDark(window, false)
        setContentView(binding.root)
        initViews()
        // Read before loadServices, because both the package preselection and setupSelection
        // branch on it.
        serviceId = intent.getIntExtra("serviceId", -1)
        loadServices()
    }


    private fun initViews() {
        //请求进度弹窗
        loadingDialog = LoadingDialog(this)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvContactUs.setOnClickListener {
            startActivity(
                Intent(
                    this@SubscriptionActivity, ContactUsActivity::class.java
                )
            )
        }
        // A grid tap marks only the tapped item as selected. If that item has prices, it becomes
        // both standardService and selectedService, its first price becomes standardPrice, and the
        // standard card and bottom bar are updated.
        standardAdapter = StandardAdapter()
        //点击套餐
        standardAdapter.setOnItemClickListener { _, _, position ->
            for (item in standardAdapter.data) {
                item.is_selected = false
            }
            standardAdapter.data[position].is_selected = true
            // An item with no prices is still marked as selected, but standardService and the
            // shown prices keep their previous values.
            if (standardAdapter.data[position].price_type != null && standardAdapter.data[position].price_type.size > 0) {
                standardPrice = standardAdapter.data[position].price_type.first()
                selectedService = standardAdapter.data[position]
                standardService = standardAdapter.data[position]
                binding.tvBuyPrice.text = "$" + PriceFormatter.format(standardPrice.price)
                binding.tvBuyCycle.text = "/" + standardPrice.getCycleSmall()
                binding.tvStandardAmount.text = "$" + PriceFormatter.format(standardPrice.price)
                binding.tvStandardCycle.text = standardPrice.getCycleUppercase().toString()
            }
            standardAdapter.notifyDataSetChanged()
            // This checks standardService, so after tapping a priceless item the link reflects the
            // previously chosen package.
            if (standardService.item_list != null && standardService.item_list.size > 0) {
                binding.tvViewIncluded.visibility = View.VISIBLE
            } else {
                binding.tvViewIncluded.visibility = View.GONE
            }
        }
        // In a horizontal grid the span count of 2 gives two rows, and items fill column by column
        // as the grid scrolls sideways.
        binding.rvStandard.layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        binding.rvStandard.adapter = standardAdapter

        standardDialog = ServiceStandardDialog(this)
        //查看套餐内容
        binding.tvViewIncluded.setOnClickListener {
            standardDialog.showStandard(standardService.short_name, standardService.item_list)
            standardDialog.show()
        }
        //立即购买
        binding.tvSubscribe.setOnClickListener {
            // Standard and professional both go to checkout with selectedService, while enterprise
            // opens the licenses web page instead.
            when (selectedLayout?.id) {
                R.id.llStandard, R.id.llProfessional -> {
                    CheckOutActivity.launch(this, selectedService)
                }

                R.id.llEnterprise -> {
                    WebSmmActivity.launch(this, AppUrls.licensesUrl)
                }
            }
        }
    }

    /**
     * 查询套餐
     */
    fun loadServices() {
        // The professional card is hidden first, so it only reappears if this response contains a
        // Professional item that has prices.
        loadingDialog.show()
        binding.llProfessional.visibility = View.GONE
        binding.vProfessionalSpace.visibility = View.GONE
        addSubscription(SpotCenterApi.getServiceList().subscribe({
            // The response must hold more than two items; with two or fewer nothing is updated,
            // the professional card stays hidden and setupSelection is never called.
            if (it.success() && it.data != null && it.data!!.size > 2) {
                list.clear()
                //区分套餐：企业版、专业版，其余为标准版
                for (item in it.data!!) {
                    // Enterprise is tested first, so a name containing both words counts as
                    // enterprise. Enterprise and professional items without prices are dropped
                    // rather than added to the standard list.
                    if (item.short_name.contains("Enterprise")) {
                        if (item.price_type.isNotEmpty()) {
                            enterprisePrice = item.price_type[0]
                            enterpriseService = item
                        }
                    } else if (item.short_name.contains("Professional")) {
                        if (item.price_type.isNotEmpty()) {
                            binding.llProfessional.visibility = View.VISIBLE
                            binding.vProfessionalSpace.visibility = View.VISIBLE
                            // The first price whose price_type is 4 is used. If there is none,
                            // professionalPrice keeps its previous value, yet the card is still
                            // shown with that value.
                            for (price in item.price_type) {
                                if (price.price_type == 4) {
                                    professionalPrice = price
                                    break
                                }
                            }
                            professionalService = item
                            binding.tvProfessionalAmount.text =
                                "$" + PriceFormatter.format(professionalPrice.price)
                            binding.tvProfessionalCycle.text = professionalPrice.getCycleUppercase()
                        }
                    } else {
                        list.add(item)
                    }
                }
                //如果传入了服务ID，选中对应的服务
                var position = -1
                if (serviceId > -1) {
                    position = list.indexOfFirst {
                        it.service_id == serviceId && it.price_type != null && it.price_type.size > 0
                    }
                }
                //如果没有标记就选中第一个可用的服务
                if (position == -1) {
                    position = list.indexOfFirst {
                        it.price_type != null && it.price_type.size > 0
                    }
                }
                for (item in list) {
                    item.is_selected = false
                }
                if (position >= 0) {
                    // Marked before setNewData, so the first bind of the rows already shows the
                    // selected style.
                    selectService(list[position])
                }
                standardAdapter.setNewData(list)
                if (position >= 0) {
                    // Posting defers the scroll until the RecyclerView has taken in the new data.
                    binding.rvStandard.post {
                        binding.rvStandard.layoutManager?.scrollToPosition(position)
                    }
                }
                setupSelection()
            }
            // Reached on every success callback, including one that fails the data check.
            loadingDialog.dismiss()
        }, {
            loadingDialog.dismiss()
            it.printStackTrace()
        }))
    }

    /**
     * Expects a non-empty price_type. It uses the first price, as a grid tap does, but leaves
     * selectedService for highlightLayout to set.
     */
    fun selectService(it: ServiceInfoBean.ServiceIdInfo) {
        standardPrice = it.price_type[0]
        standardService = it
        binding.tvStandardAmount.text = "$" + PriceFormatter.format(it.price_type[0].price)
        binding.tvStandardCycle.text = it.price_type[0].getCycleUppercase().toString()
        it.is_selected = true
    }

    /**
     * 标准版、专业版、企业版选择
     */
    fun setupSelection() {
        val layouts = listOf(binding.llStandard, binding.llProfessional, binding.llEnterprise)
        //如果传入了服务ID，默认选中标准版
        if (serviceId > -1) {
            highlightLayout(binding.llStandard, layouts)
        } else {
            //默认选中专业版，没有则选中企业版
            if (binding.llProfessional.visibility == View.VISIBLE) highlightLayout(
                binding.llProfessional, layouts
            )
            else if (binding.llEnterprise.visibility == View.VISIBLE) highlightLayout(
                binding.llEnterprise, layouts
            )
            else highlightLayout(binding.llStandard, layouts)//都没有就默认选中标准版

        }
        // The listeners are attached only here, after the first successful load, so taps on the
        // cards before that do nothing.
        binding.llStandard.setOnClickListener { highlightLayout(binding.llStandard, layouts) }
        binding.llProfessional.setOnClickListener { highlightLayout(binding.llProfessional, layouts) }
        binding.llEnterprise.setOnClickListener { highlightLayout(binding.llEnterprise, layouts) }
    }

    /**
     * 获取标题
     */
    fun getTitleView(layout: LinearLayout): TextView? {
        // Returns the cycle label that is recoloured along with each card; null for any other
        // layout, which callers handle with a safe call.
        return when (layout.id) {
            R.id.llStandard -> binding.tvStandardCycle
            R.id.llProfessional -> binding.tvProfessionalCycle
            R.id.llEnterprise -> binding.tvEnterpriseCycle
            else -> null
        }
    }

    /**
     * 高亮选中布局
     */
    fun highlightLayout(selected: LinearLayout, layouts: List<LinearLayout>) {
        // Tapping the card that is already highlighted does nothing, so selectedService and the
        // bottom bar keep their current state.
        if (selected != selectedLayout) {
            selectedLayout = selected
            layouts.forEach {
                if (it == selected) {
                    it.setBackgroundResource(R.drawable.shape_ship_red)
                    val title = getTitleView(it)
                    title?.setTextColor(ContextCompat.getColor(this, R.color.white))
                } else {
                    it.setBackgroundResource(R.drawable.shape_ship_gray)
                    val title = getTitleView(it)
                    title?.setTextColor(ContextCompat.getColor(this, R.color.s_B0B3BA))
                }
            }
            // Each branch rewrites the description, the bottom price and tips, and which views are
            // visible, then points selectedService at that tier's service.
            when (selected.id) {
                R.id.llStandard -> {
                    binding.tvSubTips.text =
                        "Flexible package for users who focus on certain metal category."
                    binding.rvStandard.visibility = View.VISIBLE
                    binding.tvViewIncluded.visibility = View.VISIBLE
                    binding.tvBuyPrice.text = "$" + PriceFormatter.format(standardPrice.price)
                    // The bottom bar uses getCycle here, while a grid tap writes getCycleSmall
                    // into the same view.
                    binding.tvBuyCycle.text = "/" + standardPrice.getCycle()
                    binding.tvBuyPrice.visibility = View.VISIBLE
                    binding.tvBuyCycle.visibility = View.VISIBLE
                    binding.tvContactUs.visibility = View.VISIBLE
                    binding.tvSubscribe.text = "Subscribe now"
                    binding.tvTips1.text = "Single user license."
                    binding.tvTips2.text = "Historical price data within 3 years."
                    binding.tvTips3.text = "Historical price graph."
                    selectedService = standardService
                }

                R.id.llProfessional -> {
                    binding.tvSubTips.text =
                        "Historical price points of ferrous, non-ferrous, and new energy metals."
                    binding.rvStandard.visibility = View.GONE
                    binding.tvViewIncluded.visibility = View.GONE
                    binding.tvBuyPrice.text = "$" + PriceFormatter.format(professionalPrice.price)
                    binding.tvBuyCycle.text = "/" + professionalPrice.getCycle()
                    binding.tvBuyPrice.visibility = View.VISIBLE
                    binding.tvBuyCycle.visibility = View.VISIBLE
                    binding.tvContactUs.visibility = View.VISIBLE
                    binding.tvSubscribe.text = "Subscribe now"
                    binding.tvTips1.text = "Single user license."
                    binding.tvTips2.text = "Historical price data within 3 years."
                    binding.tvTips3.text = "Historical price graph."
                    selectedService = professionalService
                }

                R.id.llEnterprise -> {
                    binding.tvSubTips.text =
                        "For large businesses looking for enterprise-class compliance."
                    binding.rvStandard.visibility = View.GONE
                    binding.tvViewIncluded.visibility = View.GONE
                    // The enterprise price is hidden. INVISIBLE keeps the contact link's space in
                    // the layout, where GONE would remove it.
                    binding.tvBuyPrice.visibility = View.GONE
                    binding.tvBuyCycle.visibility = View.GONE
                    binding.tvContactUs.visibility = View.INVISIBLE
                    binding.tvBuyPrice.text = "$" + PriceFormatter.format(enterprisePrice.price)
                    binding.tvBuyCycle.text = "/" + enterprisePrice.getCycle()
                    binding.tvSubscribe.text = "Subscribe now"
                    binding.tvTips1.text = "Multi-account support."
                    binding.tvTips2.text = "Historical price data spanning 3 years or more."
                    binding.tvTips3.text = "Priority support & Dedicated manager."
                    selectedService = enterpriseService
                }
            }
        }
    }


    override fun onDestroy() {
        // The isInitialized check guards the lateinit property; dismissing a dialog that is still
        // showing avoids leaking its window once the activity is gone.
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        super.onDestroy()
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, SubscriptionActivity::class.java))
        }
        /**
         * loadServices matches this id against service_id to preselect a standard package.
         */
        fun startWithService(context: Context, serviceId: Int) {
            context.startActivity(Intent(context, SubscriptionActivity::class.java).apply {
                this.putExtra("serviceId", serviceId)
            })
        }
    }

    /**
     * Each row shows the last entry of price_type, whereas a tap and selectService use the first
     * entry; the two agree only when there is a single price.
     */
    class StandardAdapter :
        BaseQuickAdapter<ServiceInfoBean.ServiceIdInfo, BaseViewHolder>(R.layout.item_standard) {
        override fun convert(helper: BaseViewHolder, item: ServiceInfoBean.ServiceIdInfo) {
            if (item.price_type != null && item.price_type.size > 0) {
                helper.setText(
                    R.id.tvPrice,
                    "$" + PriceFormatter.format(item.price_type[item.price_type.size - 1].price)
                )
                helper.setText(
                    R.id.tvCycle,
                    "/" + item.price_type[item.price_type.size - 1].getCycleSmall()
                )
            }
            // The name comes from the "en" locale entry if there is one, otherwise from the first
            // entry; with no locale entries the row keeps whatever name the recycled view last
            // held.
            if (item.service_info_by_locale != null && item.service_info_by_locale.size > 0) {
                //优先展示英语，没有则展示第一个
                val temp = item.service_info_by_locale.find {
                    it.locale == "en"
                }
                if (temp != null) {
                    helper.setText(
                        R.id.tvMetal,
                        temp.short_name
                    )
                } else {
                    helper.setText(
                        R.id.tvMetal,
                        item.service_info_by_locale[0].short_name
                    )
                }
            }
            // The style follows the is_selected flag stored on the item itself, so any change to
            // that flag needs a notify call before it shows.
            if (item.is_selected) {
                helper.setTextColor(
                    R.id.tvMetal,
                    mContext.resources.getColor(R.color.s_D7000F)
                )
                helper.setTextColor(R.id.tvCycle, ColorUtil.getColor(mContext, R.color.txt_black))
                helper.setBackgroundRes(R.id.clContent, R.drawable.shape_red_2)
            } else {
                helper.setTextColor(R.id.tvMetal, ColorUtil.getColor(mContext, R.color.txt_gray))
                helper.setTextColor(R.id.tvCycle, ColorUtil.getColor(mContext, R.color.txt_b0_50))
                helper.setBackgroundRes(R.id.clContent, R.drawable.shape_f5f6f9_2)
            }
        }
    }


}
