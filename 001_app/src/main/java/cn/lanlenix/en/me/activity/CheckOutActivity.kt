/*
 * Runs a checkout screen for a single service. It reads a serialized service from the launching
 * intent and lets the user pick a term and a quantity from 1 to 99. It then applies tiered
 * sales-strategy unit prices and an optional percentage code, and shows the resulting totals.
 * Placing an order either pays an order number passed in, or checks for a duplicate, creates the
 * order through OrderCenterApi and hands the amount to PaymentHelper for PayPal or card payment.
 * Each UI change writes the shared price state (unitPrice, discountRate, quantity, priceType) and
 * then calls refreshTotals, whose payPrice, originPrice and couponPrice feed the order request.
 * Payment results arrive as strings on RxBus; coming back after payment prompts a status check
 * that posts those same strings.
 */
package cn.lanlenix.en.me.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.api.OrderCenterApi
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.price.PriceTypeInfo
import cn.lanlenix.en.model.price.ServiceInfoBean
import cn.lanlenix.en.view.other.TitleView
import hybrid.AppUrls
import app.binding.ActCheckOutBinding
import app.dialog.LoadingDialog
import app.dialog.TipsDialog
import java.math.BigDecimal
import java.math.RoundingMode
import androidx.annotation.Keep
import app.photo.PaymentHelper
import app.util.ColorUtil
import app.util.JsonUtils
import app.util.NumberFormatter
import app.util.RxBus
import app.util.SpanBuilder
import app.util.ToastUtils
import app.chart.price.NamedItem
import app.chart.price.WheelChooseDialog

//结账页面
@Keep
class CheckOutActivity : BaseActivity() {

    //服务基本信息
    private lateinit var serviceInfo: ServiceInfoBean.ServiceIdInfo

    /**
     * Intent keys and payment-method values. launch puts only the service extra, so a screen
     * opened through it never has an existing order and every order prefill field stays null.
     */
    companion object Launcher {
        const val EXTRA_SERVICE_INFO = "serviceInfo"
        const val EXTRA_IS_PAY = "isPay"

        // 支付方式常量
        const val PAYMENT_PAYPAL = "paypal"
        const val PAYMENT_CREDIT_CARD = "creditCard"

        // 已存在订单的入参
        const val EXTRA_ORDER_NUMBER = "order_number"
        /**
         * initData reads these keys through identical string literals rather than through the
         * constants, so a renamed constant no longer matches what is read.
         */
        const val EXTRA_ORDER_QUANTITY = "order_quantity"
        const val EXTRA_ORDER_PRICE_TYPE = "order_price_type"
        const val EXTRA_ORDER_PRICE = "order_price"
        const val EXTRA_ORDER_HAS_COUPON = "order_has_coupon"
        const val EXTRA_ORDER_COUPON_PRICE = "order_coupon_price"

        // 启动结账页面
        fun launch(context: Context, serviceInfo: ServiceInfoBean.ServiceIdInfo) {
            val intent = Intent(context, CheckOutActivity::class.java)
            intent.putExtra(EXTRA_SERVICE_INFO, serviceInfo)
            context.startActivity(intent)
        }
    }



    //入参
    private var isPayMode: Boolean = false

    //存在的预创建订单编号
    private var orderNumber: String? = null

    //已存在时不能修改
    private var hasExistingOrder: Boolean = false

    //已存在的订单数据
    private var orderQuantity: Int? = null
    private var orderPriceType: Int? = null
    private var orderPrice: Double? = null
    private var orderHasCoupon: Int? = null
    private var orderCouponPrice: Double? = null

    //创建订单后保存 到正常返回再使用
    private var createdOrderNumber: String = ""

    //视图控件
    private val binding: ActCheckOutBinding by lazy {
        // Inflated on first access; setContentView in onCreate is that first access, so every
        // later binding use refers to the views on screen.
        ActCheckOutBinding.inflate(layoutInflater)
    }

    //订单价格
    //服务单价
    private var unitPrice: BigDecimal = BigDecimal.ZERO
    //折扣率
    private var discountRate = 1.0
    /**
     * Whole-number percent sent with the order as discount_value. A code of "15%" gives 15, while
     * "12.5%" gives 0 because toIntOrNull rejects the decimal.
     */
    private var discountValue = 0
    //支付金额
    private var payPrice: BigDecimal = BigDecimal.ZERO
    //优惠金额
    private var couponPrice: BigDecimal = BigDecimal.ZERO
    //原价
    private var originPrice: BigDecimal = BigDecimal.ZERO
    //销售策略优惠
    private var strategyBenefitPrice: BigDecimal = BigDecimal.ZERO

    // 成员变量
    // 当前购买数量
    private var quantity = 1

    // 当前价格类型
    private var priceType = 0

    // 支付方式
    private var paymentMethod = ""

    //加载动画
    lateinit var loadingDialog: LoadingDialog

    //支付弹窗记录
    private var tipsPayPalDialog: TipsDialog? = null

    //是否需要申请发票
    private var isNeedShowInvoice = false

    //付款方式变量
    private var selectedPayment: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // initView registers the listeners before initData binds the service, so the tvNum watcher
        // is already in place when bindServiceInfo writes the quantity text. The RxBus
        // subscription starts last.
        init()

        //付款支付订阅
        subscribe()

    }

    private fun init() {
        initView()

        initData()
    }

    private fun initView() {
        // Created here because later order and status requests show and dismiss it; it must exist
        // before any request starts.
        loadingDialog = LoadingDialog(this)
        binding.vTitle.setTitle("Checkout").setRightVisible(false)
            .setListener(object : TitleView.OnTitleButtonClickListener {

                override fun onLeftClick(view: View) {
                    finish()
                }

                override fun onRightClick(view: View) {

                }

            })
        // The button starts enabled. Agreement to the terms is checked on click rather than by
        // disabling the button.
        binding.tvCreateOrder.isEnabled = true
        binding.tvCreateOrder.alpha = 1.0f

        // Agreement lives in the image's tag, and only the string "Agree" counts as agreed. Any
        // other tag, including none at all, makes the first tap switch to agreed.
        binding.ivAgree.setOnClickListener {
            if (binding.ivAgree.tag == "Agree") {
                binding.ivAgree.setImageResource(R.mipmap.ic_agree)
                binding.ivAgree.tag = "NoAgree"
            } else {
                binding.ivAgree.tag = "Agree"
                binding.ivAgree.setImageResource(R.mipmap.ic_agree_y)
            }
        }

        // Selects PayPal before any click, so paymentMethod is never empty when an order is
        // placed.
        setupPaymentMethods()

        // Plus and minus update quantity and the text; the tvNum watcher then recomputes totals
        // and button states. Both are ignored for an existing order.
        binding.tvAddNum.setOnClickListener {
            if (hasExistingOrder) return@setOnClickListener
            if (quantity < 99) {
                quantity += 1
                binding.tvNum.setText(quantity.toString())
            }
        }

        binding.tvReduceNum.setOnClickListener {
            if (hasExistingOrder) return@setOnClickListener
            if (quantity > 1) {
                quantity -= 1
                binding.tvNum.setText(quantity.toString())
            }
        }

        // Quantity changes both by typing and through the buttons. This watcher is the single
        // place that clamps the text to 1..99 and recomputes totals after each change.
        binding.tvNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (hasExistingOrder) return
                val inputText = s?.toString() ?: ""

                // 解析输入的数量
                val newQuantity = when {
                    // Worked cases: "" and "0" give 1; "07" drops one leading zero and gives 7;
                    // "00" leaves "0" and is raised to 1 below; "150" is capped to 99 below;
                    // non-numeric text falls back to 1.
                    inputText.isEmpty() -> 1
                    inputText.toIntOrNull() == 0 -> 1
                    inputText.length > 1 && inputText.startsWith("0") -> inputText.substring(1).toIntOrNull() ?: 1
                    else -> inputText.toIntOrNull() ?: 1
                }

                // 数量限制在 1..99
                val normalizedQuantity = when {
                    newQuantity > 99 -> 99
                    else -> if (newQuantity < 1) 1 else newQuantity
                }

                if (normalizedQuantity != quantity) {
                    quantity = normalizedQuantity
                }

                // Deferred with post so the text is not rewritten inside its own afterTextChanged
                // call. Rewriting "150" to "99" fires this watcher once more, which then finds
                // text and quantity equal and only recomputes totals.
                binding.tvNum.post {
                    if (binding.tvNum.text.toString() != quantity.toString()) {
                        binding.tvNum.setText(quantity.toString())
                        binding.tvNum.setSelection(binding.tvNum.text.length)
                    }
                    refreshTotals()
                    // Price types above 4 are skipped, so the locked plus and minus buttons of a
                    // quantity-only service keep their disabled look.
                    if (priceType <= 4) {
                        refreshQuantityButtons()
                    }
                }


            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Apply is usable only while the field has text.
                if (s != null && s.isNotEmpty()) {
                    binding.tvApplyCode.alpha = 1f
                    binding.tvApplyCode.isEnabled = true
                } else {
                    binding.tvApplyCode.alpha = 0.6f
                    binding.tvApplyCode.isEnabled = false
                }
                // Changing the code drops any applied discount immediately.
                discountRate = 1.0
                refreshTotals()
            }
        })

        binding.tvApplyCode.setOnClickListener {
            applyDiscountCode()
        }

        // Without agreement a dialog offers to agree and continue in one step. Its Agree button
        // sets the same tag and image as the checkbox, then places the order.
        binding.tvCreateOrder.setOnClickListener {
            if (binding.ivAgree.tag != "Agree") {
                TipsDialog(this)
                    .setName("Please review and agree to  Sales, Refund, & Shipping Conditions and  Privacy Policy to continue your order.")
                    .setCancelText("Cancel")
                    .setOkButton("Agree") {
                        binding.ivAgree.tag = "Agree"
                        binding.ivAgree.setImageResource(R.mipmap.ic_agree_y)
                        placeOrder()
                    }
                    .show()
                return@setOnClickListener
            }
            placeOrder()
        }

        // Builds the terms sentence with two tappable phrases. Each opens its web page in
        // WebSmmActivity and is drawn in color s_D7000F without underline.
        val builder = SpanBuilder.from("By clicking Continue to Checkout, you agree to Sales, Refund & Shipping Conditions, and Privacy Policy.")
            .clickableOf(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebSmmActivity.launch(this@CheckOutActivity, AppUrls.termsUrl)
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ColorUtil.getColorRes(R.color.s_D7000F)
                    ds.isUnderlineText = false
                }
            },"Sales, Refund & Shipping Conditions")
            .clickableOf(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebSmmActivity.launch(this@CheckOutActivity, AppUrls.privacyPolicyUrl)
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ColorUtil.getColorRes(R.color.s_D7000F)
                    ds.isUnderlineText = false
                }
            },"Privacy Policy")
            .getSpannable()

        // A zero highlight color removes the pressed background on the links. LinkMovementMethod
        // is what lets the ClickableSpans receive taps.
        binding.textViewTerms.highlightColor = 0
        binding.textViewTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.textViewTerms.text = builder
    }

    //处理带入的数据
    private fun initData() {
        // 从启动intent中获取服务信息
        serviceInfo = intent.getSerializableExtra(EXTRA_SERVICE_INFO) as ServiceInfoBean.ServiceIdInfo
        isPayMode = intent.getBooleanExtra(EXTRA_IS_PAY, false)
        orderNumber = intent.getStringExtra("order_number")
        orderQuantity = if (intent.hasExtra("order_quantity")) intent.getIntExtra("order_quantity", 1) else null
        orderPriceType = if (intent.hasExtra("order_price_type")) intent.getIntExtra("order_price_type", 0) else null
        orderPrice = if (intent.hasExtra("order_price")) intent.getDoubleExtra("order_price", 0.0) else null
        orderHasCoupon = if (intent.hasExtra("order_has_coupon")) intent.getIntExtra("order_has_coupon", 0) else null
        orderCouponPrice = if (intent.hasExtra("order_coupon_price")) intent.getDoubleExtra("order_coupon_price", 0.0) else null
        // An existing order is recognized only by a non-empty order number; the other prefill
        // values may be absent and stay null. This must be set before bindServiceInfo so the
        // quantity watcher ignores the prefilled text.
        hasExistingOrder = !orderNumber.isNullOrEmpty()
        // 将服务信息绑定到UI组件
        bindServiceInfo()

    }

    // 绑定服务信息到UI
    private fun bindServiceInfo() {

        // 设置服务名称
        binding.tvProductName.text = if (!serviceInfo.service_name.isNullOrEmpty())  serviceInfo.service_name else  serviceInfo.short_name

        // 如果有价格类型信息，初始化默认选中的价格类型 (只有一个时用第一个，否则用最后一个)
        var isHidePriceTypes = false
        // Nothing in this block runs when price_type is null or empty. In that case priceType
        // stays 0 and unitPrice stays ZERO.
        serviceInfo.price_type?.takeIf { it.isNotEmpty() }?.let { types ->

            val priceTypeInfo = if (serviceInfo.price_type!!.size==1)  types.first() else types.last()

            // 只有一种价格类型且类型大于4时按数量购买
            if (serviceInfo.price_type!!.size == 1 && priceTypeInfo.price_type > 4) {
                // Quantity-only mode: a single price type above 4 hides the term row and locks the
                // quantity at 1. isHidePriceTypes later keeps refreshQuantityButtons from
                // re-enabling the buttons.
                isHidePriceTypes = true
                binding.tvTermTitle.text = "Quantity"
                quantity = 1
                binding.tvAddNum.isEnabled = false
                binding.tvAddNum.setBackgroundResource(R.drawable.shape_tv_add_no)
                binding.tvReduceNum.isEnabled = false
                binding.tvReduceNum.setBackgroundResource(R.drawable.shape_tv_reduce_no)
                binding.llTerm.visibility = View.GONE
                binding.tvNum.setText("1")
                binding.tvNum.isEnabled = false
            } else {
                // Term mode: a single price type shows as fixed text in tvTermSingle, while
                // several show in tvTerm, which opens a wheel picker.
                binding.tvTermTitle.text = "Term"
                quantity = 1
                binding.tvNum.setText("1")
                binding.tvNum.isEnabled = true
                if (serviceInfo.price_type!!.size==1) {
                    binding.tvTerm.visibility = View.GONE
                    binding.tvTermSingle.visibility = View.VISIBLE
                    binding.tvTermSingle.text =priceTypeInfo.getCycleSmall()
                } else {
                    binding.tvTerm.visibility = View.VISIBLE
                    binding.tvTermSingle.visibility = View.GONE
                    binding.tvTerm.text = priceTypeInfo.getCycleSmall()
                    binding.tvTerm.setOnClickListener {
                        if (hasExistingOrder) return@setOnClickListener
                        if (!serviceInfo.price_type.isNullOrEmpty() && serviceInfo.price_type!!.size>1) {
                            // The wheel lists one entry per price type by its cycle name and opens
                            // on the current term text.
                            WheelChooseDialog(this@CheckOutActivity, serviceInfo.price_type!!.map { NamedItem().apply { name = it.getCycleSmall() } } , binding.tvTerm.text?.toString() ?: priceTypeInfo.getCycleSmall(),   "Select Term")
                                .setOnItemSelectListener(object : WheelChooseDialog.OnItemSelectListener<NamedItem> {
                                    override fun onItemSelected(item: NamedItem) {
                                        // The chosen name is mapped back to the first price type
                                        // whose getCycleSmall text equals it.
                                        val selected = serviceInfo.price_type!!.firstOrNull { it.getCycleSmall() == item.name }
                                        if (selected != null) {
                                            // Choosing a term replaces the price type and the base
                                            // unit price. The tier text below is rebuilt for the
                                            // new type.
                                            priceType = selected.price_type
                                            unitPrice = selected.price.toBigDecimal()
                                            binding.tvTerm.text = selected.getCycleSmall()
                                            binding.tvCycle.text = "/" + selected.getCycleSmall()

                                            // 按新的价格类型刷新销售策略
                                            val strategies = serviceInfo.sales_strategy_list
                                            // Lists the tiers of the chosen type joined with "; ",
                                            // with the last reading "or more". With tiers 3 and 5
                                            // the text reads "Buy 3, …; Buy 5 or more, …". With no
                                            // matching tier the line is hidden.
                                            if (strategies != null && strategies.size > 0) {
                                                val filtered = strategies.filter { it.price_type == priceType }
                                                if (filtered.isNotEmpty()) {
                                                    binding.tvSalesStrategy.visibility = View.VISIBLE
                                                    val lastIndex = filtered.size - 1
                                                    val stringBuilder = StringBuilder()
                                                    filtered.forEachIndexed { index, strategy ->
                                                        val unit = NumberFormatter.formatDecimal(strategy.unit_price).toString()
                                                        val buyText = if (index == lastIndex) {
                                                            "Buy ${strategy.require_num} or more"
                                                        } else {
                                                            "Buy ${strategy.require_num}"
                                                        }
                                                        if (stringBuilder.isNotEmpty()) stringBuilder.append("; ")
                                                        stringBuilder.append("$buyText, Unit price $$unit")
                                                    }
                                                    binding.tvSalesStrategy.text = stringBuilder.toString()
                                                } else {
                                                    binding.tvSalesStrategy.visibility = View.GONE
                                                }
                                            } else {
                                                binding.tvSalesStrategy.visibility = View.GONE
                                            }

                                            // checkCoupon runs before refreshTotals, so when the
                                            // new type is not 4 the code rate it resets to 1.0 is
                                            // already out of the totals.
                                            checkCoupon()
                                            refreshTotals()
                                        }
                                    }

                                    override fun onCancel() {
                                    }
                                })
                                .show()
                        }
                    }
                }
            }

            // Initial labels come straight from the selected type. refreshTotals below overwrites
            // the unit and total texts and decides whether the struck-out old price shows.
            binding.tvUnitPrice.text  = "$" + NumberFormatter.formatDecimal(priceTypeInfo.price)
            binding.tvTotalPrice.text = "$" + NumberFormatter.formatDecimal(priceTypeInfo.price)
            binding.tvCycle.text = "/" + priceTypeInfo.getCycleSmall()
            if (priceTypeInfo.origin_price > 0) {
                binding.tvOldProductPrice.text = "$" + priceTypeInfo.origin_price
            }
            priceType = priceTypeInfo.price_type
            unitPrice = priceTypeInfo.price.toBigDecimal()
        }

        // 预填已有订单数据
        if (hasExistingOrder && (orderQuantity ?: 0) > 0) {
            // For an existing order, its stored quantity and price type override the defaults
            // chosen above, but only when positive; a missing or zero value keeps the default.
            quantity = orderQuantity ?: 1
            binding.tvNum.setText(quantity.toString())
        }
        if (hasExistingOrder && (orderPriceType ?: 0) > 0) {
            // Looked up by numeric price_type, unlike the picker, which matches by cycle name.
            val selected = serviceInfo.price_type!!.firstOrNull { it.price_type == (orderPriceType ?: 0) }
            if (selected != null) {
                priceType = selected.price_type
                unitPrice = selected.price.toBigDecimal()
                if (serviceInfo.price_type!!.size==1) binding.tvTermSingle.text = selected.getCycleSmall()
                else binding.tvTerm.text = selected.getCycleSmall()
                binding.tvCycle.text = "/" + selected.getCycleSmall()
            }
        }

        // 显示销售策略
        val salesStrategies = serviceInfo.sales_strategy_list
        // Tiers are filtered to the current priceType, after any existing-order override, and kept
        // in list order without sorting. If none match, the line stays visible with empty text.
        if (!salesStrategies.isNullOrEmpty()) {
            binding.tvSalesStrategy.visibility = View.VISIBLE
            val filteredAndSorted = salesStrategies
                .filter { it.price_type == priceType }

            val lastIndex = filteredAndSorted.size - 1
            val stringBuilder = StringBuilder()
            filteredAndSorted.forEachIndexed { index, strategy ->
                val unit = NumberFormatter.formatDecimal(strategy.unit_price)
                // 格式：最后一个添加"or more"，其他不添加
                val strategyText: String = if (index == lastIndex) {
                    "Buy ${strategy.require_num} or more, Unit price $${unit}"
                } else {
                    "Buy ${strategy.require_num}, Unit price $${unit}"
                }
                if (stringBuilder.isNotEmpty()) stringBuilder.append("; ")
                stringBuilder.append(strategyText)
            }
            binding.tvSalesStrategy.text = stringBuilder.toString()
        }else{
            binding.tvSalesStrategy.visibility = View.GONE
        }

        // 显示服务描述
        if (!serviceInfo.service_description.isNullOrEmpty()) {
            binding.llDescription.visibility = View.VISIBLE
            // Html.fromHtml renders the description's markup as styled text.
            binding.tvDescription.text = Html.fromHtml(serviceInfo.service_description)
        }

        // Totals are computed before checkCoupon here. discountRate is still 1.0 at startup, so
        // this order does not change the result.
        refreshTotals()

        // 检查优惠券代码是否允许使用
        checkCoupon()

        if (!isHidePriceTypes) refreshQuantityButtons()

        // 如果存在订单则禁用修改
        if (hasExistingOrder) {

            // Existing-order lock: each control that could change quantity, term or code is
            // disabled and dimmed, and the coupon rows are hidden.
            binding.tvAddNum.isEnabled = false
            binding.tvAddNum.isClickable = false
            binding.tvAddNum.setBackgroundResource(R.drawable.shape_tv_add_no)
            binding.tvReduceNum.isEnabled = false
            binding.tvReduceNum.isClickable = false
            binding.tvReduceNum.setBackgroundResource(R.drawable.shape_tv_reduce_no)
            binding.tvNum.isEnabled = false
            binding.tvNum.isClickable = false
            binding.tvNum.isFocusable = false
            binding.tvNum.isFocusableInTouchMode = false
            binding.tvTerm.isEnabled = false
            binding.tvTerm.isClickable = false
            binding.tvTerm.alpha = 0.6f
            binding.tvTermSingle.alpha = 0.6f
            binding.llTerm.isEnabled = false
            binding.llTerm.isClickable = false
            binding.llTerm.alpha = 0.6f

            binding.etCode.isEnabled = false
            binding.etCode.isClickable = false
            binding.etCode.isFocusable = false
            binding.etCode.isFocusableInTouchMode = false
            binding.tvApplyCode.isEnabled = false
            binding.tvApplyCode.alpha = 0.6f
            binding.llCoupon.visibility = View.GONE
            binding.tvCouponPrice.visibility = View.GONE
            binding.tvOffSet.visibility = View.GONE

        }
    }


    // 检查优惠券代码是否允许使用
    private fun checkCoupon() {
        // For an existing order the whole code section is hidden. discountRate stays 1.0 because
        // the code field and Apply button are locked.
        if (hasExistingOrder) {
            binding.etCode.visibility = View.GONE
            binding.tvCodeTitle.visibility = View.GONE
            binding.tvApplyCode.visibility = View.GONE
            binding.llCoupon.visibility = View.GONE
            binding.lineCode.visibility = View.GONE
            return
        }
        // Codes are offered only when the service allows them and the price type is 4. Otherwise
        // the code fields are hidden and any applied discount is dropped.
        if (serviceInfo.allow_use_coupon_code != 1 || priceType != 4) {
            discountRate = 1.0
            binding.etCode.visibility = View.GONE
            binding.tvCodeTitle.visibility = View.GONE
            binding.tvApplyCode.visibility = View.GONE
            binding.llCoupon.visibility = View.GONE
            binding.lineCode.visibility = View.GONE
        } else {
            // This branch leaves llCoupon alone, so a discount row already shown keeps its state.
            binding.etCode.visibility = View.VISIBLE
            binding.tvCodeTitle.visibility = View.VISIBLE
            binding.tvApplyCode.visibility = View.VISIBLE
            binding.lineCode.visibility = View.VISIBLE
        }
    }

    //付款方式选择
    private fun setupPaymentMethods() {
        paymentMethod = PAYMENT_PAYPAL
        selectPaymentMethod(binding.llPaypal)
        binding.llPaypal.setOnClickListener {
            selectPaymentMethod(it)
        }

        binding.llCreditCard.setOnClickListener {
            selectPaymentMethod(it)
        }
    }

    private fun selectPaymentMethod(view: View) {
        // Re-selecting the current method does nothing. selectedPayment starts null, so the first
        // call from setupPaymentMethods always applies.
        if (view == selectedPayment) return
        selectedPayment = view

        // Both rows are repainted on each change, with shape_red_2 on the chosen one. The method
        // string follows the view id; a view with neither id repaints both as unselected and
        // leaves paymentMethod unchanged.
        val isPaypal = view.id == R.id.llPaypal
        binding.llPaypal.setBackgroundResource(if (isPaypal) R.drawable.shape_red_2 else R.drawable.shape_4b_16)

        val isCc = view.id == R.id.llCreditCard
        binding.llCreditCard.setBackgroundResource(if (isCc) R.drawable.shape_red_2 else R.drawable.shape_4b_16)

        if (view.id == R.id.llCreditCard) {
            paymentMethod = PAYMENT_CREDIT_CARD
            return
        }

        if (view.id == R.id.llPaypal) {
            paymentMethod = PAYMENT_PAYPAL
        }
    }

    // 更新合计金额
    private fun refreshTotals() {
        // 如果存在订单，使用已有的订单金额
        if (hasExistingOrder && orderPrice != null && orderPrice!! > 0) {
            // Existing-order branch: the amount is the stored order price rounded to cents, not a
            // recomputation. With order_price 36, unitPrice 10 and quantity 5, originPrice is
            // 50.00 and is struck out, and both unit and total labels read $36.
            val payPriceBig = orderPrice!!.toBigDecimal().setScale(2, RoundingMode.HALF_UP)
            payPrice = payPriceBig

            // 已使用优惠券
            val hasCoupon = (orderHasCoupon ?: 0) == 1
            val couponPriceValue = orderCouponPrice ?: 0.0
            if (hasCoupon && couponPriceValue > 0) {
                binding.llCoupon.visibility = View.VISIBLE
                binding.tvCouponPrice.visibility = View.VISIBLE
                val couponBig = couponPriceValue.toBigDecimal().setScale(2, RoundingMode.HALF_UP)
                binding.tvCouponPrice.text = "-$" + couponBig.toPlainString()
                binding.tvOffSet.visibility = View.GONE
            } else {
                binding.llCoupon.visibility = View.GONE
                binding.tvCouponPrice.visibility = View.GONE
                binding.tvOffSet.visibility = View.GONE
            }

            originPrice = unitPrice.multiply(quantity.toBigDecimal()).setScale(2, RoundingMode.HALF_UP)
            if (originPrice > payPrice) {
                binding.tvOldProductPrice.visibility = View.VISIBLE
                binding.tvOldProductPrice.text = "$" + originPrice.stripTrailingZeros().toPlainString()
                binding.tvOldProductPrice.paintFlags = binding.tvOldProductPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvOldProductPrice.visibility = View.GONE
            }

            binding.tvUnitPrice.text = "$" + payPrice.stripTrailingZeros().toPlainString()
            binding.tvTotalPrice.text = "$" + payPrice.stripTrailingZeros().toPlainString()
            return
        }

        //单价（批次购买）：取满足数量要求且购买数量门槛最高的销售策略
        var realUnitPrice = unitPrice
        // Takes the tier with the highest require_num not above quantity. With tiers 3→9 and 5→8,
        // quantity 2 keeps unitPrice, 4 uses 9 and 7 uses 8. Tiers of other price types are
        // ignored.
        serviceInfo.sales_strategy_list?.takeIf { it.isNotEmpty() }?.let { list ->
            list.filter { it.price_type==priceType  }.takeIf { it.isNotEmpty() }?.let { priceTypeFiltered ->
                priceTypeFiltered
                    .filter { quantity >= it.require_num }
                    .maxByOrNull { it.require_num }?.let { realUnitPrice = it.unit_price.toBigDecimal() }
            }
        }

        // Worked example: unitPrice 10, quantity 5, tier price 8, code 10% (rate 0.9) give
        // originPrice 50 and strategyBenefitPrice 40. The pay amount is 36, with tier saving 10,
        // code saving 4 and total saving 14.
        originPrice = unitPrice.multiply(quantity.toBigDecimal())
        strategyBenefitPrice = realUnitPrice.multiply(quantity.toBigDecimal())

        val payPriceBig = strategyBenefitPrice.multiply(discountRate.toBigDecimal())
        val strategyBig = originPrice.subtract(strategyBenefitPrice).coerceAtLeast(BigDecimal.ZERO)
        val coupondealBig = strategyBenefitPrice.subtract(payPriceBig).coerceAtLeast(BigDecimal.ZERO)
        val discountBig = originPrice.subtract(payPriceBig).coerceAtLeast(BigDecimal.ZERO)

        val payPriceDisplay = payPriceBig.setScale(2, RoundingMode.HALF_UP)
        discountBig.setScale(2, RoundingMode.HALF_UP)
        val originPriceDisplay = originPrice.setScale(2, RoundingMode.HALF_UP)

        // The old price is struck out only when a sales tier lowered it; a code discount alone
        // shows in the coupon row instead.
        if (strategyBig.compareTo(BigDecimal.ZERO) > 0) {
            binding.tvOldProductPrice.visibility = View.VISIBLE
            binding.tvOldProductPrice.text = "$" + originPriceDisplay.stripTrailingZeros().toPlainString()
            binding.tvOldProductPrice.paintFlags = binding.tvOldProductPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvOldProductPrice.visibility = View.GONE
        }
        // The coupon row appears only while a rate below 1.0 actually saves money. Otherwise the
        // row is hidden if shown, which also removes any rejection message it was displaying.
        couponPrice = coupondealBig.setScale(2, RoundingMode.HALF_UP)
        if (discountRate < 1.0 && couponPrice.compareTo(BigDecimal.ZERO) > 0) {
            binding.llCoupon.visibility = View.VISIBLE
            binding.tvCouponPrice.visibility = View.VISIBLE
            binding.tvCouponPrice.text = "-$" + couponPrice.stripTrailingZeros().toPlainString()
            binding.tvOffSet.visibility = View.VISIBLE
        } else {
            if (binding.llCoupon.visibility == View.VISIBLE) {
                binding.llCoupon.visibility = View.GONE
                binding.tvCouponPrice.visibility = View.GONE
                binding.tvOffSet.visibility = View.GONE
            }
        }
        // payPrice keeps two decimals because it is sent as the order price and the payment
        // amount. tvUnitPrice shows the quantity total at tier price, 40 in the example above.
        payPrice = payPriceDisplay
        binding.tvUnitPrice.text = "$" + strategyBenefitPrice.stripTrailingZeros().toPlainString()
        binding.tvTotalPrice.text = "$" + payPrice.stripTrailingZeros().toPlainString()
    }

    /**
     * 刷新数量加减按钮状态
     */
    private fun refreshQuantityButtons() {
        // For an existing order the buttons stay as the lock left them. Otherwise plus is disabled
        // at 99 and minus at 1, matching the range the watcher enforces.
        if (hasExistingOrder) return
        if (quantity >= 99) {
            binding.tvAddNum.isEnabled = false
            binding.tvAddNum.setBackgroundResource(R.drawable.shape_tv_add_no)
        } else {
            binding.tvAddNum.isEnabled = true
            binding.tvAddNum.setBackgroundResource(R.drawable.shape_tv_add)
        }
        if (quantity <= 1) {
            binding.tvReduceNum.isEnabled = false
            binding.tvReduceNum.setBackgroundResource(R.drawable.shape_tv_reduce_no)
        } else {
            binding.tvReduceNum.isEnabled = true
            binding.tvReduceNum.setBackgroundResource(R.drawable.shape_tv_reduce)
        }
    }

    // 应用优惠券代码
    private fun applyDiscountCode() {
        // The coupon row is cleared and reset to the normal typeface before the request, so only
        // the response decides what it shows. The request sends the service id, the current
        // priceType and the typed code.
        binding.tvOffSet.visibility = View.GONE
        binding.llCoupon.visibility = View.GONE
        binding.tvCouponPrice.visibility = View.GONE
        binding.tvCouponPrice.typeface = Typeface.DEFAULT

        addSubscription(OrderCenterApi.checkCoupon(serviceInfo.service_id.toString(),priceType.toString(),binding.etCode.text.toString())
            .subscribe(
                { rsp ->
                    if (rsp.code==0) {

                        // A success with a blank off_value changes nothing. Otherwise the value is
                        // read as a percent: "15%" strips to 15, giving discountRate 0.85, and
                        // tvOffSet reads "15%OFF".
                        if (rsp.data.off_value.trim() != "") {

                            if (rsp.data.off_value.replace("%","").trim() != "") {
                                discountRate = 1 - (rsp.data.off_value.replace("%","").toDouble()/100)
                                discountValue = rsp.data.off_value.replace("%","").toIntOrNull() ?: 0
                            }
                            binding.llCoupon.visibility = View.VISIBLE
                            binding.tvCouponPrice.visibility = View.VISIBLE
                            binding.tvOffSet.visibility = View.VISIBLE

                            binding.tvOffSet.text = rsp.data.off_value+"OFF"
                            // Success shows the saving in bold s_92631A; the rejection and failure
                            // paths below use s_D7000F.
                            binding.tvCouponPrice.setTextColor(resources.getColor(R.color.s_92631A))
                            binding.tvCouponPrice.typeface =  Typeface.DEFAULT_BOLD
                            refreshTotals()
                        }
                    }else {
                        // On rejection, any earlier discount is dropped and the server message
                        // appears in the coupon row in red.
                        discountRate = 1.0
                        refreshTotals()
                        binding.llCoupon.visibility = View.VISIBLE
                        binding.tvCouponPrice.text = rsp.msg
                        binding.tvCouponPrice.setTextColor(resources.getColor(R.color.s_D7000F))
                        binding.tvCouponPrice.visibility = View.VISIBLE
                    }
                },
                { throwable ->
                    binding.llCoupon.visibility = View.VISIBLE
                    // A failed request shows a fixed message and leaves discountRate as it was.
                    binding.tvCouponPrice.setTextColor(resources.getColor(R.color.s_D7000F))
                    binding.tvCouponPrice.text = "Sorry, this code isn't error."
                    binding.tvCouponPrice.visibility = View.VISIBLE
                    throwable.printStackTrace()
                }
            )
        )

    }


    // -----------------------确定下单------------------------

    // 已有订单号时直接支付，否则先检查重复订单
    private fun placeOrder() {
        val number = orderNumber
        if (!number.isNullOrEmpty()) {
            // No order is created on this path, so the amount charged is payPrice, which
            // refreshTotals took from the stored order price.
            submitPayment(number)
            return
        }
        checkDuplicateOrder()
    }

    //检车订单防重
    private fun checkDuplicateOrder() {
        // A duplicate opens a dialog: Continue creates the order anyway, and My Orders opens the
        // order list without creating one. A non-duplicate goes straight to submitNewOrder, and an
        // unsuccessful response only shows its message.
        addSubscription(
            OrderCenterApi.checkDuplicateOrder(serviceInfo.service_id.toString())
                .subscribe(
                    { rsp ->
                        if (rsp != null && rsp.success()) {
                            if (rsp.data.is_duplicate()) {
                                val tipsDialog = TipsDialog(this)
                                tipsDialog.setFailure("Duplicate Order Found","You've already placed an order with the same service. Please check [My Orders] to confirm before creating a new one.")
                                tipsDialog.setCancelButton("Continue"){
                                    submitNewOrder()
                                    tipsDialog.dismiss()
                                }
                                tipsDialog.setOkButton("My Orders") {
                                    startActivity(Intent(this@CheckOutActivity, OrderActivity::class.java))
                                }
                                tipsDialog.show()
                            } else {
                                submitNewOrder()
                            }
                        } else {
                            ToastUtils.showShortToast(rsp.msg)
                        }
                    },
                    { throwable ->
                        loadingDialog.dismiss()
                        ToastUtils.showShortToast("create order error")
                        throwable.printStackTrace()
                    }
                )
        )
    }

    private fun submitNewOrder() {
        // 显示加载状态
        loadingDialog.show()
        // 生成订单请求数据
        val orderSubmitRequestBody = HashMap<String, Any>()
        val orderItem = HashMap<String, Any>()
        // Top-level amounts reuse the values refreshTotals last computed. In the example above,
        // price is 36, origin_price 50 and coupon_price 14, the tier and code savings together.
        orderSubmitRequestBody["client_source"] = "APP"
        orderSubmitRequestBody["is_agree"] =  1
        orderSubmitRequestBody["is_agree_soft_patent"] = 1
        orderSubmitRequestBody["locale"] = "en"
        orderSubmitRequestBody["order_type"] = 1
        orderSubmitRequestBody["price"] = payPrice
        orderSubmitRequestBody["origin_price"] = originPrice
        val coupondealPrice = originPrice.subtract(payPrice)
        orderSubmitRequestBody["coupon_price"] = coupondealPrice                //优惠劵价格

        orderItem["service_id"] = serviceInfo.service_id
        // The service line is always sent with quantity 1; the chosen count goes in term instead.
        orderItem["quantity"] = 1
        orderItem["price_type"] = priceType
        orderItem["price"] = payPrice
        orderItem["origin_price"] = originPrice

        val discountPrice = originPrice.subtract(payPrice)
        orderItem["coupon_price"] = discountPrice                                     //总优惠=营销优惠+标准优惠

        // sales_strategy_benefit is the tier saving alone, 10 in the example; discount_price below
        // is the code saving alone, 4.
        val strategyBenefit = originPrice.subtract(strategyBenefitPrice)
        orderItem["sales_strategy_benefit"] = strategyBenefit                    //策略优惠=标准配置优惠
        orderItem["coupon_code"] = ""                                           //优惠劵
        orderItem["term"] = quantity

        // 设置优惠券代码
        val couponCodeValue = binding.etCode.text.toString().trim()
        // Code fields are sent only when a code is typed and a rate below 1.0 is in effect;
        // otherwise coupon_code stays the empty string set above.
        if (couponCodeValue.isNotEmpty() && discountRate < 1.0) {
            orderItem["coupon_code"] = couponCodeValue
            orderItem["discount_price"] = couponPrice               //优惠券优惠
            orderItem["discount_value"] = discountValue
        }

        orderSubmitRequestBody["services"] = listOf(orderItem)


        // 执行API调用
        addSubscription(
            OrderCenterApi.createOrder(JsonUtils.toJsonString(orderSubmitRequestBody))
                .subscribe(
                    { model ->
                        if (model != null && model.data != null && model.code == 0) {
                            //打开支付页面，支付结果在RxBus中处理
                            submitPayment(model.data.order_number)
                        } else {
                            // The loading dialog is closed here on failure; on success
                            // submitPayment closes it.
                            loadingDialog.dismiss()
                            ToastUtils.showShortToast(model.msg)
                        }
                    },
                    { error ->
                        loadingDialog.dismiss()
                        error.printStackTrace()
                    }
                )
        )

    }




    //--------------支付逻辑----------------------------------------------------
    //打开第三方支付页面：
    //  -Paypal     支付结果 RxBus返回String  paypalSuccess   paypalCancel
    //  -信用卡支付
    //------------------------------------------------------------------------------


    private fun submitPayment(orderNum: String) {

        // Set before the payment page opens, so that onRestart asks the user to confirm completion
        // on the way back.
        pendingPaymentNotice = true

        // 关闭加载状态
        loadingDialog.dismiss()
        // 保存订单号
        createdOrderNumber = orderNum

        // 处理优惠券
        val coupon = binding.etCode.text.toString().trim()
        // "1" only when a typed code is actually applied, the same condition used for the order
        // request; the code text itself is passed either way. After refreshTotals, payPrice has
        // two decimals, so the amount text reads like "36.00".
        val dealCode = if(coupon.isNotEmpty() && discountRate < 1.0) "1" else "0"

        // 根据支付方式处理
        if (paymentMethod == PAYMENT_PAYPAL) {

            // 打开Paypal支付
            PaymentHelper.openPaypalPayment(this,
                serviceInfo.service_name,
                serviceInfo.getCurrencyUnit(),
                payPrice.toString(),
                dealCode,
                coupon,
                orderNum)

        } else if (paymentMethod == PAYMENT_CREDIT_CARD) {
            // 打开信用卡支付
            PaymentHelper.openCheckoutPage(this,
                serviceInfo.service_name,
                serviceInfo.getCurrencyUnit(),
                payPrice.toString(),
                dealCode,
                coupon,
                orderNum,
                serviceInfo.service_id.toString()
            )

        }

    }




    //--------------支付结果返回---------------------------------------------------

    private fun subscribe() {
        // Each String posted on RxBus reaches this handler, but only PAYPAL_CANCEL and
        // PAYPAL_SUCCESS are acted on; checkOrderStatus posts these same strings itself.
        addSubscription(
            RxBus.getInstance().observe(String::class.java)
                .subscribe(
                    { data ->
                        when (data) {
                            PaymentHelper.PAYPAL_CANCEL -> {
                                // 支付失败弹窗
                                if (tipsPayPalDialog == null) tipsPayPalDialog = TipsDialog(this)

                                // The failure dialog is created once and reused, and shown only if
                                // not already showing, so repeated cancel posts do not stack
                                // dialogs. Try Again re-queries the status, and closing opens the
                                // order list and finishes this screen.
                                tipsPayPalDialog?.let {
                                    tipsPayPalDialog!!.setFailure("Payment Failed", "Sorry, we couldn't find the record of your payment. Please try again or contact us.")
                                    tipsPayPalDialog!!.setCancelButton("Contact Us") {
                                        startActivity(Intent(this@CheckOutActivity, ContactUsActivity::class.java))
                                    }
                                    tipsPayPalDialog!!.setOkButtonWithDismiss("Try Again", false) {
                                        checkOrderStatus()
                                    }
                                    tipsPayPalDialog!!.setCloseListener {
                                        startActivity(Intent(this@CheckOutActivity, OrderActivity::class.java))
                                        tipsPayPalDialog!!.dismiss()
                                        finish()
                                    }
                                    if (!tipsPayPalDialog!!.isShowing) tipsPayPalDialog!!.show()
                                }
                            }
                            PaymentHelper.PAYPAL_SUCCESS -> {

                                //支付成功弹窗
                                val orderInfo = TipsDialog(this)
                                    .setSuccessInfo("Payment successful", "")
                                    .setOkButton("Ok") {
                                        // Ok returns RESULT_OK to the caller. The product line
                                        // joins quantity and the cycle text of priceType with no
                                        // separator.
                                        setResult(RESULT_OK)
                                        finish()
                                    }
                                    .setProduct(serviceInfo.service_name,quantity.toString()+PriceTypeInfo().getCycleSmall(priceType))
                                // isNeedShowInvoice is set only by checkOrderStatus, so a success
                                // post without a status check uses the last checked value, false
                                // if none.
                                if(isNeedShowInvoice) {
                                    orderInfo.setCancelButton("Request Invoice") {
                                        InvoiceActivity.start(this@CheckOutActivity,createdOrderNumber)
                                        orderInfo.dismiss()
                                        finish()
                                    }
                                }else{
                                    orderInfo.setCancelButton("My Orders") {
                                        startActivity(Intent(this@CheckOutActivity, OrderActivity::class.java))
                                        finish()
                                    }
                                }

                                orderInfo.show()
                            }
                        }
                    }
                )
        )
    }

    //---------------查看订单状态-------------------------------------------
    //订单状态为2时视为支付成功，否则视为取消
    //-------------------------------------------------------------------------
    private fun checkOrderStatus() {
        // Queries the order saved by submitPayment. A status of 2 records whether an invoice may
        // be requested, and an unsuccessful response posts nothing. Both posts come back through
        // subscribe.
        loadingDialog.show()
        addSubscription(OrderCenterApi.getOrderInfo(createdOrderNumber)
            .subscribe(
                { rsp ->
                    loadingDialog.dismiss()
                    if (rsp.success()) {
                        if (rsp.data.order_info.order_status == 2) {
                            // Closes the failure dialog from an earlier Try Again before the
                            // success dialog appears.
                            if (tipsPayPalDialog != null && tipsPayPalDialog!!.isShowing) {
                                tipsPayPalDialog!!.dismiss()
                            }
                            isNeedShowInvoice = rsp.data.order_info.isShowRequestInvoice()
                            RxBus.getInstance().post(PaymentHelper.PAYPAL_SUCCESS)
                        } else {
                            RxBus.getInstance().post(PaymentHelper.PAYPAL_CANCEL)
                        }
                    }
                },
                { error ->
                    loadingDialog.dismiss()
                    error.printStackTrace()
                }
            )
        )
    }

    //打开支付页面后，返回时需要提示
    private var pendingPaymentNotice = false
    /**
     * onRestart runs when the activity returns from being stopped, as after the payment page. The
     * flag is cleared so the prompt appears once per payment attempt.
     */
    override fun onRestart() {
        super.onRestart()
        // 从支付页面返回时显示通知
        if (pendingPaymentNotice) {
            showPaymentNotification()
            pendingPaymentNotice = false
        }
    }

    // 显示支付通知
    private fun showPaymentNotification() {
        val tipsDialog = TipsDialog(this)
        // Completed only starts a status check; the outcome reaches the user through the RxBus
        // dialogs.
        tipsDialog.setNotice("Payment Notification", "After payment, please click \"Completed\" to finish your order")
            .setOkButton("Completed") {
                checkOrderStatus()
                tipsDialog.dismiss()
            }
            .show()
    }
}
