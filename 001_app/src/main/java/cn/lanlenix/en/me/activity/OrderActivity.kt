/*
 * Shows the user's orders as a paged list and lets them pay, renew, cancel, or request or view an
 * invoice for each order. loadOrders fetches page `page` of `pageSize` orders from OrderCenterApi;
 * page 1 replaces the adapter data and later pages are appended. Pull-to-refresh, onRestart and a
 * successful cancel all reset `page` to 1, while the load-more listener increments it. The
 * adapter's convert chooses each row's button labels and string tags from order_status, and the
 * child-click listener acts on those same tags, so any label added in one place must be matched in
 * the other. Which multi-service rows are expanded is kept in selectedOrderNumbers rather than in
 * the recycled row views.
 */
package cn.lanlenix.en.me.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import app.api.OrderCenterApi
import app.binding.ActOrderBinding
import app.util2.DateUtils
import app.dialog.LoadingDialog
import app.dialog.TipsDialog
import app.photo.PaymentHelper
import app.util.EventTracker
import app.util.ExternalLinkOpener
import app.util.ToastUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.user.SubOrderInfo
import cn.lanlenix.en.model.user.Vip_dingdanBean
import cn.lanlenix.en.model.user.Vip_orderInfo
import cn.lanlenix.en.view.other.TitleView
import hybrid.AppUrls
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 我的订单页面
 */
class OrderActivity : BaseActivity() {
    /**
     * Assigned in onCreate before setupViews, and the adapter, footer and dialog below are all
     * assigned inside setupViews, which must therefore run before any call to loadOrders.
     */
    private lateinit var binding: ActOrderBinding
    private lateinit var orderAdapter: BaseQuickAdapter<Vip_orderInfo, BaseViewHolder>
    private lateinit var loadMoreView: CustomLoadMoreView
    private lateinit var loadingDialog: LoadingDialog
    var requestCode = 878

    /**
     * Keys of the multi-service rows that are currently expanded: the order_number, or the id as a
     * string when order_number is null. Row views are recycled, so convert reads the state from
     * here. Keys are only removed by a collapse click, so an expanded order stays expanded across
     * reloads.
     */
    private val selectedOrderNumbers = mutableSetOf<String>()

    /**
     * 1-based index of the page requested next; each request asks for pageSize (4) orders.
     */
    private var page = 1
    private var pageSize = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before loadOrders, which uses orderAdapter and loadingDialog, both set in
        // setupViews.
        setupViews()
        loadOrders()
    }


    /**
     * Runs when the user comes back to this screen from another one, such as the payment, invoice
     * or contact screens opened below, and reloads from the first page so order statuses are
     * current.
     */
    override fun onRestart() {
        super.onRestart()
        page = 1
        loadOrders()
    }

    private fun setupViews() {
        loadingDialog = LoadingDialog(this)

        // 设置标题栏
        binding.vTitle
            .setTitle("My Orders")
            .setLeftVisible(false)
            .setRightImageResource(R.mipmap.ic_title_phone)
            .setListener(object : TitleView.OnTitleButtonClickListener {
                override fun onLeftClick(vi: View) {
                    finish()
                }

                override fun onRightClick(vi: View) {
                    startActivity(Intent(this@OrderActivity, ContactUsActivity::class.java))
                }
            })


        // loadOrders runs synchronously while isRefreshing is still true, so it skips the loading
        // dialog. The spinner is then cleared at once instead of when the response arrives.
        binding.swipeRef.setOnRefreshListener { ->
            page = 1
            loadOrders()
            binding.swipeRef.setRefreshing(false)
        }

        // 初始化适配器
        orderAdapter = object : BaseQuickAdapter<Vip_orderInfo, BaseViewHolder>(R.layout.item_order) {
            // Binds one order row. Every view that any branch changes is set again on each bind,
            // so a recycled holder keeps nothing from the order it showed before.
            override fun convert(helper: BaseViewHolder, item: Vip_orderInfo) {
                // 设置订单基本信息
                helper.setText(R.id.tvOrderId, item.order_number.toString())
                helper.setText(
                    R.id.tvOrderTime,
                    DateUtils.reformatDate(item.order_date, "MMM.dd, yyyy", "yyyy-MM-dd HH:mm:ss")
                )
                // Example: price 1234.5 gives "$ 1,234.5" and 12.0 gives "$ 12".
                helper.setText(R.id.tvAmount, "$ ${formatPrice(item.price)}")

                helper.getView<TextView>(R.id.tvOrderStatus).apply {
                    // getStatusColor returns a color resource id, which is resolved to an actual
                    // color here.
                    setTextColor(this@OrderActivity.resources.getColor(getStatusColor(item.order_status)))
                    text = getStatusText(item.order_status)
                }

                // 获取订单的服务列表
                val subOrders = item.sub_orders ?: ArrayList()
                
                // 设置服务标题
                val tvServiceName = helper.getView<TextView>(R.id.tvServiceName)
                val ivSubOrder = helper.getView<ImageView>(R.id.ivSubOrder)
                val llAllServiceName = helper.getView<LinearLayout>(R.id.llAllServiceName)

                // 清除之前的状态和监听器
                tvServiceName.setOnClickListener(null)
                ivSubOrder.setOnClickListener(null)
                llAllServiceName.setOnClickListener(null)
                llAllServiceName.removeAllViews()

                if (subOrders.isNotEmpty()) {
                    if (subOrders.size == 1) {
                        // 只有单个服务，直接显示在标题中，隐藏展开按钮
                        val service = subOrders[0]
                        helper.setText(R.id.tvServiceName, service.service_name)
                        helper.setText(R.id.tvTerm, "${service.term} ${getCycleText(service.price_type, service.term)}")
                        helper.setText(R.id.tvQuantity, service.quantity.toString())
                        helper.getView<TextView>(R.id.tvQuantity).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.tQuantity).visibility = View.VISIBLE

                        // getCycleText returns "" for price_type above 4, so term and cycle are
                        // hidden. For example, price_type 5 shows neither.
                        helper.getView<TextView>(R.id.tvTerm).visibility = if (service.price_type > 4) View.GONE else View.VISIBLE
                        helper.getView<TextView>(R.id.tvCycle).visibility = if (service.price_type > 4) View.GONE else View.VISIBLE

                        ivSubOrder.visibility = View.GONE
                        llAllServiceName.visibility = View.GONE
                    } else {
                        // 多个服务，显示服务数量并显示展开按钮
                        helper.setText(R.id.tvServiceName, "${subOrders.size} Services Included")
                        ivSubOrder.visibility = View.VISIBLE

                        // 构建所有服务名称的列表
                        for (service in subOrders) {
                            val serviceView = buildServiceRow(service)
                            llAllServiceName.addView(serviceView)
                        }

                        helper.getView<TextView>(R.id.tvTerm).visibility = View.GONE
                        helper.getView<TextView>(R.id.tvCycle).visibility = View.GONE
                        helper.getView<TextView>(R.id.tvQuantity).visibility = View.GONE
                        helper.getView<TextView>(R.id.tQuantity).visibility = View.GONE

                        // 使用订单号作为唯一标识
                        val orderId = item.order_number ?: item.id.toString()

                        // 设置初始状态
                        val isExpanded = selectedOrderNumbers.contains(orderId)
                        // Applies the stored state right away so a recycled row does not keep
                        // another order's expansion.
                        updateExpandState(llAllServiceName, ivSubOrder, isExpanded)

                        // 处理点击事件
                        val clickListener = View.OnClickListener {
                            // Toggles from the list's current visibility: a hidden list means this
                            // click expands it and records the key.
                            val nowShow = llAllServiceName.visibility != View.VISIBLE
                            // 更新状态
                            if (nowShow) {
                                selectedOrderNumbers.add(orderId)
                            } else {
                                selectedOrderNumbers.remove(orderId)
                            }
                            updateExpandState(llAllServiceName, ivSubOrder, nowShow)
                        }

                        // 为整个区域设置点击监听器
                        tvServiceName.setOnClickListener(clickListener)
                        ivSubOrder.setOnClickListener(clickListener)
                        // The list itself is also clickable, so tapping an expanded list collapses
                        // it.
                        llAllServiceName.setOnClickListener(clickListener)
                    }
                } else {
                    // 如果没有服务信息，隐藏展开按钮
                    ivSubOrder.visibility = View.GONE
                    llAllServiceName.visibility = View.GONE
                }

                // 设置按钮
                val tvOk = helper.getView<TextView>(R.id.tvOk)
                val tvCancel = helper.getView<TextView>(R.id.tvCancel)
                val clModify = helper.getView<LinearLayout>(R.id.clModify)
                val line1 = helper.getView<View>(R.id.line1)

                // Defaults for each bind: the cancel button is hidden and the button bar is shown,
                // and the status branches below override them.
                tvCancel.visibility = View.GONE
                clModify.visibility = View.VISIBLE
                line1.visibility = View.VISIBLE

                // 添加按钮点击事件
                helper.addOnClickListener(R.id.tvCancel)
                helper.addOnClickListener(R.id.tvOk)

                // 根据订单状态设置按钮
                when (item.order_status) {
                    1, 3 -> {  // Awaiting Payment, Paying
                        tvCancel.visibility = View.VISIBLE
                        tvOk.text = "Pay"
                        tvOk.tag = "Pay"
                        tvCancel.text = "Cancel"
                        tvCancel.tag = "Cancel"
                    }

                    2 -> {  // Successful
                        tvOk.text = "Renew"
                        tvOk.tag = "Renew"
                        if (item.isShowRequestInvoice()) {
                            // has_invoice 1 means an invoice already exists, so the button offers
                            // to view it instead of requesting one.
                            if (item.has_invoice == 1) {
                                tvCancel.visibility = View.VISIBLE
                                tvCancel.text = "View Invoice"
                                tvCancel.tag = "ViewInvoice"
                            } else {
                                tvCancel.visibility = View.VISIBLE
                                tvCancel.text = "Request Invoice"
                                tvCancel.tag = "RequestInvoice"
                            }
                        }
                    }

                    else -> {
                        clModify.visibility = View.GONE
                        line1.visibility = View.GONE
                    }
                }

                // A Renew button is hidden for order_type 2, which pays through a web page in the
                // click handler.
                if (item.order_type == 2 && tvOk.tag == "Renew"){
                    tvOk.visibility = View.GONE
                }else{
                    tvOk.visibility = View.VISIBLE
                }
            }

            // Example row text: quantity 2, term 3, price_type 1 gives "2 × 3 month".
            private fun buildServiceRow(service: SubOrderInfo): View {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_service_name, null)
                val tvServiceName = view.findViewById<TextView>(R.id.tvServiceName)!!
                val tvTimeLimit = view.findViewById<TextView>(R.id.tvTimeLimit)!!

                tvServiceName.text = service.service_name
                tvTimeLimit.text = "${service.quantity} × ${service.term} ${getCycleText(service.price_type, service.term)}"
                return view
            }

            // Expanded shows the service list with the up arrow; collapsed hides it with the down
            // arrow.
            private fun updateExpandState(llAllServiceName: LinearLayout, ivSubOrder: ImageView, isExpanded: Boolean) {
                llAllServiceName.visibility = if (isExpanded) View.VISIBLE else View.GONE
                ivSubOrder.setImageResource(
                    if (isExpanded) R.drawable.ic_to_top
                    else R.drawable.ic_to_bottom
                )
            }
        }
        // Footer shown at the end of the list while the next page loads, fails or runs out.
        loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)
        orderAdapter.setLoadMoreView(loadMoreView)
        // 加载更多的回调
        orderAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { ->
            page++
            loadOrders()
        }, binding.rvOrder)

        // 处理按钮点击事件
        orderAdapter.setOnItemChildClickListener { const_orderAdapter, view, position ->
            val orderInfo = const_orderAdapter.getItem(position) as Vip_orderInfo
            when (view.id) {
                R.id.tvCancel -> {
                    when (view.tag) {
                        "Cancel" -> {
                            EventTracker.of("订单-取消").putValue(1).send()
                            TipsDialog(this@OrderActivity).setName("Confirm to cancel this order?")
                                .setCancelText("No")
                                .setOkButton("Yes") {
                                    showLoading()
                                    // A response code of 0 counts as success and reloads from page
                                    // 1. Any other code, or an error, only shows a failure toast.
                                    OrderCenterApi.cancelOrder(orderInfo.order_number).subscribe({ ret: BaseModel ->
                                        dismissLoading()
                                        if (ret.code == 0) {
                                            ToastUtils.showShortToast("Cancellation is successful")
                                            // 刷新列表
                                            page = 1
                                            loadOrders()
                                        } else {
                                            ToastUtils.showShortToast("Cancellation failed")
                                        }
                                        // Checked before the reload started above has returned, so
                                        // it reflects the old list; loadOrders sets the label
                                        // again when its response arrives.
                                        if (orderAdapter.data.size == 0) {
                                            binding.tvNoData.visibility = View.VISIBLE
                                        }
                                    }, { e: Throwable ->
                                        dismissLoading()
                                        e.printStackTrace()
                                        ToastUtils.showShortToast("Cancellation failed")
                                    })
                                }.show()
                        }

                        "RequestInvoice" -> {
                            InvoiceActivity.start(this@OrderActivity, orderInfo.order_number)
                        }

                        "ViewInvoice" -> {
                            val invoiceInfo = orderInfo.invoice_info
                            // invoice_status 1 is taken to mean the invoice URL is ready. A
                            // missing invoice_info or any other status shows the "being generated"
                            // toast.
                            if (invoiceInfo != null && invoiceInfo.invoice_status == 1) {
                                ExternalLinkOpener.openLink(
                                    this@OrderActivity, invoiceInfo.invoice_url
                                )
                            } else {
                                ToastUtils.showShortToast("Your invoice is being generated.")
                            }
                        }
                    }
                }

                R.id.tvOk -> {
                    when (view.tag) {
                        "Pay" -> {
                            // order_type 2 orders are paid on a web page that receives the order
                            // number as a query parameter.
                            if (orderInfo.order_type == 2) {
                                WebSmmActivity.launch(
                                    this@OrderActivity, AppUrls.licensesUrl + "?order_number=" + orderInfo.order_number
                                )
                            } else {
                                // Quantity and price type come only from the first sub-order and
                                // stay 0 when there is none.
                                var quantity = 0
                                var priceType = 0
                                if (orderInfo.sub_orders != null && orderInfo.sub_orders.isNotEmpty()){
                                    val subOrder = orderInfo.sub_orders[0]
                                    quantity = subOrder.quantity
                                    priceType = subOrder.price_type
                                }

                                EventTracker.of("订单-待支付").putValue(1).send()
                                PaymentHelper.requestServiceCheckout(
                                    this@OrderActivity,
                                    orderInfo.service_id,
                                    true,
                                    orderInfo.order_number,
                                    quantity,
                                    priceType,
                                    orderInfo.price,
                                    orderInfo.has_ecoupon,
                                    orderInfo.coupon_price
                                )
                            }
                        }

                        "Renew" -> {
                            // Renew opens a fresh checkout for the same service, passing false and
                            // no order number, quantity or price, unlike Pay above.
                            PaymentHelper.requestServiceCheckout(this@OrderActivity, orderInfo.service_id, false, null, null, null, null, null, null)
                        }

                        "Contact Us" -> {
                            startActivity(
                                Intent(
                                    this@OrderActivity, ContactUsActivity::class.java
                                )
                            )
                        }
                    }
                }
            }
        }

        // 设置列表
        binding.rvOrder.apply {
            layoutManager = LinearLayoutManager(this@OrderActivity)
            adapter = orderAdapter
        }
    }


    /**
     * 加载订单列表数据
     */
    private fun loadOrders() {
        // The blocking dialog appears only for a first-page load that was not started by
        // pull-to-refresh; later pages rely on the footer.
        if (page == 1) {
            // 首次加载时显示加载动画，下拉刷新时不显示
            if (!binding.swipeRef.isRefreshing()) {
                showLoading()
            }
        }

        // 使用API服务获取订单列表
        OrderCenterApi.getOrderList(page, pageSize).subscribe({ ret: Vip_dingdanBean ->
            dismissLoading()

            val sz = ret.data.order_list.size
            if (sz > 0) {
                if (page == 1) {
                    // Turns load-more back on for a new first page, since an earlier end-of-list
                    // state would otherwise carry over to the new list.
                    orderAdapter.setEnableLoadMore(true)
                    orderAdapter.setNewData(ret.data.order_list) // 首次加载替换所有数据
                } else {
                    orderAdapter.addData(ret.data.order_list) // 加载更多时添加到列表
                    orderAdapter.loadMoreComplete()
                }
            } else {
                // 没有更多数据
                if (page == 1) {
                    orderAdapter.setNewData(ArrayList())
                }
                if (orderAdapter.data.size > 0) {
                    orderAdapter.loadMoreEnd(true)
                } else {
                    orderAdapter.loadMoreFail()
                }
            }

            // Shown only when the adapter holds no orders after this response.
            if (orderAdapter.data.size == 0) {
                binding.tvNoData.visibility = View.VISIBLE
            } else {
                binding.tvNoData.visibility = View.GONE
            }
        }, { e: Throwable ->
            e.printStackTrace()
            dismissLoading()
            // On error the footer shows failure; a failed later page is rolled back so a retry
            // requests it again.
            if (page > 1) {
                page--
            }
            orderAdapter.loadMoreFail()
        })
    }

    /**
     * Chooses the payment flow from pay_type: "paypal" opens the PayPal flow, "creditCard" opens
     * the checkout page, and any other value does nothing.
     */
    private fun startPayment(orderInfo: Vip_orderInfo) {
        // 检查支付方式
        if (orderInfo.pay_type == "paypal") {
            // PayPal支付
            PaymentHelper.openPaypalPayment(
                this@OrderActivity,
                orderInfo.service_name,
                orderInfo.currencyUnit,
                orderInfo.price.toString(),
                "0",
                "",
                orderInfo.order_number
            );
        } else if (orderInfo.pay_type == "creditCard") {
            // 信用卡支付
            PaymentHelper.openCheckoutPage(
                this@OrderActivity,
                orderInfo.service_name,
                orderInfo.currencyUnit,
                orderInfo.price.toString(),
                "",
                "",
                orderInfo.order_number,
                orderInfo.service_id.toString()
            );
        }
    }

    // 格式化价格，使用默认参数
    fun formatPrice(
        price: Double,
        pattern: String = ",###.##",
        locale: Locale = Locale.US
    ): String {
        // DecimalFormatSymbols for Locale.US fix "," as the grouping separator and "." as the
        // decimal point. The default pattern groups thousands and keeps at most two decimals,
        // dropping trailing zeros, so 1234.567 gives "1,234.57" and 5.0 gives "5".
        val symbols = DecimalFormatSymbols(locale)
        val decimalFormat = DecimalFormat(pattern, symbols)
        return decimalFormat.format(price)
    }

    // 获取状态颜色
    private fun getStatusColor(status: Int): Int {
        // Statuses 1, 3 and 6 share one color. Any code outside 1 to 6 falls to the same color as
        // Time Out and is labeled Order Error by getStatusText.
        return when (status) {
            1 -> R.color.s_FF9D2B    // Awaiting Payment
            2 -> R.color.s_00873C    // Successful
            3 -> R.color.s_FF9D2B    // Paying
            4 -> R.color.s_EC0F29    // Time Out
            5 -> R.color.s_4B5468    // Order Closed
            6 -> R.color.s_FF9D2B    // Awaiting Authorize
            else -> R.color.s_EC0F29    // Order Error
        }
    }

    // 获取状态文本
    private fun getStatusText(status: Int): String {
        return when (status) {
            1 -> "Awaiting Payment"
            2 -> "Successful"
            3 -> "Paying"
            4 -> "Time Out"
            5 -> "Order Closed"
            6 -> "Awaiting Authorize"
            else -> "Order Error"
        }
    }

    // 获取周期文本
    private fun getCycleText(
        priceType: Int,
        term: Int,
    ): String {
        // Only type 4 becomes plural by term: term 2 gives "years" and term 1 gives "year", while
        // types 1 to 3 stay singular ("3 month"). Other types give "", which convert pairs with
        // hiding the term views when the type is above 4.
        return when (priceType) {
            1 -> "month"
            2 -> "quarter"
            3 -> "half year"
            4 -> if (term > 1) "years" else "year"
            else -> ""
        }
    }

    private fun showLoading() {
        // Skips showing when the activity is finishing or destroyed, since a dialog cannot be
        // attached to a window that is going away, and avoids showing it twice.
        if (!isFinishing && !isDestroyed && !loadingDialog.isShowing) loadingDialog.show()
    }

    private fun dismissLoading() {
        // Network callbacks may arrive after the activity has closed, so dismissal is skipped
        // then, as it is when the dialog is not showing.
        if (!isFinishing && !isDestroyed && loadingDialog.isShowing) loadingDialog.dismiss()
    }
}
